/*
 * Flattens several MVPD list adapters into one list, where each section gives a header row
 * followed by its entries, and the TreeMap orders sections by key. Each position-based method
 * walks the visible sections in that order, subtracting each section's size (entries plus one
 * header) until the position falls inside one. filter narrows every section by the search text and
 * hides sections with no matches, while allSections keeps all of them for later searches.
 */
package com.jalvilix.androidsdk.data.adobepass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.jalvilix.androidsdk.R;

import java.util.Map;
import java.util.TreeMap;

/**
 * Adapter that shows MVPD lists grouped under section headers.
 */
class MvpdSectionAdapter extends BaseAdapter
{
    private ArrayAdapter<String> headerAdapter;
    private Map<String, MvpdListAdapter> sections = new TreeMap<>();
    private Map<String, MvpdListAdapter> allSections = new TreeMap<>();
    public final static int HEADER_VIEW_TYPE = 0;

    public MvpdSectionAdapter(Context context)
    {
        super();
        headerAdapter = new ArrayAdapter<>(context, R.layout.mvpd_item_header);
    }

    protected <T> void addSection(String id, MvpdListAdapter section)
    {
        headerAdapter.add(id);
        sections.put(id, section);
        allSections.put(id, section);
    }

    @Override
    public int getCount()
    {
        int total = 0;

        // Each section counts its entries plus one header row, e.g. sections with 2 and 3 entries
        // give 3 + 4 = 7 rows.
        for(Adapter adapter : sections.values())
        {
            total += adapter.getCount()+1;
        }

        return total;
    }

    @Override
    public Object getItem(int position)
    {
        for(Object section : sections.keySet())
        {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount()+1;

            if(position == 0)
            {
                return section;
            }
            if(position < size)
            {
                return adapter.getItem(position-1);
            }

            // For sections A (2 entries) and B (3), position 3 is not below A's size 3, so it
            // becomes 0 and returns header B; position 5 becomes 2, which is entry 1 of B.
            position -= size;
        }

        return null;
    }

    @Override
    public int getItemViewType(int position)
    {
        int type = 1;
        for(Object section : sections.keySet())
        {
            Adapter adapter = sections.get(section);

            int size = adapter.getCount()+1;

            if(position == 0)
            {
                return HEADER_VIEW_TYPE;
            }
            if(position < size)
            {
                // Headers use type 0 and each section's types are shifted past those of the
                // sections before it, starting at 1, so types from different sections do not
                // collide.
                return type+adapter.getItemViewType(position-1);
            }

            position -= size;
            type += adapter.getViewTypeCount();
        }

        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        int sectionItem = 0;
        for(Object section : sections.keySet())
        {
            Adapter adapter = sections.get(section);

            int size = adapter.getCount()+1;
            if(position == 0)
            {
                // sectionItem counts visible sections in key order, the same order filter uses
                // when it re-adds headers, so it picks the matching header name.
                return headerAdapter.getView(sectionItem, convertView, parent);
            }
            if(position < size)
            {
                return adapter.getView(position - 1, convertView, parent);
            }

            position -= size;
            ++sectionItem;
        }

        return null;
    }

    @Override
    public int getViewTypeCount()
    {
        int count = 1;
        for(Adapter adapter : sections.values())
        {
            count += adapter.getViewTypeCount();
        }

        return count;
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Header rows cannot be clicked.
        return (getItemViewType(position) != HEADER_VIEW_TYPE);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    protected void filter(String filter)
    {
        sections.clear();
        headerAdapter.clear();

        for(String section : allSections.keySet())
        {
            MvpdListAdapter sectionAdapter = allSections.get(section);
            // Each section filters its own entries; a section left with none is dropped along with
            // its header, but it is still notified so its list refreshes.
            if(sectionAdapter.filter(filter) > 0)
            {
                sections.put(section, sectionAdapter);
                headerAdapter.add(section);
            }
            sectionAdapter.notifyDataSetChanged();
        }
        headerAdapter.notifyDataSetChanged();
        this.notifyDataSetChanged();
    }
}
