/*
 * Lazily creates one shared holder for the private "candy" preferences; later calls reuse it and
 * ignore their context.
 */
package gd.game;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 游戏存档
 */
public class MyShared {
	static MyShared shared;
	SharedPreferences sp;

	public static MyShared getShared(Context ctx) {
		if (shared == null) {
			shared = new MyShared();
			shared.sp = ctx.getSharedPreferences("candy", Context.MODE_PRIVATE);
		}
		return shared;
	}
}
