/*
 * Reads number examples from the NumberSymbol table, either every row or one chosen at random,
 * through the shared DatabaseHelper handle.
 */
package com.selnolio.dataaccess;

import android.content.Context;
import android.database.Cursor;

import app.dictionary.model.Example;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

public class NumberSymbolRepository {
	private DatabaseHelper databaseHelper;
	private Random random;
	private final String tableName = "NumberSymbol";
	/**
	 * Upper bound for the random Id in getRandom.
	 */
	private long[] counts = { 17 };
	
	public NumberSymbolRepository(Context context) {
		databaseHelper = DatabaseHelper.getInstance(context);
		random = new Random();
	}
	
	public List<Example> getAll() {
		List<Example> samples = new ArrayList<Example>();
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		// There is no ORDER BY, so rows come back in whatever order SQLite returns them.
		Cursor cursor = database.rawQuery("SELECT * FROM NumberSymbol ", null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					samples.add(new Example(cursor));
					
					cursor.moveToNext();
				}
			}
			
			cursor.close();
		}
		
		return samples;
	}
	
	public long[] getCounts() {
		return counts;
	}
	
	public Example getRandom() {
		Example example = null;
		
		// nextInt(17) + 1 gives an Id from 1 to 17, so the pick assumes rows with those Ids exist;
		// a missing Id returns null.
		long randomOrder = random.nextInt((int)counts[0]) + 1;
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		String query = "SELECT * FROM " + tableName + " WHERE Id = ? ";
		Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(randomOrder)});
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				example = new Example(cursor);
			}
			
			cursor.close();
		}
		
		return example;
	}
}
