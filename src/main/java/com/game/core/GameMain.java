/*
 * Runs the game as a libGDX Game: create() stores the one instance in a static field and opens
 * StartScreen, and later screens reach the shared state through it. Every screen change by number
 * goes through switchScreen, which sends 8 to StoryScreen and any other number to that LevelScreen
 * page. The daily reward reads and clears static fields of GameProgress, while the run state,
 * score and shield, is reset by prepare() when a level starts and in part by revive().
 */
package com.game.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.game.core.widget.PopupWindow;
import com.game.ui.LevelScreen;
import com.game.ui.StartScreen;
import com.game.ui.StoryScreen;

/**
 * The game: opens the start screen, keeps the daily reward, routes screen numbers (see
 * LevelScreen's table) and carries the running level's shield, score and passes.
 */
public class GameMain extends Game {
	/** Analytics, handed in by the launcher. */
	public interface Tracker {
		void onPurchase(String item, int count, int price);
	}

	/**
	 * Set in create(), so it stays null until the framework calls that.
	 */
	public static GameMain instance;
	public static Tracker tracker;

	/**
	 * Lives for the whole game; prepare() and revive() switch it off again with a charge time of
	 * 0.
	 */
	public final Shield shield = new Shield();
	public final GameProgress progress = new GameProgress();
	/** The running level's score. */
	public int score;

	@Override
	public void create() {
		instance = this;
		setScreen(new StartScreen(this));
	}

	public void init() {
		GameProgress.load();
	}

	public int getDiamonds() {
		return GameProgress.diamonds;
	}

	/** True from the day's claim until consumeReward(). */
	public boolean hasPendingReward() {
		// False right after GameProgress.load(), which makes fresh mean that claimed is not today;
		// it turns true only once claimed is set to today while fresh is still set.
		return GameProgress.fresh && GameProgress.claimed == GameProgress.today();
	}

	public void consumeReward() {
		GameProgress.fresh = false;
		GameProgress.save();
	}

	public void showMessage(Stage stage, String text) {
		// Style 0 gives a 360 by 240 panel, so the centring places it at (60, 280); taps pass
		// through it, and it removes itself after 1.5 s plus a 0.3 s fade.
		PopupWindow message = new PopupWindow(text, 0, 20f);
		message.setPosition(Assets.screenWidth / 2 - message.getWidth() / 2,
				Assets.screenHeight / 2 - message.getHeight() / 2);
		message.setTouchable(Touchable.disabled);
		message.addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeOut(0.3f), Actions.removeActor()));
		stage.addActor(message);
	}

	public void switchScreen(int n) {
		if (n == 8)
			setScreen(new StoryScreen(this));
		else
			setScreen(new LevelScreen(this, n));
	}

	public void logEvent(String name, int count, double price) {
		if (tracker != null)
			tracker.onPurchase(name, count, (int) price);
	}

	/** Starts a level's run: no score, shield off. */
	public void prepare() {
		score = 0;
		shield.activate(false, 0);
	}

	public void restartGame() {
		prepare();
	}

	/** Brings the player back into the run, keeping the score. */
	public void revive() {
		shield.activate(false, 0);
	}

	public void quitToMenu() {
		switchScreen(1);
	}
}
