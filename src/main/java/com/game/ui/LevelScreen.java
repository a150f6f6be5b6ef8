package com.game.ui;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.game.core.GameMain;

/**
 * SKELETON: members only, to be completed.
 */
public class LevelScreen implements Screen {
	interface DialogActions {
		void onFirst();

		void onSecond();
	}

	final GameMain game;
	int planeIndex, slotIndex, diamondWarning, stage, mode;
	Actor panel, soundToggleArea;
	CheckBox soundCheckBox;
	DialogActions actions;
	float[][] nodes;
	Texture[] icons, backgroundTextures;
	ScrollPane scrollPane;
	int effectX, effectY, effectScrollY, floatIndex, floatTick;
	float[] floatOffsets;
	boolean startPending;
	float energyBarX, barOffsetY, diamondBarX;

	public LevelScreen(GameMain game, int page) {
		this.game = game;
	}

	static boolean access$2000(LevelScreen screen, boolean show) {
		return false;
	}

	static void access$1600(LevelScreen screen, Batch batch, int node, float x, float y) {
	}

	void openPage(int page) {
	}

	void switchTo(int n) {
		game.switchScreen(n);
	}

	void showMessage(String text) {
	}

	void refreshInfo() {
	}

	void drawPanel(Batch batch, float x, float y, int width, int height) {
	}

	void close() {
	}

	void drawText(Batch batch, String text, int size, float x, float y, float r1, float g1, float b1, float r2,
			float g2, float b2) {
	}

	void startLevel() {
		game.setScreen(new MenuScreen(game));
	}

	void selectMenu(int n) {
	}

	void showDialog(int n) {
	}

	void goBack() {
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
