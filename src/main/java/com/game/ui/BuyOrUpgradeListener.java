/*
 * Handles a release on the buy-or-max-upgrade control of the level screen. It reads the selected
 * plane and slot from the screen, and the owned levels and diamond count from GameProgress.
 * touchDown returns true so the actor also gets the touchUp, where all the work happens. Based on
 * the stored levels, the release opens the plane's page, buys the slot at level 1, raises it
 * straight to the maximum level, or reports that it is already full.
 */
package com.game.ui;

import com.game.core.GameMain;
import com.game.core.data.GameProgress;
import com.game.core.logic.stage.info.LevelData;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BuyOrUpgradeListener extends InputListener
{
	final LevelScreen screen;

	BuyOrUpgradeListener(LevelScreen screen)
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
		// A value of zero or below in column 0 means the plane itself is not owned, so the slot
		// choice is ignored and the plane's page opens instead.
		if (GameProgress.planeLevels[screen.planeIndex][0] <= 0)
			screen.openPage(screen.planeIndex);
		else if (GameProgress.planeLevels[screen.planeIndex][screen.slotIndex] == 0)
		{
			if (GameProgress.diamonds < LevelData.getPrice(screen.planeIndex))
			{
				screen.diamondWarning = 1;
				screen.showMessage("钻石不足！");
			} else
			{
				GameProgress.planeLevels[screen.planeIndex][screen.slotIndex] = 1;
				GameProgress.spendDiamonds(LevelData.getPrice(screen.planeIndex));
				screen.showMessage("购买成功！");
			}
		} else if (GameProgress.planeLevels[screen.planeIndex][screen.slotIndex] < LevelData
				.getMaxLevel(screen.planeIndex))
		{
			// The cost covers the jump from the current level to the maximum in one step.
			int cost = LevelData.getMaxUpgradeCost(screen.planeIndex, screen.slotIndex,
					GameProgress.planeLevels[screen.planeIndex][screen.slotIndex]);

			if (GameProgress.diamonds < cost)
			{
				screen.diamondWarning = 1;
				// Unlike the plain shortage message, this one includes the needed cost.
				screen.showMessage("钻石不足，\n需要" + cost + "钻石！");
			} else
			{
				// The level is set directly to getMaxLevel and is not raised by one.
				GameProgress.planeLevels[screen.planeIndex][screen.slotIndex] = LevelData
						.getMaxLevel(screen.planeIndex);
				GameProgress.spendDiamonds(cost);
				screen.refreshInfo();

				// Tracking is optional and is skipped when no tracker is set.
				if (GameMain.tracker != null)
					GameMain.tracker.onPurchase("升级战机满级", 1, cost);
			}
		} else
		{
			screen.showMessage("等级已升满！");
		}
	}
}
