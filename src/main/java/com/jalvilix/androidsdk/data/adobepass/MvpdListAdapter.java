/*
 * Shows a searchable list of MVPD entries, one row per entry holding its display name. The
 * constructor keeps a full copy of the entries, and filter rebuilds the displayed list from that
 * copy, so getCount and getView always read the filtered list.
 */
package com.jalvilix.androidsdk.data.adobepass;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalvilix.androidsdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List adapter for a list of MVPDs.
 */
class MvpdListAdapter extends ArrayAdapter<MvpdEntry>
{
    private Activity activity;
    private List<MvpdEntry> items;
    /**
     * Copy of every entry given to the constructor; filter only reads it, so entries hidden by one
     * search come back on the next.
     */
    private List<MvpdEntry> allItems = new ArrayList<>();

    /**
     * Constructor
     *
     * @param activity Android activity
     * @param items list of MVPDs to display in the list.
     */
    public MvpdListAdapter(Activity activity, List<MvpdEntry> items)
    {
        super(activity, R.layout.mvpd_item, items);
        this.activity = activity;
        this.items = items;
        allItems.addAll(items);
    }

    protected int filter(String filter)
    {
        // The displayed list is the one passed to the constructor, so clearing and refilling it
        // also changes the caller's list.
        items.clear();
        // A null or empty filter restores every entry; otherwise the match is a case-insensitive
        // substring test, e.g. "ca" keeps "Local Cable".
        if(filter == null || filter.length() == 0)
        {
            items.addAll(allItems);
        }
        else
        {
            for(MvpdEntry mvpd : allItems)
            {
                if(mvpd.getDisplayName().toLowerCase(Locale.US).contains(filter.toLowerCase()))
                {
                    items.add(mvpd);
                }
            }
        }
        return items.size();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on each call and convertView is not reused; the holder set as the
        // row's tag lets a click handler read back the entry for that row.
        View row = activity.getLayoutInflater().inflate(R.layout.mvpd_item, null);
        ViewHolder holder = new ViewHolder();

        holder.mvpd = items.get(position);
        holder.titleView = (TextView)row.findViewById(R.id.mvpdText);
        row.setTag(holder);

        holder.titleView.setText(items.get(position).getDisplayName());

        return row;
    }

    /**
     * Helper class for the holder of MVPD row properties.
     */
    static class ViewHolder
    {
        public MvpdEntry mvpd;
        public TextView titleView;
    }
}
