/*
 * Calls dismiss on the menu screen when a touch is released, unless the screen's locked flag is
 * set; touchDown returns true so the release is delivered.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class DismissListener extends InputListener
{
	final MenuScreen screen;

	DismissListener(MenuScreen screen)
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
		if (!screen.locked)
			screen.dismiss();
	}
}
