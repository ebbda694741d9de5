package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base class (not served on Maven Central).
 */
public abstract class BaseReq {
}
