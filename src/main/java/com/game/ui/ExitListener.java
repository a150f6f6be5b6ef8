/*
 * Closes the level screen when a touch is released inside the current bounds of the screen's
 * panel, unless the touch was cancelled by a focus change.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ExitListener extends InputListener {
	final LevelScreen screen;

	ExitListener(LevelScreen screen) {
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
		// The hit area comes from the panel's width and height, not from a button texture, so
		// resizing the panel changes what counts as inside.
		if (!event.isTouchFocusCancel() && x > 0.0f && x < this.screen.panel.getWidth()
				&& y > 0.0f && y < this.screen.panel.getHeight()) {
			this.screen.close();
		}
	}
}
