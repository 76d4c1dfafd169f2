/*
 * Sets the activity up and drains the main looper, so work queued during setup has run. It then
 * prints a header of the input and the selected unit, such as "1 cm =", followed by the result
 * text with no trailing newline. Nothing is asserted.
 */
package gartano.conversion;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: builds the Activity as Android does and prints the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		GartaNoConversionActivity activity =
				Robolectric.buildActivity(GartaNoConversionActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		TextView input = activity.findViewById(R.id.main_editText1);
		Spinner unit = activity.findViewById(R.id.main_spinner1);
		TextView result = activity.findViewById(R.id.main_textView1);
		System.out.println(input.getText() + " " + unit.getSelectedItem() + " =");
		System.out.print(result.getText());
	}
}
