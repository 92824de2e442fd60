/*
 * Builds a spinner-and-text layout in code and finishes itself when a matching cancel broadcast
 * arrives. The receiver is registered in onCreate and released in onDestroy, so it lives exactly
 * as long as the Activity.
 */
package com.wiyun.sdk.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the "hinttext" extra beside a spinner until CryptoUtils.cancelProgressDialog broadcasts
 * action sba_act_cancel, category c.w.pdlg.
 */
public class ProgressDialog extends Activity
{
  /**
   * Any broadcast that passes the filter ends the Activity; the intent's contents are not
   * inspected.
   */
  private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      finish();
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = new LinearLayout(this);
    layout.setGravity(Gravity.CENTER_VERTICAL);
    layout.setPadding(20, 20, 20, 20);
    layout.addView(new ProgressBar(this));
    TextView hint = new TextView(this);
    // The standard message id gives callers a known way to find the hint view, as CryptoUtilsTest
    // does.
    hint.setId(android.R.id.message);
    // A missing extra yields null, which leaves the text empty.
    hint.setText(getIntent().getStringExtra("hinttext"));
    layout.addView(hint);
    setContentView(layout);

    IntentFilter filter = new IntentFilter("sba_act_cancel");
    filter.addCategory("c.w.pdlg");
    // From Android 13 a runtime receiver must state whether it is exported; not exported keeps out
    // broadcasts from other apps.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(cancelReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
    else {
      registerReceiver(cancelReceiver, filter);
    }
  }

  @Override
  protected void onDestroy() {
    // Pairs with the registration in onCreate; leaving it out would leak the receiver.
    unregisterReceiver(cancelReceiver);
    super.onDestroy();
  }
}
