/*
 * Shows the sign-up prompt, hands the sign-up itself to the account form, and stays open until
 * that form reports success; a cancelled or failed form leaves it showing.
 */
package com.Valdaria.CosaNostra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Popup over the home screen that asks for a sign-up. Its button opens AddAccountActivity for a
 * result, and a RESULT_OK closes the popup.
 */
public class SignuppopupActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signuppopup);
		findViewById(R.id.buttonSignup).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		startActivityForResult(new Intent(this, AddAccountActivity.class), 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, so any OK result closes the popup.
		if (resultCode == RESULT_OK)
			finish();
	}
}
