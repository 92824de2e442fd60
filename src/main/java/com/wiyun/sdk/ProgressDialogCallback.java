package com.wiyun.sdk;

/** Named in the progress dialog's intent (extra "callback"). */
public interface ProgressDialogCallback
{
}
