/*
 * Forwards a purchase request for an item id to the shared payment manager, remembering the
 * requesting stage so that doLogic can hand the result back to that stage.
 */
package a.gd.candy.mm;

import android.pay.PayBack;

import gd.activity.PubLayer;

public class Pay implements PayBack {
	public static final byte INDEX_PAY_ACTIVE = 0;
	public static final byte INDEX_PAY_STEP = 1;
	public static final byte INDEX_PAY_LIFE = 2;
	public static final byte INDEX_PAY_MAGIC = 3;

	static PubLayer curStage;

	public static void pay(PubLayer stage, byte payID) {
		curStage = stage;
		Candy.mPay.pay(payID);
	}

	@Override
	public void doPayLogic(boolean bOk, int payID) {
		curStage.payBack(bOk, payID);
	}
}
