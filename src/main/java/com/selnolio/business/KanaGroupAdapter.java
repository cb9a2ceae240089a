/*
 * Binds a list of WordPack rows to a five-cell grid row layout. items holds the full list and
 * visibleItems holds what is shown. filter() narrows visibleItems when given either of two fixed
 * labels and resets it otherwise. getView fills each recycled row and attaches fresh click and
 * long-click listeners per cell, which reach the host activity through the package-visible
 * context.
 */
package com.selnolio.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.dictionary.model.Word;
import app.dictionary.model.WordPack;

import com.selnolio.kanjiotd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that shows kana in rows of five cells.
 */
public class KanaGroupAdapter extends BaseAdapter {

    /**
     * Obtained once from the context's system service and reused for every row inflation.
     */
    private LayoutInflater inflater;

    /**
     * Package-visible so ItemClickListener and ItemLongClickListener can cast it to
     * NavigationActivity.
     */
    Context context;

    private List<WordPack> items;
    /**
     * The list that getCount, getItem and getView read; it is either the same object as items or a
     * filtered copy built by filter().
     */
    private List<WordPack> visibleItems;


    public KanaGroupAdapter(Context context, List<WordPack> objects) {

        this.context = context;
        this.inflater = (LayoutInflater)this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null list gets two separate empty lists; otherwise both fields point at the caller's
        // list itself.
        if (objects == null) {
            this.items = new ArrayList<>();
            this.visibleItems = new ArrayList<>();
        } else {
            this.items = objects;
            this.visibleItems = objects;
        }
    }

    private  View.OnClickListener createClickListener(final Word cell) {
        return new ItemClickListener(this, cell);
    }

    private View.OnLongClickListener createLongClickListener(final String text) {
        return new ItemLongClickListener(this, text);
    }

    /**
     * A term of "-" marks an empty cell and is not counted. Example: one row with three real terms
     * and two "-" adds 3. Only visible rows are counted, so the result follows the current filter.
     */
    public int countKanaEntries() {
        int count = 0;

        for (final WordPack wordPack : visibleItems) {
            if (!wordPack.getFirst().getTerm().equals("-"))
                count++;

            if (!wordPack.getSecond().getTerm().equals("-"))
                count++;

            if (!wordPack.getThird().getTerm().equals("-"))
                count++;

            if (!wordPack.getFourth().getTerm().equals("-"))
                count++;

            if (!wordPack.getFifth().getTerm().equals("-"))
                count++;
        }
        return count;
    }

    public void filter(final String pattern) {
        // Only the two literal labels filter; any other pattern restores the full list. A null
        // pattern throws NullPointerException.
        if (!(pattern.equals("Y\u014don")
                                    || pattern.equals("Goj\u016bon"))) {
            visibleItems = items;
        } else {
            // A new list is built, so items itself is never changed by filtering.
            visibleItems = new ArrayList<>();
            for (final WordPack wordPack : items) {
                String first = wordPack.getFirst().getExample();
                String second = wordPack.getSecond().getExample();
                String third = wordPack.getThird().getExample();
                String fourth = wordPack.getFourth().getExample();
                String fifth = wordPack.getFifth().getExample();

                // A row is kept when any of its five cells has an example equal to the pattern.
                if (first.equals(pattern) || second.equals(pattern)
                        || third.equals(pattern) || fourth.equals(pattern)
                        || fifth.equals(pattern)) {
                    visibleItems.add(wordPack);
                }
            }
        }
    }

    /**
     * Replacing the data also clears any active filter, since both fields point to the new list.
     */
    public void setItems(List<WordPack> items) {
        this.items = items;
        this.visibleItems = items;
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public WordPack getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports -1, so no stable per-row ids are provided.
        return -1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        // A recycled convertView is reused as is; only a missing view is inflated, without a
        // parent.
        if (convertView == null) {
            view = inflater.inflate(R.layout.list_group_kana, null);
        } else {
            view = convertView;
        }

        final WordPack row = visibleItems.get(position);

        final View cell1 = view.findViewById(R.id.vListGroupKanaColumn1);
        final View cell2 = view.findViewById(R.id.vListGroupKanaColumn2);
        final View cell3 = view.findViewById(R.id.vListGroupKanaColumn3);
        final View cell4 = view.findViewById(R.id.vListGroupKanaColumn4);
        final View cell5 = view.findViewById(R.id.vListGroupKanaColumn5);

        int background;
        // Only the first cell's example decides the background, and the chosen drawable is applied
        // to all five cells.
        if (row.getFirst().getExample().equals("Y\u014don")) {
            background = R.drawable.bg_grid_item_yoon;
        } else {
            background = R.drawable.bg_grid_item;
        }

        cell1.setBackgroundResource(background);
        cell2.setBackgroundResource(background);
        cell3.setBackgroundResource(background);
        cell4.setBackgroundResource(background);
        cell5.setBackgroundResource(background);

        // Listeners are replaced on every bind so a recycled row acts on its current WordPack, not
        // on the one it showed before.
        cell1.setOnClickListener(createClickListener(row.getFirst()));
        cell2.setOnClickListener(createClickListener(row.getSecond()));
        cell3.setOnClickListener(createClickListener(row.getThird()));
        cell4.setOnClickListener(createClickListener(row.getFourth()));
        cell5.setOnClickListener(createClickListener(row.getFifth()));

        // The long press plays each cell's note, not its term or reading.
        cell1.setOnLongClickListener(createLongClickListener(row.getFirst().getNote()));
        cell2.setOnLongClickListener(createLongClickListener(row.getSecond().getNote()));
        cell3.setOnLongClickListener(createLongClickListener(row.getThird().getNote()));
        cell4.setOnLongClickListener(createLongClickListener(row.getFourth().getNote()));
        cell5.setOnLongClickListener(createLongClickListener(row.getFifth().getNote()));

        TextView tvCharacter1 = cell1.findViewById(R.id.tvListItemKanaCharacter);
        TextView tvName1 = cell1.findViewById(R.id.tvListItemKanaName);

        TextView tvCharacter2 = cell2.findViewById(R.id.tvListItemKanaCharacter);
        TextView tvName2 = cell2.findViewById(R.id.tvListItemKanaName);

        TextView tvCharacter3 = cell3.findViewById(R.id.tvListItemKanaCharacter);
        TextView tvName3 = cell3.findViewById(R.id.tvListItemKanaName);

        TextView tvCharacter4 = cell4.findViewById(R.id.tvListItemKanaCharacter);
        TextView tvName4 = cell4.findViewById(R.id.tvListItemKanaName);

        TextView tvCharacter5 = cell5.findViewById(R.id.tvListItemKanaCharacter);
        TextView tvName5 = cell5.findViewById(R.id.tvListItemKanaName);

        // The reading fills the large character view and the term fills the name view beneath it.
        tvCharacter1.setText(row.getFirst().getReading());
        tvCharacter2.setText(row.getSecond().getReading());
        tvCharacter3.setText(row.getThird().getReading());
        tvCharacter4.setText(row.getFourth().getReading());
        tvCharacter5.setText(row.getFifth().getReading());

        tvName1.setText(row.getFirst().getTerm());
        tvName2.setText(row.getSecond().getTerm());
        tvName3.setText(row.getThird().getTerm());
        tvName4.setText(row.getFourth().getTerm());
        tvName5.setText(row.getFifth().getTerm());

        return view;
    }
}
