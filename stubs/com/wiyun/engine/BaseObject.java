// Stand-in for the WiEngine 2D engine (native, served by no registry): what every engine object shares.
package com.wiyun.engine;

public class BaseObject {
	/** The engine frees native objects itself; here the Java garbage collector does, so this only hands the object back. */
	public BaseObject autoRelease() {
		return this;
	}

	public BaseObject autoRelease(boolean release) {
		return this;
	}
}
