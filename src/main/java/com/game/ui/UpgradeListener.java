/*
 * Handles a release on the single-step upgrade control. With enough diamonds, it raises the
 * selected slot of the selected plane by one level, deducts the cost and refreshes the screen
 * info. For an unowned plane it opens that plane's page instead, and for a slot already at maximum
 * it only shows a message.
 */
package com.game.ui;

import com.game.core.GameMain;
import com.game.core.data.GameProgress;
import com.game.core.logic.stage.info.LevelData;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class UpgradeListener extends InputListener
{
	final LevelScreen screen;

	UpgradeListener(LevelScreen screen)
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
		// Zero or below in column 0 marks the plane as unowned, whatever slot is selected.
		if (GameProgress.planeLevels[screen.planeIndex][0] <= 0)
			screen.openPage(screen.planeIndex);
		else if (GameProgress.planeLevels[screen.planeIndex][screen.slotIndex] < LevelData.getMaxLevel(screen.planeIndex))
		{
			// The cost is looked up for the current level, before the increment below.
			int cost = LevelData.getUpgradeCost(screen.planeIndex, screen.slotIndex,
					GameProgress.planeLevels[screen.planeIndex][screen.slotIndex]);

			if (GameProgress.diamonds < cost)
			{
				screen.diamondWarning = 1;
				screen.showMessage("钻石不足！");
			} else
			{
				// Any level below the maximum is raised here, including 0, which becomes 1 at the
				// per-level cost.
				GameProgress.planeLevels[screen.planeIndex][screen.slotIndex]++;
				GameProgress.spendDiamonds(cost);
				screen.refreshInfo();
				
				if (GameMain.tracker != null)
					GameMain.tracker.onPurchase("升级战机", 1, cost);
			}
		} else
		{
			screen.showMessage("已满级！");
		}
	}
}
