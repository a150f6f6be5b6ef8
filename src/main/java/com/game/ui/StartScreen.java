/*
 * Shows a loading bar, then an intro, then either the daily reward panel or LevelScreen. render
 * steps a phase counter that starts asset loading on the second frame and updates it afterwards,
 * draws the main stage, and draws the reward stage on top while rewardMode is set. Actors read and
 * write shared fields here (elapsed, introDone, startDelay, time, fadeIn) to sequence the intro.
 * Touches go to whichever stage is active, and touchUp decides when to leave.
 */
package com.game.ui;

import com.a.a.a_2;
import com.game.core.GameMain;
import com.game.core.widget.PopupWindow;
import com.game.core.data.Assets;
import com.game.core.data.GameProgress;
import com.game.core.data.JsonLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class StartScreen implements InputProcessor, Screen{
	
	GameMain game;
	Stage stage;
	Texture[] backgrounds;
	
	private Actor loadingActor;
	
	/**
	 * Static so the actors and listeners can reach them: index 0 is drawn by IntroActor, 1 by
	 * DiamondCounterActor and 2 by LoadingActor2.
	 */
	public static a_2[] skeletons;
	
	float scrollY;
	float dimAlpha;
	float elapsed;
	float time;
	/**
	 * Seconds counted since loading finished, or -1 once the intro actors have been added.
	 */
	float startDelay;
	/**
	 * -1 before the first frame and 0 for one frame, then 2 once loading has started; 1 holds only
	 * during the loadAll call.
	 */
	int phase=-1;
	boolean fadeIn=true;
	
	Stage rewardStage;
	boolean rewardMode=false;
	NinePatch frame;
	Texture[] rewardIcons;
	Actor introActor, diamondCounterActor;
	
	ParticleEffect sparkEffect;
	ParticleEffectPool sparkPool;
	ParticleEffect flyEffect;
	ParticleEffectPool flyPool;
	PooledEffect sparkInstance, flyInstance;
	boolean introDone;
	
	public StartScreen(GameMain game){
		this.game = game;
		loadAssets();
	}
	
	private void resetState() {
	}
	
	// Show reward stage
	private void showRewardStage() {
		rewardMode = true;
		// Each call creates a new stage and new icon textures; rewardMode makes render, touchDown,
		// touchDragged and touchUp use this stage.
		rewardStage = new Stage(new ScalingViewport(Scaling.stretch,
				Assets.screenWidth, Assets.screenHeight));
		rewardIcons = new Texture[4];
		for(int i=0; i < rewardIcons.length; i++) {
			rewardIcons[i] = new Texture(Gdx.files.internal("res/start/rew"+ i +".png"));
		}
		rewardStage.addActor(new DayRewardActor(this));
		
		Actor claimButton = new PopupWindow("领取奖励", 2,18f);
		// The button is centred using uiRegions[7]'s width and placed 700 below the top of the
		// screen.
		claimButton.setPosition(
				Assets.screenWidth / 2 - Assets.uiRegions[7].getRegionWidth()/2,
				Assets.screenHeight - 700);
		claimButton.addListener(new ClaimRewardListener(this));
		rewardStage.addActor(claimButton);
		
		animateEntry();
	}
	
	private void restartGame() {

		// Resets the same fields as show and rewinds skeletons 0 and 1 to action_0 before
		// re-entering this screen.
		introDone = false;
		startDelay = 0f;
		elapsed = 0f;
		skeletons[0].a("action_0", false);
		skeletons[1].a("action_0", false);
		game.setScreen(this);
	}
	
	private void loadAssets(){
		// Only slots 0 and 3 are loaded; the filter loop and dispose skip the null slots.
		backgrounds = new Texture[4];
		backgrounds[0] = new Texture(Gdx.files.internal("res/map/mapback.jpg"));
		backgrounds[3] = new Texture(Gdx.files.internal("res/start/back3.png"));
		
		skeletons = new a_2[3];
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("res/start/crdh.atlas"));
		String json = JsonLoader.load("res/start/crdh.json");
		skeletons[0] = new a_2(atlas, json, 1);
		skeletons[0].a("action_0", false);
		skeletons[0].a(new IntroAnimListener(this));
		
		atlas = new TextureAtlas(Gdx.files.internal("res/start/lgdh.atlas"));
		json = JsonLoader.load("res/start/lgdh.json");
		skeletons[1] =  new a_2(atlas, json, 1);
		skeletons[1].a("action_0", false);
		skeletons[1].a(new FlyAnimListener(this));
		
		atlas = new TextureAtlas(Gdx.files.internal("res/start/xiaoxinfly.atlas"));
		json = JsonLoader.load("res/start/xiaoxinfly.json");
		skeletons[2] =  new a_2(atlas, json, 1);
		skeletons[2].a("action_0", true);
		
		for(int i = 0; i < 4; i++) {
			if(backgrounds[i] != null) {
				backgrounds[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
			}
		}
		sparkEffect = new ParticleEffect();
		sparkEffect.load(Gdx.files.internal("res/eff/fm"),
				Gdx.files.internal("res/eff"));
		// Each pool starts with a capacity of 5 and keeps at most 10 freed effects; one instance
		// is obtained up front.
		sparkPool = new ParticleEffectPool(sparkEffect, 5, 10);
		sparkInstance = sparkPool.obtain();
		
		flyEffect = new ParticleEffect();
		flyEffect.load(Gdx.files.internal("res/eff/feijtou"),
				Gdx.files.internal("res/eff"));
		flyPool = new ParticleEffectPool(flyEffect, 5, 10);
		flyInstance = flyPool.obtain();
	}
	
	public void animateEntry() {
		// The move to -screenHeight takes zero time, so the panel jumps below the screen and then
		// springs back to 0 over 0.2 seconds.
		rewardStage.getSpriteBatch().setColor(1, 1, 1, 0);
		rewardStage.addAction(Actions.sequence(
				Actions.moveTo(0, -Assets.screenHeight, 0f),
				Actions.moveTo(0, 0, 0.2f, Interpolation.elasticOut)));
	}
	public void drawFrame(Batch batch, float x, float y, 
			int width, int height) {
		// The nine-patch is built on first use, with 115-pixel side borders, 90 at the top and 145
		// at the bottom, and is reused afterwards.
		if(frame == null) {
			frame = new NinePatch(Assets.panelRegions[7],
					115,115,90,145);
		}
		frame.draw(batch, x, y, width, height);
	}
	
	public void slideOut() {
		EndTransitionAction endAction = new EndTransitionAction(this);
		// EndTransitionAction runs only after the slide ends, so input and drawing switch back to
		// the main stage at that point.
		rewardStage.addAction(Actions.sequence(
				Actions.moveTo(0, -Assets.screenHeight, 0.2f, Interpolation.exp5Out),
				endAction));
	}

	@Override
	public void dispose() {
		if(stage != null)
			stage.dispose();
		if(rewardStage != null)
			rewardStage.dispose();
		if(rewardIcons != null) {
			// showRewardStage fills every slot when it creates the array, so each icon is non-null
			// here.
			for (int i = 0; i < rewardIcons.length; i++) {
				rewardIcons[i].dispose();
			}
		}
		if(backgrounds != null){
			for (int i = 0; i < backgrounds.length; i++) {
				// only some slots are loaded
				if(backgrounds[i] != null)
					backgrounds[i].dispose();
			}
		}
		if(sparkInstance != null){
			sparkInstance.dispose();
		}
		if(sparkEffect != null){
			sparkEffect.dispose();
		}
		if(sparkPool != null){
			sparkPool.clear();
		}
		if(flyInstance != null){
			flyInstance.dispose();
		}
		if(flyEffect != null){
			flyEffect.dispose();
		}
		if(flyPool != null){
			flyPool.clear();
		}
	}

	@Override
	public void hide() {
		
		
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		
		return false;
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// status control
		if(phase == 0) {
			phase = 1;

			if(GameMain.instance != null)
				GameMain.instance.init();
			Assets.loadAll();
			phase = 2;
		}else if(phase == 2) {
			Assets.update();
		}
		
		time += Gdx.graphics.getDeltaTime();
		
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
		stage.act();
		
		// The reward stage is drawn over the main stage, which keeps rendering underneath.
		if(rewardMode) {
			rewardStage.act();
			rewardStage.draw();
		}
		if(phase < 0) {
			phase = 0;
		}
	}

	@Override
	public void resize(int width, int height) {
		
		
	}

	@Override
	public void resume() {
		
		
	}

	
	@Override
	public boolean scrolled(int amount) {
		
		return false;
	}

	@Override
	public void show() {
		// The intro actors are created here, but LoadingActor2 adds them to the stage after
		// loading.
		Assets.prepare();
		introDone = false;
		startDelay = 0f;
		elapsed = 0f;
		diamondCounterActor = new DiamondCounterActor(this);
		introActor = new IntroActor(this);
		
		stage = new Stage(new ScalingViewport(Scaling.stretch,
				Assets.screenWidth, Assets.screenHeight));
		dimAlpha = 0.8f;
		loadingActor = new LoadingActor2(this);
		stage.addActor(loadingActor);
		
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Only one stage receives each touch, and the return value is always false.
		if(rewardMode)
			rewardStage.touchDown(screenX, screenY, pointer, button);
		else
			stage.touchDown(screenX, screenY, pointer, button);
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if(rewardMode)
			rewardStage.touchDragged(screenX, screenY, pointer);
		else
			stage.touchDragged(screenX, screenY, pointer);
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Releases are ignored until five seconds have elapsed and assets are loaded.
		if(elapsed < 5f) 
			return false;
		if(!Assets.loaded) 
			return false;
		if(rewardMode) {
			// When the game has a pending reward, the release consumes it and opens LevelScreen
			// with 0 instead of reaching the reward panel.
			if(game.hasPendingReward()) {
				game.consumeReward();
				game.setScreen(new LevelScreen(game, 0));
			}
			else
				rewardStage.touchUp(screenX, screenY, pointer, button);
		} else {
			// With fresh progress, a tap opens the reward panel. Otherwise the tap goes straight
			// to LevelScreen and is still forwarded to the stage.
			if(GameProgress.fresh) {
				showRewardStage();
			} else {
				game.setScreen(new LevelScreen(game, 0));
				stage.touchUp(screenX, screenY, pointer, button);
			}
		}
		return false;
	}
	
}
