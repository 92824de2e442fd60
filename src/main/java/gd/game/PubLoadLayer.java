/*
 * Shows the loading image, then after 0.3 s replaces the running scene with the layer chosen by
 * idx. Any other idx opens the main menu instead.
 */
package gd.game;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import gd.activity.PubLayer;

/**
 * 图层之间的加载图层，之后换成 idx 对应的图层：1 关卡，5 帮助
 */
public class PubLoadLayer extends PubLayer {
	int idx;

	public PubLoadLayer(GameManager g, int idx) {
		super(g);
		this.idx = idx;
		of_create_label_sprite(WYRect.make(0, 0, ws.width, ws.height), PubTexture2D.make(PubTextureManager.loading_bg));
		// The selector calls ts_toLayer with 0 once, 0.3 s after construction.
		scheduleOnce(new TargetSelector(this, "ts_toLayer(float)", new Object[] { 0f }), 0.3f);
	}

	public void ts_toLayer(float dt) {
		PubLayer layer;
		switch (idx) {
		case 1:
			layer = new GameStage(g);
			break;
		case 5:
			layer = new GameHelp(g);
			break;
		default:
			// Any other value, for example 0, opens the main menu and builds no scene.
			g.act.openGameMain(dt);
			return;
		}
		// The chosen layer is wrapped in a new scene that replaces the running one.
		Scene scene = Scene.make();
		scene.autoRelease(true);
		scene.addChild(layer);
		Director.getInstance().replaceScene(scene);
	}
}
