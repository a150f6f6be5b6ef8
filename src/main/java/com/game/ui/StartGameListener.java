/*
 * On release, opens page 9 when plane 2 is owned; otherwise it sets a pending-start flag on the
 * screen and opens page 5.
 */
package com.game.ui;

import com.game.core.data.GameProgress;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class StartGameListener extends InputListener
{
	final LevelScreen screen;

	StartGameListener(LevelScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button)
	{
		// Only column 0 of plane 2 is checked, which is the same ownership test the other
		// listeners apply to the selected plane.
		if (GameProgress.planeLevels[2][0] < 1)
		{
			screen.startPending = true;
			screen.openPage(5);
		} else
			screen.openPage(9);
	}
}
