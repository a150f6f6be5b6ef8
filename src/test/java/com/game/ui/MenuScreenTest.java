/*
 * Drives MenuScreen through real taps on the 480 x 800 window during a level's loading and play.
 * Each test saves diamonds, bombs, shields and uses[1] before it runs and restores them
 * afterwards. A tracker records each reported purchase as item, count and price. The tests cover
 * the loading steps, the HUD, the start panel, the bomb, shield and revive offers, the disposal of
 * shop art and the closing of messages.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.game.core.GameMain;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.game.core.logic.stage.info.LevelData;

/** Taps are in window coordinates: the start panel, the HUD buttons and the popup buttons. */
public class MenuScreenTest extends GdxTestBase {
	/**
	 * Window y grows downward. PANEL_ROW1 at 438 is stage y 362, inside the first panel row's 330
	 * to 395 band. POPUP_ROW at 568 is stage y 232, inside the popup buttons' 200 to 265 band.
	 */
	static final int START = 150, NEXT = 330, PANEL_ROW1 = 438, PANEL_ROW2 = 518, BUY = 140, BACK = 340, POPUP_ROW = 568;
	static MenuScreen menu;
	int[] saved;
	String logged;

	@Before
	public void keep() {
		saved = new int[] { GameProgress.diamonds, GameProgress.bombs, GameProgress.shields, GameProgress.uses[1] };
		GameMain.tracker = (item, count, price) -> logged = item + count + "/" + price;
	}

	@After
	public void putBack() throws Exception {
		run(() -> {
			GameProgress.diamonds = saved[0];
			GameProgress.bombs = saved[1];
			GameProgress.shields = saved[2];
			GameProgress.uses[1] = saved[3];
			GameProgress.save();
			GameMain.tracker = null;
			// A test may replace GameMain.instance or turn on debug and hasPassA, so all three are
			// put back.
			GameMain.instance = game;
			Assets.debug = game.progress.hasPassA = false;
		});
	}

	/** Opens level (1-based) as LevelScreen.startLevel does and lets its loading end. */
	static void open(int level) throws Exception {
		run(() -> {
			Assets.selectedLevel = level;
			new LevelScreen(game, 1).startLevel();
			menu = (MenuScreen) game.getScreen();
		});
		loadTo(100);
		// The HUD shows from the frame after the overlay left.
		frames(1);
	}

	static void loadTo(int progress) throws Exception {
		// At most 300 frames are rendered while waiting for the count to reach the target.
		for (int i = 0; i < 300 && menu.progress < progress; i++)
			frames(1);
	}

	static float charge() {
		return game.shield.getCharge();
	}

	@Test
	public void loadingCountsToHundredRunningItsStepsThenShowsTheTutorialHint() throws Exception {
		run(() -> {
			// Clearing the tutorial flag makes the hint message show once loading ends.
			GameProgress.tutorialFlags[0] = 0;
			game.score = 9;
			// hudParts is cleared so the test can see loading build it again by step 51.
			LevelData.hudParts = null;
			Assets.selectedLevel = 1;
			new LevelScreen(game, 1).startLevel();
			menu = (MenuScreen) game.getScreen();
			assertEquals(0, menu.progress);
		});
		loadTo(11);
		assertEquals(0, game.score);
		assertTrue(menu.loadingOverlay.hasParent());
		loadTo(51);
		assertNotNull(LevelData.hudParts);
		loadTo(100);
		run(() -> {
			assertFalse(menu.loadingOverlay.hasParent());
			assertTrue(menu.showingPanel && menu.hintShown && menu.message.hasParent());
			assertEquals(0, Assets.levelIndex);
		});
	}

	@Test
	public void theHudShowsTheLevelActorAndTheShieldBar() throws Exception {
		open(3);
		run(() -> {
			Assets.debug = true;
			game.shield.activate(true, 6);
		});
		frames(2);
		run(() -> {
			assertEquals(Assets.screenHeight - 82, Assets.levelActors[2 + 14].getY(), 0);
			int width = LevelData.hudParts[3].getRegionWidth();
			assertTrue(width > 60 && width <= 122);
			game.shield.activate(false, 0);
		});
		frames(1);
		assertEquals(0, LevelData.hudParts[3].getRegionWidth());
	}

	@Test
	public void theStartPanelStartsPlayGoesToTheNextLevelAndBack() throws Exception {
		open(1);
		run(() -> {
			tap(START, PANEL_ROW1);
			assertFalse(menu.showingPanel || menu.pressed);
			assertEquals(2, menu.state);
			assertEquals(1, Assets.selected);
			// With hasPassA set and the panel shown again, the next start selects 2 instead of 1.
			menu.showingPanel = game.progress.hasPassA = true;
		});
		frames(1);
		run(() -> {
			tap(START, PANEL_ROW1);
			assertEquals(2, Assets.selected);
			menu.showingPanel = true;
		});
		frames(1);
		run(() -> {
			tap(NEXT, PANEL_ROW1);
			assertEquals(1, Assets.currentDay);
			assertEquals(1, GameProgress.level);
			assertEquals(0, menu.progress);
		});
		loadTo(100);
		frames(1);
		run(() -> {
			assertTrue(menu.panel.isVisible());
			// The second-row right button leaves the level for LevelScreen page 6.
			tap(NEXT, PANEL_ROW2);
			assertEquals(6, page());
		});
	}

	@Test
	public void theBombButtonUsesABombOrOffersFiveAndReopensTheOfferWhenShort() throws Exception {
		open(1);
		run(() -> {
			GameProgress.bombs = 1;
			game.score = 5;
			// Window point (91, 769) is stage point (91, 31), inside the bomb area that spans x 69
			// to 113 and y 9 to 53.
			tap(91, 769);
			assertEquals(0, GameProgress.bombs);
			assertEquals(0, game.score);
			assertEquals(saved[3] + 1, GameProgress.uses[1]);
			GameProgress.diamonds = 100;
			// With no bombs left, the tap opens bomb offer 6 instead of using a bomb.
			tap(91, 769);
			assertEquals(6, menu.state);
		});
		frames(1);
		run(() -> {
			tap(BUY, POPUP_ROW);
			assertTrue(menu.popupOpen && menu.message.hasParent());
			assertEquals(6, menu.pendingState);
			// After a failed purchase, back keeps the offer open and clears pendingState.
			tap(BACK, POPUP_ROW);
			assertTrue(menu.popupOpen && menu.justOpened);
			assertEquals(0, menu.pendingState);
			GameProgress.diamonds = 2500;
		});
		frames(1);
		run(() -> {
			tap(BUY, POPUP_ROW);
			assertEquals(5, GameProgress.bombs);
			assertEquals(500, GameProgress.diamonds);
			// Five bombs cost 2000, so 2500 diamonds leave 500.
			assertEquals("购买炸弹5/2000", logged);
			assertFalse(menu.popupOpen);
			assertEquals(2, menu.state);
		});
	}

	@Test
	public void theShieldButtonActivatesAShieldOrOffersFive() throws Exception {
		open(1);
		run(() -> {
			GameProgress.shields = 1;
			tap(411, 769);
			assertEquals(0, GameProgress.shields);
			assertTrue(charge() > 95);
		});
		// Real time has to pass, because the shield's charge falls with elapsed time.
		Thread.sleep(600);
		run(() -> {
			assertTrue(charge() < 95 && charge() > 50);
			GameProgress.diamonds = 2000;
			tap(411, 769);
			assertEquals(7, menu.state);
		});
		frames(1);
		run(() -> {
			// Back closes this offer and play resumes in state 2.
			tap(BACK, POPUP_ROW);
			assertFalse(menu.popupOpen);
			assertEquals(2, menu.state);
			tap(411, 769);
		});
		frames(1);
		run(() -> {
			tap(BUY, POPUP_ROW);
			assertEquals(5, GameProgress.shields);
			assertEquals(0, GameProgress.diamonds);
			assertEquals("购买护盾5/2000", logged);
			assertFalse(menu.popupOpen);
		});
	}

	@Test
	public void theReviveOfferRevivesOrItsBackButtonQuits() throws Exception {
		open(1);
		run(() -> {
			menu.mode = 1;
			menu.setState(8);
			GameProgress.diamonds = 100;
		});
		frames(1);
		run(() -> {
			// With only 100 diamonds, the revive fails and back keeps offer 8 open.
			tap(BUY, POPUP_ROW);
			tap(BACK, POPUP_ROW);
			assertTrue(menu.popupOpen);
			assertEquals(8, menu.state);
			GameProgress.diamonds = 1600;
			game.score = 40;
		});
		frames(1);
		run(() -> {
			// The revive costs 1500, which leaves 100 of the 1600, and the score is kept.
			tap(BUY, POPUP_ROW);
			assertEquals(0, menu.mode);
			assertEquals(100, GameProgress.diamonds);
			assertEquals(40, game.score);
			assertEquals("复活1/1500", logged);
			assertFalse(menu.popupOpen);
			menu.mode = 1;
			menu.setState(8);
		});
		frames(1);
		run(() -> {
			// Back on the revive offer quits the level to LevelScreen page 1.
			tap(BACK, POPUP_ROW);
			assertTrue(menu.quitPending);
			assertEquals(1, page());
		});
	}

	@Test
	public void shopPopupsDisposeTheirArtOnCloseAndLeadToTheHangarOrMap() throws Exception {
		open(1);
		Texture[] art = new Texture[1];
		run(() -> {
			// The second-row left button on the panel opens shop popup 4.
			tap(START, PANEL_ROW2);
			assertEquals(4, menu.state);
			art[0] = menu.regions[0].getTexture();
		});
		frames(1);
		run(() -> {
			tap(BACK, POPUP_ROW);
			assertFalse(menu.popupOpen);
			// A handle of 0 shows that closing the popup disposed the texture.
			assertEquals(0, art[0].getTextureObjectHandle());
			menu.setState(1);
			assertNotEquals(0, menu.regions[0].getTexture().getTextureObjectHandle());
		});
		frames(1);
		run(() -> {
			art[0] = menu.regions[0].getTexture();
			tap(BUY, POPUP_ROW);
			assertEquals(0, art[0].getTextureObjectHandle());
			assertFalse(menu.popupOpen);
			assertSame(menu, game.getScreen());
			menu.setState(4);
		});
		frames(1);
		run(() -> {
			// The buy buttons of shop popups 4 and 5 lead to pages 7 and 6.
			tap(BUY, POPUP_ROW);
			assertEquals(7, page());
		});
		open(1);
		run(() -> menu.setState(5));
		frames(1);
		run(() -> {
			tap(BUY, POPUP_ROW);
			assertEquals(6, page());
		});
	}

	@Test
	public void aTapClosesTheMessageUnlessAPopupLocksTheScreen() throws Exception {
		open(1);
		run(() -> {
			assertTrue(menu.message.hasParent());
			// While no popup is open, a tap on empty play area closes the message.
			tap(240, 100);
			assertFalse(menu.message.hasParent());
			menu.setState(7);
			menu.showMessage("x");
			tap(240, 100);
			assertTrue(menu.message.hasParent());
		});
	}
}
