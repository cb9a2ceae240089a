/*
 * Binds menu entries to rows of an icon and a title for a side menu list, inflating a row only
 * when no recycled view is passed in.
 */
package com.selnolio.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolio.kanjiotd.R;

import app.dictionary.model.ScoreEntry;

import java.util.ArrayList;

public class LeftMenuAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so changes to the caller's list show up once the adapter is refreshed; a
     * null list makes getCount throw.
     */
    private ArrayList<ScoreEntry> menuItems;

    public LeftMenuAdapter(Context context, ArrayList<ScoreEntry> menu) {
        this.context = context;
        this.menuItems = menu;
    }
    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView;

        if (item == null) {
            item = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.left_menu_item, null);
        }

        ImageView icon = item.findViewById(R.id.ivLeftMenuItemIcon);
        TextView title = item.findViewById(R.id.tvLeftMenuItemTitle);

        // getPoints is used as a drawable resource id, so each entry must carry a valid resource
        // id there.
        icon.setImageResource(menuItems.get(position).getPoints());
        title.setText(menuItems.get(position).getLabel());

        return item;
    }
}
