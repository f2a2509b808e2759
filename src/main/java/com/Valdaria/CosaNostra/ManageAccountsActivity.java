/*
 * Lists every account name from the DBAccounts table as a numbered, clickable row, built once in
 * onCreate, and routes taps from there. The add button opens AddAccountActivity, and an account
 * row opens AccountsInfoActivity with that row's number; either choice finishes this screen.
 */
package com.Valdaria.CosaNostra;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ManageAccountsActivity extends Activity implements View.OnClickListener {

	TextView AccountName;
	/**
	 * Row counter that is pre-incremented, so the first account gets 1; that number is both the
	 * displayed prefix and the view id that onClick reads back.
	 */
	int index = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manageaccounts);

		// Creating database and its required variables.
		DBAccounts db_accounts = new DBAccounts(ManageAccountsActivity.this);
		SQLiteDatabase db = db_accounts.getReadableDatabase();
		String[] columns = { DBAccounts.AccNAME };

		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mngAccountsSL);

		// Creating layout parameters to adjust between layouts
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(4, 4, 4, 0);

		// Only the name column is fetched, with no selection or sort order, so rows appear in
		// whatever order the query returns them.
		Cursor c = db.query(DBAccounts.TABLE, columns, null, null, null, null, null);

		if (!c.moveToFirst()) // If no accounts found
		{

			Toast.makeText(ManageAccountsActivity.this,
					"No accounts found.",
					Toast.LENGTH_LONG).show();

		}

		else {
			c.moveToFirst();

			while (!c.isAfterLast()) {

				AccountName = new TextView(ManageAccountsActivity.this);
				// With three accounts the rows get ids 1, 2 and 3 and texts such as "2. name", so
				// a tapped row's id equals its shown number.
				AccountName.setId(++index);
				AccountName.setClickable(true);
				AccountName.setText(index + ". "
						+ c.getString(c.getColumnIndex(DBAccounts.AccNAME)));
				AccountName
						.setTextAppearance(ManageAccountsActivity.this,
								android.R.style.TextAppearance_Large);
				AccountName.setOnClickListener(this);
				AccountName.setBackgroundColor(0x55BBBBBB);
				// One params object is shared by all rows, giving each row a 4-pixel margin on the
				// left, top and right and none below.
				AccountName.setLayoutParams(params);
				AccountName.setFocusable(true);
				mainLayout.addView(AccountName);
				c.moveToNext();

			}

		}
		// The cursor and database are closed only after the loop, because getString reads from the
		// open cursor.
		c.close();
		db.close();
		db_accounts.close();
		findViewById(R.id.mngaccountsAddNew).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mngaccountsAddNew: // Add New option
			Intent intent = new Intent(ManageAccountsActivity.this,
					AddAccountActivity.class);
			startActivity(intent);
			finish();
			break;

		default: // On Clicking any accounts name
			intent = new Intent(ManageAccountsActivity.this,
					AccountsInfoActivity.class);
			// Every view other than the add button reaches this branch, so the extra carries the
			// row's position in the query result, not a stored column value.
			intent.putExtra("com.Valdaria.CosaNostra.AccountId", v.getId()); // Send
																				// account
																				// id
																				// to
																				// its
																				// corresponding
																				// options
			startActivity(intent);
			finish();
		}

	}
}
