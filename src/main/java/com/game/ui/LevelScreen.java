/*
 * Runs every menu page on one Stage: show() creates the stage and the exit panel, then openPage
 * clears the stage, builds the page numbered page and adds the exit panel back last. Buttons and
 * actors pass control back through package methods such as openPage, switchTo, goBack and
 * selectMenu, and the arrow buttons reach whichever ArrowActions the page built last set up. The
 * constructor loads the texts and textures and lays out the map path; hide() disposes of the stage
 * and those textures, so once setScreen moves away this object is finished.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox.CheckBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.game.core.GameMain;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.game.core.logic.stage.info.LevelData;
import com.game.core.widget.PopupWindow;

/**
 * The menus between the title and a level. One numbering serves its pages and the other screens
 * (LevelScreen(game, n), openPage, switchTo, GameMain.switchScreen, MenuScreen and StoryScreen's
 * navigate):
 * <pre>
 *  0        main menu (any number not listed below opens it too)
 *  1, 6     level map
 *  2, 5, 7  plane hangar; 2 is also plane 2's page, opened for it while it is not owned
 *  3        settings
 *  8        StoryScreen
 *  9        stage page
 * </pre>
 * Every page also holds the hidden exit panel.
 */
public class LevelScreen implements Screen {
	/** The two arrow buttons of a page: previous and next. */
	interface ArrowActions {
		void onFirst();

		void onSecond();
	}

	/** The pages that selectMenu(n) opens: level map, hangar, settings. */
	static final int[] MENU_PAGES = { 1, 2, 3 };

	final GameMain game;
	Stage ui;
	NinePatch frame;
	int page;
	/** The stage shown on the stage page, 0 to 4. */
	int stage;
	/** 3 while the hangar was opened from the stage page. */
	int mode;
	int planeIndex, slotIndex;
	/** Set when a purchase was short of diamonds. */
	int diamondWarning;
	boolean startPending;
	Group panel;
	Actor soundToggleArea;
	CheckBox soundCheckBox;
	/**
	 * Each page that has arrows sets its own.
	 */
	ArrowActions actions;

	ScrollPane scrollPane;
	/** Even entries are the levels' nodes on the map, odd entries the bends between them. */
	float[][] nodes = new float[GameProgress.levelCount * 2][2];
	Texture[] icons = new Texture[16];
	Texture[] backgroundTextures = new Texture[4];
	int effectX, effectY, effectScrollY;
	float[] floatOffsets = { 0, 2, 4, 2 };
	int floatIndex, floatTick;
	float energyBarX = 20, barOffsetY = 14, diamondBarX = 320;

	public LevelScreen(GameMain game, int page) {
		this.game = game;
		this.page = page;
		LevelData.load();
		LevelData.levelText.load();
		for (int i = 0; i < icons.length; i++)
			icons[i] = new Texture(Gdx.files.internal("res/level/icon" + i + ".png"));
		backgroundTextures[0] = new Texture(Gdx.files.internal("res/level/bg0.jpg"));
		backgroundTextures[1] = new Texture(Gdx.files.internal("res/level/bg1.png"));
		// Slot 2 stays null, which dispose() allows for.
		backgroundTextures[3] = new Texture(Gdx.files.internal("res/level/bg3.png"));
		for (int i = 0; i < GameProgress.levelCount; i++) {
			// Level i + 1 sits at x = 240 + 130 sin(1.3 i), y = 420 + 160 i, so level 1 is at
			// (240, 420) and level 2 near (365, 580).
			nodes[i * 2][0] = 240 + 130 * MathUtils.sin(i * 1.3f);
			nodes[i * 2][1] = 420 + 160 * i;
		}
		// A bend halfway to the next node, pushed 40 px aside; the last one sits above the top level.
		for (int i = 1; i < nodes.length; i += 2) {
			float[] next = i + 1 < nodes.length ? nodes[i + 1] : new float[] { nodes[i - 1][0], nodes[i - 1][1] + 160 };
			// So the bend between levels 1 and 2 lands near (343, 500).
			nodes[i][0] = (nodes[i - 1][0] + next[0]) / 2 + 40;
			nodes[i][1] = (nodes[i - 1][1] + next[1]) / 2;
		}
	}

	/** Shows or hides the exit panel; returns whether it was showing. */
	boolean showPanel(boolean show) {
		boolean showing = panel.isVisible();
		panel.setVisible(show);
		// toFront keeps the panel above anything added after openPage, such as a dialog.
		panel.toFront();
		return showing;
	}

	/** Dots from the node through the bend after it to the next node, offset by (x, y). */
	void drawPath(Batch batch, int node, float x, float y) {
		batch.setColor(1, 1, 1, 1);
		// Covers the two segments, node to bend and bend to next node, with three dots each at a
		// quarter, a half and three quarters; the bound stops at the last bend.
		for (int i = node; i < node + 2 && i + 1 < nodes.length; i++) {
			for (int dot = 1; dot < 4; dot++) {
				batch.draw(icons[3], x + MathUtils.lerp(nodes[i][0], nodes[i + 1][0], dot / 4f) - 8,
						y + MathUtils.lerp(nodes[i][1], nodes[i + 1][1], dot / 4f) - 8);
			}
		}
	}

	void switchTo(int n) {
		// Only 8 leaves this screen; every other number rebuilds a page here.
		if (n == 8)
			game.switchScreen(n);
		else
			openPage(n);
	}

	void openPage(int n) {
		page = n;
		// clear() also removes the exit panel, so it is added back after the build; being added
		// last, it lies over the page.
		ui.clear();
		// Hides the upgrade effect that refreshInfo may have left on.
		Assets.upgradeEffectVisible = false;
		switch (n) {
		case 1:
		case 6:
			buildMap();
			break;
		case 2:
		case 5:
		case 7:
			buildHangar();
			break;
		case 3:
			buildSettings();
			break;
		case 9:
			buildStages();
			break;
		default:
			buildMenu();
		}
		ui.addActor(panel);
		panel.setVisible(false);
	}

	void selectMenu(int n) {
		openPage(MENU_PAGES[n]);
	}

	/** The map and the hangar go back to the stage page when the start goes on from there. */
	void goBack() {
		// From the map, or from any page while startPending or mode 3 is set, this goes to page 9,
		// and from page 9 itself or any other case to the main menu; both flags are reset before
		// the page opens.
		boolean toStages = page == 1 || page == 6 || startPending || mode == 3;
		startPending = false;
		mode = 0;
		openPage(toStages && page != 9 ? 9 : 0);
	}

	void close() {
		Gdx.app.exit();
	}

	void startLevel() {
		// setScreen hides this screen, and hide() disposes of it.
		game.setScreen(new MenuScreen(game));
	}

	void showMessage(String text) {
		game.showMessage(ui, text);
	}

	/** After an upgrade: plays the upgrade effect under the new values. */
	void refreshInfo() {
		Assets.upgradeEffectVisible = true;
		Assets.animations[2].a("action_0", false);
	}

	/** A locked stage's dialog (0 to 4), or dialog 5; its button closes it once stage 3 is open. */
	void showDialog(int n) {
		// Dialogs use style 1, the 360 by 240 panel, centred at (60, 280); the button is placed in
		// the dialog's own coordinates, centred 20 px above its bottom edge.
		PopupWindow dialog = new PopupWindow(n < 5 ? "第" + (n + 1) + "章未开启！" : "第3章尚未开启！", 1,
				20f);
		dialog.setPosition(Assets.screenWidth / 2 - dialog.getWidth() / 2, Assets.screenHeight / 2 - dialog.getHeight() / 2);
		PopupWindow button = new PopupWindow("确定", 2, 18f);
		button.setPosition(dialog.getWidth() / 2 - button.getWidth() / 2, 20);
		button.addListener(n < 5 ? new PanelCloseListener(this, dialog) : new PopupCloseListener(this, dialog));
		dialog.addActor(button);
		ui.addActor(dialog);
	}

	void drawPanel(Batch batch, float x, float y, int width, int height) {
		if (frame == null)
			frame = new NinePatch(Assets.panelRegions[7], 115, 115, 90, 145);
		batch.setColor(1, 1, 1, 1);
		frame.draw(batch, x, y, width, height);
	}

	/** Text of the given size centred on x, in the second colour over a shadow in the first (0-255). */
	void drawText(Batch batch, String text, int size, float x, float y, float shadowR, float shadowG, float shadowB,
			float r, float g, float b) {
		// Leaves the font at this size and colour for later draws.
		Assets.setFontSize(size);
		Assets.setColor(shadowR / 255, shadowG / 255, shadowB / 255, 1);
		// The shadow is drawn first, 2 px right and down, so the main text covers it; a width of 0
		// with CENTER centres both on x.
		Assets.drawText(batch, text, x + 2, y - 2, 0, HAlignment.CENTER);
		Assets.setColor(r / 255, g / 255, b / 255, 1);
		Assets.drawText(batch, text, x, y, 0, HAlignment.CENTER);
	}

	PopupWindow button(String label, float x, float y, EventListener listener) {
		// Style 2 sizes the button to uiRegions[7]; it goes straight onto the stage.
		PopupWindow button = new PopupWindow(label, 2, 18f);
		button.setPosition(x, y);
		button.addListener(listener);
		ui.addActor(button);
		return button;
	}

	ClickListener menuListener(final int n) {
		return new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				selectMenu(n);
			}
		};
	}

	Actor background() {
		Actor background = new Actor() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				batch.setColor(1, 1, 1, 1);
				// Drawn unscaled from the origin; it is added first on a page, so everything else
				// draws over it.
				batch.draw(backgroundTextures[0], 0, 0);
			}
		};
		ui.addActor(background);
		return background;
	}

	void buildMenu() {
		background();
		// The buttons stand 90 px apart, from y 520 down to 160.
		button("开始游戏", 160, 520, new StartGameListener(this));
		button("关卡", 160, 430, new MenuSelectListener(this));
		button("机库", 160, 340, menuListener(1));
		button("设置", 160, 250, menuListener(2));
		button("退出", 160, 160, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				showPanel(true);
			}
		});
		statusBar();
	}

	void statusBar() {
		Actor bar = new StatusBarActor(this);
		// Lowers the bar by the height of uiRegions[10], so it touches the top of the 800 px
		// screen.
		bar.setY(Assets.screenHeight - Assets.uiRegions[10].getRegionHeight());
		ui.addActor(bar);
	}

	/** The level map; its info panel shows the next level to play. */
	void buildMap() {
		Assets.selectedMode = 0;
		// Selects the level one past unlocked[0]: a value of 5 selects level 6, capped at 20.
		Assets.selectedLevel = Math.min(GameProgress.unlocked[0] + 1, GameProgress.levelCount);
		Assets.effectDelay = 1;
		ui.addActor(new ScrollBackgroundActor(this));
		Actor path = new LevelPathActor(this);
		path.setSize(Assets.screenWidth, nodes[nodes.length - 1][1] + 160);
		path.addListener(new LevelSelectListener(this));
		scrollPane = new ScrollPane(path);
		scrollPane.setSize(Assets.screenWidth, Assets.screenHeight);
		ui.addActor(scrollPane);
		// layout() comes first so that the pane knows its scroll range; setScrollY clamps to that
		// range.
		scrollPane.layout();
		// With the path 3700 px tall, level 1 gives 3700 - 236 - 420 = 3044, which puts its node
		// 236 px below the top of the view.
		scrollPane.setScrollY(path.getHeight() - 236 - nodes[(Assets.selectedLevel - 1) * 2][1]);
		// Jumps straight to that position instead of gliding there.
		scrollPane.updateVisualScroll();
		Actor info = new LevelInfoActor(this);
		info.setBounds(0, 80, Assets.screenWidth, 320);
		ui.addActor(info);
		Actor header = new HeaderBarActor(this, true, false, true);
		ui.addActor(header);
		button("菜单", 0, 8, new ContinueListener(this));
		button("返回", 320, 8, new ReturnListener(this));
		statusBar();
	}

	/** The stage page: the stage's info, play, the arrows, the hangar and the map. */
	void buildStages() {
		Assets.selectedMode = 1;
		// Stage 2 selects level 9, the first of its four.
		Assets.selectedLevel = stage * 4 + 1;
		background();
		Actor info = new LevelInfoActor(this);
		info.setY(200);
		ui.addActor(info);
		button("<", 0, 120, new FirstActionListener(this));
		button(">", 320, 120, new SecondActionListener(this));
		actions = new ArrowActions() {
			@Override
			public void onFirst() {
				// Adding 4 steps back with wrap, so stage 0 goes to 4; the page is rebuilt to show
				// it.
				stage = (stage + 4) % 5;
				openPage(9);
			}

			@Override
			public void onSecond() {
				// Stage 4 wraps to 0.
				stage = (stage + 1) % 5;
				openPage(9);
			}
		};
		button("出击", 160, 120, new PlayLevelListener(this, Assets.animations[5]));
		// The shared animation is added again on every build, since openPage cleared it along with
		// the rest.
		Assets.animations[5].setPosition(216, 128);
		ui.addActor(Assets.animations[5]);
		button("返回", 0, 40, new ReturnListener(this));
		button("机库", 160, 40, new ModeSelectListener(this));
		button("地图", 320, 40, new MenuSelectListener(this));
		statusBar();
	}

	/** The hangar: the plane's four slots, upgrade, buy or max, the arrows between planes. */
	void buildHangar() {
		ui.addActor(new DiamondHeaderActor(this));
		Actor slots = new Actor() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				Assets.setFontSize(18);
				Assets.setColor(Color.WHITE);
				// Slot 0 below level 1 means the plane is not owned.
				Assets.drawText(batch, "战机" + (planeIndex + 1) + (GameProgress.planeLevels[planeIndex][0] < 1 ? "（未拥有）" : ""),
						0, getY() + 150, Assets.screenWidth, HAlignment.CENTER);
				for (int i = 0; i < 4; i++) {
					Assets.setColor(i == slotIndex ? Color.YELLOW : Color.WHITE);
					// Four columns 78 px wide, starting 30 px into the slot row.
					Assets.drawText(batch, "等级" + GameProgress.planeLevels[planeIndex][i], getX() + 30 + 78 * i, getY() + 110, 78,
							HAlignment.CENTER);
				}
			}
		};
		slots.setBounds(27, 365, 426, 130);
		slots.addListener(new SlotSelectListener(this));
		ui.addActor(slots);
		Actor info = new UpgradeInfoActor(this);
		info.setY(400);
		ui.addActor(info);
		button("升级", 60, 250, new UpgradeListener(this));
		button("购买/满级", 260, 250, new BuyOrUpgradeListener(this));
		button("<", 60, 160, new FirstActionListener(this));
		button(">", 260, 160, new SecondActionListener(this));
		actions = new ArrowActions() {
			@Override
			public void onFirst() {
				// Adding 2 steps back through the three planes, so 0 goes to 2; the page is not
				// rebuilt, because the slot row reads planeIndex on every draw.
				planeIndex = (planeIndex + 2) % 3;
				slotIndex = 0;
			}

			@Override
			public void onSecond() {
				planeIndex = (planeIndex + 1) % 3;
				slotIndex = 0;
			}
		};
		button("返回", 160, 40, new ReturnListener(this));
	}

	void buildSettings() {
		background();
		ui.addActor(new ToggleLabelsActor(this));
		CheckBoxStyle style = new CheckBoxStyle(new TextureRegionDrawable(Assets.images[2]),
				new TextureRegionDrawable(Assets.images[3]), Assets.font, Color.WHITE);
		final CheckBox music = new CheckBox("", style);
		// Saves at once whenever the box changes.
		music.setChecked(GameProgress.musicEnabled);
		music.setPosition(300, 475);
		music.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				GameProgress.musicEnabled = music.isChecked();
				GameProgress.save();
			}
		});
		ui.addActor(music);
		soundCheckBox = new CheckBox("", style);
		soundCheckBox.setChecked(GameProgress.soundEnabled);
		soundCheckBox.setPosition(300, 379);
		soundCheckBox.addListener(new SoundToggleListener(this));
		// The sound box also serves as soundToggleArea.
		soundToggleArea = soundCheckBox;
		ui.addActor(soundCheckBox);
		button("客服", 160, 250, new SupportInfoListener(this));
		button("返回", 160, 150, new ReturnListener(this));
	}

	/** The exit panel: tapping it anywhere but its buttons leaves the game. */
	void buildPanel() {
		panel = new Group();
		panel.setBounds(15, 200, 450, 400);
		Actor body = new Actor() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				drawPanel(batch, getX(), getY(), (int) getWidth(), (int) getHeight());
				Assets.setFontSize(22);
				Assets.setColor(Color.WHITE);
				Assets.drawText(batch, "确定退出游戏吗？", getX(), getY() + 330, (int) getWidth(), HAlignment.CENTER);
			}
		};
		body.setSize(panel.getWidth(), panel.getHeight());
		body.addListener(new ExitListener(this));
		panel.addActor(body);
		Actor[] buttons = { new PopupWindow("退出", 2, 18f), new PopupWindow("主菜单", 2, 18f),
				new PopupWindow("取消", 2, 18f) };
		buttons[0].addListener(new ReturnListener2(this));
		buttons[1].addListener(new RestartListener(this));
		buttons[2].addListener(new ToggleListener(this));
		for (int i = 0; i < buttons.length; i++) {
			// Stacks the buttons 80 px apart from y 200 in the panel's coordinates; being added
			// after body, they are hit before it.
			buttons[i].setPosition(145, 200 - i * 80);
			panel.addActor(buttons[i]);
		}
	}

	@Override
	public void show() {
		// Stretches the 480 by 800 layout to fill the window, whatever its shape.
		ui = new Stage(new ScalingViewport(Scaling.stretch, Assets.screenWidth, Assets.screenHeight));
		// The panel must exist before openPage adds it.
		buildPanel();
		openPage(page);
		// Input goes to the stage last, once the page is built.
		Gdx.input.setInputProcessor(ui);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// act runs actions, such as a message's fade, before draw.
		ui.act(delta);
		ui.draw();
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void dispose() {
		ui.dispose();
		for (Texture texture : icons)
			texture.dispose();
		// Slot 2 was never loaded, hence the null check.
		for (Texture texture : backgroundTextures)
			if (texture != null)
				texture.dispose();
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
