/*
 * Returns a whole internal file as one UTF-8 string, read fresh on every call.
 */
package com.game.core.data;

import com.badlogic.gdx.Gdx;

/**
 * Reads a text file of the game's resources, such as a skeleton JSON or the level data.
 */
public class JsonLoader {
	public static String load(String path) {
		return Gdx.files.internal(path).readString("UTF-8");
	}
}
