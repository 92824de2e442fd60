/*
 * Receives the outcome of a purchase: whether it succeeded and the pay ID it concerns.
 */
package android.pay;

/**
 * 支付结果回调
 */
public interface PayBack {
	public void doPayLogic(boolean bOk, int payID);
}
