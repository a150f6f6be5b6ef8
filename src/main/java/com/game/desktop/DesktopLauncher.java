/*
 * Starts the game in a desktop window sized to the 480 by 800 layout, and installs the logging
 * tracker before the application starts so that GameMain has it from create() on.
 */
package com.game.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.game.core.GameMain;
import com.game.core.data.Assets;

public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Security";
		config.width = Assets.screenWidth;
		config.height = Assets.screenHeight;
		// On the desktop the analytics tracker only logs each purchase.
		GameMain.tracker = new GameMain.Tracker() {
			@Override
			public void onPurchase(String item, int count, int price) {
				Gdx.app.log("tracker", item + " x" + count + " for " + price);
			}
		};
		new LwjglApplication(new GameMain(), config);
	}
}
