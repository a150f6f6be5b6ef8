/*
 * Parses the text file into static tables on every load() and works out plane costs and values
 * from fixed formulas, with GameProgress.planeLevels as the only stored input.
 */
package com.game.core.logic.stage.info;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.game.core.data.JsonLoader;

/**
 * The level and stage texts of res/data/texts.json, the HUD art, and the plane prices and upgrade
 * rules.
 */
public class LevelData {
	static final String TEXTS = "res/data/texts.json";

	public static TextureRegion[] hudParts;
	public static final LevelText levelText = new LevelText();
	/** Per level: number, name, description. */
	public static String[][] levelInfo;
	/** Row stage + 10 holds the stage's title at [6] and its description at [7]. */
	public static String[][] stageTexts;

	public static void load() {
		JsonValue data = new JsonReader().parse(JsonLoader.load(TEXTS));
		JsonValue levels = data.get("levels");
		levelInfo = new String[levels.size][];
		for (int i = 0; i < levels.size; i++)
			levelInfo[i] = levels.get(i).asStringArray();
		JsonValue stages = data.get("stages");
		// Rows 0 to 9 stay empty, and later rows keep null in columns 0 to 5, so stage 2's title
		// sits at stageTexts[12][6].
		stageTexts = new String[10 + stages.size][8];
		for (int i = 0; i < stages.size; i++) {
			stageTexts[10 + i][6] = stages.get(i).getString(0);
			stageTexts[10 + i][7] = stages.get(i).getString(1);
		}
	}

	public static void prepareArt() {
		hudParts = new TextureRegion[5];
		// Needs the UI atlas that Assets.update() loads; the hud indices must be below 5.
		for (AtlasRegion region : Assets.loader.get("res/ui/ui.atlas", TextureAtlas.class).findRegions("hud"))
			hudParts[region.index] = region;
	}

	/** The sum of count entries of stars from index from. */
	public static float totalStars(int[] stars, int count, int from) {
		float total = 0;
		// For example (levelStars, 4, 8) sums entries 8 to 11.
		for (int i = from; i < from + count; i++)
			total += stars[i];
		return total;
	}

	/** The price of buying a slot of the plane. */
	public static int getPrice(int plane) {
		return 500 * (plane + 1);
	}

	public static int getMaxLevel(int plane) {
		return 5 + plane;
	}

	/** The cost of raising a slot of the plane from level to level + 1. */
	public static int getUpgradeCost(int plane, int slot, int level) {
		// For example plane 1, slot 2 at level 3 costs 100 * 4 * 2 + 50 * 2 = 900.
		return 100 * (level + 1) * (plane + 1) + 50 * slot;
	}

	/** The cost of raising a slot of the plane from level to its max level. */
	public static int getMaxUpgradeCost(int plane, int slot, int level) {
		int cost = 0;
		// Sums each step up to getMaxLevel: plane 0, slot 0 from level 3 costs 400 + 500 = 900,
		// and at or past the max the cost is 0.
		for (int i = level; i < getMaxLevel(plane); i++)
			cost += getUpgradeCost(plane, slot, i);
		return cost;
	}

	/** The slot's value at its current level (next 0) or at the level after it (next 1). */
	public static float getAttributeValue(int plane, int slot, int next) {
		// Each level adds a quarter of the base value: plane 0, slot 1 at level 2 gives 30 now and
		// 35 at the next level.
		return 10 * (plane + 1) * (slot + 1) * (1 + 0.25f * (GameProgress.planeLevels[plane][slot] + next));
	}
}
