/*
 * Shows number entries as rows with character, value, locale-formatted full value, readings and
 * stroke and Unicode details, and wires each row to drawing and audio actions through the
 * package's number listeners. The context field is package-visible because those listeners cast it
 * to NavigationActivity.
 */
package com.selnolio.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolio.kanjiotd.AppKOTD;
import com.selnolio.kanjiotd.R;

import app.dictionary.model.Example;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class NumberListAdapter extends BaseAdapter {

    private List<Example> numbers;
    Context context;
    private LayoutInflater inflater;

    public NumberListAdapter(Context context, List<Example> numbers) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (numbers == null) {
            this.numbers = new ArrayList<>();
        } else {
            this.numbers = numbers;
        }
    }

    @Override
    public int getCount() {
        return numbers.size();
    }

    @Override
    public Example getItem(int position) {
        return numbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, -1, so ids cannot tell rows apart.
        return -1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView;

        if (item == null) {
            item = inflater.inflate(R.layout.list_item_number, null);
        }

        final Example entry = numbers.get(position);

        TextView character = item.findViewById(R.id.tvListItemNumberCharacter);
        TextView value = item.findViewById(R.id.tvListItemNumberValue);
        TextView value_ext = item.findViewById(R.id.tvListItemNumberValueExt);

        TextView readings = item.findViewById(R.id.tvListItemNumberReadings);
        TextView description = item.findViewById(R.id.tvListItemNumberInfo);

        ImageView btnAudio = item.findViewById(R.id.btnListItemNumberAudio);

        // Uses the locale returned by the app's business object, so an order of 10000 formats as
        // 10,000 under an English locale and 10.000 under a Portuguese one.
        NumberFormat formatter = NumberFormat.getInstance(AppKOTD.getInstance().getBusiness().getLocale());

        character.setText(entry.getSentence());

        value.setText(entry.getShortText());
        value_ext.setText(String.format("%s: %s",context.getString(R.string.value),formatter.format(entry.getOrder())));

        readings.setText(entry.getKanaKanji());

        description.setText(context.getString(R.string.strokes_title) + " " + String.valueOf(entry.getRank()) + " / Unicode: " + entry.getTranslation());

        // Listeners are made anew on each bind, so a recycled row always acts on the entry it now
        // shows; a tap opens drawing, while a long press and the audio button both play the same
        // audio.
        item.setOnClickListener(new NumberDrawClickListener(this, entry));
        item.setOnLongClickListener(new NumberLongClickListener(this, entry));
        btnAudio.setOnClickListener(new NumberAudioClickListener(this, entry));

        return item;
    }
}
