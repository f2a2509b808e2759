/*
 * Main screen: six buttons lead to the menu, map directions, the phone dialer, a social media
 * page, account management and the about page, all routed through one click handler by view id. On
 * creation it also checks the accounts table and opens the sign-up popup if it is empty. It uses a
 * short-lived database handle for this and closes it before returning.
 */
package com.Valdaria.CosaNostra;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

public class HomeActivity extends Activity implements android.view.View.OnClickListener
{
	static final String phoneUri="tel:04200000000";
	static final double latitude= 31.52751;
	static final double longitude=74.351487;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {   	
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home);
        
        Button menu =(Button)findViewById(R.id.ButtonMenu);
        menu.setOnClickListener(this);
        
        Button Directions=(Button)findViewById(R.id.ButtonDirections);
        Directions.setOnClickListener(this);

        Button Reservations=(Button)findViewById(R.id.ButtonReservations);
        Reservations.setOnClickListener(this);

        Button FbUpdates=(Button)findViewById(R.id.ButtonFBupdates);
        FbUpdates.setOnClickListener(this);
        
        Button manageAccounts=(Button)findViewById(R.id.ButtonmngAcnts);
        manageAccounts.setOnClickListener(this);
        
        Button AboutUs=(Button)findViewById(R.id.buttonAbout);
        AboutUs.setOnClickListener(this);
 	 	
		// Ask for sign-up when no account is stored yet
		DBAccounts db_accounts = new DBAccounts(this);
	  	SQLiteDatabase db = db_accounts.getWritableDatabase();
	  	String[] columns = {DBAccounts.AccNAME};
		// Only the name column is fetched, since the check only needs to know whether any row
		// exists.
		Cursor c = db.query(DBAccounts.TABLE, columns, null, null, null, null, null);
		if (! c.moveToFirst()){
			Intent intent = new Intent(this, SignuppopupActivity.class);
			startActivity(intent);
		}
		c.close();
		db.close();
		db_accounts.close();
        
    }
    
    public void onClick(View v)
    {
    	String uri;
    	Intent intent;
    	switch(v.getId())
    	{
    	case R.id.ButtonMenu:
    		intent = new Intent(this, MenuActivity.class);
    		startActivity(intent);
    		break;
    	case R.id.ButtonDirections:
    		// Opens a fixed map search at zoom level 17 in any app that handles the link; if none
    		// does, startActivity throws and a toast explains it.
    		uri="https://maps.google.com/maps?q=sample+restaurant&z=17";
    		intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
    		try{
    		startActivity(intent);
    		}
    		catch(Exception e){
    			Toast.makeText(this, "You dont have any application that supports Maps", 300).show();
    			e.printStackTrace();
    		}
    		break;
    	case R.id.ButtonReservations:
    		// ACTION_DIAL only fills in the dialer, so the user still places the call and no call
    		// permission is needed.
    		intent = new Intent(Intent.ACTION_DIAL,Uri.parse(phoneUri));
    		startActivity(intent);
    		break;
    	case R.id.ButtonFBupdates:
    		uri="https://www.facebook.com/pages/Sample-Restaurant/000000000000";
    		intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
    		startActivity(intent);
    		break;
    	case R.id.ButtonmngAcnts:
    		intent = new Intent(this, ManageAccountsActivity.class);
    		startActivity(intent);
    		break;
    	case R.id.buttonAbout:
    		intent = new Intent(this, AboutUsActivity.class);
    		startActivity(intent);
    		break;
    	}
    	
    }
    
}
