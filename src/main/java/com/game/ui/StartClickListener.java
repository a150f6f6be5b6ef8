/*
 * On release, plays the click sound when sound is enabled and moves MenuScreen to state 4. There
 * is no bounds check, so any release after a touch on the actor counts.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class StartClickListener extends InputListener {
	final MenuScreen screen;

	StartClickListener(MenuScreen controller) {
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
		if (GameProgress.soundEnabled) {
			Assets.sounds[3].play();
		}

		screen.setState(4);
	}
}
