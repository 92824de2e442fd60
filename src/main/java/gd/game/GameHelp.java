/*
 * Help layer: draws the help image full-screen with a title label near the top, and Back returns
 * to the main menu.
 */
package gd.game;

import a.gd.candy.mm.R;

import android.view.KeyEvent;

import com.wiyun.engine.types.WYRect;

import gd.activity.PubLayer;

/**
 * 帮助图层：标题和帮助图，返回键回到主菜单
 */
public class GameHelp extends PubLayer {

	public GameHelp(GameManager g) {
		super(g);
		// 帮助图在下，标题在上
		of_create_label_sprite(WYRect.make(0, 0, ws.width, ws.height), PubTexture2D.make(PubTextureManager.help_bg), 0);
		// Title band is 60*fh tall with its top 40*fh below the screen top; the text size is
		// 30*fw.
		of_create_label(this, WYRect.make(0, ws.height - 100 * fh, ws.width, 60 * fh), 30 * fw,
				g.act.getString(R.string.msg_title_help));
		setKeyEnabled(true);
	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// The key event still goes on to the base handler afterwards.
			g.act.openGameMain(0);
		}
		return super.wyKeyDown(event);
	}
}
