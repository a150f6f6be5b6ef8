/*
 * On a release inside the actor, closes the panel, clears pressed, picks selection 2 if either
 * pass flag is set and 1 otherwise, then changes the menu state to 2.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class StartClickListener2 extends InputListener{
final MenuScreen screen;
	
	StartClickListener2(MenuScreen screen){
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
        // The release must be inside uiRegions[7]'s width and height in local coordinates and must
        // not be a focus cancel.
        if (!event.isTouchFocusCancel()
                && x > 0 && x < Assets.uiRegions[7].getRegionWidth()
                && y > 0 && y < Assets.uiRegions[7].getRegionHeight()) {
        	screen.showingPanel = false;
        	screen.pressed = false;
            if(screen.game.progress.hasPassA||screen.game.progress.hasPassB){
                Assets.select(2);
            }else{
                Assets.select(1);
            }
            screen.changeState(2);
        }
    }
}
