/*
 * Closes the popup window held at construction on an uncancelled release inside the bounds of
 * button texture 7.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.core.widget.PopupWindow;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;

class PopupCloseListener extends InputListener {
	final LevelScreen screen;
	private final PopupWindow dialog;

	PopupCloseListener(LevelScreen screen, PopupWindow popupWindow) {
		this.screen = screen;
		this.dialog = popupWindow;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		if (!event.isTouchFocusCancel() && x > 0.0f
				&& x < Assets.buttons[7].getRegionWidth() && y > 0.0f
				&& y < Assets.buttons[7].getRegionHeight()) {
			// While levelLocks[2][0] is below 1, the window stays and dialog 5 opens instead. Once
			// it is 1 or more, the window is removed.
			if (GameProgress.levelLocks[2][0] < 1) {
				this.screen.showDialog(5);
			} else {
				this.dialog.remove();
			}
		}
	}
}
