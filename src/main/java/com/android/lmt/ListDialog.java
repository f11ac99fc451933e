/*
 * Holds one shared popup that shows a centred list of strings, passes taps to the caller's
 * listener, and closes on hide. setEnv must be called first to create the popup and record the
 * context and anchor view that show uses.
 */
package com.android.lmt;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class ListDialog {
    Context mContext;
    PopupWindow mPopupWindow;
    View mView;

    /**
     * Created lazily on first getInstance and shared by every caller.
     */
    private static ListDialog instance = null;
    private ListDialog() { }

    public static ListDialog getInstance() { 
        if(instance == null) { 
            instance = new ListDialog(); 
        } 
        return instance;
    }

    /**
     * Each call builds a new PopupWindow; show and hide use whichever was built last.
     */
    public void setEnv(int width, int height, Context context, View view) {
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(height);
        // Focusable, so the popup receives touch and key input while shown.
        mPopupWindow.setFocusable(true);

        mContext = context;
        mView = view;
    }

    /**
     * Builds a new ListView on each call, replaces the popup's content with it, and returns it.
     */
    public View show(String[] items, AdapterView.OnItemClickListener onitemclick) {
        ListView list = new ListView(mContext);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, R.layout.list_item_center, R.id.list_item_center_text, items);
        list.setAdapter(arrayAdapter);
        list.setOnItemClickListener(onitemclick);

        // A transparent cache colour hint stops the list from drawing a solid background while it
        // scrolls.
        list.setCacheColorHint(Color.TRANSPARENT);

        mPopupWindow.setContentView(list);
        mPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);

        return list;
    }

    public void hide() {
        mPopupWindow.dismiss();
    }
}
