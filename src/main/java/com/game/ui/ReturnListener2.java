/*
 * Closes the screen when a release that was not cancelled lands inside the bounds of button
 * texture 3.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.core.data.Assets;

class ReturnListener2 extends InputListener {
	final LevelScreen screen;

	ReturnListener2(LevelScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// x and y are local to the actor and start at 0 at its lower-left corner. Points on the
		// edges are excluded.
		if (!event.isTouchFocusCancel() && x > 0.0f
				&& x < Assets.buttons[3].getRegionWidth() && y > 0.0f
				&& y < Assets.buttons[3].getRegionHeight()) {
			this.screen.close();
		}
	}
}
