/*
 * Stand-in for the phone's SMS service, a device that Robolectric does not have. SmsManager asks
 * that service which subscription sends a text, and divideMessage fails without an answer; this
 * shadow answers with the default SMS subscription. ShadowSmsManager, which it extends, records
 * what is sent. Registered for every test in src/test/resources/robolectric.properties.
 */
import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

@Implements(SmsManager.class)
public class SmsServiceShadow extends ShadowSmsManager {

	@Implementation
	protected int getSubscriptionId() {
		// Ignores which subscription this manager was made for, which the real method returns.
		return getDefaultSmsSubscriptionId();
	}
}
