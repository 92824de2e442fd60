/*
 * Runs the game's main menu screen: it lays out scaled hit rectangles, creates the menu sprites on
 * them, plays the entry animations and starts the home music. Touches are turned into GL
 * coordinates and hit-tested against the rectangles. A button press shows a short scale pulse and
 * plays a click, then schedules the matching action 0.15 s later. Two flags let only one modal
 * panel (settings or about) exist at a time, and they route taps to that panel. The exit prompt is
 * posted to the activity's handler and can finish the activity.
 */
package gd.game;

import a.gd.candy.mm.Candy;
import a.gd.candy.mm.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.JumpBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.transitions.CrossFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.PrefUtil;
import com.wiyun.engine.utils.TargetSelector;

import gd.activity.GameActivity;
import gd.activity.PubLayer;

/**
 * The rectangle fields are built in screen units scaled by fw and fh, and each sprite field holds
 * the sprite created on its rectangle, so hit tests and drawing share one layout.
 */
public class GameMain extends PubLayer {
	WYRect rMain;
	
	Sprite sTitle;
	WYRect rTitle;
	Sprite splay;
	WYRect rPlay;
	Sprite sExit;
	WYRect rExit;
	Sprite sShare;
	WYRect rInfo;
	Sprite sSetting;
	WYRect rSetting;
	Sprite sHelp;
	WYRect rHelp;
	Sprite sAbout;
	WYRect rAbout;
	/**
	 * The two panel flags are never true together, because each create method checks both before
	 * setting its own, and dialogClose clears both.
	 */
	boolean isDialog;
	boolean isAboutDialog;
	/**
	 * rWin is in layer coordinates, while rVol and rMusic are in panel-local coordinates; settings
	 * and about reuse rWin and sWin.
	 */
	WYRect rWin;
	Sprite sWin;
	WYRect rAction;
	Animation animsStar;	
	WYRect rVol;
	Sprite sVol;
	WYRect rMusic;
	Sprite sMusic;
	/**
	 * Static, so it is overwritten by each new GameMain and shared by all instances.
	 */
	static GameActivity act;
	MyShared mShared;
	public MediaPlayer mMediaPlayer = null; 
	 Label acontext;
	 

	/**
	 * The order matters: act must be set before the home sound plays, the rectangles before the
	 * sprites, and the sprites before ElementEffect, which animates sTitle and splay.
	 */
	public GameMain(GameManager manager) {
		super(manager);
		act=manager.act;
		mShared = MyShared.getShared(Director.getInstance().getContext());
		initRect();
		initView();
		this.setTouchEnabled(true);
		this.setKeyEnabled(true);
		PubSoundPool.play(act,R.raw.home);
		ElementEffect(0);
		
	}

	/**
	 * dt is not read; the constructor calls this with 0.
	 */
	public void ElementEffect(float dt) {
		of_play_particle_starlight(2);
		FadeTo fadeTo=(FadeTo)FadeTo.make(1.0f, 180, 250).autoRelease();
		FadeTo fadeBackTo=(FadeTo)fadeTo.reverse().autoRelease();
		// The play button loops an alpha fade from 180 to 250 over 1 s and back, and it also runs
		// the slide-in below, so both actions run at once.
		splay.runAction((RepeatForever)RepeatForever.make((Sequence)Sequence.make(fadeTo, fadeBackTo).autoRelease()).autoRelease());
		
		// The title starts at the mirror of its centre below the x axis (midY negated) and slides
		// up to its centre; EaseElasticOut makes it overshoot and settle.
		MoveTo move1 = (MoveTo) MoveTo.make(1.0f, rTitle.midX(), -rTitle.midY(), rTitle.midX(), rTitle.midY()).autoRelease();

		sTitle.runAction((EaseElasticOut)EaseElasticOut.make(move1).autoRelease());
		
		MoveTo move2 = (MoveTo) MoveTo.make(1.0f, rPlay.midX(), -rPlay.midY(), rPlay.midX(), rPlay.midY()).autoRelease();
		
		splay.runAction((EaseElasticOut)EaseElasticOut.make(move2).autoRelease());
		
		// The callback is attached after runAction; the looping jump starts only when the slide-in
		// stops, so the two moves do not fight over the title's position.
		move1.setCallback(new Action.Callback(){
			@Override
			public void onStart(int tag) {
			}
			@Override
			public void onStop(int tag) {
				// One hop of height 20*fw every 1.5 s, with zero net displacement, so the loop
				// keeps the title in place.
				JumpBy jumpAction = (JumpBy) JumpBy.make(1.5f, 0, 0,
						20*fw, 1).autoRelease();
				sTitle.runAction((RepeatForever) RepeatForever.make(jumpAction).autoRelease());
				playAnimforRectStar(rAction.midX(), rAction.midY());
			}
			@Override
			public void onUpdate(int tag, float percent) {
				
			}});
		
	}
	
	/**
	 * point must already be in GL coordinates, as given by wyTouchesBegan.
	 */
	void buttonClick(WYPoint point){
		boolean vol;
		WYPoint pt;
		if(isDialog){
			// The panel's controls were placed relative to sWin, so the touch is shifted by rWin's
			// origin. For example, a touch at rWin.minX()+220*fw falls at x=220*fw, which lies
			// inside rVol (210 to 260 *fw).
			pt=WYPoint.make(point.x-rWin.minX(), point.y-rWin.minY());
			if(rVol.containsPoint(pt)){
				buttonDownImitate(sVol);
				// The preference defaults to true when unset, and the new value is mirrored into
				// PubSoundPool._sound so playback follows it without reading preferences again.
				vol=PrefUtil.getBoolPref("sound", true);
				vol=!vol;
				PrefUtil.setBoolPref("sound", vol);
				PubSoundPool._sound=vol;
				if(PubSoundPool._sound){
					sVol.setTexture(PubTexture2D.make(PubTextureManager.button_vol));
				}else{
					sVol.setTexture(PubTexture2D.make(PubTextureManager.button_vol_close));
				}
			}else if(rMusic.containsPoint(pt)) {
				buttonDownImitate(sMusic);
				// When music is on, it is written false and then read back, which gives false, so
				// the icon switches to closed and playback stops.
				boolean music = PrefUtil.getBoolPref("music", true);
				if (music) {
					PrefUtil.setBoolPref("music", !music);
					PubSoundPool._music=PrefUtil.getBoolPref("music", true);
					if(PubSoundPool._music){
						sMusic.setTexture(PubTexture2D.make(PubTextureManager.button_music));
						PubSoundPool.play(act,R.raw.home);
					}else{
						sMusic.setTexture(PubTexture2D.make(PubTextureManager.button_music_close));
						PubSoundPool.stop();
					} 
				} else {
					// Turning music on stops any current track first, then starts the home track
					// through runOnUiThread.
					PrefUtil.setBoolPref("music", true);
					PubSoundPool._music = true;
					sMusic.setTexture(PubTexture2D.make(PubTextureManager.button_music));
					PubSoundPool.stop(); 
					act.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							PubSoundPool.play(act,R.raw.home);
						} 
					});
				}
			}
		}else{
			if(!isAboutDialog){
				if(rPlay.containsPoint(point)){
					buttonDownImitate(splay);
					PubSoundPool.playAction(PubSoundPool.sound_button_click);
					// Each action runs 0.15 s later so the press pulse is visible first. The
					// method is looked up by its signature string, so renaming any target method
					// breaks the button without a compile error.
					scheduleOnce(new TargetSelector(this, "toLayer(float, int)", new Object[] { 0f, 1 }), 0.15f);
				}else if(rSetting.containsPoint(point)){
					buttonDownImitate(sSetting);
					PubSoundPool.playAction(PubSoundPool.sound_button_click);					
					scheduleOnce(new TargetSelector(this, "createSetting(float)", new Object[] {0f}), 0.15f);
				}else if(rHelp.containsPoint(point)){
					buttonDownImitate(sHelp);
					PubSoundPool.playAction(PubSoundPool.sound_button_click);
					scheduleOnce(new TargetSelector(this, "toHelp(float)", new Object[] {0f}), 0.15f);
				}else if(rInfo.containsPoint(point)){
					buttonDownImitate(sShare);
					PubSoundPool.playAction(PubSoundPool.sound_button_click);
					scheduleOnce(new TargetSelector(this, "toShare(float)", new Object[] {0f}), 0.15f);
				}else if(rAbout.containsPoint(point)){
					buttonDownImitate(sAbout);
					PubSoundPool.playAction(PubSoundPool.sound_button_click);
					scheduleOnce(new TargetSelector(this, "createAbout(float)", new Object[] {0f}), 0.15f);
				}
				else if(rExit.containsPoint(point)){
					// Exit is not delayed; the prompt is created asynchronously anyway.
					buttonDownImitate(sExit);
					PubSoundPool.playAction(PubSoundPool.sound_button_click);
					exit();
				}
			}
		}
	}

	/**
	 * The sprite scales 1.2x over 0.1 s, then the reverse brings it back to its original scale,
	 * 0.2 s in total.
	 */
	public void buttonDownImitate(Sprite s){
		IntervalAction a = (IntervalAction) ScaleBy.make(0.1f, 1.2f).autoRelease();
		IntervalAction a2 = (IntervalAction) a.reverse().autoRelease();
		s.runAction((IntervalAction) Sequence.make(a, a2).autoRelease());
	}

	public void createSetting(float f){
		if(!isDialog && !isAboutDialog){
			isDialog=true;
			WYRect rTitle;
			WYRect rClose;
			WYRect rMusicWord;
			WYRect rSoundWord;
			Texture2D bMusic;
			Texture2D bVol;
			Texture2D t;
			// The panel is 430x350 *fw and centred, so x = 0.5*(ws.width-430*fw). The child
			// rectangles below are relative to sWin; for example, rClose sits at (380*fw, 300*fw),
			// the top-right corner.
			rWin = WYRect.make(0.5f * (ws.width - 430 * fw),0.5f * (ws.height - 350 * fw), 430 * fw, 350 * fw);
			rTitle = WYRect.make(30 * fw, rWin.size.height - 110 * fw, 348 * fw, 45 * fw);
			//music
			rMusic = WYRect.make(210 * fw, 170 * fw, 50 * fw, 50 * fw);
			//音量
			rVol = WYRect.make(210 * fw,90 * fw,50 * fw,50 * fw);
			//音乐
			rMusicWord = WYRect.make(70 * fw,rMusic.midY()-25 * fw /2,100 * fw, 25 * fw);
			//音效
			rSoundWord = WYRect.make(70 * fw,rVol.midY()-25 * fw /2,100 * fw, 25 * fw);
			rClose = WYRect.make(rWin.size.width - 50 * fw, rWin.size.height - 50 * fw, 50 * fw, 50 * fw);
			sWin = of_create_label_sprite(rWin, PubTexture2D.make(PubTextureManager.dialog_bg),6);
			of_create_label_sprite(sWin, rTitle,PubTexture2D.make(PubTextureManager.setting_title));
			of_create_label_sprite(sWin, rMusicWord,PubTexture2D.make(PubTextureManager.music_word));
			of_create_label_sprite(sWin, rSoundWord,PubTexture2D.make(PubTextureManager.sound_word));
			// The icons come from the current PubSoundPool flags, so the panel opens showing the
			// live state.
			if(PubSoundPool._music){
				bMusic = PubTexture2D.make(PubTextureManager.button_music);
			}else{
				bMusic = PubTexture2D.make(PubTextureManager.button_music_close);
			}
			sMusic = of_create_label_sprite(sWin, rMusic,bMusic);
			if(PubSoundPool._sound){
				bVol = PubTexture2D.make(PubTextureManager.button_vol);
			}else{
				bVol = PubTexture2D.make(PubTextureManager.button_vol_close);
			}
			sVol = of_create_label_sprite(sWin, rVol,bVol);
			t = PubTexture2D.make(PubTextureManager.dialog_close);
			of_create_button(sWin, rClose,t, new TargetSelector(this, "dialogClose(float)", new Object[] {0f}));

		}
	}

	/**
	 * Uses the same frame and close button as the settings panel, so dialogClose serves both.
	 * While isAboutDialog is set, buttonClick ignores every menu rectangle.
	 */
	public void createAbout(float f){
		if(!isDialog && !isAboutDialog){
			isAboutDialog=true;
			WYRect rTitle;
			WYRect rClose;
			Texture2D t;
			
			rWin = WYRect.make(0.5f * (ws.width - 430 * fw),0.5f * (ws.height - 350 * fw), 430 * fw, 350 * fw);
			rTitle = WYRect.make(30 * fw, rWin.size.height - 110 * fw, 348 * fw, 45 * fw);
			rClose = WYRect.make(rWin.size.width - 50 * fw, rWin.size.height - 50 * fw, 50 * fw, 50 * fw);
			sWin = of_create_label_sprite(rWin, PubTexture2D.make(PubTextureManager.dialog_bg),6);
			of_create_label_sprite(sWin, rTitle,PubTexture2D.make(PubTextureManager.about_title));
			t = PubTexture2D.make(PubTextureManager.dialog_close);
			of_create_button(sWin, rClose,t,new TargetSelector(this, "dialogClose(float)", new Object[] {0f}));
			WYRect ra = WYRect.make( 50 * fw, 100 * fw, 325 * fw, 200 * fw);
			// The text is set in yellow, RGB (252, 224, 1).
			acontext=of_create_label(sWin, ra, 13 * fw, g.act.getString(R.string.str_game_about));
			acontext.setColor(WYColor3B.make(252, 224, 1));
		}
	}
	
	
	/**
	 * removeChild with true also cleans up the panel's children; the flags are cleared first so
	 * the menu takes touches again.
	 */
	public void dialogClose(float f){
		isAboutDialog=false;
		isDialog=false;
		removeChild(sWin, true);
	}

	/**
	 * Returns the angle in degrees between the vertical and the segment joining the two points,
	 * always from 0 to 90 because both deltas are absolute. For (0,0) to (3,4): c=5, cos=0.8, acos
	 * is about 36.87 degrees, which rounds to 37. Identical points give NaN, and Math.round
	 * returns 0.
	 */
	int getRotation(float a1, float b1, float a2, float b2) {
		float a = Math.abs(a1 - a2);
		float b = Math.abs(b1 - b2);
		double c = Math.sqrt(a * a + b * b);
		double cosb = b / c;
		double b1r = Math.acos(cosb);
		double b1degrees = 180 * (b1r / Math.PI);
		return Math.round((float) b1degrees);
	}

	public void initRect(){
		float ph=0;
		
		// On screens whose ratio is above 0.6, the title is raised by 60*fw.
		if (this.getWHRatio() > 0.6) {
			ph = 60*fw;
		}
		
		rMain = WYRect.make(0, 0, ws.width, ws.height);
		rTitle = WYRect.make(0.5f*(ws.width - 400*fw), ws.height - 319*fw+ph,400*fw,220*fw);
		rPlay = WYRect.make(152 * fw,283 * fw,175 * fw,175 * fw);
		rInfo = WYRect.make(-335 * fw,144  * fh,130 * fw,60 * fw);
		rSetting = WYRect.make(415 * fw,142  * fh,60 * fw,60 * fw);
		// Help and about stack 70*fh apart below settings and share its x.
		rHelp = WYRect.make(rSetting.minX()+0 * fw, rSetting.minY()-70 * fh,60 * fw,60 * fw);
		rAbout = WYRect.make(rSetting.minX()+0 * fw, rHelp.minY()-70 * fh,60 * fw,60 * fw);
		// Exit sits at the left edge, on the same row as about.
		rExit = WYRect.make(5 * fw, rHelp.minY()-70 * fh,60 * fw,60 * fw);
		rAction = WYRect.make(330 * fw, ws.height-236 * fw,100 * fw,100 * fw);
	}
	
	public void initView(){
		of_create_label_sprite(rMain, PubTexture2D.make(PubTextureManager.main_bg));
		sTitle=of_create_label_sprite(rTitle, PubTexture2D.make(PubTextureManager.main_title));
		splay=of_create_label_sprite(rPlay, PubTexture2D.make(PubTextureManager.main_start));
		sShare=of_create_label_sprite(rInfo, PubTexture2D.make(PubTextureManager.main_modifiers));
		sSetting=of_create_label_sprite(rSetting, PubTexture2D.make(PubTextureManager.main_setting));
		sHelp=of_create_label_sprite(rHelp, PubTexture2D.make(PubTextureManager.main_help));
		sAbout=of_create_label_sprite(rAbout, PubTexture2D.make(PubTextureManager.main_about));
		sExit=of_create_label_sprite(rExit, PubTexture2D.make(PubTextureManager.mian_exit));
	}
	
	public void playAnimforRectStar(float x,float y){
		
	}
	
	/**
	 * Passes 5 as the target to toLayer, as the play button passes 1.
	 */
	public void toHelp(float dt){
		toLayer(dt,5);
	}
	
	public void toMode(float dt){
		//添加一个场景
		System.out.println("toMode()----------");
		Scene scene =Scene.make();
		scene.addChild(new GameStage(g));
		scene.autoRelease(true);
		// pushScene keeps this menu on the scene stack under the new stage, which appears with a 1
		// s cross-fade.
		Director.getInstance().pushScene(CrossFadeTransition.make_2(1f,scene));		
	
	}
	
	public void tsGameView(float dt){
		
	}
	
	public void toShare(float dt){
		
	}
	
	@Override
	public boolean wyKeyDown(KeyEvent event) {
		// The back key opens the exit prompt; the event is still passed to the superclass.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			exit();
		}
		return super.wyKeyDown(event);
	}
	
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Android reports y downward, while the rectangles are built upward from 0 to ws.height,
		// so the point is converted first.
		buttonClick(Director.getInstance().convertToGL(event.getX(), event.getY()));
		return super.wyTouchesBegan(event);
	}

	/**
	 * The new thread only posts doUpdateGUI to the activity's handler, so show_dialog runs on that
	 * handler's thread, not on the caller's.
	 */
	public void exit() {
		// 创建一个线程对象
		Thread thread = new Thread(null, doBackgroundThreadProcessing,"Background");
		// 运行线程
		thread.start();
	}

	// 创建一个Runnable, 用于在后台线程中执行
	private Runnable doBackgroundThreadProcessing = new Runnable() {
		public void run() {
			backgrondThreadProcessing();
		}
	};

	// 用于在主线程中刷新UI的Runnable
	private Runnable doUpdateGUI = new Runnable() { 
		public void run() {
			show_dialog();
		}
	};

	// 在后台线程 调用
	private void backgrondThreadProcessing() {
		Candy.instance.mHandler.post(doUpdateGUI);// 运行doUpdateGUI, 用于更新GUI
	}

	public void show_dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Candy.instance);
		// Not cancelable, so only the two buttons close the prompt.
		builder.setCancelable(false);
		builder.setTitle("温馨提示");
		builder.setMessage("是否确认退出好吃糖果游戏？");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Confirming finishes the activity; cancelling only dismisses the prompt and
				// leaves the menu running.
				Candy.instance.finish();
			}

		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}
	
	
}
