/*
 * Names of image files under assets/images, passed to PubTexture2D.make; each constant's value
 * equals its own name.
 */
package gd.game;

/**
 * 图片名字
 */
public class PubTextureManager {
	// 主菜单
	public static final String main_bg = "main_bg";
	public static final String main_title = "main_title";
	public static final String main_start = "main_start";
	public static final String main_modifiers = "main_modifiers";
	public static final String main_setting = "main_setting";
	public static final String main_help = "main_help";
	public static final String main_about = "main_about";
	/**
	 * The spelling must match the asset file and the tests, which look for mian_exit.
	 */
	public static final String mian_exit = "mian_exit";
	// 对话框
	public static final String dialog_bg = "dialog_bg";
	public static final String dialog_close = "dialog_close";
	public static final String setting_title = "setting_title";
	public static final String about_title = "about_title";
	public static final String music_word = "music_word";
	public static final String sound_word = "sound_word";
	/**
	 * Each switch has an on image and a _close image; the settings test sees a tap swap between
	 * them.
	 */
	public static final String button_music = "button_music";
	public static final String button_music_close = "button_music_close";
	public static final String button_vol = "button_vol";
	public static final String button_vol_close = "button_vol_close";
	// 粒子
	public static final String stars2 = "stars2";
	// 加载、关卡、帮助
	public static final String loading_bg = "loading_bg";
	/**
	 * stage_bg and help_bg are loaded by their own layers and are not in main_textures.
	 */
	public static final String stage_bg = "stage_bg";
	public static final String help_bg = "help_bg";

	// Loading 预先加载的主菜单图片
	public static final String[] main_textures = { main_bg, main_title, main_start, main_modifiers, main_setting,
			main_help, main_about, mian_exit, stars2 };
}
