/*
 * Opens the app's SQLite database and creates its one accounts table on first use; activities use
 * the column constants here for every query, insert and update.
 */
package com.Valdaria.CosaNostra;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Helper for the single accounts table in the database DB_NAME.
 */
public class DBAccounts extends SQLiteOpenHelper {
	
	public static final String DB_NAME = "CNAccounts";
	public static final String TABLE = "CNAccounts"; 
	public static final int VERSION = 1;
	
	
	public static final String ACCOUNT_ID = "_id";
	
	public static final String AccNAME = "NAME";
	public static final String AccADDRESS = "ADDRESS";
	public static final String AccPHONE = "PHONE";
	public static final String AccEMAIL ="EMAIL";
	/**
	 * Holds 0 or 1; the account activities keep at most one row set to 1.
	 */
	public static final String AccActivateFlag ="ACTIVE";


	public DBAccounts(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// onCreate runs only when the database file does not exist yet, so a schema change needs a
		// higher VERSION and work in onUpgrade, which is empty.
		String sql = String.format("create table %s ( %s int primary key, %s vachar(255), %s vachar(255), %s vachar(255), %s vachar(255), %s INT)", 
				TABLE, ACCOUNT_ID, AccNAME, AccADDRESS, AccPHONE, AccEMAIL,AccActivateFlag);
		Log.d("UK-------SQL",sql);
		db.execSQL(sql);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
