package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.core.data.Assets;

class ContinueListener extends InputListener {
	final LevelScreen screen;

	ContinueListener(LevelScreen screen) {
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
		// Short-circuiting means showPanel is called only for an in-bounds, uncancelled release.
		// The screen switches only when it returns false.
		if (!event.isTouchFocusCancel() && x > 0.0f
				&& x < Assets.buttons[5].getRegionWidth() && y > 0.0f
				&& y < Assets.buttons[5].getRegionHeight() && !this.screen.showPanel(false)) {
			this.screen.switchTo(0);
		}
	}
}
