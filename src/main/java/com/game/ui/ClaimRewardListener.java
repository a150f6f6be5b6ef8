/*
 * Pays the daily login reward when the claim button is released: it shows a message with the
 * amount, records today as the claim date and adds the diamonds.
 */
package com.game.ui;

import com.game.core.data.GameProgress;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ClaimRewardListener extends InputListener {
	final StartScreen screen;

	ClaimRewardListener(StartScreen screen) {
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
		// The amount is 100 plus 50 per dayIndex, so dayIndex 2 gives 200; the same formula is
		// computed again for addDiamonds below.
		screen.game.showMessage(screen.rewardStage,
				"成功领取" + (100 + GameProgress.dayIndex * 50) +
				"\n钻石！");
		GameProgress.claimed = GameProgress.today();
		GameProgress.addDiamonds(100 + GameProgress.dayIndex * 50);
	}
}
