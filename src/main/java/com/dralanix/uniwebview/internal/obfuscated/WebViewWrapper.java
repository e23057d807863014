package com.dralanix.uniwebview.internal.obfuscated;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

// Hosts a web view for Unity and runs its show/hide transitions.
public final class WebViewWrapper {
    public final View view;
    public final UnityEventSender eventSender = new UnityEventSender();
    public final UnityTarget target;
    public Animation currentAnimation;

    public WebViewWrapper(View view, String gameObject) {
        this.view = view;
        this.target = new UnityTarget(gameObject);
    }

    // Fades the view in (show) or out (hide) over duration ms; the listener reports the end.
    public void setVisible(boolean show, long duration, String tag) {
        view.setVisibility(View.VISIBLE);
        currentAnimation = new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f);
        currentAnimation.setDuration(duration);
        currentAnimation.setAnimationListener(new TransitionAnimationListener(this, show, tag));
        view.startAnimation(currentAnimation);
    }
}
