/*
 * Closes a MenuScreen popup by clearing popupOpen when a touch is released inside the 160 by 65
 * button area without a focus cancel. No other state changes.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class DismissClickListener extends InputListener {
	final MenuScreen screen;

	DismissClickListener(MenuScreen controller) {
		screen = controller;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		if (!event.isTouchFocusCancel() && x > 0.0F && x < 160.0F
				&& y > 0.0F && y < 65.0F) {
			screen.popupOpen = false;
		}
	}
}
