/*
 * On an uncancelled release inside the bounds of button texture 5, shows a fixed support notice
 * through the screen's showMessage.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.core.data.Assets;

class SupportInfoListener extends InputListener {
	final LevelScreen screen;

	SupportInfoListener(LevelScreen screen) {
		this.screen = screen;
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
				&& x < Assets.buttons[5].getRegionWidth() && y > 0.0f
				&& y < Assets.buttons[5].getRegionHeight()) {
			// The line breaks in the literal set where the notice breaks, and showMessage receives
			// the string unchanged.
			this.screen.showMessage("如果遇到任何计费或\n游戏内容错误请联系\n客服，我们会立刻帮\n您解决\n服务时间：周一~周五：\n9：30~18：30\n唯一免费客服电话：\n555-0100");
		}
	}
}
