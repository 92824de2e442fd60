// Stand-in for the billing channel behind Pay_Object (an outside payment service that can't be had here).
// It charges nothing: every purchase is answered unpaid.
package android.pay;

public class BillingChannel extends Pay_Object {
	@Override
	public void setPayInfoVar() {
		// no pay codes: nothing is sold through this channel
	}

	@Override
	public void sendMessage() {
		setHanlerManager();
	}

	/** Runs on Candy's handler thread. */
	@Override
	public void handlerManager() {
		byte id = mCurTargetPayID;
		setPayResult(PR_FAILED);
		resetPayInfoVar();
		payBack.doPayLogic(false, id);
	}
}
