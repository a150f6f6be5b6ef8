/*
 * Draws skeletons[0] at the origin each frame and, until introDone is set, adds the frame time to
 * the screen's shared elapsed counter.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class IntroActor extends Actor{
	final StartScreen screen;
	
	IntroActor(StartScreen screen) {
		this.screen = screen;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1, 1, 1, 1);
		StartScreen.skeletons[0].setPosition(0f, 0f);
		StartScreen.skeletons[0].act(Gdx.graphics.getDeltaTime());
		StartScreen.skeletons[0].draw(batch, Gdx.graphics.getDeltaTime());
		
		if(!screen.introDone) {
			screen.elapsed += Gdx.graphics.getDeltaTime();
			// Past 2.5 seconds introDone flips and DiamondCounterActor starts drawing;
			// LoadingActor2 also adds to elapsed.
			if(screen.elapsed > 2.5f) {
				screen.introDone = true;
			}
		}
	}
}
