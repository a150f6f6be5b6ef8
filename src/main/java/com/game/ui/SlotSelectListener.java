/*
 * Chooses one of four slots from where a touch is released, but only when the plane at the
 * screen's planeIndex is owned; otherwise it opens that plane's page.
 */
package com.game.ui;

import com.game.core.data.GameProgress;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SlotSelectListener extends InputListener
{
	final LevelScreen screen;

	SlotSelectListener(LevelScreen screen)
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
		if (GameProgress.planeLevels[screen.planeIndex][0] >= 1)
		{
			// Slots are 78 pixels wide starting at x=30, so x=120 falls in slot 1 (108 to 186);
			// exact borders and touches outside 30 to 342 leave slotIndex unchanged.
			for (int i = 0; i < 4; i++)
			{
				if (x > 30 + 78 * i && x < 30 + 78 * (i + 1))
				{
					screen.slotIndex = i;
					break;
				}
			}
		} else
			screen.openPage(screen.planeIndex);
	}
}
