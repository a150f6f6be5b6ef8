/*
 * Full-screen backdrop for MenuScreen: it resets the batch tint to opaque white, then stretches
 * Assets.background over the screen.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class BackgroundActor extends Actor {
	final MenuScreen screen;

	BackgroundActor(MenuScreen controller) {
		screen = controller;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		batch.draw(Assets.background, 0.0F, 0.0F, Assets.screenWidth,
				Assets.screenHeight);
		// This second identical draw layers the texture again, so any translucency in it is
		// compounded.
		batch.draw(Assets.background, 0.0F, 0.0F, Assets.screenWidth,
				Assets.screenHeight);
	}
}
