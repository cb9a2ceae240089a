/*
 * Reads kana rows from the KanaSymbol table, either one at random by type and position or all rows
 * of a type, through the shared DatabaseHelper handle.
 */
package com.selnolio.dataaccess;

import android.content.Context;
import android.database.Cursor;

import app.dictionary.model.Word;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

public class KanaSymbolRepository {
	private DatabaseHelper databaseHelper;
	private final String tableName = "KanaSymbol";
	/**
	 * Row counts per Type, with index 0 for "H" and 1 for "K"; random picks assume TypeOrder runs
	 * from 1 up to these counts.
	 */
	private long[] typeCounts = { 113, 125 }; // Hiragana, Katakana
	private Random random;
	
	public KanaSymbolRepository(Context context) {
		databaseHelper = DatabaseHelper.getInstance(context);
		random = new Random();
	}
	
	public Word getRandomKana(boolean shiftMode, boolean isHiraganaMode) {
		Word kachyList = null;
		String type = "";
		
		// With shiftMode off the type is always "K". With it on, "H" is chosen when not in
		// hiragana mode and by a coin flip otherwise.
		if ((shiftMode && !isHiraganaMode) || (shiftMode && random.nextBoolean())) {
			type = "H";
		} else {
			type = "K";
		}
		
		int index = (type.equals("H") ? 0 : 1);
		
		// Example: type "H" reads typeCounts[0] = 113, so nextInt(113) + 1 gives an order from 1
		// to 113.
		long randomOrder = random.nextInt((int)typeCounts[index]) + 1;
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		Cursor cursor = database.rawQuery("SELECT * FROM KanaSymbol WHERE Type = ? AND TypeOrder = ? ", new String[]{type, String.valueOf(randomOrder)});
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				kachyList = new Word(cursor);
			}
			
			cursor.close();
		}
		
		// Null when no row has the chosen type and order.
		return kachyList;
	}
	
	public List<Word> getKanaByType(String type) {
		List<Word> kachyList = new ArrayList<Word>();
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		Cursor cursor = database.rawQuery("SELECT * FROM KanaSymbol WHERE Type = ? ", new String[]{type});
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					kachyList.add(new Word(cursor));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
		}
		
		return kachyList;
	}
	
	public long[] getTypeCounts() {
		return typeCounts;
	}
}
