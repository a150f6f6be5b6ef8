/*
 * Checks that the story screen, reached through switchScreen(8), types its lines, moves through
 * three scenes on taps and then opens page 1.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StoryScreenTest extends GdxTestBase {
	@Test
	public void theStoryTypesThreeScenesThenOpensTheMap() throws Exception {
		// A one-element array lets the lambda store the screen for later steps.
		StoryScreen[] story = new StoryScreen[1];
		run(() -> {
			game.switchScreen(8);
			story[0] = (StoryScreen) game.getScreen();
		});
		// Waiting delay plus 7 frames gives typing time to begin before the checks.
		frames(story[0].delay + 7);
		run(() -> {
			assertTrue(story[0].typed.length() > 0 && story[0].lines[0].startsWith(story[0].typed));
			assertTrue(story[0].slideOffset > 0);
			// A tap while typing leaves the scene at 0; two more taps reach scene 2, where the
			// typed text starts again empty.
			tap(240, 400);
			assertEquals(0, story[0].sceneIndex);
			tap(240, 400);
			tap(240, 400);
			assertEquals(2, story[0].sceneIndex);
			assertEquals("", story[0].typed);
			tap(240, 400);
			assertEquals(1, page());
		});
	}
}
