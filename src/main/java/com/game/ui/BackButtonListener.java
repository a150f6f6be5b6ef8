/*
 * Handles release of a touch on a popup's back button. From the popup index and the screen's
 * pendingState, it hides the popup, restores a deferred state, quits to the menu or switches to
 * state 2.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BackButtonListener extends InputListener {
	final MenuScreen screen;
	private final int index;

	BackButtonListener(MenuScreen controller, int index) {
		screen = controller;
		this.index = index;
	}

	/**
	 * Returning true claims the touch, so scene2d delivers the matching touchUp to this listener.
	 */
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// A release counts only inside a 160 by 65 box in local coordinates and only when touch
		// focus was not cancelled, so sliding off the button does nothing.
		if (!event.isTouchFocusCancel() && x > 0.0F && x < 160.0F
				&& y > 0.0F && y < 65.0F) {
			screen.popupOpen = false;
			if (index == 4) {
				screen.pendingState = 0;
				screen.hidePopup();
			} else {
				// Popups below index 6 use textures held in screen.regions, and those textures are
				// disposed here before leaving.
				if (index < 6 && screen.regions != null) {
					for (int i = 0; i < screen.regions.length; ++i) {
						if (screen.regions[i] != null) {
							screen.regions[i].getTexture().dispose();
						}
					}
				}

				// A pending state above 0 other than 8, or state 8 while mode is 1, is restored
				// through setState and then cleared. Otherwise the popup exits, but only after
				// ItemPanelActor has cleared justOpened.
				if ((screen.pendingState <= 0 || screen.pendingState == 8)
						&& (screen.pendingState != 8 || screen.mode != 1)) {

					if (!screen.justOpened) {
						if (index == 8) {
							screen.mode = 0;
							screen.quitPending = true;
							screen.game.quitToMenu();
						} else {
							screen.switchTo(2);
						}
					}
				} else {
					screen.setState(screen.pendingState);
					screen.pendingState = 0;
				}
			}
		}

	}
}
