package gd.activity;

/**
 * Activity 暂停和恢复的监听，由 GameActivity.setStateMonitor 设置
 */
public interface ActivityState {
	public void act_pause();

	public void act_resume();
}
