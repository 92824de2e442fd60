/*
 * Pairs a layer with its particle limit max; the class defines no methods.
 */
package gd.game;

import gd.activity.PubLayer;

/**
 * 图层的粒子管理，最多 max 个粒子
 */
public class PubParticleManager {
	PubLayer layer;
	int max;

	public PubParticleManager(PubLayer layer, int max) {
		this.layer = layer;
		this.max = max;
	}
}
