/*
 * Keeps the player's progress in static fields that load() fills from libGDX Preferences and
 * save() writes back in full, flushing each time. Integer arrays are stored as comma-joined
 * strings, with one key per array or per row. Changes made through addDiamonds or recordUse are
 * saved at once, while direct writes to the fields stay in memory until the next save().
 */
package com.game.core.data;

import java.util.TimeZone;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * The player's progress, kept in the "security" preferences. load() also works out the daily
 * login: the first start on a new day is fresh, and dayIndex counts consecutive days (0 to 7, the
 * last slot repeats), back to 0 after a missed day.
 */
public class GameProgress {
	public static final int levelCount = 20;
	/** Seconds for one point of energy to refill. */
	static final int ENERGY_SECONDS = 300;

	/**
	 * dirty is cleared by load() and set by addDiamonds.
	 */
	public static boolean fresh, dirty, soundEnabled, musicEnabled;
	/** The day of the last claimed daily reward. */
	public static long claimed;
	public static int dayIndex, diamonds, bombs, shields, level, energy, maxEnergy = 30;
	/** When the energy last rose or began to refill. */
	public static long energyTime;
	public static int[] tutorialFlags = new int[1], unlocked = new int[1], starCounts = new int[4],
			levelStars = new int[levelCount], uses = new int[2];
	/** Per plane, the level of each of its four slots; slot 0 at level 1 or more owns the plane. */
	public static int[][] planeLevels = new int[3][4];
	/** Per stage, [0] is 1 once the stage is open. */
	public static int[][] levelLocks = new int[5][1];

	/** The passes of this player. */
	public boolean hasPassA, hasPassB;

	static Preferences prefs() {
		return Gdx.app.getPreferences("security");
	}

	/** Today's number, counted in days at local midnight. */
	public static long today() {
		long now = System.currentTimeMillis();
		// Adds the zone offset so that the day changes at local midnight, then divides by the
		// 86400000 ms in a day.
		return (now + TimeZone.getDefault().getOffset(now)) / 86400000L;
	}

	public static void load() {
		Preferences prefs = prefs();
		diamonds = prefs.getInteger("diamonds", 0);
		bombs = prefs.getInteger("bombs", 3);
		shields = prefs.getInteger("shields", 3);
		energy = prefs.getInteger("energy", maxEnergy);
		energyTime = prefs.getLong("energyTime", TimeUtils.millis());
		soundEnabled = prefs.getBoolean("sound", true);
		musicEnabled = prefs.getBoolean("music", true);
		read(prefs.getString("tutorialFlags", "0"), tutorialFlags);
		read(prefs.getString("unlocked", "0"), unlocked);
		read(prefs.getString("starCounts", ""), starCounts);
		read(prefs.getString("levelStars", ""), levelStars);
		read(prefs.getString("uses", ""), uses);
		for (int i = 0; i < planeLevels.length; i++)
			read(prefs.getString("plane" + i, i < 2 ? "1" : "0"), planeLevels[i]);
		for (int i = 0; i < levelLocks.length; i++)
			read(prefs.getString("stage" + i, i == 0 ? "1" : "0"), levelLocks[i]);

		dirty = false;
		// With no stored claim, -1 equals neither today nor yesterday, so the first start is fresh
		// with dayIndex 0.
		claimed = prefs.getLong("claimed", -1);
		int day = prefs.getInteger("dayIndex", 0);
		long today = today();
		fresh = claimed != today;
		// The same day keeps the index; a claim from yesterday steps it, so 3 becomes 4 and 7
		// stays 7; any older claim starts again at 0.
		if (!fresh)
			dayIndex = day;
		else if (claimed == today - 1)
			dayIndex = Math.min(day + 1, 7);
		else
			dayIndex = 0;
	}

	public static void save() {
		Preferences prefs = prefs();
		prefs.putInteger("diamonds", diamonds);
		prefs.putInteger("bombs", bombs);
		prefs.putInteger("shields", shields);
		prefs.putInteger("energy", energy);
		prefs.putLong("energyTime", energyTime);
		prefs.putBoolean("sound", soundEnabled);
		prefs.putBoolean("music", musicEnabled);
		prefs.putString("tutorialFlags", join(tutorialFlags));
		prefs.putString("unlocked", join(unlocked));
		prefs.putString("starCounts", join(starCounts));
		prefs.putString("levelStars", join(levelStars));
		prefs.putString("uses", join(uses));
		for (int i = 0; i < planeLevels.length; i++)
			prefs.putString("plane" + i, join(planeLevels[i]));
		for (int i = 0; i < levelLocks.length; i++)
			prefs.putString("stage" + i, join(levelLocks[i]));
		prefs.putLong("claimed", claimed);
		prefs.putInteger("dayIndex", dayIndex);
		prefs.flush();
	}

	/**
	 * For example [3, 0, 2] becomes "3,0,2".
	 */
	private static String join(int[] values) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < values.length; i++)
			text.append(i > 0 ? "," : "").append(values[i]);
		return text.toString();
	}

	private static void read(String text, int[] values) {
		// Every slot is filled: missing or empty parts give 0 and extra parts are ignored, so ""
		// zeroes the array; a part that is not an integer makes parseInt throw.
		String[] parts = text.split(",");
		for (int i = 0; i < values.length; i++)
			values[i] = i < parts.length && parts[i].length() > 0 ? Integer.parseInt(parts[i]) : 0;
	}

	public static void addDiamonds(int n) {
		diamonds += n;
		dirty = true;
		save();
	}

	public static void spendDiamonds(int n) {
		addDiamonds(-n);
	}

	/** Counts count uses of item kind. */
	public static void recordUse(int kind, int count) {
		// kind must be 0 or 1, the two entries of uses.
		uses[kind] += count;
		save();
	}

	/** The time left until the next point of energy, as m:ss; energy due by now is added first. */
	public static String getEnergyTimerText() {
		long now = TimeUtils.millis();
		// Catches up on whole refills: 700 s after energyTime with energy at 10, two points are
		// added and energyTime moves 600 s on, leaving 200 s, shown as 3:20.
		while (energy < maxEnergy && now - energyTime >= ENERGY_SECONDS * 1000L) {
			energy++;
			energyTime += ENERGY_SECONDS * 1000L;
		}
		long left = ENERGY_SECONDS - (now - energyTime) / 1000;
		// Pads the seconds with a zero, so 65 s reads 1:05.
		return left / 60 + ":" + (left % 60 < 10 ? "0" : "") + left % 60;
	}
}
