/*
 * Flattens an ordered set of titled sections into one list, each title as a header row followed by
 * its adapter's rows. Every position lookup walks the sections in insertion order, subtracting
 * each section's row count plus one for its header until the position falls inside one. Header
 * views come from a parallel adapter of titles, indexed by section number.
 */
package com.android.lmt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows each section as its header row followed by the rows of its own adapter.
 */
public class SeparatedListAdapter extends BaseAdapter {
    public static final int TYPE_SECTION_HEADER = 0;

    /**
     * The insertion order of this map fixes the on-screen order of sections, and it must match the
     * order of titles in headers.
     */
    final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
    final ArrayAdapter<String> headers;

    public SeparatedListAdapter(Context context) {
        headers = new ArrayAdapter<String>(context, R.layout.list_header);
    }

    public static Map<String, ?> createItem(String title, String caption) {
        Map<String, String> item = new HashMap<String, String>();
        item.put("title", title);
        item.put("caption", caption);
        return item;
    }

    public void addSection(String section, Adapter adapter) {
        headers.add(section);
        sections.put(section, adapter);
    }

    /**
     * With section A of 2 rows and then B of 3, position 0 is "A", 1 and 2 are A's rows 0 and 1, 3
     * is "B", and 4 to 6 are B's rows; positions past 6 give null.
     */
    public Object getItem(int position) {
        for (String section : sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            if (position == 0) return section;
            if (position < size) return adapter.getItem(position - 1);

            position -= size;
        }
        return null;
    }

    public int getCount() {
        int total = 0;
        for (Adapter adapter : sections.values())
            total += adapter.getCount() + 1;
        return total;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        for (Adapter adapter : sections.values()) {
            if (position == 0) return TYPE_SECTION_HEADER;
            position -= adapter.getCount() + 1;
        }
        // Any position that is not a header, including one past the end, is row type 1.
        return 1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_SECTION_HEADER;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Counts the sections already passed, so the header view is taken from the title at the
        // same index in headers.
        int sectionnum = 0;
        for (Adapter adapter : sections.values()) {
            int size = adapter.getCount() + 1;

            if (position == 0) return headers.getView(sectionnum, convertView, parent);
            if (position < size) return adapter.getView(position - 1, convertView, parent);

            position -= size;
            sectionnum++;
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }
}
