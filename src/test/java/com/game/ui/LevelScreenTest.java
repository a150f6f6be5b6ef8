/*
 * Runs LevelScreen's pages in the real game by tapping actors found by listener type, starting
 * each page on new progress. The pages tested are the map, the hangar, the settings, the stage
 * page, the menu and the exit panel. The last two tests cover the font's glyphs and line wrapping,
 * and the level, upgrade and energy rules.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.TimeUtils;
import com.game.core.GameMain;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.game.core.logic.stage.LevelRules;
import com.game.core.logic.stage.info.LevelData;
import com.game.core.logic.stage.info.LevelText;
import com.game.core.widget.PopupWindow;

public class LevelScreenTest extends GdxTestBase {
	static LevelScreen screen;

	/** Opens page n as GameMain does, on new progress, and lets it draw. */
	static void open(int n) throws Exception {
		run(() -> {
			// Clearing the preferences and reloading GameProgress gives each test zero progress.
			Gdx.app.getPreferences("security").clear();
			GameProgress.load();
			game.switchScreen(n);
			screen = (LevelScreen) game.getScreen();
		});
		// Two frames let the new page act and draw before anything is tapped.
		frames(2);
	}

	static Group root() {
		return screen.ui.getRoot();
	}

	/** The messages shown on the page. */
	static int messages() {
		int shown = 0;
		// Only the stage's top-level actors are counted, and a message is a PopupWindow that
		// cannot be touched.
		for (Actor actor : screen.ui.getActors())
			if (actor instanceof PopupWindow && actor.getTouchable() == Touchable.disabled)
				shown++;
		return shown;
	}

	/** Taps the main menu's Exit button (160, 160, 160 x 65). */
	static void tapExit() {
		// The button spans x 160 to 320 and y 160 to 225, so the point (240, 190) falls inside it.
		tap(root(), 240, 190);
	}

	@Test
	public void theMapStartsUnlockedLevelsAndRefusesLockedOnes() throws Exception {
		open(1);
		run(() -> {
			assertEquals(1, Assets.selectedLevel);
			Actor path = withListener(root(), LevelSelectListener.class);
			// Tapping 32 units above a node hits that level's point on the path. Node 2 is locked,
			// so the tap shows one message and the screen stays.
			tap(path, screen.nodes[2][0], screen.nodes[2][1] + 32);
			assertEquals(1, messages());
			assertSame(screen, game.getScreen());
			// Setting mode 1 first shows that starting an unlocked level puts the mode back to 0.
			Assets.selectedMode = 1;
			tap(path, screen.nodes[0][0], screen.nodes[0][1] + 32);
			assertEquals(1, Assets.selectedLevel);
			assertEquals(0, Assets.selectedMode);
			assertTrue(game.getScreen() instanceof MenuScreen);
		});
	}

	@Test
	public void theHangarBuysUpgradesAndMaxesSlots() throws Exception {
		open(5);
		int[] spent = { 0 };
		// The tracker sums only prices that are reported. The slot purchase reports none, because
		// spent is 300 after the slot and one upgrade.
		GameMain.tracker = (item, count, price) -> spent[0] += price;
		run(() -> {
			GameProgress.diamonds = 5000;
			// This is x 196 in the third slot, whose span starts at 30 + 78 * 2.
			tap(withListener(root(), SlotSelectListener.class), 30 + 78 * 2 + 10, 40);
			assertEquals(2, screen.slotIndex);
			Actor buy = withListener(root(), BuyOrUpgradeListener.class);
			// Plane 0: a slot costs 500; raising slot 2 from level n costs 100 * (n + 1) + 100, up to level 5.
			tap(buy);
			assertEquals(1, GameProgress.planeLevels[0][2]);
			assertEquals(4500, GameProgress.diamonds);
			tap(withListener(root(), UpgradeListener.class));
			assertEquals(2, GameProgress.planeLevels[0][2]);
			assertEquals(300, spent[0]);
			tap(buy);
			// One buy tap raises the slot from level 2 to 5, at 400, 500 and 600, so the total is
			// 1800 and 2700 diamonds are left.
			assertEquals(5, GameProgress.planeLevels[0][2]);
			assertEquals(300 + 400 + 500 + 600, spent[0]);
			assertEquals(4500 - spent[0], GameProgress.diamonds);
			// The purchase's message and the maxed slot's.
			tap(buy);
			assertEquals(2, messages());

			// With no diamonds, the upgrade only sets the warning and leaves the slot level as it
			// was.
			GameProgress.diamonds = 0;
			screen.slotIndex = 1;
			tap(withListener(root(), UpgradeListener.class));
			assertEquals(1, screen.diamondWarning);
			assertEquals(0, GameProgress.planeLevels[0][1]);
			screen.planeIndex = 2;
			tap(withListener(root(), UpgradeListener.class));
			assertEquals(2, screen.page);
		});
		GameMain.tracker = null;
	}

	@Test
	public void settingsSwitchesAreSavedAndSupportAnswers() throws Exception {
		open(3);
		run(() -> {
			// The check box and the switch found by its ChangeListener turn both settings off. The
			// load afterwards shows that both were saved.
			tap(screen.soundCheckBox);
			tap(withListener(root(), ChangeListener.class));
			assertFalse(GameProgress.soundEnabled);
			assertFalse(GameProgress.musicEnabled);
			GameProgress.load();
			assertFalse(GameProgress.soundEnabled);
			assertFalse(GameProgress.musicEnabled);
			tap(withListener(root(), SupportInfoListener.class));
			assertEquals(1, messages());
		});
	}

	@Test
	public void theStagePagePlaysAndKeepsLockedStagesShut() throws Exception {
		open(9);
		run(() -> {
			assertEquals(1, Assets.selectedMode);
			// The info panel's difficulty: a word of texts.json per four levels, a row per mode.
			JsonValue words = new JsonReader().parse(Gdx.files.internal("res/data/texts.json")).get("difficulty");
			for (int level = 1; level <= GameProgress.levelCount; level++)
				for (int mode = 0; mode < 2; mode++)
					assertEquals(words.get(mode).getString((level - 1) / 4), LevelText.describe(mode, level));
			tap(withListener(root(), FirstActionListener.class));
			assertEquals(4, screen.stage);
			assertEquals(17, Assets.selectedLevel);
			tap(withListener(root(), SecondActionListener.class));
			tap(withListener(root(), SecondActionListener.class));
			assertEquals(1, screen.stage);
			tap(withListener(root(), PlayLevelListener.class));
			// While stage 3 is shut, a dialog's button keeps its dialog and shows dialog 5 over it.
			Actor button = withListener(root(), PanelCloseListener.class);
			tap(button, 10, 10);
			assertNotNull(button.getParent().getStage());
			Actor second = withListener(root(), PopupCloseListener.class);
			assertNotNull(second);
			// Once stage 3 is unlocked, each button closes its own dialog. The second dialog is
			// tapped first because it lies above the first.
			GameProgress.levelLocks[2][0] = 1;
			for (Actor each : new Actor[] { second, button }) {
				Group dialog = each.getParent();
				tap(each, 10, 10);
				assertNull(dialog.getStage());
			}

			tap(withListener(root(), ModeSelectListener.class));
			assertEquals(3, screen.mode);
			assertEquals(5, screen.page);
			tap(withListener(root(), ReturnListener.class));
			assertEquals(9, screen.page);

			screen.stage = 0;
			tap(withListener(root(), PlayLevelListener.class));
			assertEquals(1, screen.page);
			// The save flag is set before the tap so the test can see that starting play saves and
			// clears it.
			GameProgress.dirty = true;
			screen.openPage(9);
			tap(withListener(root(), PlayLevelListener.class));
			assertFalse(GameProgress.dirty);
			assertTrue(game.getScreen() instanceof StoryScreen);
			// Stage 3, opened above, was saved.
			GameProgress.load();
			assertEquals(1, GameProgress.levelLocks[2][0]);
		});
	}

	@Test
	public void theMenuAndTheExitPanelLeadWhereTheySay() throws Exception {
		open(0);
		int[] closed = { 0 };
		run(() -> {
			tap(withListener(root(), StartGameListener.class));
			assertTrue(screen.startPending);
			assertEquals(5, screen.page);
			tap(withListener(root(), ReturnListener.class));
			assertEquals(9, screen.page);
			tap(withListener(root(), MenuSelectListener.class));
			assertEquals(1, screen.page);

			Actor menu = withListener(root(), ContinueListener.class);
			// With the panel showing, the first tap on the menu actor only hides the panel and the
			// second leaves page 1.
			screen.showPanel(true);
			tap(menu);
			assertFalse(screen.panel.isVisible());
			assertEquals(1, screen.page);
			tap(menu);
			assertEquals(0, screen.page);
			tapExit();
			assertTrue(screen.panel.isVisible());
			tap(withListener(root(), ToggleListener.class));
			assertFalse(screen.panel.isVisible());
			screen.openPage(3);
			screen.showPanel(true);
			tap(withListener(root(), RestartListener.class));
			assertEquals(0, screen.page);

			// The subclass counts close calls instead of closing, so the exit paths can be checked
			// without ending the game.
			screen = new LevelScreen(game, 0) {
				@Override
				void close() {
					closed[0]++;
				}
			};
			game.setScreen(screen);
			tapExit();
			// The tap inside the panel and the tap on the ReturnListener2 actor each call close
			// once, which makes the two counted.
			tap(screen.panel, 10, 10);
			tap(withListener(root(), ReturnListener2.class));
			assertEquals(2, closed[0]);
		});
	}

	@Test
	public void theFontHoldsTheTextsAndChineseLinesWrap() throws Exception {
		run(() -> {
			String texts = Gdx.files.internal("res/data/texts.json").readString("UTF-8") + String.join("", Assets.labels)
					+ String.join("", Assets.attributeNames);
			// Every character in the texts, labels and attribute names must have a glyph in the
			// font; only the newline is exempt.
			for (char c : texts.toCharArray())
				assertTrue("no glyph for " + c, c == '\n' || Assets.font.getData().getGlyph(c) != null);
			LevelData.load();
			Assets.setFontSize(16);
			String wrapped = Assets.wrap(LevelData.levelInfo[0][2], 290);
			// Wrapping only adds newlines, so removing them gives back the original text.
			assertEquals(LevelData.levelInfo[0][2], wrapped.replace("\n", ""));
			assertTrue(wrapped.contains("\n"));
			for (String line : wrapped.split("\n"))
				assertTrue(Assets.font.getBounds(line).width <= 290);
		});
	}

	@Test
	public void rulesOfCostsStarsAndEnergy() {
		assertEquals(10f, LevelData.totalStars(new int[] { 1, 2, 3, 4, 5 }, 4, 0), 0f);
		// A level costs 3 stars per level before it and rewards 100 + 50 per level.
		assertEquals(0, LevelRules.levelCost(1));
		// Worked numbers: level 17 costs 3 * 16 = 48, and level 4 rewards 100 + 50 * 4 = 300.
		assertEquals(48, LevelRules.levelCost(17));
		assertEquals(300, LevelRules.levelReward(4));
		assertEquals(1100, LevelRules.levelReward(20));
		int max = LevelData.getMaxLevel(1);
		// The maximum cost from level max - 2 equals the sum of the two single upgrades that
		// follow it.
		assertEquals(LevelData.getUpgradeCost(1, 3, max - 2) + LevelData.getUpgradeCost(1, 3, max - 1),
				LevelData.getMaxUpgradeCost(1, 3, max - 2));
		GameProgress.planeLevels[1][3] = 1;
		assertTrue(LevelData.getAttributeValue(1, 3, 1) > LevelData.getAttributeValue(1, 3, 0));

		GameProgress.energy = GameProgress.maxEnergy - 2;
		// The asserts fit one energy unit per 300 seconds: 360 seconds give one unit and 60
		// seconds toward the next, which leaves 4:00.
		GameProgress.energyTime = TimeUtils.millis() - 360 * 1000;
		assertEquals("4:00", GameProgress.getEnergyTimerText());
		assertEquals(GameProgress.maxEnergy - 1, GameProgress.energy);
	}
}
