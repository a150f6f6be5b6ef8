// Stand-in for the skeleton-animation actor of the skeleton runtime (an obfuscated Spine name).
// It does not pose bones: it times each animation by the largest key "time" in the skeleton JSON,
// reports start, complete and end to its listener, and draws the atlas's first region. See README.
package com.a.a;

import com.a.b.r;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectFloatMap;

public class a_2 extends Actor {
	private final TextureRegion region;
	private final float scale;
	private final ObjectFloatMap<String> durations = new ObjectFloatMap<String>();
	private r listener;
	private String current;
	private boolean loop;
	private float time;
	private int loops;

	public a_2(TextureAtlas atlas, String json, float scale) {
		this.region = atlas.getRegions().first();
		this.scale = scale;
		JsonValue animations = new JsonReader().parse(json).get("animations");
		if (animations != null) {
			for (JsonValue animation = animations.child; animation != null; animation = animation.next)
				durations.put(animation.name, lastTime(animation));
		}
	}

	private static float lastTime(JsonValue value) {
		float last = 0;
		for (JsonValue child = value.child; child != null; child = child.next) {
			if ("time".equals(child.name))
				last = Math.max(last, child.asFloat());
			else
				last = Math.max(last, lastTime(child));
		}
		return last;
	}

	public void a(r listener) {
		this.listener = listener;
	}

	/** Starts the named animation, once or looping. */
	public void a(String name, boolean loop) {
		if (current != null && listener != null)
			listener.b(0);
		current = name;
		this.loop = loop;
		time = 0;
		loops = 0;
		if (listener != null)
			listener.a(0);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (current == null)
			return;
		float duration = durations.get(current, 0);
		if (!loop && time >= duration)
			return;
		time += delta;
		if (time < duration || loop && duration <= 0)
			return;
		if (loop)
			time %= duration;
		// This stub never sends key events from the JSON to the listener, while Spine fires them
		// as their times pass.
		loops++;
		if (listener != null)
			listener.a(0, loops);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(region, getX(), getY(), region.getRegionWidth() * scale, region.getRegionHeight() * scale);
	}
}
