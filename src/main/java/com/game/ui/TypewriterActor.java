/*
 * Draws the current story image, then reveals lines[sceneIndex] one character at a time after an
 * optional frame delay. It renders the typed text twice, a darker copy and a bright one.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class TypewriterActor extends Actor {
	final StoryScreen screen;

	TypewriterActor(StoryScreen controller) {
		screen = controller;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = this.getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(screen.image, 0.0F, 0.0F);
		// While delay is positive, only the image draws and delay counts down by one per frame.
		if (screen.delay > 0) {
			--screen.delay;
		} else {
			++screen.tick;
			// reveal one more character every third frame
			if (screen.charIndex < screen.lines[screen.sceneIndex].length()
					&& screen.tick == 3) {
				// tick resets only when a character is added. Once the line is complete, tick
				// keeps growing and never equals 3 again.
				screen.typed = screen.typed
						+ screen.lines[screen.sceneIndex].substring(
								screen.charIndex, screen.charIndex + 1);
				++screen.charIndex;
				screen.tick = 0;
			}

			Assets.font.setColor(0.0F, 0.60784316F, 0.95F, color.a * parentAlpha);
			// The darker copy sits one pixel right of and one pixel below the bright one. Scene 1
			// places the text near the top; other scenes place it around y 150.
			Assets.font.drawMultiLine(batch, screen.typed, 21.0F,
					screen.sceneIndex == 1 ? Assets.screenHeight - 65
							: 149);
			Assets.font.setColor(0.0F, 1.0F, 0.95F, color.a * parentAlpha);
			Assets.font.drawMultiLine(batch, screen.typed, 20.0F,
					screen.sceneIndex == 1 ? Assets.screenHeight - 64
							: 150);
		}
	}
}
