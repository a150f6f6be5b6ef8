/*
 * On a release inside button texture 3 that was not cancelled, sets the screen's mode to 3 and
 * switches to screen 5.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.core.data.Assets;

class ModeSelectListener extends InputListener {
	final LevelScreen screen;

	ModeSelectListener(LevelScreen screen) {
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
		if (!event.isTouchFocusCancel() && x > 0.0f
				&& x < Assets.buttons[3].getRegionWidth() && y > 0.0f
				&& y < Assets.buttons[3].getRegionHeight()) {
			// mode is set before switchTo(5) runs, so any code that switchTo reaches already reads
			// 3.
			this.screen.mode = 3;
			this.screen.switchTo(5);
		}
	}
}
