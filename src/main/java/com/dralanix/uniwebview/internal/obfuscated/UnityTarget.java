package com.dralanix.uniwebview.internal.obfuscated;

// The Unity game object that receives a web view's events.
public final class UnityTarget {
    private final String name;

    public UnityTarget(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
