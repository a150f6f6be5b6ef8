/*
 * Gives a charge that falls linearly from maxCharge to 0: after activate(true, 10) it reads 60
 * four seconds later, and it reads 0 once off or expired.
 */
package com.game.core;

import com.badlogic.gdx.utils.TimeUtils;

/**
 * The run's shield: activated full, its charge drains to nothing over the given seconds.
 */
public class Shield {
	public float maxCharge = 100;
	private boolean on;
	private float seconds;
	private long start;

	public void activate(boolean on, float seconds) {
		this.on = on;
		this.seconds = seconds;
		start = TimeUtils.millis();
	}

	public float getCharge() {
		float left = seconds - (TimeUtils.millis() - start) / 1000f;
		if (!on || left <= 0)
			return 0;
		return maxCharge * left / seconds;
	}
}
