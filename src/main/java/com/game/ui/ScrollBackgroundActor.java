/*
 * Draws the level screen's scrolling backdrop, deriving each vertical position from the scroll
 * pane's Y percentage times the screen height. Two copies of the first background texture are
 * stacked one screen apart, with an animation that follows the lower copy. Once Assets.effectDelay
 * runs out, an effect gets a random action and position and is drawn from then on. Five layered
 * elements, either textures or animations, are then placed one screen apart and move four times as
 * fast as the base layer.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ScrollBackgroundActor extends Actor
{
	final LevelScreen screen;
	ScrollBackgroundActor(LevelScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{			
		batch.setColor(1, 1, 1, 1);

		// With scroll percentage p and height h, the copies sit at p*h and p*h-h: at p=0 the first
		// covers the view with the second below, and at p=1 the second covers it with the first
		// above.
		batch.draw(screen.backgroundTextures[0], 0, Assets.screenHeight * screen.scrollPane.getScrollPercentY());
		batch.draw(screen.backgroundTextures[0], 0, Assets.screenHeight * screen.scrollPane.getScrollPercentY()
				- Assets.screenHeight);

		Assets.animations[10].setPosition(Assets.screenWidth / 2, Assets.screenHeight / 2
				+ Assets.screenHeight * screen.scrollPane.getScrollPercentY() - Assets.screenHeight);
		Assets.animations[10].act(Gdx.graphics.getDeltaTime());
		Assets.animations[10].draw(batch, Gdx.graphics.getDeltaTime());

		// While the delay is positive it counts down by frame time; the frame where it crosses
		// zero picks the action and position, and drawing starts on the next frame.
		if (Assets.effectDelay <= 0)
		{
			Assets.animations[9].setPosition(screen.effectX, screen.effectY
					+ (int) (Assets.screenHeight * screen.scrollPane
							.getScrollPercentY())
					- screen.effectScrollY);

			Assets.animations[9].act(Gdx.graphics.getDeltaTime());
			Assets.animations[9].draw(batch, Gdx.graphics.getDeltaTime());
		} else
		{
			Assets.effectDelay -= Gdx.graphics.getDeltaTime();

			if (Assets.effectDelay <= 0)
			{
				// MathUtils.random(100) returns 0 to 100 inclusive, so the first action is chosen
				// for 0 to 49, a 50 in 101 chance.
				if (MathUtils.random(100) < 50)
					Assets.animations[9].a("action_0", false);
				else
					Assets.animations[9].a("action_1", false);

				screen.effectX = Assets.screenWidth / 2
						+ MathUtils.random(100);
				screen.effectY = Assets.screenHeight / 2
						+ MathUtils.random(200);
				// The scroll offset at spawn is stored and subtracted later, so the effect moves
				// only by how far the view has scrolled since it appeared.
				screen.effectScrollY = (int) (Assets.screenHeight * screen.scrollPane
						.getScrollPercentY());
			}
		}

		// Element i's y is 4*p*h - i*h + (h/2)*(1-p): at p=0 element 0 is at h/2 and each later
		// one is a screen lower; at p=1 element i is at (4-i)*h, so element 4 lands at 0.
		for (int i = 0; i < 5; i++)
		{
			// Indexes 2 and 4 draw textures 3 and 1, raised 50 pixels; indexes 0, 1 and 3 draw
			// animations 7, 6 and 8.
			if (i >= 2 && i != 3)
			{
				if (i == 3)
				{
					batch.draw(screen.backgroundTextures[5 - i],
							(i % 2 == 1 ? 50 : Assets.screenWidth - screen.backgroundTextures[5 - i].getWidth()) - 50,
							screen.floatOffsets[screen.floatIndex] + Assets.screenHeight * 4 * screen.scrollPane.getScrollPercentY() - Assets.screenHeight * i
								+ 50 + Assets.screenHeight / 2 * (1 - screen.scrollPane.getScrollPercentY()));

					screen.floatTick++;
					if (screen.floatTick > 5)
					{
						screen.floatTick = 0;
						screen.floatIndex++;
						if (screen.floatIndex >= screen.floatOffsets.length)
							screen.floatIndex = 0;
					}
				}
				else
				{
					// For these even indexes, the texture's right side sits 50 pixels inside the
					// screen's right edge.
					batch.draw(screen.backgroundTextures[5 - i],
							(i % 2 == 1 ? 50 : Assets.screenWidth - screen.backgroundTextures[5 - i].getWidth()) - 50,
							Assets.screenHeight * 4 * screen.scrollPane.getScrollPercentY() - Assets.screenHeight * i
								+ 50 + Assets.screenHeight / 2 * (1 - screen.scrollPane.getScrollPercentY()));
				}
			} else
			{
				// Indexes 1 and 3 go at x=100 and index 0 at 70 pixels left of the screen's right
				// edge.
				Assets.animations[i == 3 ? 8 : 7 - i].setPosition((i % 2 == 1 ? 150 : Assets.screenWidth - 20) - 50,
						Assets.screenHeight * 4 * screen.scrollPane.getScrollPercentY() - Assets.screenHeight * i
								+ Assets.screenHeight / 2 * (1 - screen.scrollPane.getScrollPercentY()));
				Assets.animations[i == 3 ? 8 : 7 - i].act(Gdx.graphics.getDeltaTime());
				Assets.animations[i == 3 ? 8 : 7 - i].draw(batch, Gdx.graphics.getDeltaTime());
			}
		}
	}
}
