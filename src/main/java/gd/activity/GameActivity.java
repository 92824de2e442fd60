/*
 * Hosts the game on one fullscreen OpenGL surface that keeps the screen on. It also loads the
 * native engine libraries, registers as the Director's lifecycle listener and builds the shared
 * GameManager. The first onSurfaceChanged call whose size fits the requested orientation pushes
 * the Loading scene, and openGameMain later replaces scenes. onPause and onResume pause and resume
 * the Director, the keyguard lock and the sound pool, then forward to the ActivityState given
 * through setStateMonitor. The static activity and instance fields point at the most recently
 * created activity.
 */
package gd.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

import gd.game.Assets;
import gd.game.GameMain;
import gd.game.GameManager;
import gd.game.Loading;
import gd.game.PubSoundPool;

import java.io.IOException;

public class GameActivity extends Activity implements Director.IDirectorLifecycleListener {

	public static Activity activity; // 宣言一个Activity
	public static GameActivity instance;

	/**
	 * Created and disabled in onCreate; onPause and onResume use it without a null check, so they
	 * rely on that setup having completed.
	 */
	public static KeyguardManager.KeyguardLock mKeyguardLock;
	public static KeyguardManager km;
	
	protected WYGLSurfaceView mGLView;
	/**
	 * Set on the first suitable surface size so the opening scene is pushed only once.
	 */
	private boolean mStarted;

	private ProgressDialog mProgressDialog;
	private GameManager gameManager = null;
	/**
	 * Null until setStateMonitor is called; the lifecycle methods check it before forwarding.
	 */
	ActivityState state;

	public Handler mHandler;

	static {
		// Runs when the class loads, so the native engine code is present before onCreate builds
		// the surface view and calls the Director.
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only IOException is caught; if a step throws it, the steps after it are skipped and the
		// fields they would set stay null.
		try {
			activity = this;
			instance = this;
			Assets.init(this);
			km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
			mKeyguardLock = km.newKeyguardLock("");
			mKeyguardLock.disableKeyguard();
			mHandler = new Handler();
			
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕常亮
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			
			// requestWindowFeature must precede setContentView, which Android enforces by throwing
			// afterwards.
			requestWindowFeature(Window.FEATURE_NO_TITLE); // 顶部没有 标题和导航条
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏状态栏
			mGLView = new WYGLSurfaceView(this);

			// 设置视图
			RelativeLayout relativeLayout = new RelativeLayout(this);
			relativeLayout.addView(mGLView);
			setContentView(relativeLayout);

			// Makes the hardware volume keys control the music stream while this activity is in
			// front.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);

			Director.getInstance().addLifecycleListener(this);
			Director.getInstance().setDisplayFPS(false); // 不显示帧率
			gameManager = new GameManager(this);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Director.getInstance().end();
	}

	@Override
	public void onPause() {
		super.onPause();
		mKeyguardLock.reenableKeyguard();
		Director.getInstance().pause();
		PubSoundPool.stop();
		if (state != null) {
			state.act_pause();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		mKeyguardLock.disableKeyguard();
		Director.getInstance().resume();
		// curr_play_id of 0 means no sound was playing, so nothing is restarted.
		if (PubSoundPool.curr_play_id != 0)
			PubSoundPool.play(this, PubSoundPool.curr_play_id);
		if (state != null) {
			state.act_resume();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * replaceScene drops the current scene instead of stacking, so GameMain cannot be returned
	 * from by popping.
	 */
	public void openGameMain(float dt) {
		Scene scene = Scene.make();
		scene.autoRelease(true);
		scene.addChild(new GameMain(gameManager));
		Director.getInstance().replaceScene(scene);
	}

	public void setStateMonitor(ActivityState state) {
		this.state = state;
	}

	/**
	 * pushScene keeps the current scene beneath the Loading scene on the Director's stack.
	 */
	public void toLayer(float dt, int pay_idx) {
		Scene scene = Scene.make();
		scene.autoRelease(true);
		scene.addChild(new Loading(gameManager));
		Director.getInstance().pushScene(scene);
	}

	@Override
	public void onDirectorEnded() {
	}

	@Override
	public void onDirectorPaused() {
	}

	@Override
	public void onDirectorResumed() {
	}

	@Override
	public void onDirectorScreenCaptured(String arg0) {
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		// Landscape requires width >= height, any other request requires height >= width: with
		// landscape, an 800x480 surface starts the game, while with portrait it waits for a later
		// 480x800 call.
		boolean orientation_h = (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		Log.d("xltest", "onSurfaceChanged,w=" + width + ",h=" + height + (!mStarted
				&& ((orientation_h && width >= height) || (!orientation_h && height >= width))));

		// 先置该标识，防止多于onSurfaceChanged多次调用
		if (!mStarted && ((orientation_h && width >= height) || (!orientation_h && height >= width))) {
			mStarted = true;

			toLayer(0, 0);
		}
	}

	@Override
	public void onSurfaceCreated() {
	}

	@Override
	public void onSurfaceDestroyed() {
	}

	private void showProgressDialog() {
		// Built lazily on first use and reused afterwards.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}

		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		// Does nothing when the dialog was never created or is already hidden.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
