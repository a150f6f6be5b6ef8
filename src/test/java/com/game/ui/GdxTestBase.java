/*
 * Starts one real game window for every test class and shares it through static fields. Test
 * bodies run on the render thread through postRunnable, and the calling thread waits on a latch
 * for each one. A failure inside a body is passed back to the JUnit thread. Taps go straight to
 * the current InputProcessor in window coordinates, and withListener finds target actors by the
 * type of listener they hold.
 */
package com.game.ui;

import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.core.GameMain;
import com.game.core.data.Assets;

/**
 * Starts the real GameMain once in an LwjglApplication (on fresh preferences) and waits until
 * StartScreen has loaded everything. Test bodies run on its thread through run().
 */
public abstract class GdxTestBase {
	static GameMain game;
	/** The StartScreen that GameMain opened. */
	static StartScreen start;

	@BeforeClass
	public static void startGame() throws Exception {
		String arch = System.getProperty("os.arch");
		// assumeTrue skips the tests on other architectures instead of failing them.
		assumeTrue(arch.equals("amd64") || arch.equals("x86_64"));
		// game is static, so only the first test class that runs starts the application; later
		// classes reuse it.
		if (game != null)
			return;
		// The saved preferences file is deleted so progress starts new.
		new File(System.getProperty("user.home"), ".prefs/security").delete();
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		// Test taps rely on this 480 x 800 window.
		config.width = 480;
		config.height = 800;
		game = new GameMain();
		new LwjglApplication(game, config);
		// Polls up to 600 times at 50 ms, which is 30 seconds, and then goes on even if loading
		// has not finished.
		for (int i = 0; i < 600 && !Assets.loaded; i++)
			Thread.sleep(50);
		start = (StartScreen) game.getScreen();
	}

	interface Body {
		void run() throws Exception;
	}

	/** Runs body on the game's thread at the start of a frame and waits for it. */
	static void run(final Body body) throws Exception {
		// An array holds the failure because the lambda can only capture effectively final
		// variables.
		final Throwable[] failure = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		// postRunnable runs the body on the render thread, before that frame renders.
		Gdx.app.postRunnable(() -> {
			try {
				body.run();
			} catch (Throwable t) {
				failure[0] = t;
			} finally {
				done.countDown();
			}
		});
		if (!done.await(30, TimeUnit.SECONDS))
			throw new AssertionError("the game thread did not run the test body");
		// An Exception is rethrown as it is; any other Throwable caught there is rethrown as an
		// Error.
		if (failure[0] instanceof Exception)
			throw (Exception) failure[0];
		if (failure[0] != null)
			throw (Error) failure[0];
	}

	/** Sends a tap at screen point (x, y) to the current InputProcessor. */
	static void tap(int x, int y) {
		// touchDown and then touchUp, both at one screen point with pointer 0 and button 0, make
		// one tap.
		Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
		Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
	}

	/** Taps actor at its point (x, y), through the current InputProcessor. */
	static void tap(Actor actor, float x, float y) {
		// Turns local coordinates into stage coordinates and then into window coordinates, whose y
		// axis points down.
		Vector2 point = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
		tap((int) point.x, (int) point.y);
	}

	static void tap(Actor actor) {
		// Taps the actor at the centre of its bounds.
		tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
	}

	/** The first actor under group, at any depth, with a listener of the given type. */
	static Actor withListener(Group group, Class<?> type) {
		// The search is depth-first: an actor's own listeners are checked before its children.
		for (Actor actor : group.getChildren()) {
			for (EventListener listener : actor.getListeners())
				if (type.isInstance(listener))
					return actor;
			Actor found = actor instanceof Group ? withListener((Group) actor, type) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/** The page of the LevelScreen that the game shows. */
	static int page() {
		return ((LevelScreen) game.getScreen()).page;
	}

	/** Lets n frames render. */
	static void frames(int n) throws Exception {
		// Each empty body waits for a frame, so n calls let n frames render.
		for (int i = 0; i < n; i++)
			run(() -> {
			});
	}
}
