/*
 * Lists radicals in one of two row layouts chosen once per adapter: a compact kanji-style row with
 * character and count, or a full radical row with meaning, readings, stroke and Unicode details
 * and an audio button. Tapping a row goes through openRadical, which opens the kanji list filtered
 * by that radical when it has any, and a long press plays its audio.
 */
package com.selnolio.business;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolio.kanjiotd.DictKanjiFragment;
import com.selnolio.kanjiotd.NavigationActivity;
import com.selnolio.kanjiotd.R;

import app.dictionary.model.Lesson;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class RadicalListAdapter extends BaseAdapter {

    private List<Lesson> radicals;
    Context context;
    private LayoutInflater inflater;
    /**
     * Fixed at construction, so every recycled row was inflated from the same layout that getView
     * expects when it looks up views.
     */
    private boolean showKanji;

    public RadicalListAdapter(Context context, List<Lesson> radicals, boolean showKanji) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showKanji = showKanji;

        if (radicals == null) {
            this.radicals = new ArrayList<>();
        } else {
            this.radicals = radicals;
        }
    }

    /**
     * Needs a context that is an activity: the dialog builder uses it for the empty-radical
     * notice, and the other branch casts it to NavigationActivity.
     */
    final void openRadical(Lesson radicalActual)
    {
        // A radical with no kanji gets an informational dialog instead of an empty list.
        if(radicalActual.getCount()==0) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.radical)
                    .setMessage(R.string.radical_no_children)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
        else {
            DictKanjiFragment kanjiFragment = new DictKanjiFragment();
            // The kanji list is filtered by the radical's title initial, the same text shown as
            // the row's symbol.
            kanjiFragment.withRadical(radicalActual.getTitleInitial());
            ((NavigationActivity) context).showFragment(kanjiFragment);
        }
    }

    @Override
    public int getCount() {
        return radicals.size();
    }

    @Override
    public Lesson getItem(int position) {
        return radicals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView;

        if (item == null) {
            item = showKanji
                    ? inflater.inflate(R.layout.list_item_kanji, null)
                    : inflater.inflate(R.layout.list_item_radical, null);
        }

        final Lesson radicalActual = radicals.get(position);

        // Only the full radical layout has an audio button; in kanji mode, audio is reached by
        // long press alone.
        if(showKanji) {
            TextView character = item.findViewById(R.id.tvListItemKanjiCharacter);
            TextView description = item.findViewById(R.id.tvListItemKanjiDescription);

            character.setText(radicalActual.getTitleInitial());

            description.setText(radicalActual.getCount() + " kanji(s)");
        }
        else {
            TextView symbol = item.findViewById(R.id.tvListItemRadicalSymbol);
            TextView quantity = item.findViewById(R.id.tvListItemRadicalQuantity);

            TextView meaning = item.findViewById(R.id.tvListItemRadicalMeaning);
            TextView readings = item.findViewById(R.id.tvListItemRadicalReadings);
            TextView description = item.findViewById(R.id.tvListItemRadicalInfo);

            ImageView btnAudio = item.findViewById(R.id.btnListItemRadicalAudio);

            symbol.setText(radicalActual.getTitleInitial());

            meaning.setText(radicalActual.getLocalizedTopic());

            readings.setText(radicalActual.getSubtitleSummary());

            quantity.setText(context.getString(R.string.quantity) + ": " + radicalActual.getCount() + " kanji(s)");

            // Joins the stroke label, getLevel and getNotes into one line, with getLevel printed
            // as the stroke figure.
            description.setText(context.getString(R.string.strokes_title) + " " + String.valueOf(radicalActual.getLevel()) + " / Unicode: " + radicalActual.getNotes());

            btnAudio.setOnClickListener(new RadicalAudioClickListener(this, radicalActual));
        }

        // Click and long-click listeners are set for both layouts and rebuilt on each bind, so
        // recycled rows act on the current radical.
        item.setOnClickListener(new RadicalClickListener(this, radicalActual));
        item.setOnLongClickListener(new RadicalLongClickListener(this, radicalActual));

        return item;
    }
}
