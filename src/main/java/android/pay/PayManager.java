/*
 * Declares the payment manager contract: start a purchase by item id, read and reset the current
 * item and its result (one of the PR_ codes), register a callback, and query game start, exit and
 * music state.
 */
package android.pay;

/**
 * 付费管理接口
 */
public interface PayManager {
	/* 支付是否完成 */
	public static final byte PR_NULL = 0x00, PR_COMPLTE = 0x01,
			PR_FAILED = 0x02;

	/* 某个支付是否可重复购买 */
	public boolean isRepeat();
	public void pay(byte payID);

	/* 返回当前的购买物品 */
	public byte getPayID();

	/* 返回当前，支付结果 */
	public byte getPayResult();

	/* 重置支付结果 */
	public void resetPayResult();

	public void setPayBack(PayBack pb);

	public void init();
	
	
	public void platformRequest();
	
	public void startGame();
	public void exitGame();
	public boolean isOpenMusic();
	public boolean isStartGame();
	public boolean isExitGame();

	public boolean doLogic();
}
