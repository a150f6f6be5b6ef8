/*
 * Steps StoryScreen to its next scene. From scene 0 or 1 it disposes the old image, loads the next
 * one and resets the typewriter fields; from 2 it navigates with 1 and disposes the image.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

final class StoryAdvanceTask implements Runnable{
	final StoryScreen screen;

	StoryAdvanceTask(StoryScreen controller) {
		this.screen = controller;
	}

	@Override
	public void run() {
		switch(screen.sceneIndex) {
			case 0:
				screen.sceneIndex = 1;
				screen.image.dispose();
				screen.image = new Texture(Gdx.files.internal("res/map/cg2.jpg"));
				// Clearing typed, charIndex and tick restarts TypewriterActor's reveal for the new
				// line.
				screen.typed = "";
				screen.charIndex = 0;
				screen.tick = 0;
				break;
			case 1:
				screen.sceneIndex = 2;
				screen.image.dispose();
				screen.image = new Texture(Gdx.files.internal("res/map/cg3.jpg"));
				screen.typed = "";
				screen.charIndex = 0;
				screen.tick = 0;
				break;
			case 2:
				screen.navigate(1);
				screen.image.dispose();
		}
	}
}
