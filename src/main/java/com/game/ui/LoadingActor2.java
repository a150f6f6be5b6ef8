/*
 * Draws the loading bar, its percentage and skeletons[2] every frame. Once Assets.loaded is set,
 * it adds the intro actors after a short delay, draws backgrounds[0], and after five seconds draws
 * backgrounds[3] with alpha pulsing.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.scenes.scene2d.Actor;

class LoadingActor2 extends Actor{
	final StartScreen screen;
	
	LoadingActor2(StartScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1, 1, 1, 1);
		batch.draw(Assets.barRegions[0],Assets.screenWidth/2-123,Assets.screenHeight/2);
		if(Assets.loader.getProgress() > 0){
			// A progress of 0.5 gives a fill 120 pixels wide, a marker rotated by -135 degrees and
			// the text 50%.
			Assets.barRegions[1].setRegionWidth((int) (240.0 * Assets.loader.getProgress()));
			batch.draw(Assets.barRegions[1],Assets.screenWidth/2-85,Assets.screenHeight/2+26);
			batch.draw(Assets.barRegions[2],Assets.screenWidth/2-88,Assets.screenHeight/2+57,7,7,Assets.barRegions[2].getRegionWidth(),Assets.barRegions[2].getRegionHeight(),1,1,270*-Assets.loader.getProgress());
		}
		Assets.setFontSize(20);
		Assets.setColor(1, 1, 0, 1);
		Assets.drawText(batch, (int)(Assets.loader.getProgress()*100.0)+"%",Assets.screenWidth/2-23,Assets.screenHeight/2+70,0,HAlignment.CENTER);
		
		screen.scrollY -= 3;
		StartScreen.skeletons[2].setPosition(Assets.screenWidth - 80, 35f);
		StartScreen.skeletons[2].act(Gdx.graphics.getDeltaTime());
		StartScreen.skeletons[2].draw(batch, Gdx.graphics.getDeltaTime());
		
		if(Assets.loaded){
			// startDelay counts up from 0 after loading. At 0.4 seconds the two actors are added
			// once, and the value becomes -1, so the counting stops.
			if(screen.startDelay >= 0)
				screen.startDelay += Gdx.graphics.getDeltaTime();
			if(screen.startDelay >= 0.4f) {
				screen.startDelay = -1f;
				screen.stage.addActor(screen.introActor);
				screen.stage.addActor(screen.diamondCounterActor);
				
			}
			batch.draw(screen.backgrounds[0],0,0);
			if(!screen.rewardMode) {
				// Alpha ramps up or down over each second of time. When time crosses a whole
				// second, the modulo wraps (0.98 to 0.01) and the direction flips.
				batch.setColor(1, 1, 1, screen.fadeIn ? screen.time % 1.0f : 1 - screen.time % 1.0f);
				if(screen.time % 1.0f > (screen.time + Gdx.graphics.getDeltaTime()) % 1.0f) {
					screen.fadeIn = !screen.fadeIn;
				}
				
				screen.elapsed += Gdx.graphics.getDeltaTime();
				if(screen.elapsed > 5.0f)
					batch.draw(screen.backgrounds[3],
						Assets.screenWidth/2 - screen.backgrounds[3].getWidth() / 2, 10);
			}
		}
	}
}
