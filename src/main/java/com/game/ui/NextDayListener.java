/*
 * Starts the next day on the menu screen when a press on this actor is released inside the actor's
 * bounds.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class NextDayListener extends InputListener{
final MenuScreen screen;
	
	NextDayListener(MenuScreen screen){
		this.screen = screen;
	}
    
    @Override
    public boolean touchDown(InputEvent event, float x, float y,
            int pointer, int button) {
    	
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y,
            int pointer, int button) {
        // x and y are actor-local, so a cancelled touch or a release outside uiRegions[7]'s size
        // does nothing; with a 200-wide region, x 210 is ignored.
        if (!event.isTouchFocusCancel()
                && x > 0 && x < Assets.uiRegions[7].getRegionWidth()
                && y > 0 && y < Assets.uiRegions[7].getRegionHeight()) {
            screen.startDay(Assets.currentDay + 1);
        }
    }
}
