package com.game.ui;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.core.GameMain;

/**
 * SKELETON: members only, to be completed.
 */
public class MenuScreen implements Screen {
	final GameMain game;
	boolean popupOpen, justOpened, quitPending, locked, hintShown, showingPanel, pressed;
	int pendingState, mode, tileCount, progress;
	TextureRegion[] regions;
	float scrollOffset, toastAlpha;
	Actor loadingOverlay;

	public MenuScreen(GameMain game) {
		this.game = game;
	}

	void hidePopup() {
	}

	void switchTo(int state) {
	}

	void setState(int state) {
	}

	void changeState(int state) {
	}

	void navigate(int screen) {
		game.switchScreen(screen);
	}

	void dismiss() {
	}

	void drawLabel(Batch batch, float x, float y) {
	}

	void drawFrame(Batch batch, float x, float y, int width, int height) {
	}

	void finishLoading() {
	}

	void showMessage(String text) {
	}

	void refresh() {
	}

	void startDay(int day) {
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
