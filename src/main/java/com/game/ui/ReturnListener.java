/*
 * Calls goBack on the level screen when a touch is released; touchDown accepts every touch so that
 * touchUp is delivered.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ReturnListener extends InputListener
{
	final LevelScreen screen;

	ReturnListener(LevelScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.goBack();
	}
}
