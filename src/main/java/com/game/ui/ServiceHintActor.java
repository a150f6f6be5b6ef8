package com.game.ui;

import com.game.core.data.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Resets the batch tint to opaque white so an earlier actor's tint does not carry over. Then draws
 * the background twice, the frame, and the text centred 100 below the actor's y.
 */
final class ServiceHintActor extends Actor {
	final MenuScreen screen;
	
	ServiceHintActor(MenuScreen controller) {
		screen = controller;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		batch.draw(Assets.background, 0.0F, 0.0F, Assets.screenWidth,
				Assets.screenHeight);
		batch.draw(Assets.background, 0.0F, 0.0F, Assets.screenWidth,
				Assets.screenHeight);
		screen.drawFrame(batch, this.getX(), this.getY() + 87.0F, 450,
				400);
		Assets.setFontSize(20.0F);
		Assets.setColor(1.0F, 0.9411765F, 0.0F, 1.0F);
		Assets.drawText(batch, "客服电话：400-555-0199",
				Assets.screenWidth / 2, this.getY() - 100.0F, 0,
				BitmapFont.HAlignment.CENTER);
	}
}
