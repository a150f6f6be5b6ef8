/*
 * Level 1 costs 0 stars and pays 150 diamonds; each further level adds 3 stars and 50 diamonds.
 */
package com.game.core.logic.stage;

/**
 * What a level costs in stars to open and what it rewards in diamonds.
 */
public class LevelRules {
	public static int levelCost(int level) {
		return (level - 1) * 3;
	}

	public static int levelReward(int level) {
		return 100 + level * 50;
	}
}
