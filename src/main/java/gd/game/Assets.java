/*
 * Keeps an application context for resource lookups, and init throws IOException when
 * assets/images lists no files.
 */
package gd.game;

import android.content.Context;

import java.io.IOException;

/**
 * 资源：图片在 assets/images 下，声音在 res/raw 下
 */
public class Assets {
	static Context context;

	public static void init(Context ctx) throws IOException {
		// The application context outlives any one Activity, so the static field holds no Activity
		// alive.
		context = ctx.getApplicationContext();
		String[] images = ctx.getAssets().list(PubTexture2D.IMAGE_DIR);
		if (images == null || images.length == 0) {
			throw new IOException("no images in assets/" + PubTexture2D.IMAGE_DIR);
		}
	}

	/** raw 资源 id，没有时为 0 */
	public static int getRaw(String name) {
		// init must run first, or context is null here.
		return context.getResources().getIdentifier(name, "raw", context.getPackageName());
	}
}
