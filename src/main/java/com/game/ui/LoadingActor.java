/*
 * Drives staged loading from draw. screen.progress rises by one each frame, and set values trigger
 * game.prepare, the LevelData loads, prepareArt and finishLoading. It renders a progress bar, a
 * rotating marker, the percentage and an animated skeleton. At 100 it removes the overlay and may
 * show a tutorial message.
 */
package com.game.ui;

import com.game.core.logic.stage.info.LevelData;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class LoadingActor extends Actor {
	final MenuScreen screen;

	LoadingActor(MenuScreen controller) {
		screen = controller;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The backdrop is drawn tileCount / 5 times, so nothing is drawn while tileCount is below
		// 5.
		for (int i = 0; i < screen.tileCount / 5; ++i) {
			batch.draw(Assets.background, 0.0F, 0.0F, Assets.screenWidth,
					Assets.screenHeight);
		}

		// load resources step by step at fixed progress values
		switch (screen.progress) {
		// Because progress steps by exactly one per frame, each case fires on a single frame,
		// which spreads the loading work across frames.
		case 10:
			screen.game.prepare();
			break;
		case 30:
			LevelData.load();
			break;
		case 40:
			LevelData.levelText.load();
			break;
		case 50:
			LevelData.prepareArt();
			break;
		case 90:
			screen.finishLoading();
		}

		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		batch.draw(Assets.barRegions[0], Assets.screenWidth / 2 - 123,
				Assets.screenHeight / 2);
		if (Assets.loader.getProgress() > 0.0F) {
			// The fill width scales progress to 240 pixels; for example, 45 gives 108.
			Assets.barRegions[1].setRegionWidth(screen.progress * 240 / 100);
			batch.draw(Assets.barRegions[1], Assets.screenWidth / 2 - 85,
					Assets.screenHeight / 2 + 26);
			// The marker rotates about its (7, 7) origin by -progress * 270 / 100 degrees,
			// reaching -270 at 100.
			batch.draw(Assets.barRegions[2],
					Assets.screenWidth / 2 - 88,
					Assets.screenHeight / 2 + 57, 7.0F, 7.0F,
					Assets.barRegions[2].getRegionWidth(),
					Assets.barRegions[2].getRegionHeight(), 1.0F, 1.0F,
					-screen.progress * 270 / 100);
		}

		Assets.setFontSize(20.0F);
		Assets.setColor(1.0F, 1.0F, 0.0F, 1.0F);
		Assets.drawText(batch, screen.progress + "%", Assets.screenWidth / 2
				- 23, Assets.screenHeight / 2 + 70, 0,
				BitmapFont.HAlignment.CENTER);
		screen.scrollOffset -= 3.0F;

		StartScreen.skeletons[2].setPosition(Assets.screenWidth - 80, 35.0F);
		StartScreen.skeletons[2].act(Gdx.graphics.getDeltaTime());
		StartScreen.skeletons[2].draw(batch, Gdx.graphics.getDeltaTime());
		
		++screen.progress;
		// At 100 the overlay leaves the stage. On level index 0, a first tutorial flag of 0 or 1
		// picks which hint message is shown.
		if (screen.progress >= 100) {
			screen.loadingOverlay.remove();
			if (GameProgress.tutorialFlags[0] == 0 && Assets.levelIndex == 0) {
				screen.showMessage("基础教学：\n按住屏幕，移\n动手指来操控\n飞机。");
			} else if (GameProgress.tutorialFlags[0] == 1
					&& Assets.levelIndex == 0) {
				screen.showMessage("开启护盾后，\n你就是无敌的\n，可以撞死敌人！");
			}
		}

	}
}
