package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

class EndTransitionAction extends Action {
	final StartScreen screen;
	
	EndTransitionAction(StartScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean act(float delta) {
		// Returning false keeps the action attached, so rewardMode is cleared again on every act.
		screen.rewardMode = false;
		return false;
	}
}
