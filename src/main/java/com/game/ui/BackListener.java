/*
 * Calls navigate(6) on the menu screen whenever a press on this actor is released, with no check
 * of where the release lands.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BackListener extends InputListener {
	final MenuScreen screen;

	BackListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {

		// Returning true claims the press, and scene2d then delivers the later touchUp to this
		// listener.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
        screen.navigate(6);
	}
}
