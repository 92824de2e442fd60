/*
 * Builds a CandyScreen, prints the running layer's class and one row per node from
 * CandyScreen.nodes, then names the current music resource and says whether it plays, and finally
 * closes the screen.
 */
package gd.game;

import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints what is on screen: mvn -q test -Dtest=StartCandy */
@RunWith(RobolectricTestRunner.class)
public class StartCandy {
	@Test
	public void start() {
		CandyScreen screen = new CandyScreen();
		System.out.println("running layer: " + CandyScreen.layer().getClass().getName());
		for (Node n : CandyScreen.nodes(CandyScreen.layer())) {
			WYRect r = n.getBoundingBoxRelativeToWorld();
			// A sprite shows its texture's asset path, a label shows its text in quotes, and any
			// other node leaves this column empty.
			String what = n instanceof Sprite ? ((Sprite) n).getTexture().getPath()
					: n instanceof Label ? "\"" + ((Label) n).getText() + "\"" : "";
			System.out.printf("  %-7s %-28s x=%.0f y=%.0f w=%.0f h=%.0f%n", n.getClass().getSimpleName(), what,
					r.minX(), r.minY(), r.size.width, r.size.height);
		}
		// Testing the player for null first means a run with no player prints stopped instead of
		// throwing.
		boolean playing = PubSoundPool.player != null && PubSoundPool.player.isPlaying();
		System.out.println("music: " + screen.candy.getResources().getResourceEntryName(PubSoundPool.curr_play_id)
				+ (playing ? " playing" : " stopped"));
		screen.close();
	}
}
