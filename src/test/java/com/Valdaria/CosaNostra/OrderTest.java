/*
 * Tests the order path: MenuActivity shows categories that expand into dish rows inline and, on
 * Next, collects ticked dishes into the static MenuActivity.orders list, which
 * ConfirmOrderActivity, built separately, reads, totals and texts. The last SMS is recorded by
 * Robolectric's SMS shadow and read through sent(); it is cleared before each test so an earlier
 * text cannot pass a check.
 */
package com.Valdaria.CosaNostra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** The menu, and confirming the order by SMS. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	static ShadowSmsManager sms() {
		return shadowOf(SmsManager.getDefault());
	}

	static String sent() {
		ShadowSmsManager.TextMultipartParams params = sms().getLastSentMultipartTextMessageParams();
		// Every text checked here goes to this one number.
		assertEquals("03000000000", params.getDestinationAddress());
		// The body is sent as a multipart message, so its parts are joined back into the whole
		// text.
		return String.join("", params.getParts());
	}

	static LinearLayout rows(MenuActivity menu) {
		// Expanded dish rows are inserted into this same layout after their category, so child
		// indices shift once a category opens.
		return (LinearLayout) menu.findViewById(R.id.mainLayout);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Opens Soups, ticks its two dishes, the first with quantity 2 and the second left empty, and presses Next. */
	static MenuActivity orderSoups() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		// Child 0 is Soups; opening it puts its two dishes at children 1 and 2.
		rows(menu).getChildAt(0).performClick();
		View first = rows(menu).getChildAt(1), second = rows(menu).getChildAt(2);
		((CheckBox) first.findViewById(R.id.menuitemCheckbox)).setChecked(true);
		((EditText) first.findViewById(R.id.quantity)).setText("2");
		((CheckBox) second.findViewById(R.id.menuitemCheckbox)).setChecked(true);
		menu.findViewById(R.id.menuNextButton).performClick();
		return menu;
	}

	@Before
	public void clearSentSms() {
		sms().clearLastSentMultipartTextMessageParams();
	}

	@Test
	public void menuShowsCategoriesAndTogglesTheirRows() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		String[] categories = menu.getResources().getStringArray(R.array.CategoryNames);
		assertEquals(12, rows(menu).getChildCount());
		for (int i = 0; i < 12; i++)
			assertEquals(categories[i].split("\\$")[0], text(rows(menu).getChildAt(i), R.id.foodCategory));
		// Soups has no sub text, so its sub line is hidden, while Pizza at child 2 shows "Thin
		// crust".
		assertEquals(View.GONE, rows(menu).getChildAt(0).findViewById(R.id.categorySub).getVisibility());
		assertEquals("Thin crust", text(rows(menu).getChildAt(2), R.id.categorySub));

		View pizza = rows(menu).getChildAt(2);
		pizza.performClick();
		// Opening Pizza adds five children, 12 to 17: a size header at 3, the Margherita dish at
		// 4, a plain note at 7, and Extra Toppings moves from 3 to 8.
		assertEquals(17, rows(menu).getChildCount());
		assertEquals("Small", text(rows(menu).getChildAt(3), R.id.subCategory));
		assertEquals("8 inch", text(rows(menu).getChildAt(3), R.id.subCategorySubs));
		View dish = rows(menu).getChildAt(4);
		assertEquals("Margherita", text(dish, R.id.dishname));
		assertEquals("Tomato, mozzarella, basil", text(dish, R.id.ingredients));
		assertEquals("600", text(dish, R.id.Price));
		assertEquals("Baked in a wood-fired oven.", ((TextView) rows(menu).getChildAt(7)).getText().toString());
		for (int i = 3; i <= 7; i++)
			assertEquals(View.VISIBLE, rows(menu).getChildAt(i).getVisibility());
		assertEquals("Extra Toppings", text(rows(menu).getChildAt(8), R.id.foodCategory));

		pizza.performClick();
		// A second click hides the same five rows instead of removing them, so the count stays 17.
		assertEquals(17, rows(menu).getChildCount());
		for (int i = 3; i <= 7; i++)
			assertEquals(View.GONE, rows(menu).getChildAt(i).getVisibility());

		rows(menu).getChildAt(8).performClick();
		assertEquals(View.GONE, rows(menu).getChildAt(9).findViewById(R.id.ingredients).getVisibility());
	}

	@Test
	public void nextOrdersTickedDishesOrAsksForOne() {
		MenuActivity menu = orderSoups();
		assertEquals(ConfirmOrderActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// Each ticked dish becomes one entry, with item numbers and quantities kept as strings;
		// the empty quantity became "1".
		assertEquals(2, MenuActivity.orders.size());
		assertEquals("1", MenuActivity.orders.get(0).getItemNumber());
		assertEquals("2", MenuActivity.orders.get(0).getQuantity());
		assertEquals("2", MenuActivity.orders.get(1).getItemNumber());
		assertEquals("1", MenuActivity.orders.get(1).getQuantity());

		menu = Robolectric.setupActivity(MenuActivity.class);
		// With nothing ticked, Next only toasts and starts nothing.
		menu.findViewById(R.id.menuNextButton).performClick();
		assertEquals("Please select an item", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());

		rows(menu).getChildAt(0).performClick();
		View dish = rows(menu).getChildAt(1);
		((CheckBox) dish.findViewById(R.id.menuitemCheckbox)).setChecked(true);
		((EditText) dish.findViewById(R.id.quantity)).setText("99999999999");
		menu.findViewById(R.id.menuNextButton).performClick();
		assertEquals("Please enter a valid quantity", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void confirmListsOrderWithTotalAndTextsIt() {
		AccountsTest.store(1, "Ann", 1);
		// orderSoups leaves its dishes in the static list, which the confirm screen built next
		// reads.
		orderSoups();
		ConfirmOrderActivity confirm = Robolectric.setupActivity(ConfirmOrderActivity.class);
		LinearLayout orders = (LinearLayout) confirm.findViewById(R.id.OrdersLayout);
		assertEquals(2, orders.getChildCount());
		// The quantity text carries two trailing spaces.
		assertEquals("2  ", text(orders.getChildAt(0), R.id.quantity));
		assertEquals("Chicken Corn Soup", text(orders.getChildAt(0), R.id.dishname));
		assertEquals("250", text(orders.getChildAt(0), R.id.Price));
		// 780 covers both lines: 2 × 250 = 500 for the first soup, and the rest for the second at
		// quantity 1.
		assertEquals("780", AccountsTest.text(confirm, R.id.TotalPrice));

		confirm.findViewById(R.id.buttonConfirmorder).performClick();
		// The order text is ORD! and then one item>quantity line per dish, here item 1 twice and
		// item 2 once.
		assertEquals("ORD!\n1>2\n2>1", sent());
	}

	@Test
	public void confirmWithoutAccountOpensSignupPopup() {
		orderSoups();
		ConfirmOrderActivity confirm = Robolectric.setupActivity(ConfirmOrderActivity.class);
		confirm.findViewById(R.id.buttonConfirmorder).performClick();
		assertEquals(SignuppopupActivity.class.getName(),
				shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
		// Without a stored account nothing is texted; the popup opens instead.
		assertNull(sms().getLastSentMultipartTextMessageParams());
	}

	@Test
	public void secondConfirmAsksBeforeResendingUnlessTheSendFailed() {
		AccountsTest.store(1, "Ann", 1);
		orderSoups();
		ConfirmOrderActivity confirm = Robolectric.setupActivity(ConfirmOrderActivity.class);
		View button = confirm.findViewById(R.id.buttonConfirmorder);
		button.performClick();
		AccountsTest.sendResult(Activity.RESULT_OK);
		// Cleared so the next checks see only what the second click sends.
		clearSentSms();

		button.performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to order it again?", shadowOf(ask).getMessage().toString());
		// Nothing is sent until the dialog is answered.
		assertNull(sms().getLastSentMultipartTextMessageParams());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's click reaches its handler through the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ORD!\n1>2\n2>1", sent());

		AccountsTest.sendResult(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		clearSentSms();
		int dialogs = ShadowDialog.getShownDialogs().size();
		button.performClick();
		// After a failed send no new dialog is shown, and the order goes out at once.
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertEquals("ORD!\n1>2\n2>1", sent());
	}
}
