/*
 * Shows one stored account's name, address, phone and email, and lets the user delete it, open it
 * for editing, or make it the only active account. The account is chosen by its row position,
 * passed in the intent. onCreate reads that row and keeps its real _id for the delete and update
 * queries. The static database handles are shared by onCreate, the click handlers and the back and
 * focus handlers. They are reopened each time the window regains focus, which redraws the screen
 * with current data.
 */
package com.Valdaria.CosaNostra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class AccountsInfoActivity extends Activity implements View.OnClickListener {
	static DBAccounts db_accounts;
	static SQLiteDatabase db;
	/**
	 * One-based position of the account among the rows of an unordered query, not its key;
	 * AccountDBid holds the _id used in where clauses.
	 */
	static int AccountId;
	static String AccountDBid;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
    {   	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accountinfo);
  	 	db_accounts = new DBAccounts(this);
	  	db = db_accounts.getReadableDatabase();
	  	Cursor c = db.query(DBAccounts.TABLE, null, null, null, null, null, null);
	  	Bundle extras = getIntent().getExtras();
	  	AccountId=extras.getInt("com.Valdaria.CosaNostra.AccountId");
	  	
	  	// Position 0 is the first row, so AccountId 1 shows the first account returned; the intent
	  	// must carry the AccountId extra.
	  	c.moveToPosition(AccountId-1);
	  	TextView tempView = (TextView) findViewById(R.id.accountinfoName);
	  	tempView.setText("Name: "+c.getString(c.getColumnIndex(DBAccounts.AccNAME)));

	  	tempView = (TextView) findViewById(R.id.accountinfoAddress);
	  	tempView.setText("Address: "+c.getString(c.getColumnIndex(DBAccounts.AccADDRESS)));
	  	
	  	tempView = (TextView) findViewById(R.id.accountinfoNumber);
	  	tempView.setText("Phone: "+c.getString(c.getColumnIndex(DBAccounts.AccPHONE)));
	  	
	  	tempView = (TextView) findViewById(R.id.accountinfoEmail);
	  	tempView.setText("Email: "+c.getString(c.getColumnIndex(DBAccounts.AccEMAIL)));

	  	AccountDBid = c.getString(c.getColumnIndex(DBAccounts.ACCOUNT_ID));
	  	c.close();
	  	findViewById(R.id.accountinfoDelete).setOnClickListener(this);
	  	findViewById(R.id.accountinfoEdit).setOnClickListener(this);
	  	findViewById(R.id.accountInfoActivate).setOnClickListener(this);
	  	
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.accountinfoDelete:
			new AlertDialog.Builder(AccountsInfoActivity.this)
			.setMessage("Are you sure you want to delete this account?")
			.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface pop, int which) {
					// Deletes by _id, then leaves through onBackPressed, which closes the handles
					// and reopens the account list.
					db.delete(DBAccounts.TABLE, DBAccounts.ACCOUNT_ID+"="+AccountDBid, null);
					onBackPressed();
				}
			})
			.setNegativeButton("NO",null)
			.show();
			break;
			
		case R.id.accountinfoEdit:
			Intent intent = new Intent(this, EditAccountActivity.class);
			intent.putExtra("com.Valdaria.CosaNostra.AccountId", AccountId);
			startActivity(intent);
			break;
			
		case R.id.accountInfoActivate:
			// Deactivate every account, then activate only this one
			ContentValues values = new ContentValues();
			values.put(DBAccounts.AccActivateFlag, 0);
			// A null where clause clears the flag on every row, so after the second update only
			// the row with this _id is flagged.
			db.update(DBAccounts.TABLE, values, null, null);
			values.put(DBAccounts.AccActivateFlag, 1);
			db.update(DBAccounts.TABLE, values, DBAccounts.ACCOUNT_ID+"="+AccountDBid, null);
			Toast.makeText(this, "This account is active now", 300).show();
		}
		
	}
	
	public void onBackPressed(){
		super.onBackPressed();
		db.close();
		db_accounts.close();
		Intent i = new Intent(this, ManageAccountsActivity.class);
		startActivity(i);
		finish();
	}
	
	/**
	 * Focus returns, for example, after the edit screen or the delete dialog closes. The old
	 * handles are closed before onCreate opens new ones and rereads the row, so edits show at
	 * once.
	 */
	public void onWindowFocusChanged(boolean hasFocus){
		if(hasFocus){
			db.close();
			db_accounts.close();
			onCreate(new Bundle());
		}
		super.onWindowFocusChanged(hasFocus);
	}
	
}
