/*
 * Lists ten numbered input devices with example hardware, marks the stored one with a check icon,
 * and on a tap saves the choice, hands the device string to TouchServiceNative, asks Settings to
 * restart the service if needed, and closes. onCreate builds the list and fetches both instances.
 * getView reads the stored device each time a row is drawn, and onItemClick writes it.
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

public class InputActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Fetched at the end of onCreate and used only in onItemClick.
     */
    TouchServiceNative mTouchServiceNative;
    Settings mSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ten entries; the entry at index i is device number i, which is the value saved when it
        // is tapped.
        List<Map<String, ?>> inputSettings = new LinkedList<Map<String, ?>>();
        inputSettings.add(SeparatedListAdapter.createItem("Input Device 0", "HTC HD2, Nexus 7, Samsung Galaxy S"));
        inputSettings.add(SeparatedListAdapter.createItem("Input Device 1", "HTC Thunderbolt/Inspire 4G, Galaxy Nexus"));
        inputSettings.add(SeparatedListAdapter.createItem("Input Device 2", "HTC Sensation, Samsung GS2/Note, Acer Iconia, Nexus 4"));
        inputSettings.add(SeparatedListAdapter.createItem("Input Device 3", "HTC DesireHD, Motorola DROID/Defy/Atrix 4G"));
        inputSettings.add(SeparatedListAdapter.createItem("Input Device 4", "HTC Evo3D/Sensation/Amaze, Motorola RAZR/DROID, Acer Iconia, Samsung GT8.9"));
        inputSettings.add(SeparatedListAdapter.createItem("Input Device 5", "Motorola Atrix 4G"));
        inputSettings.add(SeparatedListAdapter.createItem("Input Device 6", "HP Touchpad"));
        inputSettings.add(SeparatedListAdapter.createItem("Input Device 7", "Alcatel One Touch 997D"));
        inputSettings.add(SeparatedListAdapter.createItem("Input Device 8", "Samsung Galaxy S"));
        inputSettings.add(SeparatedListAdapter.createItem("Input Device 9", "No known device yet"));

        SeparatedListAdapter adapter = new SeparatedListAdapter(this);
        adapter.addSection("Input", new InputSimpleAdapter(this, inputSettings));
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        setContentView(list);

        mTouchServiceNative = TouchServiceNative.getInstance(this);

        mSettings = Settings.getInstance(this);
    }

    class InputSimpleAdapter extends SimpleAdapter {
        public InputSimpleAdapter(Context context, List<? extends Map<String, ?>> data) {
            super(context, data, R.layout.list_item_description_icon, new String[] { "title", "caption" }, new int[] { R.id.list_item_description_icon_text, R.id.list_item_description_icon_caption });
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row view may be recycled, so the icon is set in both branches below to avoid a
            // stale check mark.
            View v = super.getView(position, convertView, parent);

            ImageView iv = (ImageView) v.findViewById(R.id.list_item_description_icon_icon);

            // position is the 0 to 9 index within this section's data, matched against the saved
            // device number.
            if (position == mSettings.loadInputDevice()) {
                // Looked up by name at runtime; getIdentifier gives 0 if no drawable named ok
                // exists.
                final int resID = getResources().getIdentifier("ok", "drawable", getPackageName());
                iv.setImageResource(resID);
            } else {
                iv.setImageResource(0);
            }

            return v;
        }
    }

    /**
     * Tapping "Input Device 2" gives list position 3, which saves device 2.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the section header
        mSettings.saveInputDevice(position-1);
        // Runs after the save, so the string handed to the native side is loaded once the new
        // device is stored.
        mTouchServiceNative.setInputDeviceUnlock(mSettings.loadInputDeviceString());

        // Comes after both the save and the native update, so a restart sees the new device.
        mSettings.restartServiceIfRequired();

        onBackPressed();
    }
}
