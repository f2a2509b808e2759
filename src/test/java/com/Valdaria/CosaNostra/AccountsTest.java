/*
 * Drives the account screens through their views under Robolectric and checks the outcome in the
 * DBAccounts table itself. store() seeds rows and rows() reads them back without any screen,
 * fill() submits a form, open() starts a screen on one account id, and sendResult() plays the
 * phone's report on an SMS send. Every test expects the table to start empty, and OrderTest and
 * HomeActivityTest reuse store(), text() and sendResult().
 */
package com.Valdaria.CosaNostra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-up, the account list, account info and the edit screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

	static void store(int id, String name, int active) {
		SQLiteDatabase db = new DBAccounts(RuntimeEnvironment.getApplication()).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(DBAccounts.ACCOUNT_ID, id);
		values.put(DBAccounts.AccNAME, name);
		values.put(DBAccounts.AccADDRESS, name + " Street");
		values.put(DBAccounts.AccPHONE, "0300");
		values.put(DBAccounts.AccEMAIL, name + "@example.com");
		values.put(DBAccounts.AccActivateFlag, active);
		db.insert(DBAccounts.TABLE, null, values);
		db.close();
	}

	/** Each stored row as "id name active", in the order the screens query them. */
	static String rows() {
		SQLiteDatabase db = new DBAccounts(RuntimeEnvironment.getApplication()).getReadableDatabase();
		Cursor c = db.query(DBAccounts.TABLE, null, null, null, null, null, null);
		String rows = "";
		while (c.moveToNext())
			rows += (rows.isEmpty() ? "" : ", ") + c.getString(0) + " " + c.getString(1) + " " + c.getString(5);
		db.close();
		return rows;
	}

	/**
	 * Sign-up and edit share these view ids, so one helper fills both; the click runs the screen's
	 * checks, and a refusal shows up only as the latest toast.
	 */
	static void fill(Activity form, String name, String address, String phone, String email) {
		((EditText) form.findViewById(R.id.editTextName)).setText(name);
		((EditText) form.findViewById(R.id.editTextAddress)).setText(address);
		((EditText) form.findViewById(R.id.editTextPhone)).setText(phone);
		((EditText) form.findViewById(R.id.editTextEmail)).setText(email);
		form.findViewById(R.id.buttonSubmit).performClick();
	}

	/** What the SMS service reports back for the last text sent. */
	static void sendResult(int resultCode) {
		// The ordered broadcast starts with the given result code, the way the SMS service reports
		// a send, so the app's receiver for this action sees RESULT_OK or an error code.
		RuntimeEnvironment.getApplication().sendOrderedBroadcast(new Intent("com.Valdaria.CosaNostra.SMS_SENT"),
				null, null, null, resultCode, null, null);
		// Broadcasts are delivered on the main looper, so idling it runs the receiver before the
		// caller checks the toast.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Activity open(Class<? extends Activity> screen, int accountId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// The info and edit screens read the account under this extra key.
		intent.putExtra("com.Valdaria.CosaNostra.AccountId", accountId);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void signUpRefusesFirstBadFieldAndStoresNothing() {
		AddAccountActivity signup = Robolectric.setupActivity(AddAccountActivity.class);
		// The email "ann" is also bad, but only the address is reported: checking stops at the
		// first failing field.
		fill(signup, "Ann", "", "0300", "ann");
		assertEquals("Please enter your address.", ShadowToast.getTextOfLatestToast());
		fill(signup, "Ann", "Ann Street", "0300", "ann.example.com");
		assertEquals("Please enter a valid email address.", ShadowToast.getTextOfLatestToast());
		assertEquals("", rows());
	}

	@Test
	public void signUpStoresRowTextsDetailsAndOpensAccountList() {
		AddAccountActivity signup = Robolectric.setupActivity(AddAccountActivity.class);
		fill(signup, "Ann", "Ann Street", "0300", "ann@example.com");
		// The first account gets id 1 and is made active.
		assertEquals("1 Ann 1", rows());

		// The registration text is a REG tag and then name, address, phone and email, each on its
		// own numbered line.
		assertEquals("1>REG\n2>Ann\n3>Ann Street\n4>0300\n5>ann@example.com", OrderTest.sent());
		sendResult(Activity.RESULT_OK);
		assertEquals("Your account info is sent!", ShadowToast.getTextOfLatestToast());
		// A second result on the same action still gives a toast, so the receiver handles more
		// than one report.
		sendResult(SmsManager.RESULT_ERROR_NO_SERVICE);
		assertEquals("No service", ShadowToast.getTextOfLatestToast());

		assertEquals(ManageAccountsActivity.class.getName(),
				shadowOf(signup).getNextStartedActivity().getComponent().getClassName());
		assertTrue(signup.isFinishing());
	}

	@Test
	public void secondAccountTakesNextIdAndStaysInactive() {
		store(1, "Ann", 1);
		fill(Robolectric.setupActivity(AddAccountActivity.class), "Bob", "Bob Street", "0301", "bob@example.com");
		assertEquals("1 Ann 1, 2 Bob 0", rows());
	}

	@Test
	public void accountListNumbersNamesAndOpensThem() {
		Robolectric.setupActivity(ManageAccountsActivity.class);
		assertEquals("No accounts found.", ShadowToast.getTextOfLatestToast());

		store(1, "Ann", 1);
		store(2, "Bob", 0);
		ManageAccountsActivity list = Robolectric.setupActivity(ManageAccountsActivity.class);
		LinearLayout names = (LinearLayout) list.findViewById(R.id.mngAccountsSL);
		assertEquals(2, names.getChildCount());
		assertEquals("1. Ann", ((TextView) names.getChildAt(0)).getText().toString());
		assertEquals("2. Bob", ((TextView) names.getChildAt(1)).getText().toString());

		Intent opened = HomeActivityTest.click(list, R.id.mngaccountsAddNew);
		assertEquals(AddAccountActivity.class.getName(), opened.getComponent().getClassName());
		// Tapping the second row opens the info screen for that account, id 2.
		names.getChildAt(1).performClick();
		opened = shadowOf(list).getNextStartedActivity();
		assertEquals(AccountsInfoActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getIntExtra("com.Valdaria.CosaNostra.AccountId", 0));
	}

	@Test
	public void accountInfoShowsActivatesEditsAndDeletes() {
		store(1, "Ann", 1);
		store(2, "Bob", 0);
		Activity info = open(AccountsInfoActivity.class, 2);
		assertEquals("Name: Bob", text(info, R.id.accountinfoName));
		assertEquals("Address: Bob Street", text(info, R.id.accountinfoAddress));
		assertEquals("Phone: 0300", text(info, R.id.accountinfoNumber));
		assertEquals("Email: Bob@example.com", text(info, R.id.accountinfoEmail));

		// Activating Bob clears Ann's flag, leaving one active account.
		info.findViewById(R.id.accountInfoActivate).performClick();
		assertEquals("1 Ann 0, 2 Bob 1", rows());

		Intent edit = HomeActivityTest.click(info, R.id.accountinfoEdit);
		assertEquals(EditAccountActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(2, edit.getIntExtra("com.Valdaria.CosaNostra.AccountId", 0));

		info.findViewById(R.id.accountinfoDelete).performClick();
		// The dialog's button reaches its click handler through the main looper, so idling is
		// needed before the row is gone.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1 Ann 0", rows());
		assertEquals(ManageAccountsActivity.class.getName(),
				shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void editFillsFormRefusesEmptyNameAndSavesById() {
		store(1, "Ann", 1);
		store(2, "Bob", 0);
		Activity edit = open(EditAccountActivity.class, 1);
		assertEquals("Ann", text(edit, R.id.editTextName));
		assertEquals("Ann@example.com", text(edit, R.id.editTextEmail));

		// The empty name is what stops this submit, not the empty email: the next submit with the
		// same empty email saves.
		fill(edit, "", "Ann Street", "0300", "");
		assertEquals("Please enter your complete name.", ShadowToast.getTextOfLatestToast());
		assertEquals("1 Ann 1, 2 Bob 0", rows());

		fill(edit, "Anna", "Ann Street", "0300", "");
		// Only row 1 changes and its active flag stays 1, so the edit saves by id and leaves the
		// flag alone.
		assertEquals("1 Anna 1, 2 Bob 0", rows());
		assertTrue(edit.isFinishing());
	}
}
