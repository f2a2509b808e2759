/*
 * Checks what the home screen starts: the sign-up popup when no account is stored, and the screen,
 * map, dialer or web page behind each button. start() launches through the package's launch
 * intent, and click() returns the intent that one click started, which AccountsTest reuses for its
 * own screens.
 */
package com.Valdaria.CosaNostra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start, the sign-up popup and the home screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/** Starts the app as the launcher does. */
	static HomeActivity start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails if the manifest's launcher entry stops pointing at HomeActivity.
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
	}

	/** The activity that a click opens, leaving out any opened before it. */
	static Intent click(Activity activity, int id) {
		// Without this, a start on an empty table would return the sign-up popup it opened instead
		// of the clicked button's intent.
		shadowOf(activity).clearNextStartedActivities();
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startOpensSignupPopupOnlyWithoutAccount() {
		HomeActivity home = start();
		assertEquals(SignuppopupActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		AccountsTest.store(1, "Ann", 1);
		// The account check runs on every start, so a stored account keeps the popup away.
		assertNull(shadowOf(start()).getNextStartedActivity());
	}

	@Test
	public void signupPopupOpensSignupForResultAndClosesOnOk() {
		SignuppopupActivity popup = Robolectric.setupActivity(SignuppopupActivity.class);
		popup.findViewById(R.id.buttonSignup).performClick();
		// The popup starts the form for a result, so it is recorded among activities started for a
		// result, and receiveResult feeds RESULT_OK back to onActivityResult.
		Intent signup = shadowOf(popup).getNextStartedActivityForResult().intent;
		assertEquals(AddAccountActivity.class.getName(), signup.getComponent().getClassName());

		shadowOf(popup).receiveResult(signup, Activity.RESULT_OK, null);
		assertTrue(popup.isFinishing());
	}

	@Test
	public void menuButtonOpensMenu() {
		assertEquals(MenuActivity.class.getName(), click(start(), R.id.ButtonMenu).getComponent().getClassName());
	}

	@Test
	public void directionsOpensMapLinkOrToastsWithoutMapsApp() {
		HomeActivity home = start();
		Intent map = click(home, R.id.ButtonDirections);
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		assertTrue(map.getDataString().startsWith("https://maps.google.com/maps?q="));

		// From here Robolectric throws ActivityNotFoundException when nothing handles an intent,
		// as on a phone with no maps app; the test expects a toast and no started activity.
		shadowOf(home.getApplication()).checkActivities(true);
		assertNull(click(home, R.id.ButtonDirections));
		assertEquals("You dont have any application that supports Maps", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void reservationsOpensDialer() {
		Intent dial = click(start(), R.id.ButtonReservations);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:04200000000", dial.getDataString());
	}

	@Test
	public void facebookOpensPage() {
		Intent page = click(start(), R.id.ButtonFBupdates);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().startsWith("https://www.facebook.com/pages/"));
	}

	@Test
	public void aboutUsLoadsBundledPage() {
		assertEquals(AboutUsActivity.class.getName(), click(start(), R.id.buttonAbout).getComponent().getClassName());
		// The click only records an intent, so the about screen is built on its own to check the
		// page it loads.
		AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
		WebView page = (WebView) about.findViewById(R.id.webView1);
		assertEquals("file:///android_res/drawable/aboutpage.html", shadowOf(page).getLastLoadedUrl());
	}
}
