/*
 * Draws the in-game HUD each frame. It shows an animated level actor at the top left, a shield
 * charge bar, the score, bomb and shield counts and, in debug mode, frame rate and heap sizes. It
 * ends by calling screen.refresh, so refresh runs once per HUD draw.
 */
package com.game.ui;

import com.game.core.logic.stage.info.LevelData;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class HudActor extends Actor {
	final MenuScreen screen;

	HudActor(MenuScreen controller) {
		screen = controller;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// levelActors is indexed at level + 14, so the array must hold at least level + 15
		// entries.
		Assets.levelActors[GameProgress.level + 14].setPosition(0.0F,
				Assets.screenHeight - 82);
		Assets.levelActors[GameProgress.level + 14].act(Gdx.graphics
				.getDeltaTime());
		Assets.levelActors[GameProgress.level + 14].draw(batch,
				Gdx.graphics.getDeltaTime());
		// The bar width is the charge scaled to 122 pixels and clamped at 0. For example, charge
		// 30 of maxCharge 60 gives 61. Because the shared region itself is resized, the width
		// stays set for any other user of hudParts[3].
		LevelData.hudParts[3].setRegionWidth((int) (screen.game.shield
				.getCharge() * 122 / screen.game.shield.maxCharge) < 0 ? 0
				: (int) (screen.game.shield.getCharge() * 122 / screen.game.shield.maxCharge));
		batch.draw(LevelData.hudParts[3], 72.0F, Assets.screenHeight - 41);
		Assets.setFontSize(25.0F);
		Assets.setColor(0.0F, 1.0F, 1.0F, 1.0F);
		Assets.drawText(batch, "得分 ", 245.0F, Assets.screenHeight - 25);
		Assets.setColor(1.0F, 1.0F, 0.0F, 1.0F);
		Assets.drawText(batch, " " + screen.game.score, 300.0F,
				Assets.screenHeight - 25);
		batch.draw(LevelData.hudParts[4], 69.0F, 9.0F);
		Assets.drawText(batch, "" + GameProgress.bombs, 80.0F, 30.0F, 0,
				BitmapFont.HAlignment.CENTER);
		batch.draw(LevelData.hudParts[4], Assets.screenWidth - 91, 9.0F);
		Assets.drawText(batch, "" + GameProgress.shields,
				Assets.screenWidth - 80, 30.0F, 0,
				BitmapFont.HAlignment.CENTER);
		if (Assets.debug) {
			Assets.setColor(1.0F, 0.0F, 0.0F, 1.0F);
			// Bytes times 10, shifted right by 20, gives tenths of a megabyte, and dividing by 10
			// leaves one decimal. For example, 52,428,800 bytes becomes 500, then 50.0 MB.
			Assets.drawText(batch, "F:"
					+ Gdx.graphics.getFramesPerSecond()
					+ "--J:"
					+ (Gdx.app.getJavaHeap() * 10L >> 20) / 10.0F
					+ " MB--N:"
					+ (Gdx.app.getNativeHeap() * 10L >> 20) / 10.0F
					+ " MB", 150.0F, 20.0F);
		}

		screen.refresh();
	}
}
