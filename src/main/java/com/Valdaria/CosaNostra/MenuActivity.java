/*
 * Builds a collapsible restaurant menu from two string arrays and collects the checked items into
 * an order. onCreate loads CategoryNames and MenuItems into static fields, and populateMenu adds
 * one header per category, storing its index range into MenuItems. The first tap on a header makes
 * populateSubMenus insert that range's rows hidden directly below it; every tap then calls
 * ExpandOrCollapse to flip their visibility. The Next button scans the layout for checked item
 * rows, wraps each in OrderData into the static orders list, and starts ConfirmOrderActivity.
 */
package com.Valdaria.CosaNostra;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MenuActivity extends Activity implements View.OnClickListener {

	/**
	 * Static, so the resource handle and the arrays loaded from it persist on the class after the
	 * activity is gone, and are reloaded on each onCreate.
	 */
	private static Resources stringsXML; // Reference to the XML file
	/*
	 * All the globals integers below are used for implicit population of sub
	 * menus by dealing in a sequential way.
	 */
	private static String[] category, menuItems;
	// Start and end indexes of each category's entries in menuItems
	private static int iceStart, iceEnd, soupStart, soupEnd, saladStart, saladEnd,
			pizzaStart, pizzaEnd,
			extraToppingStart, extraToppingEnd, paniniStart, paniniEnd,
			burgerStart, burgerEnd, dessertStart, dessertEnd, othersStart,
			othersEnd, coldBeverageStart, coldBeverageEnd, hotBeverageStart,
			hotBeverageEnd, smokerStart, smokerEnd ;
	
	// List of class objects to make orders
	public static ArrayList<OrderData> orders;


	// Categories variables
	private boolean othersOpen, othersPopulated, 
					soupOpen, soupPopulated, 
					saladOpen, saladPopulated,
					itcpOpen, itcpPopulated,
					extraTopOpen, extraTopPopulated, 
					tppOpen, tppPopulated,
					burgersOpen, burgersPopulated, 
					dessertsOpen, dessertsPopulated,
					bevCOpend, bevCPopulated, BevHOpen, BevHPopulated, 
					IceCOpen, IceCPopulated,															// Ice creams
					smokerOpen, smokerPopulated;




	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu);

		stringsXML = getResources();
		category = stringsXML.getStringArray(R.array.CategoryNames);
		menuItems = stringsXML.getStringArray(R.array.MenuItems);

		// Must run after both arrays are loaded, since it reads category and fills the range
		// fields that onClick later needs.
		populateMenu();
	}

	// populateMenu method populates the main menu categories
	private void populateMenu() {

		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		LayoutInflater menuGroupLayout = getLayoutInflater();
		findViewById(R.id.menuNextButton).setOnClickListener(this);
		// Each CategoryNames entry has the form heading$subheading$start$end; a split limit of 4
		// leaves any further "$" inside the end field, where Integer.valueOf would reject it.
		for (int i = 0; i < category.length; i++) {
			View group = menuGroupLayout.inflate(R.layout.menu_exp_group, null);
			TextView Heading = (TextView) group.findViewById(R.id.foodCategory);
			TextView subHeading = (TextView) group
					.findViewById(R.id.categorySub);
			ImageView categoryImage = (ImageView) group
					.findViewById(R.id.categoryImage);
			String[] subStr = category[i].split("\\$", 4);
			Heading.setText(subStr[0]);
			// Every entry needs at least one "$", or subStr[1] is out of bounds; an empty
			// subheading hides that line.
			if (subStr[1].isEmpty())
				subHeading.setVisibility(View.GONE);
			else
				subHeading.setText(subStr[1]);

			// The order of CategoryNames decides which range and image each header gets. Entries
			// past the twelfth get neither.
			switch (i) {
			case 0:
				soupStart = Integer.valueOf(subStr[2]);
				soupEnd = Integer.valueOf(subStr[3]);
				categoryImage.setImageResource(R.drawable.soupsimage);
				break;

			case 1:

				saladStart = Integer.valueOf(subStr[2]);
				saladEnd = Integer.valueOf(subStr[3]);
				categoryImage.setImageResource(R.drawable.saladimage);
				break;

			case 2:

				pizzaStart = Integer.valueOf(subStr[2]);
				pizzaEnd = Integer.valueOf(subStr[3]);
				categoryImage.setImageResource(R.drawable.pizzaimage);
				break;

			case 3:

				extraToppingStart = Integer.valueOf(subStr[2]);
				extraToppingEnd = Integer.valueOf(subStr[3]);
				categoryImage.setImageResource(R.drawable.topppingsimage);
				break;

			case 4:

				paniniStart = Integer.valueOf(subStr[2]);
				paniniEnd = Integer.valueOf(subStr[3]);
				categoryImage.setImageResource(R.drawable.paniniimage);
				break;

			case 5:

				burgerStart = Integer.valueOf(subStr[2]);
				burgerEnd = Integer.valueOf(subStr[3]);
				categoryImage.setImageResource(R.drawable.burgerimage);
				break;

			case 6:

				dessertStart = Integer.valueOf(subStr[2]);
				dessertEnd = Integer.valueOf(subStr[3]);
				categoryImage.setImageResource(R.drawable.dessertimage);
				break;

			case 7:

				coldBeverageStart = Integer.valueOf(subStr[2]);
				coldBeverageEnd = Integer.valueOf(subStr[3]);
				categoryImage.setImageResource(R.drawable.bevcimage);
				break;

			case 8:

				hotBeverageStart = Integer.valueOf(subStr[2]);
				hotBeverageEnd = Integer.valueOf(subStr[3]);
				categoryImage.setImageResource(R.drawable.bevhimage);
				break;

			case 9:

				iceStart = Integer.valueOf(subStr[2]);
				iceEnd = Integer.valueOf(subStr[3]);
				categoryImage.setImageResource(R.drawable.ice);
				break;

			case 10:
				smokerStart = Integer.valueOf(subStr[2]);
				smokerEnd = Integer.valueOf(subStr[3]);
				categoryImage
						.setImageResource(R.drawable.smokerimage);
				break;

			case 11:

				othersStart = Integer.valueOf(subStr[2]);
				othersEnd = Integer.valueOf(subStr[3]);
				categoryImage.setImageResource(R.drawable.othersimage);
				break;
			}
			// Header ids run 1 to 12 in array order, which is exactly what the cases in onClick
			// switch on.
			group.setId(i + 1);
			group.setOnClickListener(this);
			mainLayout.addView(group);

		}

	}

	// populateSubMenus populates menu on invoking it.
	private void populateSubMenus(int start, int end, View v) {
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		LayoutInflater menuGroupLayout = getLayoutInflater();

		// Rows are inserted starting just below the header, and ViewIndex grows by one per entry,
		// so the rows keep MenuItems order directly beneath it.
		int ViewIndex = mainLayout.indexOfChild(v);
		ViewIndex++;

		// The end index is inclusive: start 3 and end 7 insert five rows, one per entry, whatever
		// kind it is.
		for (int i = start; i <= end; i++) {

			if (!menuItems[i].startsWith("^")) { // Entries starting with "^"
												// are plain text notes; the
												// others are sub categories
												// or menu items.

				// Splitting menuItems so to obtain subcategory and number of
				// items
				String[] subStr = menuItems[i].split("\\$", 6);

				if (!subStr[0].isEmpty()) {

					// Creating text view of subcategory
					View subcategory = menuGroupLayout.inflate(
							R.layout.menu_subcategory, null);
					TextView subcat = (TextView) subcategory
							.findViewById(R.id.subCategory);
					TextView subcategorySubs = (TextView) subcategory
							.findViewById(R.id.subCategorySubs);

					subcat.setText(subStr[0]);

					if (!subStr[1].isEmpty())
						subcategorySubs.setText(subStr[1]);
					else
						subcategorySubs.setVisibility(View.GONE);

					// Each row is added hidden, and the ExpandOrCollapse call that follows the
					// first populate is what shows them.
					subcategory.setVisibility(View.GONE);
					mainLayout.addView(subcategory, ViewIndex);
				} else {

					// Inflating menu items with the contents of subStr array.
					View menuItem = menuGroupLayout.inflate(R.layout.menuitum,
							null);

					TextView itmNum = (TextView) menuItem
							.findViewById(R.id.itemNo);
					TextView pric = (TextView) menuItem
							.findViewById(R.id.Price);
					TextView dishname = (TextView) menuItem
							.findViewById(R.id.dishname);

					TextView ingredients = (TextView) menuItem
							.findViewById(R.id.ingredients);

					itmNum.setVisibility(View.GONE);
					// The item number is kept hidden but still holds its text with a trailing "."
					// appended; the Next button strips that dot again when building an OrderData.
					itmNum.setText(subStr[2] + ".");

					dishname.setText(subStr[3]);

					if (subStr[4].isEmpty())
						ingredients.setVisibility(View.GONE);
					else
						ingredients.setText(subStr[4]);

					pric.setText(subStr[5]);
					menuItem.setVisibility(View.GONE);
					mainLayout.addView(menuItem, ViewIndex);
				}
			} else {
				TextView note = new TextView(
						MenuActivity.this);
				// The leading "^" marker is dropped and the rest is shown as small text.
				note.setText(menuItems[i].substring(1));
				note
						.setTextAppearance(MenuActivity.this, android.R.style.TextAppearance_Small);
				note.setVisibility(View.GONE);
				mainLayout.addView(note, ViewIndex);
			}
			// Advanced for every kind of entry, so notes, subcategories and items all take one
			// slot each.
			ViewIndex++;
		}

	}

	/* Collapse or Expand modifies the views VISIBILITY */
	private boolean ExpandOrCollapse(int group_id, int size, boolean isOpen) {
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		View group = mainLayout.findViewById(group_id);
		int viewIndex = mainLayout.indexOfChild(group);
		viewIndex++;
		if (isOpen) {

			for (int i = viewIndex; i <= viewIndex + size; i++) {

				// Relies on the category's rows sitting right after its header, which holds
				// because each category is populated once below its own header.
				mainLayout.getChildAt(i).setVisibility(View.GONE);
			}
			((ImageView) group.findViewById(R.id.collapseOrExpand))
					.setImageResource(R.drawable.collapse);

			return false;
		}

		else {

			for (int i = viewIndex; i <= viewIndex + size; i++) {

				mainLayout.getChildAt(i).setVisibility(View.VISIBLE);
			}
			((ImageView) group.findViewById(R.id.collapseOrExpand))
					.setImageResource(R.drawable.expand);

			return true;

		}

	}

	/**
	 * One chosen item, holding text read from its menu row and a quantity parsed from the quantity
	 * field.
	 */
	class OrderData {
		private String ItemNo, DishName, Price;
		private int Quantity;

		public OrderData() {
			ItemNo = "";
			DishName = "";
			Price = "";

		}

		public OrderData(CharSequence itemNo, CharSequence dishName,
				CharSequence price, String quantity) {
			// The CharSequence arguments are cast to String, so whatever getText returns must be a
			// String at runtime.
			ItemNo = (String) itemNo;
			DishName = (String) dishName;
			Price = (String) price;
			// An empty quantity means 1. Any other text must parse as an int, or Integer.valueOf
			// throws NumberFormatException, which the Next button catches.
			if (quantity.equals(""))
				Quantity = 1;
			else
				Quantity = Integer.valueOf(quantity);
		}

		public String getItemNumber() {
			return ItemNo;
		}

		public String getDishName() {
			return DishName;
		}

		public String getPrice() {
			return Price;
		}
		
		/**
		 * Returned as text, so a quantity of 1 comes back as "1".
		 */
		public String getQuantity() {
			return String.valueOf(Quantity);
		}


	}

	@Override
	public void onClick(View v) {

		/*
		 * populateSubMenus requires a starting and an ending point. Each
		 * category is populated once, on its first click, and is then only
		 * expanded or collapsed.
		 */


		switch (v.getId()) {

		case 1:

			if (!soupPopulated) {
				populateSubMenus(soupStart, soupEnd, v);
				soupPopulated = true;
			}
			// ExpandOrCollapse gets end - start, one less than the number of inserted rows,
			// because it counts inclusively from the first row below the header.
			soupOpen = ExpandOrCollapse(v.getId(), soupEnd - soupStart, soupOpen);
			break;

		case 2:

			if (!saladPopulated) {
				populateSubMenus(saladStart, saladEnd, v);
				saladPopulated = true;
			}
			saladOpen = ExpandOrCollapse(v.getId(), saladEnd - saladStart,
					saladOpen);
			break;

		case 3:

			if (!itcpPopulated) {
				populateSubMenus(pizzaStart, pizzaEnd, v);
				itcpPopulated = true;
			}
			itcpOpen = ExpandOrCollapse(v.getId(), pizzaEnd -
					pizzaStart, itcpOpen);
			break;

		case 4:

			if (!extraTopPopulated) {
				populateSubMenus(extraToppingStart, extraToppingEnd, v);
				extraTopPopulated = true;
			}
			extraTopOpen = ExpandOrCollapse(v.getId(), extraToppingEnd -
					extraToppingStart, extraTopOpen);
			break;

		case 5:
			if (!tppPopulated) {
				populateSubMenus(paniniStart, paniniEnd, v);

				tppPopulated = true;
			}
			tppOpen = ExpandOrCollapse(v.getId(), paniniEnd - paniniStart,
					tppOpen);
			break;

		case 6:
			if (!burgersPopulated) {
				populateSubMenus(burgerStart, burgerEnd, v);
				burgersPopulated = true;
			}
			burgersOpen = ExpandOrCollapse(v.getId(), burgerEnd - burgerStart,
					burgersOpen);
			break;

		case 7:
			if (!dessertsPopulated) {
				populateSubMenus(dessertStart, dessertEnd, v);
				dessertsPopulated = true;
			}
			dessertsOpen = ExpandOrCollapse(v.getId(), dessertEnd -
					dessertStart, dessertsOpen);
			break;

		case 8:
			if (!bevCPopulated) {
				populateSubMenus(coldBeverageStart, coldBeverageEnd, v);
				bevCPopulated = true;
			}
			bevCOpend = ExpandOrCollapse(v.getId(), coldBeverageEnd -
					coldBeverageStart, bevCOpend);
			break;

		case 9:
			if (!BevHPopulated) {
				populateSubMenus(hotBeverageStart, hotBeverageEnd, v);
				BevHPopulated = true;
			}
			BevHOpen = ExpandOrCollapse(v.getId(), hotBeverageEnd -
					hotBeverageStart, BevHOpen);
			break;

		case 10:
			if (!IceCPopulated) {
				populateSubMenus(iceStart, iceEnd, v);
				IceCPopulated = true;
			}
			IceCOpen = ExpandOrCollapse(v.getId(), (iceEnd -
					iceStart), IceCOpen);
			break;

		case 11:
			if (!smokerPopulated) {
				populateSubMenus(smokerStart, smokerEnd, v);
				smokerPopulated = true;
			}
			smokerOpen = ExpandOrCollapse(v.getId(), (smokerEnd -
					smokerStart), smokerOpen);
			break;

		case 12:
			if (!othersPopulated) {
				populateSubMenus(othersStart, othersEnd, v);
				othersPopulated = true;
			}
			othersOpen = ExpandOrCollapse(v.getId(), (othersEnd -
					othersStart), othersOpen);
			break;

		case R.id.menuNextButton:
			// Only item rows of categories opened at least once exist in the layout, so items from
			// untouched categories can never be in the order.
			orders = new ArrayList<OrderData>();
			boolean anySeletected = false;
			LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
			int childCount = mainLayout.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View rl = mainLayout.getChildAt(i);
				// Item rows are recognised by the root id of their inflated layout; headers,
				// subcategories and notes carry other ids and are skipped.
				if (rl.getId() == R.id.menuItemMainLayout
						&& ((CheckBox) rl.findViewById(R.id.menuitemCheckbox))
								.isChecked()) {
					anySeletected = true;
					// Length minus one drops the "." that populateSubMenus appended, so "12." is
					// stored as "12".
					int reducedLength = ((TextView) rl.findViewById(R.id.itemNo))
							.getText().length() - 1;
					// A quantity that is not an int is rejected, and the order stays on this screen.
					try {
						orders.add(new OrderData(((TextView) rl
								.findViewById(R.id.itemNo)).getText().subSequence(
								0, reducedLength), ((TextView) rl
								.findViewById(R.id.dishname)).getText(),
								((TextView) rl.findViewById(R.id.Price)).getText(),
								((EditText) rl.findViewById(R.id.quantity))
										.getEditableText().toString()));
					} catch (NumberFormatException e) {
						Toast.makeText(this, "Please enter a valid quantity",
								Toast.LENGTH_SHORT).show();
						// Returning leaves any items already added to orders in the list, and
						// ConfirmOrderActivity is not started.
						return;
					}
				}

			}
			// Reaching here means every checked row parsed; with none checked the list stays empty
			// and only the toast appears.
			if (anySeletected) {
				Intent intent = new Intent(MenuActivity.this,
						ConfirmOrderActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(this, "Please select an item",
						Toast.LENGTH_SHORT).show();
			}

		}

	}
}
