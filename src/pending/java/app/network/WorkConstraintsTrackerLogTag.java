/*
 * Holds one log tag, computed once at class initialization by passing a fixed name to
 * Logger.tagWithPrefix.
 */
package app.network;

import c7.Intrinsics;

import q1.Logger;

public abstract class WorkConstraintsTrackerLogTag {
    public static final String TAG;

    static {
        String logTag = Logger.tagWithPrefix("WorkConstraintsTracker");
        Intrinsics.checkNotNullExpressionValue(logTag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = logTag;
    }
}
