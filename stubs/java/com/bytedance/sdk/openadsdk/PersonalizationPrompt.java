package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (an ad service, not rebuilt):  the personalised-ads notice of a dislike menu. */
public class PersonalizationPrompt {
}
