/*
 * Draws its background region stretched to its size, then the text, then its children, all tinted
 * by the actor's alpha so that a fade acts on the whole window.
 */
package com.game.core.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.core.data.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A panel with centred text. Style 2 is a button on uiRegions[7]; any other style is a panel on
 * panelRegions[7]. Its children, such as a dialog's button, draw over it.
 */
public class PopupWindow extends Group {
	private final String text;
	private final float fontSize;
	private final TextureRegion region;

	public PopupWindow(String text, int style, float fontSize) {
		this.text = text;
		this.fontSize = fontSize;
		if (style == 2) {
			region = Assets.uiRegions[7];
			setSize(region.getRegionWidth(), region.getRegionHeight());
		} else {
			region = Assets.panelRegions[7];
			setSize(360, 240);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1, 1, 1, getColor().a * parentAlpha);
		batch.draw(region, getX(), getY(), getWidth(), getHeight());
		Assets.setFontSize(fontSize);
		Assets.setColor(1, 1, 1, getColor().a * parentAlpha);
		float height = Assets.font.getMultiLineBounds(text).height;
		// drawMultiLine takes the top of the text, so adding half its height centres the block
		// vertically.
		Assets.drawText(batch, text, getX(), getY() + getHeight() / 2 + height / 2, (int) getWidth(), HAlignment.CENTER);
		// Resets the shared font scale, so later drawers start again at size 24.
		Assets.setFontSize(0);
		super.draw(batch, parentAlpha);
	}
}
