/*
 * Draws skeletons[1] near the top-left corner and the current diamond count, but only after the
 * intro has finished.
 */
package com.game.ui;

import com.game.core.GameMain;
import com.game.core.data.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class DiamondCounterActor extends Actor{
	final StartScreen screen;
	
	DiamondCounterActor(StartScreen screen) {
		this.screen = screen;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1, 1, 1, 1);
		// introDone is set by IntroActor once elapsed passes 2.5 seconds; until then this actor
		// draws nothing beyond resetting the batch colour.
		if(!screen.introDone){
			return;
		}
		StartScreen.skeletons[1].setPosition(2, Assets.screenHeight - 210);
		StartScreen.skeletons[1].act(Gdx.graphics.getDeltaTime());
		StartScreen.skeletons[1].draw(batch, Gdx.graphics.getDeltaTime());
		
		Assets.setFontSize(20);
		Assets.setColor(1, 1, 1, 1);
		Assets.drawText(batch, GameMain.instance.getDiamonds() + "", 0,20);
	}

}
