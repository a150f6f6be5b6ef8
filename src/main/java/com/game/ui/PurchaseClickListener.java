/*
 * Handles release on a popup's action button, by index. Indices 4 and 5 switch to screens 7 and 6,
 * 6 and 7 buy five bombs or shields for 2000 diamonds, and 8 revives for 1500. With too few
 * diamonds it shows a message, sets toastAlpha to 1 and stores the index in pendingState, which
 * BackButtonListener can restore.
 */
package com.game.ui;

import com.game.core.GameMain;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class PurchaseClickListener extends InputListener {
	final MenuScreen screen;
	private final int index;

	PurchaseClickListener(MenuScreen controller, int index) {
		screen = controller;
		this.index = index;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// The click sound plays for every index, even one that matches no branch.
		if (GameProgress.soundEnabled) {
			Assets.sounds[3].play();
		}

		if (index == 4) {
			// Without a GameMain instance, the target is stored in Assets.nextScreen instead of
			// switching now.
			if (GameMain.instance != null) {
				GameMain.instance.switchScreen(7);
			} else {
				Assets.nextScreen = 7;
			}
		} else if (index == 5) {
			if (GameMain.instance != null) {
				GameMain.instance.switchScreen(6);
			} else {
				Assets.nextScreen = 6;
			}
		} else if (index == 6) {
			if (GameProgress.diamonds < 2000) {
				screen.showMessage("钻石不足！");
				screen.toastAlpha = 1.0F;
				screen.pendingState = 6;
			} else {
				GameProgress.bombs += 5;
				GameProgress.spendDiamonds(2000);
				screen.switchTo(2);
				screen.popupOpen = false;
				if (GameMain.instance != null) {
					// logEvent receives the item quantity and the diamond cost.
					GameMain.instance.logEvent("购买炸弹", 5, 2000.0D);
				}
			}
		} else if (index == 7) {
			if (GameProgress.diamonds < 2000) {
				screen.showMessage("钻石不足！");
				screen.toastAlpha = 1.0F;
				screen.pendingState = 7;
			} else {
				screen.popupOpen = false;
				GameProgress.shields += 5;
				GameProgress.spendDiamonds(2000);
				screen.switchTo(2);
				if (GameMain.instance != null) {
					GameMain.instance.logEvent("购买护盾", 5, 2000.0D);
				}
			}
		} else if (index == 8) {
			if (GameProgress.diamonds < 1500) {
				screen.showMessage("钻石不足！");
				screen.toastAlpha = 1.0F;
				screen.pendingState = 8;
			} else {
				screen.mode = 0;
				screen.popupOpen = false;
				screen.game.revive();
				GameProgress.spendDiamonds(1500);
				screen.switchTo(2);
				if (GameMain.instance != null) {
					GameMain.instance.logEvent("复活", 1, 1500.0D);
				}
			}
		}

		// For indices below 6, the region textures are disposed after handling, so they must be
		// reloaded before that popup draws again.
		if (index < 6 && screen.regions != null) {
			for (int i = 0; i < screen.regions.length; ++i) {
				if (screen.regions[i] != null) {
					screen.regions[i].getTexture().dispose();
				}
			}
		}

	}
}
