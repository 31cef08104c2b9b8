package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (an ad service, not rebuilt):  the interaction types. */
public class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
