/*
 * Opens one read-only SQLCipher database for the app and shares it through a lazily created
 * singleton. On first construction it resolves the app's data directory and checks the existing
 * database file. The file must open with the passphrase and report a version of at least 6;
 * otherwise it is replaced with the copy bundled in assets. The passphrase goes through the native
 * method e before each open. Repositories then use getDatabase to get the handle opened at the end
 * of the constructor.
 */
package com.selnolio.dataaccess;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.util.Log;

import com.selnolio.kanjiotd.AppKOTD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

@SuppressLint("SdCardPath")
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Default used only for the super call; the constructor then overwrites it with the dataDir
	 * from PackageManager, and every later path is built from that value.
	 */
	private static String databasePath = "/data/data/com.selnolio.kanjiotd/databases/";
	
	private static DatabaseHelper instance;
	private SQLiteDatabase database;
	private final String passphrase = "_-_-72616469616e74636f6465-_-_";
	
	static {
		System.loadLibrary("hmacenc");
	}
	
	private DatabaseHelper(Context context) {
		super(context, databasePath + "kotd.class", null, 6);
		
		// SQLCipher's native libraries must be loaded before any openDatabase call below.
		SQLiteDatabase.loadLibs(context);
		
		PackageManager pkgManager = AppKOTD.getInstance().getPackageManager();
		try {
			databasePath = pkgManager.getPackageInfo(AppKOTD.getInstance().getPackageName(), 0).applicationInfo.dataDir + "/databases/";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		try {
			// Must run before the open below, because it may delete an outdated file and copy a
			// fresh one into place.
			prepareDatabase(context);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		database = SQLiteDatabase.openDatabase(databasePath + "kotd.class", decryptValue(passphrase), null, SQLiteDatabase.OPEN_READONLY);
	}
	
	/**
	 * If the first call passes a null context, instance stays null and null is returned.
	 */
	public static DatabaseHelper getInstance(Context context) {		
		if (instance == null && context != null)
			instance = new DatabaseHelper(context);
		
		return instance;
	}
	
	private void prepareDatabase(Context context) throws IOException {
		if (!isDatabaseValid()) {
			copyDatabaseFromAssets(context);
		}
	}
	
	/**
	 * Returns true only when the file opened and passed the version check. Example: a ParamValue
	 * of "5" gives 5 < 6, so the file is deleted and false makes prepareDatabase copy from assets,
	 * while "6" keeps it. A missing Version row or a parse failure also leaves dbUpdated true.
	 */
	private boolean isDatabaseValid() {
		boolean dbUpdated = true;
		SQLiteDatabase checkDB = null;
		
		try {
			//Delete old database file
			File db = new File(databasePath + "Symbol.db");
			if (db.exists()) {
				db.delete();
			}
			// A failed open leaves checkDB null, so the method returns false.
			checkDB = SQLiteDatabase.openDatabase(databasePath + "kotd.class", decryptValue(passphrase), null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {}
		
		if(checkDB != null) {
			try {
				Cursor cursor = checkDB.rawQuery("SELECT * FROM ConfigPage WHERE ParamName = 'Version' LIMIT 1", null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						dbUpdated = (Integer.parseInt(cursor.getString(cursor.getColumnIndex("ParamValue"))) < 6);
					}
					
					cursor.close();
				}
			} catch (Exception e) {
				dbUpdated = true;
			}
			
			checkDB.close();
			
			// Outdated or unreadable database: remove it so a fresh copy is made
			if (dbUpdated) {
				File db = new File(databasePath + "kotd.class");
				if (db.exists()) {
					db.delete();
					checkDB = null;
				}
			}
		}
		
		return !(checkDB == null);
	}
	
	private void copyDatabaseFromAssets(Context context) throws IOException {
		File f = new File(databasePath + "kotd.class");
		// Creates the databases directory if needed, so the FileOutputStream can be opened on a
		// fresh install.
		f.getParentFile().mkdirs();
		
		InputStream myInput = context.getAssets().open("kotd.class");
		String outFileName =  databasePath + "kotd.class";
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
	
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public native String e(String value);
	
	public String decryptValue(String passphrase) {
		return e(passphrase);
	}
	
	public SQLiteDatabase getDatabase() {
		return database;
	}
	
	/**
	 * Only logs, because the schema comes from the asset copy.
	 */
	public void onCreate(SQLiteDatabase db) {
		Log.i(DatabaseHelper.class.getName(), "onCreate");
	}
	
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i(DatabaseHelper.class.getName(), "onUpgrade");
		onCreate(db);
	}
}
