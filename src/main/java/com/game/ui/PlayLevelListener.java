/*
 * Handles the play button. Press and release each call the animation object. An uncancelled
 * release inside button texture 3 shows the stage's dialog when its lock entry is 0 or less, saves
 * pending progress and switches to screen 8, or otherwise switches to screen 1.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.a.a.a_2;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;

class PlayLevelListener extends InputListener {
	final LevelScreen screen;
	private final a_2 animation;

	PlayLevelListener(LevelScreen screen, a_2 animation) {
		this.screen = screen;
		this.animation = animation;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		// "action_2" plays on every press.
		this.animation.a("action_2", true);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// "action_0" plays on every release, even out of bounds or cancelled.
		this.animation.a("action_0", true);
		if (!event.isTouchFocusCancel() && x > 0.0f
				&& x < Assets.buttons[3].getRegionWidth() && y > 0.0f
				&& y < Assets.buttons[3].getRegionHeight()) {
			if (GameProgress.levelLocks[this.screen.stage][0] <= 0) {
				this.screen.showDialog(this.screen.stage);
			} else if (GameProgress.dirty) {
				GameProgress.dirty = false;
				GameProgress.save();
				this.screen.switchTo(8);
			} else {
				this.screen.switchTo(1);
			}
		}
	}
}
