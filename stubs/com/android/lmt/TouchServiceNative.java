package com.android.lmt;

import android.content.Context;

/**
 * Stand-in for the native touch service, a process with root that reads the touchscreen's input
 * node. That can't run here (no touchscreen, no root), so this class only keeps the node it was
 * handed and the node its reader has open. It uses no JNI, no native library and no su.
 */
public class TouchServiceNative {
    String mInputDevice;
    String mOpenInputDevice;

    private static TouchServiceNative instance = null;
    private TouchServiceNative() { }

    public static TouchServiceNative getInstance(Context context) {
        if(instance == null) {
            instance = new TouchServiceNative();
        }
        return instance;
    }

    public void setInputDeviceUnlock(String inputDevice) {
        mInputDevice = inputDevice;
    }

    public String getOpenInputDevice() {
        return mOpenInputDevice;
    }

    /**
     * Restarts the reader on the node it was handed last.
     */
    public void restart() {
        mOpenInputDevice = mInputDevice;
    }
}
