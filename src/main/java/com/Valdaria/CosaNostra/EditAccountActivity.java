/*
 * Edits a stored account in the sign-up form layout. onCreate reads the row at the passed position
 * into the four fields and keeps its _id. On submit it checks that name, address and phone are
 * filled, writes all four fields back to that _id, and finishes. The email is saved as typed,
 * without the @ check used when adding.
 */
package com.Valdaria.CosaNostra;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class EditAccountActivity extends Activity implements View.OnClickListener {

	private DBAccounts db_accounts;
	private SQLiteDatabase db;
	private String AccountDBid;
	private int AccountId;
	private EditText name;
	private EditText address;
	private EditText phone;
	private EditText email;
	private Button submit;

	@Override
	public void onCreate(Bundle savedInstanceState) {   	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signup);
		submit = (Button)findViewById(R.id.buttonSubmit);
		submit.setOnClickListener(this);
		name = (EditText)findViewById(R.id.editTextName);
		address = (EditText)findViewById(R.id.editTextAddress);
		phone = (EditText)findViewById(R.id.editTextPhone);
		email = (EditText)findViewById(R.id.editTextEmail);

		db_accounts = new DBAccounts(this);
		db = db_accounts.getReadableDatabase();
		Cursor c = db.query(DBAccounts.TABLE, null, null, null, null, null, null);
		Bundle extras = getIntent().getExtras();
		AccountId=extras.getInt("com.Valdaria.CosaNostra.AccountId");

		// AccountId is a one-based position in the unordered query, matching how
		// AccountsInfoActivity passed it; the intent must carry it.
		c.moveToPosition(AccountId-1);
		name.setText(c.getString(c.getColumnIndex(DBAccounts.AccNAME)));
		address.setText(c.getString(c.getColumnIndex(DBAccounts.AccADDRESS)));
		phone.setText(c.getString(c.getColumnIndex(DBAccounts.AccPHONE)));
		email.setText(c.getString(c.getColumnIndex(DBAccounts.AccEMAIL)));
		AccountDBid = c.getString(c.getColumnIndex(DBAccounts.ACCOUNT_ID));
		c.close();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.buttonSubmit:
			if(name.getText().toString().isEmpty())
				Toast.makeText(this, "Please enter your complete name.", 200).show();
			else if(address.getText().toString().isEmpty())
				Toast.makeText(this, "Please enter the address where the order is to be delivered.", 200).show();
			else if(phone.getText().toString().isEmpty())
				Toast.makeText(this, "Please enter your phone number.", 200).show();
			else{
				ContentValues values = new ContentValues();
				values.put(DBAccounts.AccNAME, name.getText().toString());
				values.put(DBAccounts.AccADDRESS, address.getText().toString());
				values.put(DBAccounts.AccPHONE, phone.getText().toString());
				values.put(DBAccounts.AccEMAIL, email.getText().toString());
				// Only the four text fields change; the _id and the ACTIVE flag stay as they were.
				db.update(DBAccounts.TABLE, values, DBAccounts.ACCOUNT_ID+"="+AccountDBid, null);
				Toast.makeText(this, "Updated!", 300).show();
				// The handles are closed on a successful save, and the activity finishes straight
				// after. Leaving any other way closes them in onDestroy.
				db.close();
				db_accounts.close();
				finish();
			}
			
		}

	}

	@Override
	protected void onDestroy() {
		// Closing the helper also closes its open database, so leaving without saving still
		// releases it.
		db_accounts.close();
		super.onDestroy();
	}

}
