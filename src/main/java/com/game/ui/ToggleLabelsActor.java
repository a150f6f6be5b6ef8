/*
 * Draws the music and sound option labels in white when the setting is on and cyan when it is off,
 * then passes 0 to setFontSize at the end.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ToggleLabelsActor extends Actor
{
	final LevelScreen screen;
	
	ToggleLabelsActor(LevelScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		Assets.setFontSize(24);

		if (GameProgress.musicEnabled)
			Assets.setColor(1, 1, 1, 1);
		else
			Assets.setColor(0, 1, 1, 1);

		// Both labels share x=200 and sit 96 pixels apart vertically, moving with the actor's Y.
		Assets.drawText(batch, "音乐开关", 200, 505 + getY(), 0, BitmapFont.HAlignment.CENTER);

		if (GameProgress.soundEnabled)
			Assets.setColor(1, 1, 1, 1);
		else
			Assets.setColor(0, 1, 1, 1);

		Assets.drawText(batch, "音效开关", 200, 409 + getY(), 0, BitmapFont.HAlignment.CENTER);

		Assets.setFontSize(0);
	}
}
