/*
 * Drives the start screen from tests through the shared game and start objects: lastClaim writes a
 * claim time and day index to the "security" preferences and reloads progress, and showTitle
 * returns to the screen and waits for its prompt. The tests cover a tap ignored before the prompt,
 * the daily reward, the reward panel sliding out and back, and how the day index advances or
 * resets. Each test sets its own preferences and flags first, because game, start and GameProgress
 * keep their state from one test to the next.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;

public class StartScreenTest extends GdxTestBase {
	/** Saves a claim made days ago at dayIndex, and loads progress as GameMain does. */
	static void lastClaim(long daysAgo, int dayIndex) {
		Preferences prefs = Gdx.app.getPreferences("security");
		// The claim time is today minus daysAgo, so 0 means already claimed today and 1 means
		// yesterday.
		prefs.putLong("claimed", GameProgress.today() - daysAgo);
		prefs.putInteger("dayIndex", dayIndex);
		prefs.flush();
		// The flush comes before init so that init reads the values just written.
		game.init();
	}

	/** Shows the StartScreen again and waits until its prompt is up. */
	static void showTitle() throws Exception {
		run(() -> game.setScreen(start));
		// The loop polls from the test thread until more than 5 seconds have passed on screen,
		// which is when the prompt accepts a tap.
		while (start.elapsed <= 5f)
			Thread.sleep(100);
	}

	@Test
	public void loadingEndsAndATouchAfterThePromptOpensTheLevelScreen() throws Exception {
		assertTrue(Assets.loaded);
		assertEquals(1f, Assets.loader.getProgress(), 0f);
		run(() -> {
			lastClaim(0, 0);
			game.setScreen(start);
			// A tap this early is ignored, so the screen stays the same.
			tap(240, 400);
			assertSame(start, game.getScreen());
		});
		showTitle();
		run(() -> tap(240, 400));
		assertEquals(0, page());
	}

	@Test
	public void theFirstStartOfADayOffersTheRewardOnce() throws Exception {
		run(() -> {
			lastClaim(1, 2);
			GameProgress.diamonds = 40;
		});
		showTitle();
		run(() -> {
			tap(240, 400);
			assertTrue(start.rewardMode);
			assertFalse(game.hasPendingReward());
		});
		frames(20);
		run(() -> {
			tap(240, 668);
			// The one-day gap moves dayIndex from 2 to 3, so the expected balance is 40 + 100 +
			// 150 = 290.
			assertEquals(40 + 100 + 3 * 50, GameProgress.diamonds);
			assertTrue(game.hasPendingReward());
			tap(240, 300);
			assertEquals(0, page());
			// Reloading shows the claim was saved: the day is no longer fresh and the index stays
			// at 3.
			game.init();
			assertFalse(GameProgress.fresh);
			assertEquals(3, GameProgress.dayIndex);
			assertEquals(290, game.getDiamonds());
		});
	}

	@Test
	public void theRewardPanelSlidesOutAndCanOpenAgain() throws Exception {
		run(() -> {
			// rewardMode is cleared first because an earlier test can leave it set on the shared
			// start screen.
			start.rewardMode = false;
			lastClaim(1, 0);
		});
		showTitle();
		run(() -> {
			tap(240, 400);
			start.slideOut();
		});
		frames(30);
		// Setting the flag again after the slide-out, and finding it still set two frames later,
		// shows the panel can open again.
		run(() -> start.rewardMode = true);
		frames(2);
		run(() -> {
			assertTrue(start.rewardMode);
			start.rewardMode = false;
		});
	}

	@Test
	public void theDayIndexCountsConsecutiveDays() throws Exception {
		run(() -> {
			// A claim made today leaves the day not fresh and keeps index 4.
			lastClaim(0, 4);
			assertFalse(GameProgress.fresh);
			assertEquals(4, GameProgress.dayIndex);
			lastClaim(1, 4);
			assertTrue(GameProgress.fresh);
			assertEquals(5, GameProgress.dayIndex);
			// Index 7 stays at 7 after a one-day gap.
			lastClaim(1, 7);
			assertEquals(7, GameProgress.dayIndex);
			// A gap of two days starts the count again at 0.
			lastClaim(2, 4);
			assertTrue(GameProgress.fresh);
			assertEquals(0, GameProgress.dayIndex);
		});
	}
}
