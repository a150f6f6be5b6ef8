/*
 * Draws the daily login reward panel: a nine-patch frame, a header icon, two rows of four day
 * cells that highlight the current dayIndex and mark earlier days, and two text lines at fixed
 * positions.
 */
package com.game.ui;

import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.scenes.scene2d.Actor;

class DayRewardActor extends Actor {
	final StartScreen screen;
	
	DayRewardActor(StartScreen screen) {
		this.screen = screen;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Assets.beginFrame(batch);
		// The frame is 450 by 567, centred horizontally with its bottom 327 below the vertical
		// centre; the header icon is centred on the frame's top edge, at that y plus 567.
		screen.drawFrame(batch, Assets.screenWidth/2-225, Assets.screenHeight/2-327, 450, 567);
		Assets.setFontSize(16);
		
		int margin = 0;
		batch.draw(screen.rewardIcons[0],
				Assets.screenWidth/2-screen.rewardIcons[0].getWidth()/2,
				Assets.screenHeight/2-327+567-screen.rewardIcons[0].getHeight()/2);
			// Row one covers days 0 to 3, and cell i starts at x 41 + i*102, so the fourth cell
			// sits at 347. Icon 2 marks the current day, icon 1 the others, and icon 3 is overlaid
			// on every day below dayIndex.
			for(int i=0;i<4;i++){
				batch.draw(screen.rewardIcons[GameProgress.dayIndex == i ? 2: 1],
						41+i*102, Assets.screenHeight - (margin+395));
				if(GameProgress.dayIndex > i) {
					batch.draw(screen.rewardIcons[3], 50+i*102, Assets.screenHeight - (margin+362));
				}
				Assets.setColor(104f / 255f,250f / 255f, 1f, 1f);
				Assets.drawText(batch, (100+i*50)+"钻石",87+i*102, Assets.screenHeight - (margin+388) + 16,0,HAlignment.CENTER);
				
				// Both labels land at the same height: the white branch uses 269 and its trailing
				// term subtracts 3 there, giving 272, as in the yellow branch where the term is 0.
				if(GameProgress.dayIndex == i) {
					Assets.setColor(1f, 228f / 255f, 0f, 1f);
					Assets.drawText(batch, "第" + (i + 1) + "天", 87+i*102, 
							Assets.screenHeight - (margin+272)-(GameProgress.dayIndex ==i?0:3),0,HAlignment.CENTER);
				} else {
					Assets.setColor(1f, 1f, 1f, 1f);
					Assets.drawText(batch, "第" + (i + 1) + "天", 87+i*102, 
							Assets.screenHeight - (margin+269)-(GameProgress.dayIndex ==i?0:3),0,HAlignment.CENTER);
				}
			}
			// The second row repeats the layout 150 pixels lower for days 4 to 7, with amounts 300
			// to 450, and the last cell shows a fixed label in place of a day number.
			margin = 150;
			for(int i=0;i<4;i++){
				batch.draw(screen.rewardIcons[GameProgress.dayIndex == i + 4 ? 2: 1], 41+i*102, Assets.screenHeight - (margin+395));
				if(GameProgress.dayIndex > i+4)
					batch.draw(screen.rewardIcons[3], 50+i*102, Assets.screenHeight - (margin+362));
				Assets.setColor(104f / 255f,250f / 255f, 1f, 1f);
				Assets.drawText(batch, (100+(i+4)*50)+"钻石",87+i*102, Assets.screenHeight - (margin+388) + 16,0,HAlignment.CENTER);
				
				if(GameProgress.dayIndex == i + 4) {
					Assets.setColor(1f, 228f / 255f, 0f, 1f);
					Assets.drawText(batch, (i + 5) ==8?"以后每天":"第" + (i + 5) + "天", 87+i*102, 
							Assets.screenHeight - (margin+272)-(GameProgress.dayIndex ==i+4?0:3),0,HAlignment.CENTER);
				} else {
					Assets.setColor(1f, 1f, 1f, 1f);
					Assets.drawText(batch, (i + 5) ==8?"以后每天":"第" + (i + 5) + "天", 87+i*102, 
							Assets.screenHeight - (margin+269)-(GameProgress.dayIndex ==i+4?0:3),0,HAlignment.CENTER);
				}
			}
		// The colour is reset to white after the closing text, so whatever draws text next is not
		// tinted.
		Assets.setColor(Color.YELLOW);
		Assets.drawText(batch,"欢迎来到开心超人的世界！\n连续登录天数越多，奖励越丰厚呦！",70,235,0,HAlignment.LEFT);
		Assets.setColor(Color.WHITE);
		Assets.drawText(batch,"提示：连续登录奖励将于每日凌晨0时刷新！",70,185,0,HAlignment.LEFT);
		Assets.setColor(Color.WHITE);
	}
}
