/*
 * Lists the current order, totals it, and sends it by SMS when the user confirms. onCreate
 * inflates one row per entry in the shared MenuActivity.orders list and registers a receiver for
 * the send result. A confirm sends only if an account is stored; otherwise it opens the sign-up
 * popup. The orderButtonPressed flag is set when a send starts and cleared by the dialog or by any
 * failure result. So after a send has started, a repeat press asks before ordering again.
 */
package com.Valdaria.CosaNostra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class ConfirmOrderActivity extends Activity implements View.OnClickListener {

	private static final String SMS_sent="com.Valdaria.CosaNostra.SMS_SENT";
	boolean orderButtonPressed=false;
	boolean msgsent=false;
	sentReciever reciever=new sentReciever();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.orderconfirmation);
		LayoutInflater OrderedItemInflate=getLayoutInflater();
		// MenuActivity.orders must be non-null when this activity starts.
		int size = MenuActivity.orders.size();
		View orderedItem;
		int TotalPrice=0;
		TextView dishName,Price,quantity;
		LinearLayout ordersLayout = (LinearLayout)findViewById(R.id.OrdersLayout);
		for(int i = 0; i<size ;i++){
			orderedItem = OrderedItemInflate.inflate(R.layout.ordereditem, null);
			quantity = (TextView)orderedItem.findViewById(R.id.quantity);
			quantity.setText(MenuActivity.orders.get(i).getQuantity()+"  ");
			dishName = (TextView)orderedItem.findViewById(R.id.dishname);
			dishName.setText(MenuActivity.orders.get(i).getDishName());
			Price = (TextView)orderedItem.findViewById(R.id.Price);
			Price.setText(MenuActivity.orders.get(i).getPrice());
			// Each line adds price times quantity; a price of 350 with quantity 2 adds 700. A
			// value that does not parse as a whole number makes Integer.valueOf throw.
			TotalPrice+=Integer.valueOf(MenuActivity.orders.get(i).getPrice())*Integer.valueOf(MenuActivity.orders.get(i).getQuantity());
			ordersLayout.addView(orderedItem);
		}
		TextView Total = (TextView)findViewById(R.id.TotalPrice);
		Total.setText(String.valueOf(TotalPrice));
		findViewById(R.id.buttonConfirmorder).setOnClickListener(this);
		try{
			registerReceiver(reciever, new IntentFilter(SMS_sent));
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.buttonConfirmorder){
			if (!orderButtonPressed){
				// Order SMS: one "itemNumber>quantity" line per ordered item
				String message = "ORD!";
				int size=MenuActivity.orders.size();
				for(int i=0;i<size;i++)
					message=message.concat("\n"+MenuActivity.orders.get(i).getItemNumber()+">"+MenuActivity.orders.get(i).getQuantity());
				DBAccounts db_accounts;
		  	 	SQLiteDatabase db;
		  	 	db_accounts = new DBAccounts(this);
		  	 	db = db_accounts.getWritableDatabase();
				Cursor c = db.query(DBAccounts.TABLE, null, null, null, null, null, null);
				// With an empty accounts table nothing is sent: the sign-up popup opens and the
				// flag stays clear, so the next press tries again.
				if (! c.moveToFirst()){
					Intent intent = new Intent(this, SignuppopupActivity.class);
					startActivity(intent);
				}
				else{
					// Set before sending, so a second press goes to the confirmation dialog
					// instead of sending again.
					orderButtonPressed=true;
					sendSMS(AddAccountActivity.phoneNumber, message);
				}
				c.close();
				db.close();
				db_accounts.close();
			}
			else{
				new AlertDialog.Builder(ConfirmOrderActivity.this)
				.setMessage("Are you sure you want to order it again?")
				.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface pop, int which) {
						// Clearing the flag first makes performClick take the send path again
						// rather than reopening this dialog.
						orderButtonPressed=false;
						findViewById(R.id.buttonConfirmorder).performClick();
					}
				})
				.setNegativeButton("NO", null)
				.show();
			}
		}
	}
	
	/**
	 * Works the same as in AddAccountActivity except for the toast; the single sent intent carries
	 * the action this activity's receiver listens for.
	 */
	private void sendSMS(String phoneNumber, String message){
        PendingIntent sentPI = PendingIntent.getBroadcast(this, 0,new Intent(SMS_sent), 0);
        
        SmsManager sms = SmsManager.getDefault();
        ArrayList<String> parts_sms = sms.divideMessage(message);
        
        ArrayList<PendingIntent> PI_array = new ArrayList<PendingIntent>();
        PI_array.add(sentPI);
        
        sms.sendMultipartTextMessage(phoneNumber, null, parts_sms, PI_array, null);
        Toast.makeText(this, "Sending order...", 500).show();
	}
	
	
	class sentReciever extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			switch (getResultCode())
	        {
	        case Activity.RESULT_OK:
	            Toast.makeText(getBaseContext(), "Order sent!", Toast.LENGTH_SHORT).show();
	            msgsent=true;
	            break;
	        case SmsManager.RESULT_ERROR_RADIO_OFF:
	        	Toast.makeText(getBaseContext(), "Radio off", Toast.LENGTH_SHORT).show();
	        	// Each failure clears the flag, so the next press resends without asking.
	        	orderButtonPressed=false;
	            break;
	        case SmsManager.RESULT_ERROR_NULL_PDU:
	        	Toast.makeText(getBaseContext(), "Null PDU", Toast.LENGTH_SHORT).show();
	        	orderButtonPressed=false;
	            break;
	        case SmsManager.RESULT_ERROR_NO_SERVICE:
	        	Toast.makeText(getBaseContext(), "No service", Toast.LENGTH_SHORT).show();
	        	orderButtonPressed=false;
	            break;
	        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
	        	Toast.makeText(getBaseContext(), "Generic failure", Toast.LENGTH_SHORT).show();
	        	orderButtonPressed=false;
	        	break;
	        }
			
		}
		
	}
	public void onDestroy(){
		unregisterReceiver(reciever);
		super.onDestroy();
	}
	
}
