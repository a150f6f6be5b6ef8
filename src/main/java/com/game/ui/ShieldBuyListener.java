/*
 * Uses one shield on release. With stock left, it decrements the count, activates the game's
 * shield with true and 6.0 and records the use. With none left, it switches the screen to state 7.
 */
package com.game.ui;

import com.game.core.data.GameProgress;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ShieldBuyListener extends InputListener {
	final MenuScreen screen;

	ShieldBuyListener(MenuScreen controller) {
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
		if (GameProgress.shields > 0) {
			--GameProgress.shields;
			screen.game.shield.activate(true, 6.0F);
			// This is the same recordUse(1, 1) call that BombBuyListener makes.
			GameProgress.recordUse(1, 1);
		} else {
			screen.setState(7);
		}

	}
}
