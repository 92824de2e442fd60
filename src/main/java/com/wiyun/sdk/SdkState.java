package com.wiyun.sdk;

public class SdkState
{
  /** Set by the plugins; false until one does. */
  public static volatile boolean cracked = false;
}
