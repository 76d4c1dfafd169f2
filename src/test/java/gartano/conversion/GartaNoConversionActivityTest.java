/*
 * Drives the conversion activity through Robolectric the way a user would. Each test starts from a
 * freshly set-up activity, changes the text field, the spinner, a category icon or the options
 * menu through small helpers, and then reads the result text as one line per unit. Every helper
 * that changes something drains the main looper afterwards, so any work queued on the main thread
 * has run before the assertions read the views. Icons are checked by the drawable resource they
 * were created from, which shows which category is selected.
 */
package gartano.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GartaNoConversionActivityTest {
	private GartaNoConversionActivity activity;
	private TextView input;
	private Spinner unit;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(GartaNoConversionActivity.class).setup().get();
		input = activity.findViewById(R.id.main_editText1);
		unit = activity.findViewById(R.id.main_spinner1);
		// Runs the work queued during setup, so the first assertions see the initial result rather
		// than an empty view.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String[] lines() {
		return ((TextView) activity.findViewById(R.id.main_textView1)).getText().toString().split("\n");
	}

	private int image(int viewId) {
		// Returns the resource id that the icon's drawable was built from, so the selected variant
		// can be told from the unselected one by comparing it with R.drawable constants.
		return shadowOf(((ImageView) activity.findViewById(viewId)).getDrawable()).getCreatedFromResId();
	}

	private void tap(int viewId) {
		activity.findViewById(viewId).performClick();
		idle();
	}

	private void pick(int position) {
		unit.setSelection(position);
		idle();
	}

	private void type(String text) {
		input.setText(text);
		idle();
	}

	/**
	 * Matches items by visible title rather than by id. Every item with that title is clicked, and
	 * if none matches, only the looper is drained.
	 */
	private void chooseFromMenu(int titleId) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getTitle().toString().equals(activity.getString(titleId))) {
				shadowOf(activity).clickMenuItem(item.getItemId());
			}
		}
		idle();
	}

	@Test
	public void startShowsLengthFromOneCentimetreBelowTheBanner() {
		assertEquals("1", input.getText().toString());
		assertEquals(activity.getString(R.string.str_et_hint_null), input.getHint().toString());
		assertEquals(10, unit.getCount());
		assertEquals("cm", unit.getSelectedItem());
		String[] lines = lines();
		assertEquals(10, lines.length);
		assertEquals("1 cm", lines[0]);
		assertEquals("0.01 m", lines[1]);
		assertEquals("0.00001 km", lines[2]);
		// The nautical mile row follows from 1 cm = 0.00001 km, divided by 1.852 km per nautical
		// mile, which is about 0.0000054.
		assertEquals("0.0000054 nautical mile", lines[9]);
		assertEquals(R.drawable.icon_length_1, image(R.id.main_imageView1));
		assertEquals(R.drawable.icon_area_2, image(R.id.main_imageView4));
		LinearLayout ad = activity.findViewById(R.id.main_linearLayout_Ad);
		assertEquals(1, ad.getChildCount());
		assertTrue(ad.getChildAt(0) instanceof AdView);
		// The banner is 50 dp in pixels as the AdView stub measures it, so at density 1.5 its
		// height is 75 px.
		float density = activity.getResources().getDisplayMetrics().density;
		assertEquals(Math.round(50 * density), ad.getChildAt(0).getHeight());
	}

	@Test
	public void typedValueConvertsAndEmptyOrDotKeepsTheResult() {
		type("250");
		assertEquals("250 cm", lines()[0]);
		assertEquals("2.5 m", lines()[1]);
		assertEquals("0.0025 km", lines()[2]);
		type("0.5");
		assertEquals("0.005 m", lines()[1]);
		// Empty text and a lone dot are not numbers, and the expected lines stay at the 0.5 cm
		// result instead of clearing or showing zero.
		type("");
		assertEquals("0.005 m", lines()[1]);
		type(".");
		assertEquals("0.005 m", lines()[1]);
	}

	@Test
	public void chosenUnitIsTheSource() {
		// Position 1 is m, so the input 1 is read as 1 m and the cm row becomes 100.
		pick(1);
		assertEquals("100 cm", lines()[0]);
		assertEquals("1 m", lines()[1]);
		assertEquals("0.001 km", lines()[2]);
	}

	@Test
	public void switchingCategoryResetsInputUnitAndIcons() {
		pick(9);
		type("7");
		// Tapping another category discards the typed 7 and position 9: input returns to 1, the
		// spinner returns to 0, and there are nine capacity units.
		tap(R.id.main_imageView2);
		assertEquals("1", input.getText().toString());
		assertEquals(9, unit.getCount());
		assertEquals(0, unit.getSelectedItemPosition());
		assertEquals(9, lines().length);
		assertEquals("1 ml", lines()[0]);
		assertEquals(R.drawable.icon_capacity_1, image(R.id.main_imageView2));
		assertEquals(R.drawable.icon_length_2, image(R.id.main_imageView1));
		pick(2);
		type("3");
		// Tapping the icon of the category that is already selected keeps the typed value and the
		// chosen unit.
		tap(R.id.main_imageView2);
		assertEquals("3", input.getText().toString());
		assertEquals(2, unit.getSelectedItemPosition());
	}

	@Test
	public void tableGivesWhatItsOwnRowsSay() {
		// With the input left at 1, each checked row is simply the factor from the selected unit
		// to that row's unit, as the activity's tables hold it.
		tap(R.id.main_imageView2);
		pick(7);
		assertEquals("36368.7 ml", lines()[0]);
		// Switching category resets the source to position 0, so these rows convert one of that
		// first unit.
		tap(R.id.main_imageView3);
		assertEquals("0.000001 t", lines()[2]);
		assertEquals("0.00000098 long ton", lines()[8]);
		tap(R.id.main_imageView4);
		pick(8);
		assertEquals("6.07028 mu", lines()[4]);
	}

	@Test
	public void aboutShowsTheMemoUntilItsButtonClosesIt() {
		chooseFromMenu(R.string.str_menu_about);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.str_about_title), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.str_about_memo),
				((TextView) dialog.findViewById(R.id.about_textView1)).getText().toString());
		// The memo's button must dismiss the dialog, not merely hide its content.
		dialog.findViewById(R.id.about_button1).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitFinishes() {
		chooseFromMenu(R.string.str_menu_exit);
		// Only isFinishing is checked, so the exit item just has to call finish on the activity.
		assertTrue(activity.isFinishing());
	}
}
