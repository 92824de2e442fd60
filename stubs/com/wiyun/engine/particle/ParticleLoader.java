// Stand-in for the WiEngine 2D engine: makes a particle system from a design file. Nothing is emitted here, so the
// design is not read.
package com.wiyun.engine.particle;

public class ParticleLoader {
	public static ParticleSystem load(int resId) {
		return new ParticleSystem();
	}
}
