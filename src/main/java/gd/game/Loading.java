/*
 * Start-up layer: shows the loading image, reads the sound and music switches, and preloads the
 * menu textures and sounds. Half a second later it opens the main menu.
 */
package gd.game;

import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.PrefUtil;
import com.wiyun.engine.utils.TargetSelector;

import gd.activity.PubLayer;

/**
 * 启动时的加载图层：读设置，加载图片和声音，然后打开主菜单
 */
public class Loading extends PubLayer {

	public Loading(GameManager g) {
		super(g);
		of_create_label_sprite(WYRect.make(0, 0, ws.width, ws.height), PubTexture2D.make(PubTextureManager.loading_bg));
		// 默认都开，与 GameMain 的读法相同
		PubSoundPool._sound = PrefUtil.getBoolPref("sound", true);
		PubSoundPool._music = PrefUtil.getBoolPref("music", true);
		// Each make call caches its texture, so the menu later finds it already loaded.
		for (String name : PubTextureManager.main_textures) {
			PubTexture2D.make(name);
		}
		PubSoundPool.load(g.act);
		// After 0.5 s the selector calls openGameMain(float) on the Activity with 0.
		scheduleOnce(new TargetSelector(g.act, "openGameMain(float)", new Object[] { 0f }), 0.5f);
	}
}
