/*
 * When a touch is released inside the sound toggle area, copies the check box's current checked
 * state into GameProgress.soundEnabled, plays sound 3 and saves progress.
 */
package com.game.ui;

import com.game.core.data.GameProgress;
import com.game.core.data.Assets;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SoundToggleListener extends InputListener
{
	final LevelScreen screen;

	SoundToggleListener(LevelScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		// Local coordinates are checked against the area's size, so a release dragged outside it
		// changes nothing; the base touchUp below runs either way.
		if (x > 0 && x < screen.soundToggleArea.getWidth() && y > 0 && y < screen.soundToggleArea.getHeight())
		{
			GameProgress.soundEnabled = screen.soundCheckBox.isChecked();
			Assets.playSound(3);
			GameProgress.save();
		}

		super.touchUp(event, x, y, pointer, button);
	}
}
