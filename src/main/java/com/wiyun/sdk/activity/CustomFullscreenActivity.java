package com.wiyun.sdk.activity;

import android.app.Activity;

/** Host Activity that the bridge hands to plugins in exchangeActivities; a plugin fills it. */
public class CustomFullscreenActivity extends Activity
{
}
