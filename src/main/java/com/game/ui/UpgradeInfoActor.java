/*
 * Draws the info line for the selected plane and slot: below the maximum level, the attribute name
 * with two values from getAttributeValue; at the maximum, a full-level text. An animation is drawn
 * over it while Assets.upgradeEffectVisible is set.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.game.core.logic.stage.info.LevelData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class UpgradeInfoActor extends Actor
{
	final LevelScreen screen;

	UpgradeInfoActor(LevelScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.draw(Assets.panelImages[2], 27, getY() - 35);

		Assets.setColor(0.2f, 1, 1, 1);
		Assets.setFontSize(14);

		if (GameProgress.planeLevels[screen.planeIndex][screen.slotIndex] < LevelData.getMaxLevel(screen.planeIndex))
		{
			// Both values are cast to int, so fractions are dropped; for example, 12.7 shows as
			// 12.
			String info = Assets.attributeNames[screen.slotIndex] + " : "
					+ (int) LevelData.getAttributeValue(screen.planeIndex, screen.slotIndex, 0)
					+ "   ->   "
					+ (int) LevelData.getAttributeValue(screen.planeIndex, screen.slotIndex, 1);
			Assets.drawText(batch, info, 35, getY() - 15);
		} else
			Assets.drawText(batch, Assets.attributeNames[screen.slotIndex] + " : " + "已满级", 35, getY() - 15);

		if (Assets.upgradeEffectVisible)
		{
			Assets.animations[2].setPosition(40, getY() - 42);
			Assets.animations[2].act(Gdx.graphics.getDeltaTime());
			Assets.animations[2].draw(batch, Gdx.graphics.getDeltaTime());
		}
	}
}
