/*
 * Passes each touch release on its actor to onSecond on screen.actions, with no bounds or cancel
 * check, so a release dragged off the actor still triggers it.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class SecondActionListener extends InputListener {
	final LevelScreen screen;

	SecondActionListener(LevelScreen screen) {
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
		this.screen.actions.onSecond();
	}
}
