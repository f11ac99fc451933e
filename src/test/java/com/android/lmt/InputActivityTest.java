/*
 * Checks InputActivity with Robolectric: a tapped row stores its device number and reopens the
 * touch service on that node, and a fresh screen marks that row. Row n stands for device n - 1,
 * since row 0 is the header.
 */
package com.android.lmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {

    @Test
    public void tappingADeviceStoresItAndRestartsTheTouchServiceOnIt() {
        InputActivity activity = Robolectric.setupActivity(InputActivity.class);
        FeedbackActivityTest.tap(FeedbackActivityTest.listOf(activity), 3);

        Settings settings = Settings.getInstance(activity);
        assertEquals(2, settings.loadInputDevice());
        assertEquals("/dev/input/event2", TouchServiceNative.getInstance(activity).getOpenInputDevice());
        assertTrue(activity.isFinishing());

        InputActivity again = Robolectric.setupActivity(InputActivity.class);
        FeedbackActivityTest.assertCheckedOnly(FeedbackActivityTest.listOf(again), 3);
    }

    @Test
    public void noRestartWhileTheOpenNodeIsTheStoredChoice() {
        InputActivity activity = Robolectric.setupActivity(InputActivity.class);
        FeedbackActivityTest.tap(FeedbackActivityTest.listOf(activity), 5);
        TouchServiceNative touchService = TouchServiceNative.getInstance(activity);

        // The service is handed event9, but the open node already equals event4, stored from row
        // 5. So no restart runs and event4 stays open, while a restart would have opened event9.
        touchService.setInputDeviceUnlock("/dev/input/event9");
        Settings.getInstance(activity).restartServiceIfRequired();
        assertEquals("/dev/input/event4", touchService.getOpenInputDevice());
    }
}
