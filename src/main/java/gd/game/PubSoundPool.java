/*
 * Static audio state: looping background music through one MediaPlayer and short effects through a
 * SoundPool, each gated by its settings switch.
 */
package gd.game;

import a.gd.candy.mm.R;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * 音乐和音效。_music、_sound 是设置里的开关
 */
public class PubSoundPool {
	public static boolean _sound = true;
	public static boolean _music = true;
	// 当前的音乐，恢复时重新播放
	public static int curr_play_id;

	// 音效编号，即 sounds 里的位置
	public static final int sound_button_click = 0;
	static final int[] sounds = { R.raw.buttonsound };
	/**
	 * load fills this with the pool's ids, index for index with sounds.
	 */
	static int[] sound_ids = new int[sounds.length];
	static SoundPool soundPool;
	static MediaPlayer player;

	public static void load(Context ctx) {
		// Up to 4 streams at once on the music stream; playAction stays silent until this has run.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < sounds.length; i++) {
			sound_ids[i] = soundPool.load(ctx, sounds[i], 1);
		}
	}

	/** 循环播放音乐；音乐关着时只记下 */
	public static void play(Context ctx, int resId) {
		// Recorded before the switch check, so a later resume or a music switch can replay it.
		curr_play_id = resId;
		if (!_music) {
			return;
		}
		// Releases any previous player so only one tune plays.
		stop();
		player = MediaPlayer.create(ctx, resId);
		// create returns null when the resource cannot be opened, leaving no player.
		if (player != null) {
			player.setLooping(true);
			player.start();
		}
	}

	/** 停止音乐，curr_play_id 保留 */
	public static void stop() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	public static void playAction(int idx) {
		if (_sound && soundPool != null) {
			// Full volume on both sides, priority 0, no loop, normal rate.
			soundPool.play(sound_ids[idx], 1, 1, 0, 0, 1);
		}
	}
}
