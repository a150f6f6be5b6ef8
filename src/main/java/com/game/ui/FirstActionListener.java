/*
 * Passes every touch release on its actor to onFirst on screen.actions, with no bounds or cancel
 * check.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class FirstActionListener extends InputListener {
	final LevelScreen screen;

	FirstActionListener(LevelScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		// Returning true claims the touch, so libGDX sends the matching touchUp to this listener.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		this.screen.actions.onFirst();
	}
}
