/*
 * Base layer that game layers extend; it holds screen scale factors, hands out automatic tags, and
 * offers factories for buttons, labels, sprites and particle effects. Each factory centres its
 * node on a WYRect's midpoint, gives it the rect's size, attaches it to a parent or to this layer,
 * and marks it auto-released. Delayed removal goes through scheduleOnce with a TargetSelector that
 * names a ts_ method by its signature text, so those methods must keep their names and parameters.
 * Toasts reach the UI thread through the two inner Runnables, and toLayer swaps the running scene
 * for a loading layer.
 */
package gd.activity;

import android.app.Activity;
import android.widget.Toast;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.nodes.SpriteFrame;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleLoader;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.ZwoptexManager;

import gd.game.Assets;
import gd.game.GameManager;
import gd.game.MyLog;
import gd.game.ParticleFlower;
import gd.game.PubLoadLayer;
import gd.game.PubParticleManager;
import gd.game.PubTexture2D;
import gd.game.PubTextureManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图层基类
 * 
 * fw,fh,ws，定位坐标使用
 * particle_manager 粒子管理
 */

public class PubLayer extends Layer{

	/**
	 * Window size read once at construction; later size changes are not reflected.
	 */
	public WYSize ws;
	public GameManager g;
	/**
	 * Ratios of the window to a 480x800 layout; a 720x1280 window gives fw = 1.5 and fh = 1.6.
	 */
	public float fw, fh;

	/**
	 * Automatic tags start above 10000 so lower numbers stay free for hand-assigned tags.
	 */
	int tag_last; // 自动的tag标记
	PubParticleManager particle_manager;

	List<WYPoint> array_wp;

	public PubLayer(GameManager gameManager) {
		this.g = gameManager;
		autoRelease(true);
		ws = Director.getInstance().getWindowSize();
		fw = ws.width / 480.0f;
		fh = ws.height / 800.0f;
		tag_last = 10000;// 10000以前的tag手工
		particle_manager = new PubParticleManager(this, 9);
		array_wp = new ArrayList<WYPoint>();

		showFree();
	}

	public float DP(float f) {
		return ResolutionIndependent.resolveDp(f);
	}

	public float SP(float f) {
		return ResolutionIndependent.resolveSp(f);
	}

	public void payBack(boolean pay_success, int payId) {
	}

	public void buttonDownImitate(final Node sp) {

		// Grows to 1.2 times over 0.05 s, then the reversed action shrinks it back, so the node
		// ends at its starting scale.
		IntervalAction a1 = (IntervalAction) ScaleBy.make(0.05f, 1.2f).autoRelease();
		IntervalAction a2 = (IntervalAction) a1.reverse().autoRelease();

		sp.runAction((IntervalAction) Sequence.make(a1, a2).autoRelease());

	}

	public Animation getAnimforFrame(int count, String str, float duration) {// 通过动画序列图获得帧，count为长度，str为不带数字的Zwop.plist中spriteFrame名字

		Animation anim = new Animation(0, 0.08f);

		for (int i = 0; i < count; i++) {
			// str is a format pattern filled with 1-based numbers: count 3 with "run%d.png" looks
			// up run1.png, run2.png and run3.png. Names with no frame are skipped, so the
			// animation can hold fewer than count frames.
			SpriteFrame sframe = ZwoptexManager.getSpriteFrame(String.format(str, i + 1).trim());
			if (sframe != null) {
				sframe.setDuration(duration);
				anim.addFrame(sframe);
			}

		}
		return anim;
	}

	public float getWHRatio() {
		return ws.width / ws.height;
	}

	public int get_tag() {
		// Increments before returning, so the first tag is 10001. When the counter reaches
		// Integer.MAX_VALUE it resets, so that call returns 10000.
		tag_last++;
		if (tag_last >= Integer.MAX_VALUE) {
			tag_last = 10000;
		}
		return tag_last;
	}

	/**
	 * Adds the label to the given node at the default z order; the overload below takes an
	 * explicit zOrder.
	 */
	public AtlasLabel of_create_atlasLabel(Node sprite, WYRect rect, String label, Texture2D tex2d, CharMap charmap) {
		AtlasLabel roundLabel = AtlasLabel.make(label, tex2d, charmap);
		roundLabel.setPosition(rect.midX(), rect.midY());
		roundLabel.setContentSize(rect.size.width, rect.size.height);
		sprite.addChild(roundLabel);
		roundLabel.autoRelease();
		return roundLabel;
	}

	public AtlasLabel of_create_atlasLabel(Node sprite, WYRect rect, String label, Texture2D tex2d, CharMap charmap,
			int zOrder) {
		AtlasLabel roundLabel = AtlasLabel.make(label, tex2d, charmap);
		roundLabel.setPosition(rect.midX(), rect.midY());
		roundLabel.setContentSize(rect.size.width, rect.size.height);
		sprite.addChild(roundLabel, zOrder);
		roundLabel.autoRelease();
		return roundLabel;
	}

	/**
	 * One sprite serves all four button states, so a press is shown only by the 0.8 click scale;
	 * the button is attached to the given sprite.
	 */
	public Button of_create_button(Sprite sprite, WYRect rect, Texture2D tex2d, TargetSelector ts) {
		Sprite btnSprite = Sprite.make(tex2d); // 使用背景图片作为按钮
		btnSprite.autoRelease(); // 自动释放精灵
		btnSprite.setContentSize(rect.size.width, rect.size.height); // 设置大小
		btnSprite.setAutoFit(true); // 自适应
		// 设置按钮
		Button button = Button.make(btnSprite, // 默认
				btnSprite, // 选中
				btnSprite, // 被禁用
				btnSprite, // 混合(点按)
				ts);
		button.setClickScale(0.8f); // 点击的时候缩放
		button.setPosition(rect.midX(), rect.midY()); // 设置按钮坐标到区域的中间
		button.setContentSize(rect.size.width, rect.size.height);
		button.setEnabled(true); // 设置可点击
		sprite.addChild(button);
		button.autoRelease(); // 自动释放按钮
		return button;
	}

	public Button of_create_button(WYRect rect, Texture2D tex2d, TargetSelector ts) {
		Sprite btnSprite = Sprite.make(tex2d); // 使用背景图片作为按钮
		btnSprite.autoRelease(); // 自动释放精灵
		btnSprite.setContentSize(rect.size.width, rect.size.height); // 设置大小
		btnSprite.setAutoFit(true); // 自适应
		// 设置按钮
		Button button = Button.make(btnSprite, // 默认
				btnSprite, // 选中
				btnSprite, // 被禁用
				btnSprite, // 混合(点按)
				ts);
		button.setClickScale(0.8f); // 点击的时候缩放
		button.setPosition(rect.midX(), rect.midY()); // 设置按钮坐标到区域的中间
		button.setContentSize(rect.size.width, rect.size.height);
		// This overload attaches to the layer itself at z 20, above the default z 1 used for
		// background sprites here.
		addChild(button, 20);
		button.autoRelease(); // 自动释放按钮
		return button;
	}

	public Label of_create_label(Node sprite, WYRect rect, float font_size, String label) {
		// The label gets the rect's width as its last argument, alongside the given font size.
		Label roundLabel = Label.make(label, font_size, 0, null, rect.size.width);
		roundLabel.setPosition(rect.midX(), rect.midY());
		roundLabel.setContentSize(rect.size.width, rect.size.height);
		sprite.addChild(roundLabel);
		roundLabel.autoRelease();
		return roundLabel;
	}

	public Label of_create_label(Node sprite, WYRect rect,

	String label) {
		Label roundLabel = Label.make(label);
		roundLabel.setPosition(rect.midX(), rect.midY());
		roundLabel.setContentSize(rect.size.width, rect.size.height);
		// Auto-fit makes the label follow the content size set from the rect.
		roundLabel.setAutoFit(true);
		sprite.addChild(roundLabel);
		roundLabel.autoRelease();
		return roundLabel;
	}

	public Sprite of_create_label_sprite(Node sprite, WYRect rect, Texture2D back_tex2D) {
		Sprite backSprite = Sprite.make(back_tex2D); // 使用背景图片作为精灵
		backSprite.setPosition(rect.midX(), rect.midY());
		backSprite.setContentSize(rect.size.width, rect.size.height);
		backSprite.setAutoFit(true); // 自适应
		sprite.addChild(backSprite);
		backSprite.autoRelease();
		return backSprite;
	}

	public Sprite of_create_label_sprite(WYRect rect, Texture2D back_tex2D) {
		// Uses z order 1.
		return of_create_label_sprite(rect, back_tex2D, 1);
	}

	public Sprite of_create_label_sprite(WYRect rect, Texture2D back_tex2D, int zOrder) {
		Sprite backSprite = Sprite.make(back_tex2D); // 使用背景图片作为精灵
		backSprite.setPosition(rect.midX(), rect.midY());
		backSprite.setContentSize(rect.size.width, rect.size.height);
		backSprite.setAutoFit(true); // 自适应
		addChild(backSprite, zOrder);
		backSprite.autoRelease();
		return backSprite;
	}

	// 获得专门的粒子
	public ParticleSystem of_get_particle_explorsion(int depth, WYPoint wp) {
		// Loads the particle_star definition, textures it with stars2 and removes it once it
		// finishes. It is not attached to any parent, so the caller must add it.
		ParticleSystem particleSystem = (ParticleSystem) ParticleLoader.load(Assets.getRaw("particle_star")).autoRelease();
		particleSystem.setPosition(wp);
		particleSystem.setAutoRemoveOnFinish(true);
		particleSystem.autoRelease();
		particleSystem.setTexture(PubTexture2D.make("stars2"));
		// depth 1 to 5 picks a tint, with the colour named in each case comment; any other value
		// keeps the colours from the loaded definition.
		switch (depth) {
		case 1: // 浅蓝
			particleSystem.setStartColorVariance(0f, 0.84f, 1f, 1f, 0, 0, 0.1f, 0.1f);
			particleSystem.setEndColorVariance(0f, 0.84f, 1f, 1f, 0, 0, 0.1f, 0.1f);
			break;
		case 2: // 绿
			particleSystem.setStartColorVariance(0f, 1f, 0f, 0.7f, 0, 0, 0.1f, 0.1f);
			particleSystem.setEndColorVariance(0f, 1f, 0f, 0.7f, 0, 0, 0.1f, 0.1f);
			break;
		case 3: // 黄
			particleSystem.setStartColorVariance(1f, 1f, 0f, 0.7f, 0, 0, 0.1f, 0.1f);
			particleSystem.setEndColorVariance(1f, 1f, 0f, 0.7f, 0, 0, 0.1f, 0.1f);
			break;
		case 4: // 粉
			particleSystem.setStartColorVariance(0.9686f, 0.2078f, 0.4941f, 0.7f, 0, 0, 0.1f, 0.1f);
			particleSystem.setEndColorVariance(0.9686f, 0.2078f, 0.4941f, 0.7f, 0, 0, 0.1f, 0.1f);
			break;
		case 5: // 紫
			particleSystem.setStartColorVariance(1f, 0f, 1f, 0.7f, 0, 0, 0.1f, 0.1f);
			particleSystem.setEndColorVariance(1f, 0f, 1f, 0.7f, 0, 0, 0.1f, 0.1f);
			break;
		default:
			break;

		}

		return particleSystem;
	}

	public void of_play_particle_starlight(float x, float y) {

		ParticleSystem p = ParticleFlower.make();
		p.setPosition(x, y);

		// z 50 draws the effect above the buttons at 20 and the dialog sprite at 10.
		addChild(p, 50);

	}

	public void of_play_particle_starlight(int count) {
		WYSize ws = Director.getInstance().getWindowSize();
		int i = 0;
		// do-while plays at least one effect even when count is 0 or negative. Each x falls in
		// [20, width - 20) and each y in [20, height - 20), keeping effects 20 pixels inside every
		// edge.
		do {
			of_play_particle_starlight((float) (Math.random() * (ws.width - 40) + 20),
					(float) (Math.random() * (ws.height - 40) + 20));
			i++;
		} while (i < count);
	}

	public void removeByTime(float second, int tag) {
		// The Object array supplies the two arguments the named method receives, 0 for dt and then
		// the tag; the signature text must match ts_removeChildByTag exactly.
		scheduleOnce(new TargetSelector(this, "ts_removeChildByTag(float,int)", new Object[] { 0, tag }), second);
	}

	public void removeByTimeSprite(float second, int spriteTP) {
		scheduleOnce(new TargetSelector(this, "ts_removeChildBySprite(float,int)", new Object[] { 0, spriteTP }),
				second);
	}

	public void ts_removeChildByTag(float dt, int tag) {
		removeChild(tag, true);
	}

	public void ts_removeChildBySprite(float dt, int spriteTP) {
		// The int handed to removeByTimeSprite is passed to Sprite.from to get the sprite back.
		removeChild(Sprite.from(spriteTP), true);
	}

	public Sprite showBuyDialog() {
		WYSize size = Director.getInstance().getWindowSize();
		float ratio = size.width / 480;

		// Scales a 430x400 box by window width over 480. On a 480x800 window the ratio is 1,
		// placing the box at x = 25, y = 225, at z 10 over the dialog background texture.
		return of_create_label_sprite(WYRect.make((ws.width - 430 * ratio) * 0.5f, (ws.height / 2 - (350 * ratio) / 2),
				430 * ratio, 400 * ratio), PubTexture2D.make(PubTextureManager.dialog_bg), 10);
	}

	/**
	 * Holds the activity and string resource id; run shows the text as a long toast using the
	 * Director's context.
	 */
	public class newRunnable implements Runnable { // 内部类
		int strID;
		Activity act;

		public newRunnable(Activity act, int strID) {
			this.act = act;
			this.strID = strID;
		}

		public void run() {
			Toast.makeText(Director.getInstance().getContext(), act.getString(strID), Toast.LENGTH_LONG).show();
		}
	}

	// 弹土司框
	public void showToast(Activity act, int strID) {

		// Posting through runOnUiThread lets code on other threads, such as the engine's render
		// thread, show a toast.
		act.runOnUiThread(new newRunnable(act, strID));
	}

	public class newRunnable1 implements Runnable { // 内部类
		int strID;
		Activity act;
		int number;

		public newRunnable1(Activity act, int strID, int number) {
			this.act = act;
			this.strID = strID;
			this.number = number;
		}

		public void run() {
			// getString with a format argument fills the resource's placeholder with number.
			Toast.makeText(Director.getInstance().getContext(), act.getString(strID, number), Toast.LENGTH_LONG).show();
		}
	}

	// 弹土司框
	public void showToast(Activity act, int strID, int number) {
		act.runOnUiThread(new newRunnable1(act, strID, number));
	}

	public void showFree() {
		// Logs engine memory usage and the layer's current child count for debugging.
		Director.getInstance().printMemoryUsage();
		int childCount = getChildCount();
		MyLog.d("", ">>>>>>>>>>>>>>>>childCount:" + childCount);

	}

	public void toLayer(float dt, int idx) {
		System.out.println("toLayer()----------");
		Scene scene = Scene.make();
		scene.autoRelease(true); // 释放资源
		// PubLoadLayer gets the shared GameManager and idx; replaceScene drops the current scene
		// instead of stacking it.
		scene.addChild(new PubLoadLayer(g, idx));
		Director.getInstance().replaceScene(scene);
	}

}
