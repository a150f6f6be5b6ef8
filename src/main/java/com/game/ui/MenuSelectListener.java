/*
 * On touch release, asks the level screen to select menu 0 wherever the touch landed; touchDown
 * returns true so the release reaches this listener.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class MenuSelectListener extends InputListener
{
	final LevelScreen screen;

	MenuSelectListener(LevelScreen screen)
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
		screen.selectMenu(0);
	}
}
