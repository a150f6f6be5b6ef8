/*
 * load() must run before describe(), which clamps both indices: a mode past the rows uses the last
 * row, and levels 1 to 4 give word 0, level 9 gives word 2, and high levels give the last word.
 */
package com.game.core.logic.stage.info;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.game.core.data.JsonLoader;

/**
 * The difficulty words of the level data file, a row per mode and a word per four levels.
 */
public class LevelText {
	private static String[][] words;

	public void load() {
		JsonValue rows = new JsonReader().parse(JsonLoader.load(LevelData.TEXTS)).get("difficulty");
		words = new String[rows.size][];
		for (int i = 0; i < rows.size; i++)
			words[i] = rows.get(i).asStringArray();
	}

	public static String describe(int mode, int level) {
		String[] row = words[Math.min(mode, words.length - 1)];
		return row[Math.min((level - 1) / 4, row.length - 1)];
	}
}
