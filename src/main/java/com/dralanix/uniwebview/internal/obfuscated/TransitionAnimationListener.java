/*
 * Reacts to the end of a show or hide animation on a WebViewWrapper by updating the host's
 * animation state and view visibility, then reporting which transition finished together with the
 * caller-supplied tag.
 */
package com.dralanix.uniwebview.internal.obfuscated;

import android.view.View;
import android.view.animation.Animation;

// Animation listener for show/hide animations.
// Reset currentAnimation field to null when animation is finished
// and send a transition finished event.
public final class TransitionAnimationListener implements Animation.AnimationListener {
    public final WebViewWrapper host;
    public final String tag;
    /**
     * Chooses the branch in onAnimationEnd: true reports a finished show, false hides the view and
     * reports a finished hide.
     */
    public final boolean show;

    public TransitionAnimationListener(WebViewWrapper host, boolean show, String tag) {
        this.host = host;
        this.show = show;
        this.tag = tag;
    }

    // android.view.animation.Animation.AnimationListener implementation
    // ------------------------------------------------------------------------
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.currentAnimation = null;
        if (show) {
            host.eventSender.sendEvent(host.target.getName(), WebViewEventType.ShowTransitionFinished, tag);
        } else {
            // Visibility changes only when a hide animation ends; a finished show leaves
            // visibility untouched here.
            host.view.setVisibility(View.INVISIBLE);
            host.eventSender.sendEvent(host.target.getName(), WebViewEventType.HideTransitionFinished, tag);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
