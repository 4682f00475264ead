package com.netease.nim.demo.teamavchat.module;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;

/**
 * An AVChat state observer that does nothing: subclasses override the events they need.
 */
public class SimpleAVChatStateObserver implements AVChatStateObserver {
}
