// Stand-in for the WiEngine 2D engine: the character map of an atlas label (the game only passes it on).
package com.wiyun.engine.nodes;

public class CharMap {
}
