/*
 * Runs one level on a scene2d Stage with four root layers in this order: the HUD group, the start
 * panel, the popup group, and the loading overlay that startDay adds again on top. render works
 * out each frame which layers show, from whether the overlay still has a parent and from
 * showingPanel, so the HUD and panel stay hidden until loading ends. setState opens a popup and
 * hidePopup closes it. A listener can close one through switchTo, or just by clearing popupOpen,
 * which render notices through locked. A shop popup loads three textures into regions, and
 * hidePopup disposes them.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.game.core.GameMain;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.game.core.logic.stage.info.LevelData;
import com.game.core.widget.PopupWindow;

/**
 * The screen of a level run, opened by LevelScreen.startLevel for Assets.selectedLevel. Each level
 * starts with the loading overlay (LoadingActor, progress 0 to 100), then shows the start panel
 * (showingPanel) over the HUD until its start button. States (state, setState, switchTo,
 * changeState): 0 before play, 2 playing (BackgroundActor, HudActor, the bomb and shield buttons),
 * 1 to 5 the shop popups (ItemPanelActor on ServiceHintActor, the shop art in regions), 6 and 7 the
 * bomb and shield five-pack offers, 8 the revive offer (mode 1). While a popup is open the screen
 * is locked: a tap closes the shown message only when no popup is open.
 */
public class MenuScreen implements Screen {
	final GameMain game;
	/**
	 * Flags shared with the listener and actor classes; locked is set with popupOpen but cleared
	 * only by hidePopup, which lets render spot a popup whose listener cleared popupOpen alone.
	 */
	boolean popupOpen, justOpened, quitPending, locked, hintShown, showingPanel, pressed;
	/**
	 * progress is counted up by the loading overlay and reset by startDay; tileCount counts the
	 * frames rendered while the overlay is on the stage.
	 */
	int pendingState, mode, tileCount, progress;
	/**
	 * Filled by setState for states below 6 with three textures from res/shop, and disposed by
	 * hidePopup.
	 */
	TextureRegion[] regions;
	/**
	 * toastAlpha falls by the frame time in refresh and stops at 0.
	 */
	float scrollOffset, toastAlpha;
	/**
	 * Created once in show; render treats the level as loading for as long as this has a parent.
	 */
	Actor loadingOverlay;
	int state;
	Stage stage;
	/** The HUD layer, the start panel and the open popup, bottom to top. */
	Group play, panel, popup;
	/** The message last shown by showMessage. */
	Actor message;
	/**
	 * Built on the first drawFrame and reused for every later frame drawn.
	 */
	private NinePatch frame;

	public MenuScreen(GameMain game) {
		this.game = game;
	}

	/** Closes the open popup and disposes the shop art it loaded. */
	void hidePopup() {
		// Clearing locked here keeps render from calling hidePopup again on the next frame.
		popupOpen = locked = false;
		popup.setVisible(false);
		popup.clearChildren();
		// regions is null until the first shop popup, so closing an offer before then disposes no
		// textures.
		if (regions != null) {
			for (TextureRegion region : regions)
				region.getTexture().dispose();
		}
	}

	/** Closes any popup and goes to state (2: play resumes). */
	void switchTo(int state) {
		// The popup closes before state changes, so listeners that call this leave play running
		// with no popup over it.
		hidePopup();
		this.state = state;
	}

	/** Opens popup state: 1 to 5 the shop (its art loaded fresh), 6 to 8 the offers. */
	void setState(int state) {
		this.state = state;
		// justOpened is set here and cleared by no code in this class.
		popupOpen = justOpened = locked = true;
		popup.setVisible(true);
		popup.clearChildren();
		// Only the shop states get the art and the hint actor. The hint is added before the item
		// panel, so it draws beneath it.
		if (state < 6) {
			regions = new TextureRegion[3];
			for (int i = 0; i < regions.length; i++)
				regions[i] = new TextureRegion(new Texture(Gdx.files.internal("res/shop/shop" + i + ".png")));
			add(popup, new ServiceHintActor(this), 15, 260);
		}
		// Every popup state gets the item panel and two buttons in one row at y 200, with x 60 for
		// buy and 260 for back.
		add(popup, new ItemPanelActor(this, state), 50, 260);
		Actor buy = button(popup, state < 6 ? "确定" : "购买", 60, 200, new PurchaseClickListener(this, state));
		// The shop popups close with their button.
		if (state < 6)
			buy.addListener(new DismissClickListener(this));
		button(popup, "返回", 260, 200, new BackButtonListener(this, state));
	}

	/** Goes to state from the start panel (2: play begins). */
	void changeState(int state) {
		// Unlike setState this opens no popup, and unlike switchTo it closes none.
		this.state = state;
	}

	void navigate(int screen) {
		game.switchScreen(screen);
	}

	/** Closes the shown message. */
	void dismiss() {
		// The actor is removed only when showMessage has set hintShown since the last call, so a
		// second call changes nothing.
		if (hintShown)
			message.remove();
		hintShown = false;
	}

	/** The player's diamonds, on the art of shop popups 1 and 3. */
	void drawLabel(Batch batch, float x, float y) {
		// Size and colour are set before each draw because Assets holds one font state that the
		// other draws also change.
		Assets.setFontSize(22);
		Assets.setColor(1, 1, 1, 1);
		Assets.drawText(batch, "钻石 " + GameProgress.diamonds, x, y, 0, HAlignment.CENTER);
	}

	void drawFrame(Batch batch, float x, float y, int width, int height) {
		// NinePatch takes the left, right, top and bottom borders in that order, here 115, 115, 90
		// and 145 pixels.
		if (frame == null)
			frame = new NinePatch(Assets.panelRegions[7], 115, 115, 90, 145);
		frame.draw(batch, x, y, width, height);
	}

	/** Step 90 of the loading: the level is ready, its start panel shows once the overlay leaves. */
	void finishLoading() {
		// render shows the panel only when this flag is set and the overlay has also left the
		// stage.
		showingPanel = true;
	}

	void showMessage(String text) {
		game.showMessage(stage, text);
		// peek takes the stage's last root actor just after game.showMessage returns, and dismiss
		// later removes that same actor.
		message = stage.getActors().peek();
		hintShown = true;
	}

	/** Runs once a frame after the HUD: the shortage toast fades. */
	void refresh() {
		// With toastAlpha at 1, the toast reaches 0 after one second of frames, and Math.max keeps
		// it from going below zero.
		toastAlpha = Math.max(0, toastAlpha - Gdx.graphics.getDeltaTime());
	}

	/** Starts level day (0-based; past the last level, the last): its loading overlay runs again from 0. */
	void startDay(int day) {
		// Example: with levelCount 20, day 25 becomes 19 and day 3 stays 3.
		day = Math.min(day, GameProgress.levelCount - 1);
		Assets.currentDay = Assets.levelIndex = GameProgress.level = day;
		// state 0 puts the level back before play, and progress 0 restarts the overlay's count.
		progress = tileCount = state = 0;
		showingPanel = false;
		// Adding the overlay again moves it to the end of the root, above the popup group, so it
		// draws on top and takes the taps until it removes itself.
		stage.addActor(loadingOverlay);
	}

	private static Actor add(Group group, Actor actor, float x, float y) {
		actor.setPosition(x, y);
		group.addActor(actor);
		return actor;
	}

	/** A 160 x 65 button (uiRegions[7]) with listener. */
	private static Actor button(Group group, String text, float x, float y, InputListener listener) {
		// The listener goes on the whole PopupWindow, so a tap anywhere inside the button's bounds
		// reaches it.
		Actor button = add(group, new PopupWindow(text, 2, 20), x, y);
		button.addListener(listener);
		return button;
	}

	/** A hit area without art (the HUD draws the bomb and shield icons). */
	private static void area(Group group, float x, float y, InputListener listener) {
		// A bare Actor draws nothing; it only catches taps inside its 44 x 44 bounds.
		Actor area = add(group, new Actor(), x, y);
		area.setSize(44, 44);
		area.addListener(listener);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// A popup whose button only cleared popupOpen closes here.
		if (locked && !popupOpen)
			hidePopup();
		// hasParent turns false once LoadingActor takes itself off the stage.
		boolean loading = loadingOverlay.hasParent();
		if (loading)
			tileCount++;
		// Visibility is set before act and draw, so hidden groups are not drawn and cannot be hit
		// this frame.
		play.setVisible(!loading);
		panel.setVisible(showingPanel && !loading);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// The stage stretches a fixed virtual area of screenWidth by screenHeight over the window,
		// so every position below is in those units.
		stage = new Stage(new ScalingViewport(Scaling.stretch, Assets.screenWidth, Assets.screenHeight));
		play = new Group();
		play.addActor(new BackgroundActor(this));
		play.addActor(new HudActor(this));
		area(play, 69, 9, new BombBuyListener(this));
		// The shield area sits 91 units from the right edge, for example at x 389 when screenWidth
		// is 480.
		area(play, Assets.screenWidth - 91, 9, new ShieldBuyListener(this));
		stage.addActor(play);

		panel = new Group();
		panel.addActor(new Actor() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				// Each frame draws the row for the current GameProgress.level: items 0 and 1 as
				// the title, and item 2 wrapped to 340 units.
				String[] info = LevelData.levelInfo[GameProgress.level];
				drawFrame(batch, 15, 220, 450, 400);
				Assets.setFontSize(24);
				Assets.setColor(1, 1, 0, 1);
				Assets.drawText(batch, info[0] + "  " + info[1], 0, 570, Assets.screenWidth, HAlignment.CENTER);
				Assets.setFontSize(18);
				Assets.setColor(1, 1, 1, 1);
				Assets.drawText(batch, Assets.wrap(info[2], 340), 70, 520, 340, HAlignment.CENTER);
			}
		});
		// The panel's buttons form two rows, at y 330 and y 250, with columns at x 70 and x 250.
		button(panel, "开始", 70, 330, new StartClickListener2(this));
		button(panel, "下一关", 250, 330, new NextDayListener(this));
		button(panel, "商店", 70, 250, new StartClickListener(this));
		button(panel, "返回", 250, 250, new BackListener(this));
		stage.addActor(panel);

		// The open popup takes every tap.
		popup = new Group();
		// A Group has no size of its own, so it is sized to the screen to catch taps that miss
		// every popup child.
		popup.setSize(Assets.screenWidth, Assets.screenHeight);
		popup.setTouchable(Touchable.enabled);
		popup.setVisible(false);
		stage.addActor(popup);

		// The overlay takes every tap while loading.
		loadingOverlay = new LoadingActor(this);
		loadingOverlay.setSize(Assets.screenWidth, Assets.screenHeight);
		// The listener sits on the stage itself, so it receives every tap after the actor that was
		// hit.
		stage.addListener(new DismissListener(this));
		// selectedLevel counts from 1 and startDay counts from 0, so level 1 starts day 0.
		startDay(Assets.selectedLevel - 1);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
		// Hiding disposes the stage, so the screen can only be shown again through show, which
		// builds a new one.
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// The popup closes first so its shop textures are disposed before the stage.
		hidePopup();
		stage.dispose();
	}
}
