/*
 * Draws the body of one MenuScreen popup, with the layout chosen by index. Index 8 shows the
 * revive offer, 6 and 7 show a five-item offer, and other values show screen.regions art with a
 * label, an animated effect or a number.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ItemPanelActor extends Actor {
	final MenuScreen screen;
	private final int index;

	ItemPanelActor(MenuScreen controller, int index) {
		screen = controller;
		this.index = index;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// justOpened is consumed on the first frame this panel renders. Until then,
		// BackButtonListener's exit branch does nothing.
		if (screen.justOpened) {
			screen.hintShown = false;
			screen.justOpened = false;
		}

		batch.draw(Assets.background, 0.0F, 0.0F, Assets.screenWidth,
				Assets.screenHeight);
		batch.draw(Assets.background, 0.0F, 0.0F, Assets.screenWidth,
				Assets.screenHeight);
		if (index == 8) {
			batch.draw(Assets.items[0], this.getX() - 10.0F, this.getY() + 20.0F);
			Assets.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			Assets.setFontSize(22.0F);
			// The blank run in the text leaves room for hintIcons[9], which is drawn at x + 270.
			Assets.drawText(batch, "立即原地复活，仅需        *1500！",
					this.getX() + 60.0F, this.getY() + 180.0F);
			batch.draw(Assets.hintIcons[9], this.getX() + 270.0F,
					this.getY() + 159.0F);
		} else if (index != 6 && index != 7) {
			Assets.setFontSize(20.0F);
			Assets.setColor(1.0F, 0.9411765F, 0.0F, 1.0F);
			Assets.drawText(batch, "客服电话：400-555-0199", Assets.screenWidth / 2, 
					this.getY() - 100.0F, 0, BitmapFont.HAlignment.CENTER);
			batch.draw(screen.regions[0], this.getX() + 5.0F, this.getY() + 50.0F);
			batch.draw(screen.regions[1],
					this.getX() + 190.0F - screen.regions[1].getRegionWidth() / 2,
					this.getY() + 328.0F);
			// Indices 2, 4 and 5 show regions[2]. The others, such as 0, 1 and 3, show a label
			// plus effects[1] for index 1 or effects[3] otherwise.
			if (index != 2 && index != 4 && index != 5) {
				screen.drawLabel(batch, this.getX() + 165.0F, this.getY() + 200.0F);
				if (index == 1) {
					Assets.effects[1].setPosition(this.getX() + 190.0F,
							this.getY() + 145.0F);
					// The effect is drawn before act, so each frame shows the state advanced by
					// the previous frame's delta.
					Assets.effects[1].draw(batch, parentAlpha);
					Assets.effects[1].act(Gdx.graphics.getDeltaTime());
				} else {
					Assets.effects[3].setPosition(this.getX() + 190.0F,
							this.getY() + 145.0F);
					Assets.effects[3].draw(batch, parentAlpha);
					Assets.effects[3].act(Gdx.graphics.getDeltaTime());
				}
			} else {
				batch.draw(screen.regions[2],
						this.getX() + 190.0F - screen.regions[2].getRegionWidth()
								/ 2, this.getY() + 70.0F);
				// Index 4 draws the number 6 with Assets.drawNumber, while 2 and 5 run effects[2]
				// instead.
				if (index != 2 && index != 5) {
					Assets.drawNumber(batch, 6, this.getX() + 298.0F,
							this.getY() + 90.0F);
				} else {
					Assets.effects[2].setPosition(this.getX() + 190.0F,
							this.getY() + 145.0F);
					Assets.effects[2].draw(batch, parentAlpha);
					Assets.effects[2].act(Gdx.graphics.getDeltaTime());
				}
			}
		} else {
			Assets.setFontSize(22.0F);
			batch.draw(Assets.items[0], this.getX() - 10.0F, this.getY() + 20.0F);
			Assets.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			Assets.drawText(batch, "立即获取       *5，仅需       *2000！",
					this.getX() + 60.0F, this.getY() + 180.0F);
			batch.draw(Assets.hintIcons[9], this.getX() + 285.0F, this.getY()
					+ 159.0F);
			// items[index - 5] maps index 6 to items[1] and index 7 to items[2].
			batch.draw(Assets.items[this.index - 5], this.getX() + 151.0F, this.getY() + 150.0F);
		}

	}
}
