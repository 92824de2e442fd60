/*
 * Factory for a particle system textured with the cached stars2 image.
 */
package gd.game;

import com.wiyun.engine.particle.ParticleSystem;

/**
 * 星光粒子
 */
public class ParticleFlower extends ParticleSystem {
	public static ParticleSystem make() {
		ParticleFlower p = new ParticleFlower();
		p.setTexture(PubTexture2D.make(PubTextureManager.stars2));
		return p;
	}
}
