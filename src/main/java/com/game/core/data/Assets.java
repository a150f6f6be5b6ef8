/*
 * Keeps the game's art, sound and font in static fields so that every screen shares them. Text
 * drawing goes through the one font, so a scale or colour set by setFontSize or setColor stays in
 * force for every later draw until it is reset. The static selection fields carry the chosen
 * level, mode and loadout from one screen to the next.
 */
package com.game.core.data;

import com.a.a.a_2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The shared art, sounds and font, and the selection that the screens hand on to each other.
 * prepare() loads the loading bar at once; loadAll() queues the rest in loader, and update() fills
 * the arrays once it is done.
 */
public class Assets {
	public static final int screenWidth = 480;
	public static final int screenHeight = 800;
	private static final String UI = "res/ui/ui.atlas";
	private static final String FX = "res/anim/fx.atlas";
	private static final String CLICK = "res/sound/click.wav";

	public static final String[] labels = { "消耗", "奖励", "星数", "难度" };
	public static final String[] attributeNames = { "火力", "僚机", "导弹", "护甲" };

	public static boolean debug;
	public static BitmapFont font;
	public static AssetManager loader;
	public static boolean loaded;

	public static TextureRegion[] barRegions, uiRegions, panelRegions, buttons, images, icons, iconRegions,
			hintIcons, items, panelImages;
	public static TextureRegion background;
	public static a_2[] animations, effects, levelActors;
	public static Sound[] sounds;

	public static int currentDay, levelIndex, selectedLevel = 1, selectedMode, nextScreen;
	/** The loadout picked on the start panel of a level. */
	public static int selected;
	public static float effectDelay;
	public static boolean upgradeEffectVisible;

	public static void prepare() {
		// The guard makes repeat calls do nothing, so the font and loading bar are created only
		// once.
		if (loader != null)
			return;
		font = new BitmapFont(Gdx.files.internal("res/font/font.fnt"));
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loader = new AssetManager();
		barRegions = regions(new TextureAtlas(Gdx.files.internal("res/ui/loading.atlas")), "bar", 3);
	}

	public static void loadAll() {
		// Needs prepare() first, since that creates loader.
		loader.load(UI, TextureAtlas.class);
		loader.load(FX, TextureAtlas.class);
		loader.load(CLICK, Sound.class);
	}

	public static void update() {
		// loader.update() returns true only once every queued asset is in; loaded then makes every
		// later call return at once.
		if (loaded || !loader.update())
			return;
		TextureAtlas ui = loader.get(UI, TextureAtlas.class);
		uiRegions = regions(ui, "ui", 16);
		panelRegions = regions(ui, "panel", 8);
		buttons = regions(ui, "button", 8);
		images = regions(ui, "image", 4);
		icons = regions(ui, "icon", 9);
		iconRegions = regions(ui, "iconr", 6);
		hintIcons = regions(ui, "hint", 10);
		items = regions(ui, "item", 3);
		panelImages = regions(ui, "panelimg", 3);
		background = ui.findRegion("background");
		animations = skeletons(11, 2);
		effects = skeletons(13, 1);
		// One entry per level: with levelCount at 20 the filled indices run from 14 to 33.
		levelActors = skeletons(14 + GameProgress.levelCount, 14);
		sounds = new Sound[4];
		// The click sound goes in slot 3.
		sounds[3] = loader.get(CLICK, Sound.class);
		loaded = true;
	}

	static TextureRegion[] regions(TextureAtlas atlas, String name, int size) {
		// Each region lands at its atlas index: an index at or above size throws, and any index
		// the atlas lacks stays null.
		TextureRegion[] array = new TextureRegion[size];
		for (AtlasRegion region : atlas.findRegions(name))
			array[region.index] = region;
		return array;
	}

	/** Placeholder skeletons from index first on, each looping action_0. */
	private static a_2[] skeletons(int size, int first) {
		a_2[] array = new a_2[size];
		// Read once per call and shared by every skeleton built in it; the entries below first
		// stay null.
		String json = JsonLoader.load("res/anim/fx.json");
		for (int i = first; i < size; i++) {
			array[i] = new a_2(loader.get(FX, TextureAtlas.class), json, 1);
			array[i].a("action_0", true);
		}
		return array;
	}

	public static void beginFrame(Batch batch) {
		batch.setColor(1, 1, 1, 1);
	}

	public static void playSound(int n) {
		if (GameProgress.soundEnabled)
			sounds[n].play();
	}

	public static void select(int n) {
		selected = n;
	}

	/** Scales the font to size n (the font is drawn at size 24); 0 resets it. */
	public static void setFontSize(float n) {
		// For example setFontSize(18) scales the font by 0.75 and setFontSize(36) by 1.5.
		font.setScale(n == 0 ? 1 : n / 24f);
	}

	public static void setColor(float r, float g, float b, float a) {
		font.setColor(r, g, b, a);
	}

	public static void setColor(Color color) {
		font.setColor(color);
	}

	public static void drawText(Batch batch, String text, float x, float y) {
		font.drawMultiLine(batch, text, x, y);
	}

	public static void drawText(Batch batch, String text, float x, float y, int width, HAlignment align) {
		// With CENTER the text is centred within width from x, so a width of 0 centres it on x.
		font.drawMultiLine(batch, text, x, y, width, align);
	}

	public static void drawNumber(Batch batch, int number, float x, float y) {
		drawText(batch, "" + number, x, y);
	}

	/**
	 * Breaks text at spaces, or else before a Chinese character, into lines no wider than width at the
	 * current font size.
	 */
	public static String wrap(String text, int width) {
		StringBuilder out = new StringBuilder();
		// lineStart indexes where the current line begins in out, and space holds the last space
		// seen; both move when a break is made.
		int lineStart = 0, space = -1;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			out.append(c);
			if (c == '\n')
				lineStart = out.length();
			else if (c == ' ')
				space = out.length() - 1;
			// Only the current line is measured; while it fits, nothing changes.
			if (font.getBounds(out, lineStart, out.length()).width <= width)
				continue;
			// A space inside this line becomes the break: with room for "ab cd" but not "ab cde",
			// the text turns into "ab\ncde" and the new line starts at c.
			if (space > lineStart) {
				out.setCharAt(space, '\n');
				lineStart = space + 1;
			} else if (c > 0x2e80 && out.length() - 1 > lineStart) {
				out.insert(out.length() - 1, '\n');
				lineStart = out.length() - 1;
			}
		}
		return out.toString();
	}
}
