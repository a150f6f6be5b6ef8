/*
 * Draws the info panel for the selected level from the global state in Assets and GameProgress.
 * draw first paints the panel background and one image. It then takes one of two layouts: when
 * Assets.selectedMode is 1 it shows the stage texts chosen by screen.stage, and otherwise it shows
 * labelled cost, reward, star total and description for Assets.selectedLevel. Both layouts draw
 * the cost in red when it is greater than the star total from LevelData.totalStars. Font size and
 * colour are shared settings in Assets, so each text sets its colour just before it is drawn.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.game.core.logic.stage.LevelRules;
import com.game.core.logic.stage.info.LevelData;
import com.game.core.logic.stage.info.LevelText;

class LevelInfoActor extends Actor {
	final LevelScreen screen;

	LevelInfoActor(LevelScreen screen) {
		this.screen = screen;
	}

	@Override
	public void draw(Batch spriteBatch, float parentAlpha) {
		this.screen.drawPanel(spriteBatch, 15 + getX(), getY(), 450, 320);
		spriteBatch.draw(Assets.images[1], getX() + 59,
				getY() + 152);
		// The mode 1 layout ends with a return, so the default layout below is never drawn over
		// it.
		if (Assets.selectedMode == 1) {
			Assets.setFontSize(14.0f);
			Assets.setColor(0.0f, 1.0f, 1.0f, 1.0f);
			// Row stage + 10 of stageTexts holds this stage's entry, and column 6 is drawn at a y
			// measured from the top of the screen, minus the actor's y.
			Assets.drawText(
					spriteBatch,
					LevelData.stageTexts[this.screen.stage + 10][6],
					0.0f,
					Assets.screenHeight + 20 - getY(), 0, HAlignment.LEFT);
			// Image 3 is drawn when the selected level is past unlocked[0], and image 2 otherwise.
			// For example, with unlocked[0] = 4, level 4 gets image 2 and level 5 gets image 3.
			if (Assets.selectedLevel > GameProgress.unlocked[0]) {
				spriteBatch.draw(Assets.images[3], Assets.screenWidth - 52,
						Assets.screenHeight - getY());
			} else {
				spriteBatch.draw(Assets.images[2], Assets.screenWidth - 52,
						Assets.screenHeight - getY());
			}
			// A cost equal to the star total counts as affordable and stays white. Only a strictly
			// greater cost turns red.
			if (LevelRules.levelCost(Assets.selectedLevel) > LevelData
					.totalStars(GameProgress.starCounts, 4, 0)) {
				Assets.setColor(Color.RED);
			} else {
				Assets.setColor(Color.WHITE);
			}
			Assets.drawText(
					spriteBatch,
					"" + LevelRules.levelCost(Assets.selectedLevel),
					getX() + 165.0f,
					getY() + 202.0f);
			Assets.setColor(Color.WHITE);
			// The reward here comes from (stage + 1) * 4, not from the selected level. Stage 0
			// shows levelReward(4).
			Assets.drawText(
					spriteBatch,
					""
							+ LevelRules.levelReward((this.screen.stage + 1)
									* 4),
					getX() + 165.0f,
					getY() + 202.0f - 35.0f);
			Assets.drawText(
					spriteBatch,
					"" + ((int) LevelData.totalStars(GameProgress.starCounts, 4, 0)),
					getX() + 195.0f + 165.0f,
					getY() + 202.0f);
			Assets.drawText(
					spriteBatch,
					""
							+ LevelText
									.describe(Assets.selectedMode,
											Assets.selectedLevel),
					getX() + 195.0f + 165.0f,
					getY() + 202.0f - 35.0f);
			Assets.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			Assets.drawText(
					spriteBatch,
					Assets.wrap(
							LevelData.stageTexts[this.screen.stage + 10][7],
							300),
					70 + getX(),
					122.0f + getY(),
					0, HAlignment.LEFT);
			// Draws a stage counter such as "2/5" for stage 1, centred on the screen width at a
			// fixed y of 390.
			Assets.font
					.drawMultiLine(spriteBatch, "" + (this.screen.stage + 1) + "/5",
							Assets.screenWidth / 2, 390, 0.0f,
							HAlignment.CENTER);
			return;
		}
		Assets.setFontSize(18.0f);
		Assets.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		// Labels are right-aligned so they end at x + 180, and their values start at x + 180. The
		// second column uses x + 360. Rows are 28 pixels apart here, against 35 in the mode 1
		// layout.
		Assets.drawText(spriteBatch, Assets.labels[0] + "：", 15.0f + getX() + 165,
				getY() + 202.0f, 0, HAlignment.RIGHT);
		if (LevelRules.levelCost(Assets.selectedLevel) > LevelData
				.totalStars(GameProgress.starCounts, 4, 0)) {
			Assets.setColor(Color.RED);
		} else {
			// In this layout an affordable cost is yellow like the other values, not white as in
			// mode 1.
			Assets.setColor(1.0f, 1.0f, 0.0f, 1.0f);
		}
		Assets.drawText(spriteBatch, "" + LevelRules.levelCost(Assets.selectedLevel),
				getX() + 165 + 15.0f, getY() + 202.0f);
		Assets.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		Assets.drawText(spriteBatch, Assets.labels[1] + "：", 15.0f + getX() + 165,
				getY() + 202.0f - 28.0f, 0, HAlignment.RIGHT);
		Assets.setColor(1.0f, 1.0f, 0.0f, 1.0f);
		Assets.drawText(spriteBatch, "" + LevelRules.levelReward(Assets.selectedLevel),
				getX() + 165 + 15.0f,
				getY() + 202.0f - 28.0f);
		Assets.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		Assets.drawText(spriteBatch, Assets.labels[2] + "：", getX() + 195 + 165,
				getY() + 202.0f, 0, HAlignment.RIGHT);
		Assets.setColor(1.0f, 1.0f, 0.0f, 1.0f);
		Assets.drawText(
				spriteBatch,
				"" + ((int) LevelData.totalStars(GameProgress.starCounts, 4, 0)),
				getX() + 195.0f + 165.0f,
				getY() + 202.0f);
		Assets.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		Assets.drawText(spriteBatch, Assets.labels[3] + "：", getX() + 195 + 165,
				getY() + 202.0f - 28.0f, 0, HAlignment.RIGHT);
		Assets.setColor(1.0f, 1.0f, 0.0f, 1.0f);
		Assets.drawText(
				spriteBatch,
				"" + LevelText.describe(Assets.selectedMode, Assets.selectedLevel),
				getX() + 195.0f + 165.0f,
				getY() + 202.0f - 28.0f);
		Assets.setFontSize(16.0f);
		Assets.setColor(0.38431373f, 0.9764706f, 1.0f, 1.0f);
		// levelInfo is indexed with selectedLevel - 1, so selectedLevel must be between 1 and
		// levelInfo.length.
		Assets.drawText(spriteBatch, Assets.wrap(LevelData.levelInfo[Assets.selectedLevel - 1][2], 290),
				84 + getX(),
				140.0f + getY(), 0, HAlignment.LEFT);
		// Draws the numbered title, for example "3." followed by column 1 of levelInfo for level
		// 3, through the screen's drawText with its fixed numeric arguments.
		this.screen.drawText(
				spriteBatch,
				Assets.wrap("" + Assets.selectedLevel + "."
						+ LevelData.levelInfo[Assets.selectedLevel - 1][1], 300),
				26,
				240.0f + getX(),
				285.0f + getY(), 0.0f, 0.0f, 200.0f, 0.0f, 255.0f, 255.0f);
	}
}
