/*
 * Keeps two integers in private shared preferences named "settings": the feedback mode and the
 * input device number, both 0 when never saved. The stored device also decides whether the touch
 * service must restart. The single shared instance takes the application context on each
 * getInstance call, so that call must come before any other method.
 */
package com.android.lmt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored choices, kept in its SharedPreferences.
 */
public class Settings {
    static final String PREFS_NAME = "settings";
    static final String KEY_FEEDBACK_MODE = "feedbackMode";
    static final String KEY_INPUT_DEVICE = "inputDevice";
    Context mContext;

    private static Settings instance = null;
    private Settings() { }

    public static Settings getInstance(Context context) {
        if(instance == null) {
            instance = new Settings();
        }
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int loadFeedbackMode() {
        return getPreferences().getInt(KEY_FEEDBACK_MODE, 0);
    }

    public void saveFeedbackMode(int mode) {
        // commit writes before returning, so a load straight after sees the new value.
        getPreferences().edit().putInt(KEY_FEEDBACK_MODE, mode).commit();
    }

    public int loadInputDevice() {
        return getPreferences().getInt(KEY_INPUT_DEVICE, 0);
    }

    public void saveInputDevice(int device) {
        getPreferences().edit().putInt(KEY_INPUT_DEVICE, device).commit();
    }

    /**
     * Input Device N is the kernel's /dev/input/eventN.
     */
    public String loadInputDeviceString() {
        return "/dev/input/event" + loadInputDevice();
    }

    /**
     * Restarts the touch service when the node it has open isn't the stored choice.
     */
    public void restartServiceIfRequired() {
        TouchServiceNative touchService = TouchServiceNative.getInstance(mContext);
        // The open node is null until a first restart, and null never equals the built path, so
        // that case always restarts.
        if (!loadInputDeviceString().equals(touchService.getOpenInputDevice())) {
            touchService.restart();
        }
    }
}
