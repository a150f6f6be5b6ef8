/*
 * Maps a touch release on the map to a level. It scans the even entries of screen.nodes, stops at
 * the first whose hit box holds the point, and either starts that level or shows a fixed message
 * when the level is locked.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;

class LevelSelectListener extends InputListener {
	final LevelScreen screen;

	LevelSelectListener(LevelScreen screen) {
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
		int i = 0;
		while (i < this.screen.nodes.length) {
			// The hit box is 100 pixels square. It starts 20 pixels before the node position minus
			// a third of the icon size, and y gets an extra 32.
			if (i % 2 == 0 && x > this.screen.nodes[i][0]
					- this.screen.icons[0].getWidth() / 3 - 20.0f
					&& x < this.screen.nodes[i][0]
							- this.screen.icons[0].getWidth() / 3 + 80.0f
					&& y > this.screen.nodes[i][1] + 32.0f
							- this.screen.icons[0].getHeight() / 3 - 20.0f
					&& y < this.screen.nodes[i][1] + 32.0f
							- this.screen.icons[0].getHeight() / 3 + 80.0f) {
				// selectedLevel is one-based, so entry 4 selects level 3, and the mode is reset to
				// 0 before the panel is hidden and the level started.
				if (i / 2 <= GameProgress.unlocked[0]) {
					Assets.selectedLevel = (i / 2) + 1;
					Assets.selectedMode = 0;
					this.screen.showPanel(false);
					this.screen.startLevel();
					return;
				}
				this.screen.showMessage("未开启关卡！");
				return;
			}
			i++;
		}
	}
}
