/*
 * Shows a one-section list of four feedback modes, puts a check icon on the row matching the
 * stored mode, and on a tap passes a mode number to Toaster and leaves the screen. onCreate builds
 * the rows, the list and its click listener, then fetches Settings. getView reads the stored mode
 * again each time a row is drawn. onItemClick turns the tapped list position into a mode number.
 */
package com.android.lmt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Row positions start at 1 because position 0 in onItemClick is the section header; each maps
     * to Toaster mode position minus 1, so posImage (3) sets mode 2.
     */
    public static final int posNone = 1;
    public static final int posDebug = 2;
    public static final int posImage = 3;
    public static final int posVibrate = 4;
    /**
     * Set at the end of onCreate, before the list is laid out, so getView can use it.
     */
    Settings mSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order of these items fixes their row positions and so the mode each tap selects.
        List<Map<String, ?>> feedbackSettings = new LinkedList<Map<String, ?>>();
        feedbackSettings.add(SeparatedListAdapter.createItem("No Feedback", "No feedback for the recognized gesture"));
        feedbackSettings.add(SeparatedListAdapter.createItem("Debug Overlay", "Show a debug overlay with further infos"));
        feedbackSettings.add(SeparatedListAdapter.createItem("Image Overlay", "Show an image for the recognized gesture"));
        feedbackSettings.add(SeparatedListAdapter.createItem("Tactile Feedback", "Vibrate for x ms"));
            
        SeparatedListAdapter adapter = new SeparatedListAdapter(this);
        adapter.addSection("Feedback", new FeedbackSimpleAdapter(this, feedbackSettings));
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        setContentView(list);

        mSettings = Settings.getInstance(this);
    }

    class FeedbackSimpleAdapter extends SimpleAdapter {
        public FeedbackSimpleAdapter(Context context, List<? extends Map<String, ?>> data) {
            super(context, data, R.layout.list_item_description_icon, new String[] { "title", "caption" }, new int[] { R.id.list_item_description_icon_text, R.id.list_item_description_icon_caption });
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row view may be recycled from another row, so the icon is always set in one
            // branch or the other below.
            View v = super.getView(position, convertView, parent);

            ImageView iv = (ImageView) v.findViewById(R.id.list_item_description_icon_icon);

            // Here position is the index within this section's data, 0 to 3, with no header, and
            // the check mark goes on the row whose index equals loadFeedbackMode().
            if (position == mSettings.loadFeedbackMode()) {
                // The drawable is found by name at runtime; getIdentifier returns 0 if no drawable
                // named ok exists.
                final int resID = getResources().getIdentifier("ok", "drawable", getPackageName());
                iv.setImageResource(resID);
            } else {
                // Resource 0 clears the icon, so a recycled row does not keep another row's check
                // mark.
                iv.setImageResource(0);
            }

            return v;
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case posNone:
                Toaster.getInstance(this).setMode(0);
                break;

            case posDebug:
                Toaster.getInstance(this).setMode(1);
                break;

            case posImage:
                Toaster.getInstance(this).setMode(2);
                break;

            case posVibrate:
                Toaster.getInstance(this).setMode(3);
                break;
        }

        // Runs for any tap, so a position outside 1 to 4 closes the screen without setting a mode.
        onBackPressed();
    }
}
