/*
 * Drives FeedbackActivity through Robolectric. It checks that tapping a row stores a feedback mode
 * and closes the screen, that a fresh screen marks the stored mode, and that the header row stores
 * nothing. The static helpers are shared with the other activity tests.
 */
package com.android.lmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    static ListView listOf(Activity activity) {
        // Assumes the list is the first child of the content view.
        return (ListView) activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
    }

    static void tap(ListView list, int position) {
        // Uses the child at the same index as the adapter position, which holds only while the
        // list is unscrolled.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    /** Asserts the check icon shows on the given list position and on no other visible row. */
    static void assertCheckedOnly(ListView list, int checkedPosition) {
        assertTrue(list.getChildCount() > checkedPosition);
        // Starts at 1 to skip the header row at position 0.
        for (int i = 1; i < list.getChildCount(); i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.list_item_description_icon_icon);
            if (i == checkedPosition) assertNotNull(icon.getDrawable());
            else assertNull(icon.getDrawable());
        }
    }

    @Test
    public void tappingARowSetsTheModeAndTheHeaderChangesNothing() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ListView list = listOf(activity);
        assertEquals("Feedback", list.getItemAtPosition(0));
        assertFalse(list.getAdapter().isEnabled(0));

        tap(list, FeedbackActivity.posImage);
        assertEquals(2, Settings.getInstance(activity).loadFeedbackMode());
        assertTrue(activity.isFinishing());

        FeedbackActivity again = Robolectric.setupActivity(FeedbackActivity.class);
        ListView againList = listOf(again);
        assertCheckedOnly(againList, FeedbackActivity.posImage);

        // Tapping the disabled header still finishes the screen but leaves mode 2 in place.
        tap(againList, 0);
        assertEquals(2, Settings.getInstance(again).loadFeedbackMode());
        assertTrue(again.isFinishing());
    }
}
