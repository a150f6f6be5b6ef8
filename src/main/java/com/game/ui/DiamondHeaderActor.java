/*
 * Draws a header band offset by the actor's Y: mirrored edge decorations on both screen sides, a
 * panel, a diamond counter showing GameProgress.diamonds, and an icon centred near the top.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class DiamondHeaderActor extends Actor
{
	final LevelScreen screen;

	DiamondHeaderActor(LevelScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.draw(Assets.uiRegions[12], 0, getY() + Assets.screenHeight - Assets.uiRegions[10].getRegionHeight() - 736);
		// The shared region is flipped horizontally to draw the right-hand copy, then flipped
		// back; without the second flip it would stay mirrored for every later draw that uses
		// uiRegions[12].
		Assets.uiRegions[12].flip(true, false);
		batch.draw(Assets.uiRegions[12], Assets.screenWidth - 38, getY() + Assets.screenHeight - Assets.uiRegions[10].getRegionHeight() - 736);
		Assets.uiRegions[12].flip(true, false);

		screen.drawPanel(batch, 15, 110 + getY(), 450, 515);

		// Each x is written as a base minus 170, so this icon sits at the actor's X plus 177 and
		// the counter text at X plus 250.
		batch.draw(Assets.iconRegions[5], getX() + 347 - 170, getY() + 630 - 65);
		batch.draw(Assets.uiRegions[9], getX() + 357 - 170, getY() + 637 - 65);
		Assets.setFontSize(18);
		Assets.setColor(1, 240.0f/255, 0, 1);
		Assets.drawText(batch, GameProgress.diamonds + "", getX() + 420 - 170, getY() + 655 - 65, 0, BitmapFont.HAlignment.CENTER);

		// The icon's left edge is 32 pixels left of the screen's horizontal centre.
		batch.draw(Assets.iconRegions[4], Assets.screenWidth/2 - 32, getY() + 703);
	}
}
