package gd.game;

import static org.robolectric.Shadows.shadowOf;

import a.gd.candy.mm.Candy;
import a.gd.candy.mm.R;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part: starts Candy as Android would and works its screen as a player would. */
public class CandyScreen {
	public final ActivityController<Candy> controller;
	public final Candy candy;

	public CandyScreen() {
		// the host knows the music, so MediaPlayer.create can open it
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://a.gd.candy.mm/" + R.raw.home),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(Candy.class).setup();
		candy = controller.get();
		idle(1);
	}

	public static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The layer that the running scene shows. */
	public static Node layer() {
		return Director.getInstance().getRunningScene().getChildren().get(0);
	}

	public static List<Node> nodes(Node root) {
		List<Node> out = new ArrayList<Node>();
		for (Node n : root.getChildren()) {
			out.add(n);
			out.addAll(nodes(n));
		}
		return out;
	}

	/** The sprite on screen that shows this texture, or null. */
	public static Sprite sprite(String texture) {
		for (Node n : nodes(layer())) {
			if (n instanceof Sprite && ((Sprite) n).getTexture().getPath().equals("images/" + texture + ".png")) {
				return (Sprite) n;
			}
		}
		return null;
	}

	View view() {
		return ((ViewGroup) ((ViewGroup) candy.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	/** A touch at a point in GL coordinates. */
	public void tap(float x, float y) {
		view().dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, Director.getInstance().getWindowSize().height - y, 0));
		idle(0.5);
	}

	public void tap(Node node) {
		WYRect r = node.getBoundingBoxRelativeToWorld();
		tap(r.midX(), r.midY());
	}

	public void back() {
		candy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		candy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.5);
	}

	public void close() {
		controller.pause().stop().destroy();
	}
}
