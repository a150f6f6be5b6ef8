/*
 * Object handed to skeletons[0] through a(...) in StartScreen.loadAssets; only its two-int method
 * does work, calling a with "action_1" and true on that skeleton.
 */
package com.game.ui;

import com.a.b.ab;
import com.a.b.r;

class IntroAnimListener implements r {
    final StartScreen screen;

    IntroAnimListener(StartScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(int track) {
		
	}

	@Override
    public void a(int track, int count) {
		screen.skeletons[0].a("action_1", true);
		System.out.println("complete");
	}

	@Override
	public void a(int track, ab event) {
		
	}

	@Override
	public void b(int track) {
		System.out.println("end");
		
	}
	
}
