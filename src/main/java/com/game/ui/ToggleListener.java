package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ToggleListener extends InputListener {
	final LevelScreen screen;

	ToggleListener(LevelScreen screen) {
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
		// Uses a fixed 160x65 hit area. The return value of showPanel is ignored.
		if (!event.isTouchFocusCancel() && x > 0.0f && x < 160.0f && y > 0.0f
				&& y < 65.0f) {
			this.screen.showPanel(false);
		}
	}
}
