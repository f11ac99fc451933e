/*
 * Checks that the shared ListDialog, once given its environment, shows the given strings as a list
 * in a popup, passes a tapped position to the listener and closes the popup on hide.
 */
package com.android.lmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListDialogTest {

    @Test
    public void showsTheItemsReportsATapAndHides() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ListDialog dialog = ListDialog.getInstance();
        dialog.setEnv(200, 300, activity, FeedbackActivityTest.listOf(activity));

        // A one-slot array lets the lambda record the position, since it can only capture
        // effectively final locals.
        int[] tapped = { -1 };
        AdapterView.OnItemClickListener listener = (parent, view, position, id) -> tapped[0] = position;
        ListView list = (ListView) dialog.show(new String[] { "One", "Two", "Three" }, listener);
        assertTrue(dialog.mPopupWindow.isShowing());
        assertEquals(3, list.getCount());
        assertEquals("Two", list.getItemAtPosition(1));

        // The row view is built directly from the adapter rather than taken from the list's
        // children.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(1, tapped[0]);

        dialog.hide();
        assertFalse(dialog.mPopupWindow.isShowing());
    }
}
