/*
 * Draws StoryScreen's purchase panel: the backdrop, a 450 by 505 frame and a header icon, then
 * either a purchased icon or a yellow price line.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class BuyHintActor extends Actor {
	final StoryScreen screen;

	BuyHintActor(StoryScreen controller) {
		screen = controller;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(Assets.background, 0.0F, 0.0F, Assets.screenWidth,
				Assets.screenHeight);
		batch.draw(Assets.background, 0.0F, 0.0F, Assets.screenWidth,
				Assets.screenHeight);
		screen.drawFrame(batch, 15.0F, this.getY() + 25.0F, 450, 505);
		batch.draw(
				Assets.icons[7],
				this.getX() - 30.0F + Assets.screenWidth / 2
						- Assets.icons[7].getRegionWidth() / 2,
				this.getY() + 440.0F);
		// screen.purchased picks the lower content. While it is false, each frame also advances
		// slideOffset by 2 until it reaches screenWidth. For a width of 480 starting from 0, that
		// takes 240 frames.
		if (screen.purchased) {
			batch.draw(
					Assets.icons[8],
					this.getX() - 30.0F + Assets.screenWidth / 2
							- Assets.icons[8].getRegionWidth() / 2,
					this.getY() + 50.0F);
		} else {
			Assets.setColor(1.0F, 0.9137255F, 0.3372549F, 1.0F);
			Assets.setFontSize(15.0F);
			Assets.drawText(batch, "全部购买需要20元", this.getX() - 30.0F
					+ Assets.screenWidth / 2, this.getY() + 110.0F, 0,
					BitmapFont.HAlignment.CENTER);
			if (screen.slideOffset < Assets.screenWidth) {
				screen.slideOffset += 2;
			}
		}

	}
}
