package com.norleria.butler.butler.workplace.sercurity.manager;

import android.app.Activity;

import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** The screens the security and equipment screens start for a result. */
public final class Butler {

    private Butler() {
    }

    /** The last screen started for a result whose class or action is the given one. */
    public static ShadowActivity.IntentForResult started(Activity from, String classOrAction) {
        ShadowActivity.IntentForResult found = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (classOrAction.equals(next.intent.getAction())
                    || next.intent.getComponent() != null && next.intent.getComponent().getClassName().endsWith(classOrAction)) {
                found = next;
            }
        }
        return found;
    }
}
