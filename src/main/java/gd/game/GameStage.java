/*
 * Stage layer that only draws the stage image full-screen; Back returns to the main menu through
 * the Activity.
 */
package gd.game;

import android.view.KeyEvent;

import com.wiyun.engine.types.WYRect;

import gd.activity.PubLayer;

/**
 * 关卡图层。还没有关卡规则：只显示关卡画面，返回键回到主菜单
 */
public class GameStage extends PubLayer {

	public GameStage(GameManager g) {
		super(g);
		of_create_label_sprite(WYRect.make(0, 0, ws.width, ws.height), PubTexture2D.make(PubTextureManager.stage_bg));
		setKeyEnabled(true);
	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// The base handler still receives the key after the switch.
			g.act.openGameMain(0);
		}
		return super.wyKeyDown(event);
	}
}
