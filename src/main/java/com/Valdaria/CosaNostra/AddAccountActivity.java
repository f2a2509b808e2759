/*
 * Collects a new account from the sign-up form, stores it in the accounts table and reports it by
 * SMS to a fixed number. On submit the fields are checked in order (name, address, phone, then an
 * @ in the email), and the first failure shows a toast and stops. A valid form gets the next id,
 * is inserted, and is sent as a numbered multipart text. The receiver registered in onCreate turns
 * the send-result broadcast into a toast. When not started for a result, the activity then opens
 * the account list before finishing.
 */
package com.Valdaria.CosaNostra;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

public class AddAccountActivity extends Activity implements View.OnClickListener{
	/**
	 * Line counter for the registration message; it starts at 1, and each appended line uses it
	 * and then increments it.
	 */
	int number =1;
	EditText name;
	EditText address;
	EditText phone;
	EditText email;
	Button submit;
	/**
	 * Destination number for every SMS; ConfirmOrderActivity also sends orders here.
	 */
	static String phoneNumber="03000000000";
	@Override
	public void onCreate(Bundle savedInstanceState) 
    {   	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
  	 	submit = (Button)findViewById(R.id.buttonSubmit);
  	 	submit.setOnClickListener(this);
  	 	name = (EditText)findViewById(R.id.editTextName);
  	 	address = (EditText)findViewById(R.id.editTextAddress);
  	 	phone = (EditText)findViewById(R.id.editTextPhone);
  	 	email = (EditText)findViewById(R.id.editTextEmail);
  	 	
		try{
			// Listens for the SMS_sent action that sendSMS attaches to its PendingIntent; if
			// registration fails, the error is only printed.
			registerReceiver(reciever, new IntentFilter(SMS_sent));
		}
		catch (Exception e){
			e.printStackTrace();
		}
    }
	
	@Override
	public void onClick(View v){
		switch (v.getId()){
		case R.id.buttonSubmit:
			if(name.getText().toString().isEmpty())
				Toast.makeText(this, "Please enter your complete name.", 200).show();
			else if(address.getText().toString().isEmpty())
				Toast.makeText(this, "Please enter your address.", 200).show();
			else if(phone.getText().toString().isEmpty())
				Toast.makeText(this, "Please enter your phone number.", 200).show();
			else if(!email.getText().toString().contains("@"))
				Toast.makeText(this, "Please enter a valid email address.", 200).show();
			else{
				DBAccounts db_accounts;
	  	 		SQLiteDatabase db;
				db_accounts = new DBAccounts(this);
				db = db_accounts.getWritableDatabase();
				ContentValues values = new ContentValues();
				String NewId;
				int ActivateFlag = 0;
				String[] columns = {DBAccounts.ACCOUNT_ID};
				Cursor c = db.query(DBAccounts.TABLE, columns, null, null, null, null, null);
				// The first account becomes active; later ones take the last id plus one
				if (! c.moveToFirst()){
					NewId = "1";
					ActivateFlag =1;
				}
				else{
					// The query has no ORDER BY, so the id comes from the last row returned; with
					// ids 1, 2 and 5 read in that order, the new id is 6. A non-numeric _id makes
					// Integer.valueOf throw.
					c.moveToLast();
					int columnIndex = c.getColumnIndex(DBAccounts.ACCOUNT_ID);
					NewId= String.valueOf((Integer.valueOf(c.getString(columnIndex)).intValue())+1);
				}
				c.close();
				values.put(DBAccounts.ACCOUNT_ID, NewId);
				values.put(DBAccounts.AccNAME, name.getText().toString());
				values.put(DBAccounts.AccADDRESS, address.getText().toString());
				values.put(DBAccounts.AccPHONE, phone.getText().toString());
				values.put(DBAccounts.AccEMAIL, email.getText().toString());
				values.put(DBAccounts.AccActivateFlag, ActivateFlag);
				db.insert(DBAccounts.TABLE, null, values);
				db.close();
				db_accounts.close();
				Toast.makeText(this, "Added successfully!", 200).show();
				// Registration SMS: one numbered line per field
				String message="";
				// With number starting at 1, the text reads 1>REG, then 2> name, 3> address, 4>
				// phone and 5> email, one per line.
				message=message.concat(number++ +">REG\n");
				message=message.concat(number++ +">"+name.getText().toString()+"\n");
				message=message.concat(number++ +">"+address.getText().toString()+"\n");
				message=message.concat(number++ +">"+phone.getText().toString()+"\n");
				message=message.concat(number++ +">"+email.getText().toString());
				sendSMS(phoneNumber, message);
				this.setResult(RESULT_OK);
				// A caller that used startActivityForResult gets RESULT_OK; otherwise the account
				// list is started, so the user lands there after finish.
				if(getCallingActivity()==null){
					Intent i = new Intent(this, ManageAccountsActivity.class);
					startActivity(i);
				}
				finish();
				
			}
			break;
		}
	}
	
	
	
	String SMS_sent="com.Valdaria.CosaNostra.SMS_SENT";
	
	sentReciever reciever = new sentReciever();
	class sentReciever extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Result code that the SMS stack sets on the sent broadcast; codes not listed here are
			// ignored.
			switch (getResultCode())
	        {
	        case Activity.RESULT_OK:
	            Toast.makeText(getBaseContext(), "Your account info is sent!", Toast.LENGTH_SHORT).show();
	            break;
	        case SmsManager.RESULT_ERROR_RADIO_OFF:
	        	Toast.makeText(getBaseContext(), "Radio off", Toast.LENGTH_SHORT).show();
	            break;
	        case SmsManager.RESULT_ERROR_NULL_PDU:
	        	Toast.makeText(getBaseContext(), "Null PDU", Toast.LENGTH_SHORT).show();
	            break;
	        case SmsManager.RESULT_ERROR_NO_SERVICE:
	        	Toast.makeText(getBaseContext(), "No service", Toast.LENGTH_SHORT).show();
	            break;
	        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
	        	Toast.makeText(getBaseContext(), "Generic failure", Toast.LENGTH_SHORT).show();
    			break;
	        }
			
		}
		
	}
	private void sendSMS(String phoneNumber, String message){
        PendingIntent sentPI = PendingIntent.getBroadcast(this, 0,new Intent(SMS_sent), 0);
        
        SmsManager sms = SmsManager.getDefault();
        // divideMessage splits text longer than one SMS into parts; only one sent intent is
        // supplied for all of them.
        ArrayList<String> parts_sms = sms.divideMessage(message);
        
        ArrayList<PendingIntent> PI_array = new ArrayList<PendingIntent>();
        PI_array.add(sentPI);
        
        sms.sendMultipartTextMessage(phoneNumber, null, parts_sms, PI_array, null);
        Toast.makeText(this, "Sending account info...", 500).show();
	}
	
	
}
