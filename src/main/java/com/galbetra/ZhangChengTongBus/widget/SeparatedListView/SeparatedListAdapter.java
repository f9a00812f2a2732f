/*
 * Maps each flat list position onto either a section header or an item of one child adapter. It
 * walks the sections in the order they were added, where each section takes its item count plus
 * one header slot. Section titles are kept in a LinkedHashMap for the walk and in a parallel
 * ArrayAdapter that makes the header views. The two stay aligned by index because addSection
 * appends to both. Example: sections of 2 and 3 items give 7 rows, with headers at positions 0 and
 * 3.
 */
package com.galbetra.ZhangChengTongBus.widget.SeparatedListView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Joins several adapters into one list, each section led by a header row showing its title.
 * Header rows are view type 0 and not enabled; each section's own view types follow, offset so
 * they stay distinct. headerLayout is the layout of a header row, a TextView.
 */
public class SeparatedListAdapter extends BaseAdapter {

    private static final int TYPE_SECTION_HEADER = 0;

    /**
     * Insertion order decides the section order in the list, which is why a LinkedHashMap is used.
     */
    private final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
    /**
     * Header views come from this adapter by section index, so it must list titles in the same
     * order as sections.
     */
    private final ArrayAdapter<String> headers;

    public SeparatedListAdapter(Context context, int headerLayout) {
        headers = new ArrayAdapter<String>(context, headerLayout);
    }

    public void addSection(String section, BaseAdapter adapter) {
        headers.add(section);
        sections.put(section, adapter);
    }

    @Override
    public Object getItem(int position) {
        for (String section : sections.keySet()) {
            Adapter adapter = sections.get(section);
            // The +1 is the section's header slot; position is reduced by each skipped section
            // until it falls inside one.
            int size = adapter.getCount() + 1;
            if (position == 0) return section;
            if (position < size) return adapter.getItem(position - 1);
            position -= size;
        }
        // Reached only for positions past the end.
        return null;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Adapter adapter : sections.values()) {
            total += adapter.getCount() + 1;
        }
        return total;
    }

    @Override
    public int getViewTypeCount() {
        // Starts at 1 for the shared header type; each section adds its own type count.
        int total = 1;
        for (Adapter adapter : sections.values()) {
            total += adapter.getViewTypeCount();
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // Offset of the current section's first type. Example: the first section has 2 types (1
        // and 2), so the second section starts at 3.
        int type = 1;
        for (Adapter adapter : sections.values()) {
            int size = adapter.getCount() + 1;
            if (position == 0) return TYPE_SECTION_HEADER;
            if (position < size) return type + adapter.getItemViewType(position - 1);
            position -= size;
            type += adapter.getViewTypeCount();
        }
        // Past the end there is no valid type, and -1 is returned.
        return -1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Headers are disabled, so the list must ask isEnabled per row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only header rows have type 0, since section types start at 1.
        return getItemViewType(position) != TYPE_SECTION_HEADER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int sectionIndex = 0;
        for (Adapter adapter : sections.values()) {
            int size = adapter.getCount() + 1;
            // The convert view is handed straight to whichever adapter owns the row; ListView only
            // offers a view of the same type, so a header view is never given to a section
            // adapter.
            if (position == 0) return headers.getView(sectionIndex, convertView, parent);
            if (position < size) return adapter.getView(position - 1, convertView, parent);
            position -= size;
            sectionIndex++;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The flat position serves as the id, so ids shift when sections change.
        return position;
    }
}
