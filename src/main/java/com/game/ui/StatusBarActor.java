/*
 * Draws the top status bar each frame: side decorations, the bar background, and an energy box and
 * a diamond box with their animations and counts. The boxes are placed from the screen's
 * energyBarX, diamondBarX and barOffsetY plus the actor's Y. While energy is below its maximum,
 * GameProgress's timer text appears in yellow. In debug mode, a red line with frame rate and heap
 * sizes is drawn as well.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class StatusBarActor extends Actor
{
	final LevelScreen screen;

	StatusBarActor(LevelScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.setColor(1, 1, 1, 1);
		batch.draw(Assets.uiRegions[12], 0, getY() - 736);
		// The region is flipped, drawn and flipped back, so it ends unflipped for other actors
		// that draw uiRegions[12].
		Assets.uiRegions[12].flip(true, false);
		batch.draw(Assets.uiRegions[12], Assets.screenWidth - 38, getY() - 736);
		Assets.uiRegions[12].flip(true, false);

		batch.draw(Assets.uiRegions[10], 0, getY());

		batch.draw(Assets.uiRegions[5], screen.energyBarX - 2, getY() + screen.barOffsetY);
		// The animation is centred vertically in the box using the height of uiRegions[8], then
		// lowered 2 pixels.
		Assets.animations[3].setPosition(screen.energyBarX + 13, getY() + screen.barOffsetY
				+ Assets.uiRegions[5].getRegionHeight() / 2 - Assets.uiRegions[8].getRegionHeight() / 2
				- 2);
		Assets.animations[3].act(Gdx.graphics.getDeltaTime());
		Assets.animations[3].draw(batch, Gdx.graphics.getDeltaTime());
		// 钻石条
		batch.draw(Assets.uiRegions[5], screen.diamondBarX, getY() + screen.barOffsetY);

		// Same centring as the energy box, but using uiRegions[9], then shifted 12 pixels right
		// and up.
		Assets.animations[4].setPosition(screen.diamondBarX + 15 + 12, getY() + screen.barOffsetY
				+ Assets.uiRegions[5].getRegionHeight() / 2 - Assets.uiRegions[9].getRegionHeight() / 2
				- 2 + 12);
		Assets.animations[4].act(Gdx.graphics.getDeltaTime());
		Assets.animations[4].draw(batch, Gdx.graphics.getDeltaTime());

		Assets.setFontSize(14);
		Assets.setColor(Color.WHITE);
		// Shown as energy/maxEnergy, for example 3/5, with right alignment at energyBarX + 126.
		Assets.drawText(batch, GameProgress.energy + "/" + GameProgress.maxEnergy,
				screen.energyBarX + 126, 28 + (getY() + screen.barOffsetY), 0,
				BitmapFont.HAlignment.RIGHT);
		
		if (GameProgress.energy < GameProgress.maxEnergy)
		{
			Assets.setColor(1, 1, 0, 1);
			Assets.drawText(batch, GameProgress.getEnergyTimerText(),
					screen.energyBarX + 50, getY() + screen.barOffsetY + 28);
			Assets.setColor(1, 1, 1, 1);
		}

		// 钻石
		Assets.setColor(Color.WHITE);
		Assets.drawText(batch, "" + GameProgress.diamonds, screen.diamondBarX + 126, 28 + (getY()
				+ screen.barOffsetY), 0, BitmapFont.HAlignment.RIGHT);

		if (Assets.debug)
		{
			// 显示测试数据
			Assets.setColor(1, 0, 0, 1);
			// Heap bytes are multiplied by 10, shifted right by 20 and divided by 10.0 to give
			// megabytes to one decimal, so 52,428,800 bytes shows as 50.0 MB.
			Assets.drawText(batch,
					"F:" + Gdx.graphics.getFramesPerSecond() + "--" +
					"J:" + ((Gdx.app.getJavaHeap() * 10) >> 20) / 10.0f + " MB--" +
					"N:" + ((Gdx.app.getNativeHeap() * 10) >> 20) / 10.0f + " MB",
					20, Assets.screenHeight - 30);
		}
	}
}
