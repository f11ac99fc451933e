package com.android.lmt;

import android.content.Context;

/**
 * Gives the feedback for a recognized gesture, in the mode stored in Settings.
 */
public class Toaster {
    Context mContext;

    private static Toaster instance = null;
    private Toaster() { }

    public static Toaster getInstance(Context context) {
        if(instance == null) {
            instance = new Toaster();
        }
        // As in Settings, only the application context is kept, and it is replaced on every call.
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    /**
     * This only stores the mode. It is read back through loadFeedbackMode.
     */
    public void setMode(int mode) {
        Settings.getInstance(mContext).saveFeedbackMode(mode);
    }
}
