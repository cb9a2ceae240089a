/*
 * Backs an Android list with Radical rows. getCount and getItem index straight into the list,
 * getItemId returns the radical's own id rather than the position, and getView fills a
 * list_item_kanji row. The list is stored by reference, not copied, so the caller's later changes
 * to it are what this adapter reads.
 */
package com.selnolio.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.dictionary.model.Radical;

import com.selnolio.kanjiotd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over Radical rows. Each row shows a radical's title and its kana.
 */
public class KanaNumberListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Radical> items;
	
	public KanaNumberListAdapter(Context context, List<Radical> items) {
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A null list becomes an empty list, so getCount returns 0 instead of throwing.
		if (items == null)
			this.items = new ArrayList<Radical>();
		else
			this.items = items;
	}
	
	public int getCount() {
		return items.size();
	}

	public Radical getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The radical's getId becomes the row id; a position outside the list throws from
		// List.get.
		return getItem(position).getId();
	}
	
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView inflates a new row. Recycled rows keep their old views, so both
		// text fields must be set again below.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.list_item_kanji, null);
		
		TextView tvKanji = ((TextView)convertView.findViewById(R.id.tvListItemKanjiCharacter));
		TextView tvKanjiType = ((TextView)convertView.findViewById(R.id.tvListItemKanjiDescription));
		
		// The title goes into the character field and the kana into the description field.
		tvKanji.setText(items.get(position).getTitle());
		tvKanjiType.setText(items.get(position).getKana());
			
		return convertView;
	}
}
