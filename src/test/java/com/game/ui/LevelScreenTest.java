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
import com.badlogic.gdx.utils.TimeUtils;
import com.game.core.GameMain;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.game.core.logic.stage.LevelRules;
import com.game.core.logic.stage.info.LevelData;
import com.game.core.widget.PopupWindow;

public class LevelScreenTest extends GdxTestBase {
	static LevelScreen screen;

	/** Opens page n as GameMain does, on new progress, and lets it draw. */
	static void open(int n) throws Exception {
		run(() -> {
			Gdx.app.getPreferences("security").clear();
			GameProgress.load();
			game.switchScreen(n);
			screen = (LevelScreen) game.getScreen();
		});
		frames(2);
	}

	static Group root() {
		return screen.ui.getRoot();
	}

	static boolean messageShown() {
		for (Actor actor : screen.ui.getActors())
			if (actor instanceof PopupWindow && actor.getTouchable() == Touchable.disabled)
				return true;
		return false;
	}

	@Test
	public void theMapStartsUnlockedLevelsAndRefusesLockedOnes() throws Exception {
		open(1);
		run(() -> {
			assertEquals(1, Assets.selectedLevel);
			Actor path = withListener(root(), LevelSelectListener.class);
			tap(path, screen.nodes[2][0], screen.nodes[2][1] + 32);
			assertTrue(messageShown());
			assertSame(screen, game.getScreen());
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
		GameMain.tracker = (item, count, price) -> spent[0] += price;
		run(() -> {
			GameProgress.diamonds = 5000;
			tap(withListener(root(), SlotSelectListener.class), 30 + 78 * 2 + 10, 40);
			assertEquals(2, screen.slotIndex);
			Actor buy = withListener(root(), BuyOrUpgradeListener.class);
			tap(buy);
			assertEquals(1, GameProgress.planeLevels[0][2]);
			assertEquals(5000 - LevelData.getPrice(0), GameProgress.diamonds);
			tap(withListener(root(), UpgradeListener.class));
			assertEquals(2, GameProgress.planeLevels[0][2]);
			assertEquals(LevelData.getUpgradeCost(0, 2, 1), spent[0]);
			tap(buy);
			assertEquals(LevelData.getMaxLevel(0), GameProgress.planeLevels[0][2]);
			assertEquals(5000 - LevelData.getPrice(0) - spent[0], GameProgress.diamonds);
			assertEquals(LevelData.getMaxUpgradeCost(0, 2, 1), spent[0]);
			tap(buy);
			assertTrue(messageShown());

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
			tap(screen.soundCheckBox);
			tap(withListener(root(), ChangeListener.class));
			assertFalse(GameProgress.soundEnabled);
			assertFalse(GameProgress.musicEnabled);
			GameProgress.load();
			assertFalse(GameProgress.soundEnabled);
			assertFalse(GameProgress.musicEnabled);
			tap(withListener(root(), SupportInfoListener.class));
			assertTrue(messageShown());
		});
	}

	@Test
	public void theStagePagePlaysAndKeepsLockedStagesShut() throws Exception {
		open(9);
		run(() -> {
			assertEquals(1, Assets.selectedMode);
			tap(withListener(root(), FirstActionListener.class));
			assertEquals(4, screen.stage);
			assertEquals(17, Assets.selectedLevel);
			tap(withListener(root(), SecondActionListener.class));
			tap(withListener(root(), SecondActionListener.class));
			assertEquals(1, screen.stage);
			tap(withListener(root(), PlayLevelListener.class));
			Actor dialog = withListener(root(), PanelCloseListener.class);
			tap(dialog, 10, 10);
			assertNotNull(dialog.getStage());
			Actor second = withListener(root(), PopupCloseListener.class);
			GameProgress.levelLocks[2][0] = 1;
			tap(second, 10, 10);
			assertNull(second.getStage());

			tap(withListener(root(), ModeSelectListener.class));
			assertEquals(3, screen.mode);
			assertEquals(5, screen.page);
			tap(withListener(root(), ReturnListener.class));
			assertEquals(9, screen.page);

			screen.stage = 0;
			tap(withListener(root(), PlayLevelListener.class));
			assertEquals(1, screen.page);
			GameProgress.dirty = true;
			screen.openPage(9);
			tap(withListener(root(), PlayLevelListener.class));
			assertFalse(GameProgress.dirty);
			assertTrue(game.getScreen() instanceof StoryScreen);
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
			LevelScreen.access$2000(screen, true);
			tap(menu);
			assertFalse(screen.panel.isVisible());
			assertEquals(1, screen.page);
			tap(menu);
			assertEquals(0, screen.page);
			LevelScreen.access$2000(screen, true);
			tap(withListener(root(), ToggleListener.class));
			assertFalse(screen.panel.isVisible());
			screen.openPage(3);
			LevelScreen.access$2000(screen, true);
			tap(withListener(root(), RestartListener.class));
			assertEquals(0, screen.page);

			screen = new LevelScreen(game, 0) {
				@Override
				void close() {
					closed[0]++;
				}
			};
			game.setScreen(screen);
			LevelScreen.access$2000(screen, true);
			tap(screen.panel, 10, 10);
			tap(withListener(root(), ReturnListener2.class));
			assertEquals(2, closed[0]);
		});
	}

	@Test
	public void rulesOfCostsStarsAndEnergy() {
		assertEquals(10f, LevelData.totalStars(new int[] { 1, 2, 3, 4, 5 }, 4, 0), 0f);
		assertTrue(LevelRules.levelCost(5) > LevelRules.levelCost(1));
		int max = LevelData.getMaxLevel(1);
		assertEquals(LevelData.getUpgradeCost(1, 3, max - 2) + LevelData.getUpgradeCost(1, 3, max - 1),
				LevelData.getMaxUpgradeCost(1, 3, max - 2));
		GameProgress.planeLevels[1][3] = 1;
		assertTrue(LevelData.getAttributeValue(1, 3, 1) > LevelData.getAttributeValue(1, 3, 0));

		GameProgress.energy = GameProgress.maxEnergy - 2;
		GameProgress.energyTime = TimeUtils.millis() - 360 * 1000;
		assertEquals("4:00", GameProgress.getEnergyTimerText());
		assertEquals(GameProgress.maxEnergy - 1, GameProgress.energy);
	}
}
