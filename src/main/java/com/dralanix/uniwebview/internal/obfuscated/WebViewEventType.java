/*
 * Transition outcomes; a constant's name is sent as the Unity method name.
 */
package com.dralanix.uniwebview.internal.obfuscated;

public enum WebViewEventType {
    ShowTransitionFinished,
    HideTransitionFinished
}
