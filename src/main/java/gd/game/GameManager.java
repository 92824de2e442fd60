package gd.game;

import gd.activity.GameActivity;

/**
 * 图层共用的游戏管理，通过 act 找到 Activity
 */
public class GameManager {
	public GameActivity act;

	public GameManager(GameActivity act) {
		this.act = act;
	}
}
