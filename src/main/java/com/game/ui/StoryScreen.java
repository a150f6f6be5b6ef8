/*
 * Plays the story on a Stage, with a full-screen TypewriterActor drawn under a BuyHintActor. The
 * constructor reads the lines from the story array of res/data/texts.json and loads a single
 * picture. A listener on the whole stage takes every touch: the first touchUp removes the hint,
 * and every later one runs StoryAdvanceTask. Both the task and the actors work through this
 * screen's fields.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.game.core.GameMain;
import com.game.core.data.Assets;
import com.game.core.data.JsonLoader;

/**
 * The story: three scenes, each a picture with its line typed out by TypewriterActor. BuyHintActor's
 * offer shows first; a tap closes it, and each later tap runs StoryAdvanceTask, which goes on to the
 * next scene and after the third navigates to the level map.
 */
public class StoryScreen implements Screen {
	final GameMain game;
	Stage stage;
	NinePatch frame;

	int sceneIndex;
	Texture image;
	/**
	 * Starts empty so that the first frame draws no text.
	 */
	String typed = "";
	int charIndex, tick;
	/** Frames to wait before the first character is typed. */
	int delay = 30;
	String[] lines;
	/** There is no billing here, so the offer is never bought. */
	boolean purchased;
	int slideOffset;

	public StoryScreen(GameMain game) {
		this.game = game;
		// The lines and the picture are loaded once, in the constructor, and are not reloaded by
		// show.
		lines = new JsonReader().parse(JsonLoader.load("res/data/texts.json")).get("story").asStringArray();
		image = new Texture(Gdx.files.internal("res/map/cg1.jpg"));
	}

	void navigate(int screen) {
		game.switchScreen(screen);
	}

	void drawFrame(Batch batch, float x, float y, int width, int height) {
		if (frame == null)
			frame = new NinePatch(Assets.panelRegions[7], 115, 115, 90, 145);
		frame.draw(batch, x, y, width, height);
	}

	@Override
	public void show() {
		stage = new Stage(new ScalingViewport(Scaling.stretch, Assets.screenWidth, Assets.screenHeight));
		Actor story = new TypewriterActor(this);
		story.setSize(Assets.screenWidth, Assets.screenHeight);
		stage.addActor(story);
		final Actor hint = new BuyHintActor(this);
		hint.setPosition(0, 150);
		// Added after the story actor, so the hint draws above it.
		stage.addActor(hint);
		stage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch, which is needed for the stage to send this
				// listener the touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// getStage is non-null only while the hint is still on the stage, so only the
				// first tap removes it.
				if (hint.getStage() != null)
					hint.remove();
				else
					new StoryAdvanceTask(StoryScreen.this).run();
			}
		});
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void hide() {
		// hide disposes the stage, and show builds a new one.
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
