/*
 * Feeds a list of kanji to an Android list view, showing each item's character and short name in a
 * recycled row layout; the list is held by reference and can be swapped with setKanjis.
 */
package com.selnolio.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnolio.kanjiotd.R;

import app.dictionary.model.Kanji;

import java.util.ArrayList;
import java.util.List;

public class KanjiListAdapter extends BaseAdapter {

    private Context context;
    private List<Kanji> kanjis;
    private LayoutInflater inflater;

    /**
     * A null list becomes an empty one, so getCount and getView have a list to work on from the
     * start.
     */
    public KanjiListAdapter(Context context, List<Kanji> kanjis) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (kanjis == null) {
            this.kanjis = new ArrayList<>();
        } else {
            this.kanjis = kanjis;
        }
    }

    /**
     * The new list must be non-null, since getCount calls size on it, and the caller must call
     * notifyDataSetChanged for visible rows to pick up the new data.
     */
    public void setKanjis(List<Kanji> kanjis){
        this.kanjis = kanjis;
    }

    @Override
    public int getCount() {
        return kanjis.size();
    }

    @Override
    public Kanji getItem(int position) {
        return kanjis.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from each kanji's own id rather than from its position.
        return this.getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView;

        if (item == null) {
            item = inflater.inflate(R.layout.list_item_kanji, null);
        }

        TextView character = item.findViewById(R.id.tvListItemKanjiCharacter);
        TextView description = item.findViewById(R.id.tvListItemKanjiDescription);

        character.setText(kanjis.get(position).getCharacter());

        description.setText(kanjis.get(position).getShortName());

        return item;
    }
}
