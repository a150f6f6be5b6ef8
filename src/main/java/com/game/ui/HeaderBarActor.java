/*
 * Draws a bar background at the actor's Y from x=0, then up to three optional icons chosen at
 * construction: right-aligned, centred and left-aligned.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class HeaderBarActor extends Actor
{
	final LevelScreen screen;

	private final boolean rightIcon;
	private final boolean centerIcon;
	private final boolean leftIcon;

	HeaderBarActor(LevelScreen screen, boolean rightIcon, boolean centerIcon, boolean leftIcon)
	{
		this.screen = screen;
		this.rightIcon = rightIcon;
		this.centerIcon = centerIcon;
		this.leftIcon = leftIcon;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		// Resets the batch tint to opaque white so a colour left over from an earlier draw does
		// not tint the bar.
		batch.setColor(1, 1, 1, 1);
		batch.draw(Assets.uiRegions[11], 0, getY());

		if (rightIcon)
			batch.draw(Assets.uiRegions[13], Assets.screenWidth - Assets.uiRegions[13].getRegionWidth(), getY() + 0);

		if (centerIcon)
			batch.draw(Assets.uiRegions[14], Assets.screenWidth / 2 - Assets.uiRegions[14].getRegionWidth() / 2, getY() + 0);

		if (leftIcon)
			batch.draw(Assets.uiRegions[15], 0, getY() + 0);
	}
}
