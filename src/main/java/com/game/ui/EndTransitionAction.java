package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

class EndTransitionAction extends Action {
	final StartScreen screen;
	
	EndTransitionAction(StartScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean act(float delta) {
		// Clears rewardMode once; returning true lets the action complete and be removed.
		screen.rewardMode = false;
		return true;
	}
}
