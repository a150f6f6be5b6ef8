/*
 * Uses one bomb on release. If any remain, it decrements the count, calls the game's restartGame
 * and records the use with recordUse(1, 1). With none left, it switches the screen to state 6.
 */
package com.game.ui;

import com.game.core.data.GameProgress;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BombBuyListener extends InputListener {
	final MenuScreen screen;

	BombBuyListener(MenuScreen controller) {
		screen = controller;
	}

	/**
	 * There is no bounds check on release, so any touchUp after a touch on the actor acts.
	 */
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		if (GameProgress.bombs > 0) {
			--GameProgress.bombs;
			screen.game.restartGame();
			GameProgress.recordUse(1, 1);
		} else {
			screen.setState(6);
		}

	}
}
