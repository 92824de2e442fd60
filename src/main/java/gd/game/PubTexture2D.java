/*
 * Loads each PNG from assets/images once and returns the cached Texture2D on later calls with the
 * same name.
 */
package gd.game;

import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;

/**
 * 按名字取图片 assets/images/名字.png，加载过的不再加载
 */
public class PubTexture2D {
	static final String IMAGE_DIR = "images";
	static HashMap<String, Texture2D> textures = new HashMap<String, Texture2D>();

	public static Texture2D make(String name) {
		Texture2D t = textures.get(name);
		if (t == null) {
			t = Texture2D.makePNG(IMAGE_DIR + "/" + name + ".png");
			textures.put(name, t);
		}
		return t;
	}
}
