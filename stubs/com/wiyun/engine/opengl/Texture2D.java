// Stand-in for the WiEngine 2D engine: a texture. It keeps the PNG's asset path and size; nothing is uploaded.
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class Texture2D extends BaseObject {
	String path;
	int width, height;

	/** Fails when the asset is missing or no image, so missing art shows up at once. */
	public static Texture2D makePNG(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		try {
			InputStream in = Director.getInstance().getContext().getAssets().open(path);
			BitmapFactory.decodeStream(in, null, opts);
			in.close();
		} catch (IOException e) {
			throw new IllegalArgumentException("no texture image in assets: " + path, e);
		}
		if (opts.outWidth <= 0) {
			throw new IllegalArgumentException("not an image: " + path);
		}
		Texture2D t = new Texture2D();
		t.path = path;
		t.width = opts.outWidth;
		t.height = opts.outHeight;
		return t;
	}

	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
