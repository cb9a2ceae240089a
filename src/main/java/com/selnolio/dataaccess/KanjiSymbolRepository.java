/*
 * Queries kanji and radical data from the shared read-only database. Kanji can be filtered by
 * grade, JLPT level, radical, id or a meaning search in the current app language. Each query reads
 * its cursor from the first row to the end into model objects and closes it, so callers get plain
 * lists. Random picks rely on the hard-coded per-level counts matching the GradeOrder and
 * NewJLPTOrder columns, which must run from 1 upward within each level.
 */
package com.selnolio.dataaccess;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import app.dictionary.model.Kanji;
import app.dictionary.model.Lesson;

import com.selnolio.kanjiotd.AppKOTD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

public class KanjiSymbolRepository {
	private DatabaseHelper databaseHelper;
	private Random random;
	
	private final String tableName = "KanjiSymbol";
	/**
	 * Index i holds the row count for level i + 1; getRandomKanji uses it as the upper bound of
	 * the random order within that level.
	 */
	private long[] gradeCounts = { 80, 160, 200, 200, 185, 181, 1130 };
	private long[] jlptCounts = { 1076, 415, 361, 181, 103 };
	
	public KanjiSymbolRepository(Context context) {
		databaseHelper = DatabaseHelper.getInstance(context);
		random = new Random();
	}
	
	/**
	 * upTo switches Grade = level to Grade <= level, so grade 3 with upTo returns grades 1 to 3.
	 */
	private List<Kanji> getKanjiByGrade(int gradeLevel, boolean upTo) {
		List<Kanji> kanjiList = new ArrayList<Kanji>();
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		Cursor cursor = database.rawQuery("SELECT * FROM KanjiSymbol WHERE Grade" + (upTo ? "<=?" : "=?"), new String[]{String.valueOf(gradeLevel)});
		
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					kanjiList.add(new Kanji(cursor));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
		}
		
		return kanjiList;
	}
	
	public List<Kanji> getKanjiByGradeLevel(int gradeLevel) {
		return getKanjiByGrade(gradeLevel, false);
	}
	
	public List<Kanji> getKanjiUpToGrade(int gradeLevel) {
		return getKanjiByGrade(gradeLevel, true);
	}
	
	/**
	 * doubleBind switches to NewJLPT >= level, so level 3 returns that level and every higher
	 * number.
	 */
	private List<Kanji> getKanjiByJlpt(int jlptLevel, boolean doubleBind) {
		List<Kanji> kanjiList = new ArrayList<Kanji>();
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		Cursor cursor = database.rawQuery("SELECT * FROM KanjiSymbol WHERE NewJLPT" + (doubleBind ? ">=?" : "=?"), new String[]{String.valueOf(jlptLevel)});
		
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					kanjiList.add(new Kanji(cursor));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
		}
		
		return kanjiList;
	}
	
	public List<Kanji> getKanjiByJlptLevel(int jlptLevel) {
		return getKanjiByJlpt(jlptLevel, false);
	}
	
	public List<Kanji> getKanjiFromJlptLevel(int jlptLevel) {
		return getKanjiByJlpt(jlptLevel, true);
	}
	
	public List<Kanji> getKanjiByRadical(String radical) {
		List<Kanji> kanjiList = new ArrayList<Kanji>();
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		// The trailing % makes this a prefix match on the Radical column.
		Cursor cursor = database.rawQuery("SELECT * FROM KanjiSymbol WHERE Radical like ?", new String[]{radical + "%"});
		
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					kanjiList.add(new Kanji(cursor));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
		}
		
		return kanjiList;
	}
	
	public Kanji getRandomKanji(List<Integer> levelList, boolean isGrade) {
		// An empty list throws from get(0); with several levels, one is drawn uniformly.
		int level = levelList.size() > 1 ? levelList.get(random.nextInt(levelList.size())) : levelList.get(0);
		
		// Example: a grade pick at level 3 reads gradeCounts[2] = 200, giving an order from 1 to
		// 200, and JLPT level 1 reads jlptCounts[0] = 1076. A level outside 1 to the array length
		// throws.
		long randomOrder = random.nextInt((int)(isGrade ? gradeCounts : jlptCounts)[level - 1]) + 1;
		
		Kanji kanjiRet = null;
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		// Only column names are concatenated; level and order are bound as parameters.
		String query = "SELECT * FROM "  + tableName + " WHERE " + (isGrade ? " Grade " : " NewJLPT ") + " = ? " +
				"AND " + (isGrade ? " GradeOrder " : " NewJLPTOrder ") + " = ? ";
		Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(level), String.valueOf(randomOrder)});
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				kanjiRet = new Kanji(cursor);
			}
			
			cursor.close();
		}
		
		return kanjiRet;
	}
	
	public List<Lesson> getRadicals() {
		List<Lesson> lessonsList = new ArrayList<Lesson>();
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		// The LEFT JOIN keeps radicals with no kanji, and COUNT(KS.Id) counts only matched rows,
		// so those radicals get Quantity 0.
		Cursor cursor = database.rawQuery("SELECT R.*, COUNT(KS.Id) as Quantity\n"
				+ " FROM KangxiRadical R\n"
				+ " LEFT JOIN KanjiSymbol KS ON KS.IdRadical = R.Id\n"
				+ " GROUP BY R.Id\n"
				+ " ORDER BY R.Id", null);
		
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					lessonsList.add(new Lesson(cursor));
					
					cursor.moveToNext();
				}
			}
			
			cursor.close();
		}
		
		return lessonsList;
	}
	
	public List<Lesson> getRadicalsWithCount() {
		List<Lesson> lessonsList = new ArrayList<Lesson>();
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		// The INNER JOIN drops radicals that no kanji refers to, unlike getRadicals.
		Cursor cursor = database.rawQuery("SELECT R.*, COUNT(KS.Id) as Quantity\n"
				+ " FROM KanjiSymbol KS\n"
				+ " INNER JOIN KangxiRadical R ON KS.IdRadical = R.Id\n"
				+ " GROUP BY R.Id\n"
				+ " ORDER BY R.Id", null);
		
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					lessonsList.add(new Lesson(cursor));
					
					cursor.moveToNext();
				}
			}
			
			cursor.close();
		}
		
		return lessonsList;
	}
	
	public List<Kanji> getKanjiByIds(int[] ids) {
		List<Kanji> kanjiList = new ArrayList<Kanji>();
		
		// One placeholder per id, so three ids give "?,?,?".
		String idsValue = TextUtils.join(",", Collections.nCopies(ids.length, "?"));
		SQLiteDatabase database = databaseHelper.getDatabase();
		// Arrays.toString turns {3, 7, 12} into "[3, 7, 12]", and removing the brackets and
		// splitting on commas gives {"3", "7", "12"}, one argument per placeholder.
		Cursor cursor = database.rawQuery("SELECT * FROM KanjiSymbol WHERE Id in (" + idsValue + ")", 
				Arrays.toString(ids).replaceAll("[\\[\\]]", "").split("\\s*,\\s*"));
		
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					kanjiList.add(new Kanji(cursor));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
		}
		
		return kanjiList;
	}
	
	public Kanji getKanjiById(int id) {
		Kanji kanji = null;
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		Cursor cursor = database.rawQuery("SELECT * FROM KanjiSymbol WHERE Id = ?", new String[]{String.valueOf(id)});
		
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				kanji = new Kanji(cursor);
			}
			
			cursor.close();
		}
		
		return kanji;
	}
	
	public List<Kanji> searchKanji(String searchTerm, int grade, boolean colonNumbers, boolean newKanji) {
		List<Kanji> kanjiList = new ArrayList<Kanji>();
		
		String keyColumn = "";
		// Chooses the meaning column for the app language; any code other than es or pt falls back
		// to English.
		switch (AppKOTD.getInstance().getBusiness().getLanguage()) {
		case "en":
			keyColumn = "Meanings_English";
			break;
		case "es":
			keyColumn = "Meanings_Spanish";
			break;
		case "pt":
			keyColumn = "Meanings_Portuguese";
			break;
		default:
			keyColumn = "Meanings_English";
			break;
		}
		
		SQLiteDatabase database = databaseHelper.getDatabase();
		
		// colonNumbers chooses Grade <= or Grade =, and newKanji adds an OR on NewKanji that
		// reuses the same pattern.
		String query = "SELECT * FROM KanjiSymbol WHERE Grade" + (colonNumbers ? "<=?" : "=?") + " AND (" + keyColumn + " LIKE ? " + (newKanji ? " OR NewKanji LIKE ?" : "") + ")";
		// The parameter count must match the placeholders. Example: grade 2, term "water" and
		// newKanji true give {"2", "%water%", "%water%"}. The term is not escaped, so any % or _
		// in it also acts as a wildcard.
		String[] params = (newKanji) ? new String[]{ String.valueOf(grade), "%" + searchTerm + "%", "%" + searchTerm + "%" } : new String[]{ String.valueOf(grade), "%" + searchTerm + "%" };
		
		Cursor cursor = database.rawQuery(query, params);
		
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					kanjiList.add(new Kanji(cursor));
					cursor.moveToNext();
				}
			}
			
			cursor.close();
		}
		
		return kanjiList;
	}
	
	/**
	 * Returns the field itself, so a caller's changes affect later random picks.
	 */
	public long[] getGradeCounts() {
		return gradeCounts;
	}
	
	/**
	 * Fills a new array in reverse order, so ret[0] is 103 (level 5) and ret[4] is 1076 (level 1),
	 * while jlptCounts stays unchanged.
	 */
	public long[] getJlptCountsReversed() {
		long[] ret = new long[5];
		
		ret[0] = jlptCounts[4];
		ret[1] = jlptCounts[3];
		ret[2] = jlptCounts[2];
		ret[3] = jlptCounts[1];
		ret[4] = jlptCounts[0];
		
		return ret;
	}
}
