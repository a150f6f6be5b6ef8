/*
 * Draws the level map. screen.nodes holds coordinates, and only the even entries are drawn as
 * level nodes, with entry i standing for level i / 2. For each even node whose icon lies between
 * -200 and the screen height, it draws the path to the next entry, the level icon, an effect on
 * the current unlocked level, a marker on every fourth level, the level number, the earned stars
 * and a section icon on every eighth level. Lock state comes from GameProgress.unlocked[0] and
 * star counts from GameProgress.levelStars.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;

class LevelPathActor extends Actor {
	final LevelScreen screen;

	LevelPathActor(LevelScreen screen) {
		this.screen = screen;
	}

	@Override
	public void draw(Batch spriteBatch, float parentAlpha) {
		for (int i = 0; i < this.screen.nodes.length; i++) {
			// Only even entries are drawn as nodes. Entries 0, 2 and 4 are levels 0, 1 and 2.
			if (i % 2 != 1) {
				// Skips nodes whose icon bottom is below -200 or above the screen height, so the
				// off-screen parts of a scrolled map are not drawn. The drawn icon uses the same
				// 25 + 37 offset.
				if (getY()
						+ 25.0f
						+ 37.0f
						+ this.screen.nodes[i][1]
						- this.screen.icons[0].getHeight() / 2 < -200.0f
						|| getY()
								+ 25.0f
								+ 37.0f
								+ this.screen.nodes[i][1]
								- this.screen.icons[0].getHeight() / 2 > Assets.screenHeight) {
					continue;
				} else {
					// The last entry has no entry after it, so drawPath is never called for it.
					if (i < this.screen.nodes.length - 1) {
						this.screen.drawPath(spriteBatch, i,
								getX(), getY() + 25.0f + 32.0f);
					}
					// Icon 0 marks a level past unlocked[0], icon 2 a level index that is a
					// multiple of 4, and icon 1 the rest. With unlocked[0] = 5, i = 8 (level 4)
					// gives icon 2 and i = 14 (level 7) gives icon 0.
					int icon = i / 2 > GameProgress.unlocked[0] ? 0 : (i / 2) % 4 != 0
							&& i != 0 ? 1 : 2;
					spriteBatch.draw(
							this.screen.icons[icon],
							getX() + this.screen.nodes[i][0]
									- this.screen.icons[0].getWidth() / 2,
							getY() + 25.0f + 37.0f + this.screen.nodes[i][1]
									- this.screen.icons[0].getHeight() / 2);
					// Effect 12 is placed on the node of level unlocked[0], with the index clamped
					// to levelCount * 2 - 2 once unlocked[0] reaches levelCount. It is advanced
					// and drawn with the frame delta each time this branch runs.
					if (i / 2 == GameProgress.unlocked[0]) {
						float x = (getX() + 1.0f + this.screen.nodes[GameProgress.unlocked[0] < GameProgress.levelCount ? (GameProgress.unlocked[0] * 2)
								: (GameProgress.levelCount * 2) - 2][0]);
						float y = (getY() + 25.0f) + 32.0f;
						Assets.effects[12].setPosition(x, y
								+ this.screen.nodes[GameProgress.unlocked[0] < GameProgress.levelCount ? (GameProgress.unlocked[0] * 2)
										: (GameProgress.levelCount * 2) - 2][1]
								+ 33.0f);
						Assets.effects[12].act(Gdx.graphics.getDeltaTime());
						Assets.effects[12].draw(spriteBatch,
								Gdx.graphics.getDeltaTime());
					}
					if ((i / 2) % 4 == 0 || i == 0) {
						// Icon 13 marks an unstarred level that is not the current one, and icon
						// 15 is used in every other case.
						spriteBatch.draw(this.screen.icons[GameProgress.levelStars[i / 2] <= 0 ? (GameProgress.unlocked[0] != i / 2 ? 13
								: 15)
								: 15],
								getX()
										+ this.screen.nodes[i][0]
										- this.screen.icons[15].getWidth() / 2
										+ 3.0f,
								(getY() + 25.0f + 32.0f)
										+ this.screen.nodes[i][1]
										- this.screen.icons[15].getHeight() / 2
										+ 20.0f);
					}
					// Numbers are shown one-based, so i = 6 is labelled 4.
					this.screen.drawText(spriteBatch, "" + ((i / 2) + 1), 30,
							getX() + this.screen.nodes[i][0],
							60.0f
									+ (getY() + 25.0f + 32.0f + this.screen.nodes[i][1]),
							200.0f, 0.0f, 0.0f, 255.0f, 240.0f, 0.0f);
					// Stars are spaced 24 pixels apart around the node: two sit at -12 and +12,
					// and three sit at -24, 0 and +24 with the middle one 5 pixels lower. A count
					// outside 1 to 3 draws nothing.
					if (GameProgress.levelStars[i / 2] > 0) {
						switch (GameProgress.levelStars[i / 2]) {
						case 1:
							spriteBatch.draw(
									this.screen.icons[14],
									(getX() + this.screen.nodes[i][0])
											- this.screen.icons[14].getWidth() / 2,
									((getY() + 25.0f + 35.0f + this.screen.nodes[i][1])
											- this.screen.icons[14].getHeight() / 2)
											- 30.0f);
							break;
						case 2:
							for (int j = 0; j < 2; j++) {
								spriteBatch.draw(
										this.screen.icons[14],
										((getX() + this.screen.nodes[i][0])
												- this.screen.icons[14].getWidth() / 2)
												- 12.0f + j * 24,
										((getY() + 25.0f + 35.0f + this.screen.nodes[i][1])
												- this.screen.icons[14].getHeight() / 2)
												- 30.0f);
							}
							break;
						case 3:
							for (int j = 0; j < 3; j++) {
								spriteBatch.draw(
										this.screen.icons[14],
										(getX() + this.screen.nodes[i][0]
												- this.screen.icons[14].getWidth() / 2)
												- 24.0f + j * 24,
										((getY() + 25.0f + 35.0f + this.screen.nodes[i][1])
												- this.screen.icons[14].getHeight() / 2)
												- 30.0f
												- (j == 1 ? 5 : 0));
							}
							break;
						default:
							break;
						}
					}
					// Every eighth level gets a section icon at x 18. Section s = (i / 2) / 8 uses
					// icon s + 7, so level 0 uses icon 7 and level 8 uses icon 8. Section 1 is
					// moved 110 down and section 2 is moved 90 up.
					if ((i / 2) % 8 == 0) {
						if ((i / 2) / 8 == 1) {
							spriteBatch.draw(this.screen.icons[((i / 2) / 8) + 7],
									18.0f,
									((getY() + 25.0f) - 110.0f)
											+ this.screen.nodes[i][1]);
						} else if ((i / 2) / 8 == 2) {
							spriteBatch.draw(this.screen.icons[((i / 2) / 8) + 7],
									18.0f,
									((getY() + 25.0f) + 90.0f)
											+ this.screen.nodes[i][1]);
						} else {
							spriteBatch.draw(this.screen.icons[((i / 2) / 8) + 7],
									18.0f, (getY() + 25.0f) + this.screen.nodes[i][1]);
						}
					}
				}
			}
		}
	}
}
