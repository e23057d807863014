package com.dralanix.uniwebview.internal.obfuscated;

import com.unity3d.player.UnityPlayer;

// Delivers web view events to a Unity game object.
public final class UnityEventSender {
    public void sendEvent(String name, WebViewEventType type, String data) {
        UnityPlayer.UnitySendMessage(name, type.name(), data);
    }
}
