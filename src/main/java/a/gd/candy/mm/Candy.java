/*
 * Starts the game Activity, then makes a BillingChannel the shared PayManager and gives it a Pay
 * object to receive purchase results.
 */
package a.gd.candy.mm;

import android.os.Bundle;
import android.pay.BillingChannel;
import android.pay.PayManager;

import gd.activity.GameActivity;

/**
 * 启动 Activity
 */
public class Candy extends GameActivity {
	public static PayManager mPay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pay_Object 读取 Candy.instance，所以在 GameActivity.onCreate 之后创建
		mPay = new BillingChannel();
		mPay.setPayBack(new Pay());
	}
}
