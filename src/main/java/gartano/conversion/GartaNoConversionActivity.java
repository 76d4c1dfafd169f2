/*
 * Converts a number the user types between the units of one of four measure groups and lists the
 * result in every unit of that group. onCreate builds the unit names from string-array resources
 * and a nested factor table, wires the icon, text and spinner listeners, fills the spinner and
 * runs a first conversion. The fields selectedItem and selectedUnit are the shared state. Icon
 * taps change the group and reset the unit to 0, spinner picks change the unit, and each change
 * ends in DoConversion, which multiplies the input by one row of the table. An options menu opens
 * an about dialog or closes the activity.
 */
package gartano.conversion;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class GartaNoConversionActivity extends Activity {

	/**
	 * Group index from 1 to 4 into unitNames and conversionTable; index 0 is an empty placeholder
	 * row in both.
	 */
	private int selectedItem;
	/**
	 * Spinner position, used by DoConversion as the source row within the selected group's table.
	 */
	private int selectedUnit;

	private int itemCount;
	private int unitCount;
	private String initialInput;

	private String[][] unitNames;
	/**
	 * Indexed [group][from unit][to unit]; each value is what one from-unit equals in the to-unit,
	 * so every diagonal entry is 1 and converting needs only one multiplication per target unit.
	 */
	private double[][][] conversionTable;

	private ImageView lengthIcon;
	private ImageView capacityIcon;
	private ImageView weightIcon;
	private ImageView areaIcon;
	private EditText inputField;
	private Spinner unitSpinner;
	private TextView resultView;

	/**
	 * Replaced with a new list on every SetMySpinner call and backs the spinner's current adapter.
	 */
	private ArrayList<String> unitList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before InitProject, which looks up views by id in this layout.
		setContentView(R.layout.main);

		InitProject();
		// Needs unitNames and selectedItem, which InitProject has just set; the first conversion
		// then uses group 1 and unit 0.
		SetMySpinner();
		DoConversion();
		
		// googleAd
        try {
          // Any exception from the ad setup is caught and ignored, so the converter still comes up
          // without the banner.
          LinearLayout layout = (LinearLayout) findViewById(R.id.main_linearLayout_Ad);
          // Create the adView
          AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
          // Add the adView to it
          layout.addView(adView);
          // Initiate a generic request to load it with an ad
          AdRequest request = new AdRequest();
          request.setTesting(true);//test mode		
          adView.loadAd(request);
        }
        catch(Exception ex){
        }        

	}

	private void InitProject() {
		selectedItem = 1; // SEE resource arrays
		selectedUnit = 0;// SEE resource arrays

		itemCount = 5; // SEE resource arrays
		unitCount = 10; // MAX Unit
		initialInput = "1"; // INIT VALUE

		// unitNames
		// Big unit of length,capacity,... is 10 or less unit 
		// Builds a 5 by 10 array of nulls. Rows 1 to 4 are then replaced by the resource arrays,
		// so their lengths come from resources, not from unitCount. Row 0 stays all null and is
		// never shown.
		this.unitNames = new String[itemCount][unitCount];
		this.unitNames[1] = getResources().getStringArray(R.array.arr_length);
		this.unitNames[2] = getResources().getStringArray(R.array.arr_capacity);
		this.unitNames[3] = getResources().getStringArray(R.array.arr_weight);
		this.unitNames[4] = getResources().getStringArray(R.array.arr_area);

		// conversionTable
		this.conversionTable = new double[][][] {
				{} ,
				{
					{ 1 ,0.01 ,0.00001 ,0.03 ,0.033 ,0.3937 ,0.0328084 ,0.0109361 ,0.0000062137 ,0.0000053996 } ,
					{ 100 ,1 ,0.001 ,3 ,3.3 ,39.37 ,3.28084 ,1.09361 ,0.00062137 ,0.00053996 } ,
					{ 100000 ,1000 ,1 ,3000 ,3300 ,39370 ,3280.84 ,1093.61 ,0.62137 ,0.53996 } ,
					{ 33.3333 ,0.33333 ,0.00033 ,1 ,1.1 ,13.1233 ,1.09361 ,0.36454 ,0.00021 ,0.00018 } ,
					{ 30.30300 ,0.30303 ,0.00030 ,0.90909 ,1 ,11.9303 ,0.99419 ,0.33140 ,0.00019 ,0.00016 } ,
					{ 2.54 ,0.02540 ,0.00002540 ,0.0762 ,0.08382 ,1 ,0.08333 ,0.02778 ,0.00002 ,0.00001 } ,
					{ 30.48010 ,0.30480 ,0.00031 ,0.91440 ,1.00584 ,12 ,1 ,0.33333 ,0.00019 ,0.00017 } ,
					{ 91.44020 ,0.914402 ,0.000914402 ,2.74321 ,3.01752 ,36 ,3 ,1 ,0.00057 ,0.00049 } ,
					{ 160935 ,1609.35 ,1.60935 ,4828.04 ,5310.83 ,63360 ,5280 ,1760 ,1 ,0.86898 } ,
					{ 185200 ,1852 ,1.85200 ,5556.01 ,6111.6 ,72913.2 ,6076.1 ,2025.37 ,1.15078 ,1 }
				} , 						
				{ 
					{ 1 ,0.001 ,0.0352 ,0.03382 ,0.00211 ,0.00022 ,0.00026 ,0.00003 ,0.00003 },
					{ 1000 ,1 ,35.196 ,33.8148 ,2.11342 ,0.21998 ,0.26418 ,0.0275 ,0.02838 },
					{ 28.4123 ,0.0284123 ,1 ,0.96075 ,0.06005 ,0.00625 ,0.00751 ,0.00078 ,0.00081 },
					{ 29.5729 ,0.0295729 ,1.04086 ,1 ,0.0625 ,0.00651 ,0.00781 ,0.00081 ,0.00084 },
					{ 473.167 ,0.473167 ,16.6586 ,16 ,1 ,0.10409 ,0.125 ,0.01301 ,0.01343 },
					{ 4545.96 ,4.54596 ,160 ,153.721 ,9.60752 ,1 ,1.20094 ,0.125 ,0.12901 },
					{ 3785.33 ,3.78533 ,133.229 ,128 ,8 ,0.83268 ,1 ,0.10409 ,0.10745 },
					{ 36368.7 ,36.3687 ,1280 ,1229.76 ,76.8602 ,8 ,9.60453 ,1 ,1.03208 },
					{ 35238.3 ,35.2383 ,1240.25 ,1191.57 ,74.4733 ,7.75156 ,9.30917 ,0.96895 ,1 }
				} ,
				{ 
					{ 1 ,0.001 ,0.000001 ,0.002 ,0.02667 ,0.00167 ,0.03527 ,0.00221 ,0.00000098 ,0.0000011 },
					{ 1000 ,1 ,0.001 ,2 ,26.6667 ,1.66667 ,35.274 ,2.20462 ,0.00098 ,0.0011 },
					{ 1000000 ,1000 ,1 ,2000 ,26666.7 ,1666.67 ,35274 ,2204.62 ,0.98421 ,1.10231 },
					{ 500 ,0.5 ,0.0005 ,1 ,13.3333 ,0.8333 ,17.637 ,1.10231 ,0.00049 ,0.00055 },
					{ 37.5 ,0.0375 ,0.00004 ,0.075 ,1 ,0.0625 ,1.32277 ,0.08267 ,0.00004 ,0.00004 },
					{ 600 ,0.6 ,0.0006 ,1.2 ,16 ,1 ,21.1644 ,1.32277 ,0.00059 ,0.00066 },
					{ 28.34950 ,0.02835 ,0.00003 ,0.05670 ,0.75599 ,0.04725 ,1 ,0.0625 ,0.00003 ,0.00003 },
					{ 453.59200 ,0.45359 ,0.00045 ,0.90719 ,12.09580 ,0.75599 ,16 ,1 ,0.00045 ,0.0005 },
					{ 1016050 ,1016.05 ,1.01605 ,2032.09 ,27094.6 ,1693.41 ,35840 ,2240 ,1 ,1.12 },
					{ 907185 ,907.185 ,0.907185 ,1814.37 ,24191.6 ,1511.98 ,32000 ,2000 ,0.89286 ,1 }
				} ,
				{ 
					{ 1 ,0.01 ,0.0001 ,0.000001 ,0.0015 ,0.3025 ,0.00103102 ,0.000103102 ,0.000247106 ,0.000247104 },
					{ 100 ,1 ,0.01 ,0.0001 ,0.15 ,30.25 ,0.103102 ,0.0103102 ,0.0247106 ,0.0247104 },
					{ 10000 ,100 ,1 ,0.01 ,15 ,3025 ,10.3102 ,1.03102 ,2.47106 ,2.47104 },
					{ 1000000 ,10000 ,100 ,1 ,1500 ,302500 ,1031.02 ,103.102 ,247.106 ,247.104 },
					{ 666.666 ,6.66666 ,0.0666666 ,0.000666666 ,1 ,201.667 ,0.6874 ,0.06874 ,0.16474 ,0.16474 },
					{ 3.30579 ,0.0330579 ,0.000330579 ,0.00000330579 ,0.00496 ,1 ,0.0034 ,0.00034 ,0.00082 ,0.00082 },
					{ 969.917 ,9.69917 ,0.0969917 ,0.000969917 ,1.45488 ,293.4 ,1 ,0.1 ,0.239672 ,0.239647 },
					{ 9699.17 ,96.9917 ,0.969917 ,0.00969917 ,14.5488 ,2934 ,10 ,1 ,2.39672 ,2.39647 },
					{ 4046.85 ,40.4685 ,0.404685 ,0.00404685 ,6.07028 ,1224.17 ,4.1724 ,0.41724 ,1 ,0.99999 },
					{ 4046.87 ,40.4687 ,0.404687 ,0.00404687 ,6.07031 ,1224.18 ,4.1724 ,0.41724 ,1.000005 ,1 }
				} 
				};

		lengthIcon = (ImageView) findViewById(R.id.main_imageView1);
		capacityIcon = (ImageView) findViewById(R.id.main_imageView2);
		weightIcon = (ImageView) findViewById(R.id.main_imageView3);
		areaIcon = (ImageView) findViewById(R.id.main_imageView4);
		inputField = (EditText) findViewById(R.id.main_editText1);
		// Set before the TextWatcher is attached, so this does not trigger a conversion; onCreate
		// runs the first one explicitly.
		inputField.setText(initialInput);
		unitSpinner = (Spinner) findViewById(R.id.main_spinner1);
		resultView = (TextView) findViewById(R.id.main_textView1);

		// Each icon passes its fixed group number, matching the rows of unitNames and
		// conversionTable.
		lengthIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChangeNowItem(1);
			}
		});
		capacityIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChangeNowItem(2);
			}
		});
		weightIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChangeNowItem(3);
			}
		});
		areaIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChangeNowItem(4);
			}
		});

		// EditText
		inputField.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			public void afterTextChanged(Editable s) {
				// Empty text and a lone "." are skipped because neither parses as a double; other
				// unparsable text makes DoConversion throw inside its try, so the previous result
				// stays shown.
				if (!inputField.getText().toString().equals(""))  {
					if ( inputField.getText().toString().equals(".") ){
					}else{
						DoConversion();
					}
				}
			}
		});

		unitSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> adapterView,
							View view, int position, long id) {
						// call this event at initial time also
						selectedUnit = position;
						DoConversion();
					}
					public void onNothingSelected(AdapterView<?> adapterView) {
					}
				});

	}

	/**
	 * Every icon is first set to its _2 drawable and then only the chosen one to _1. A value
	 * outside 1 to 4 falls back to group 1. Only a real change of group resets the unit, the input
	 * and the spinner, so tapping the current icon just redraws the icons.
	 */
	private void ChangeNowItem(int nowItems) {
		// init
		lengthIcon.setImageResource(R.drawable.icon_length_2);
		capacityIcon.setImageResource(R.drawable.icon_capacity_2);
		weightIcon.setImageResource(R.drawable.icon_weight_2);
		areaIcon.setImageResource(R.drawable.icon_area_2);
		// now item change
		switch (nowItems) {
		case 1:
			lengthIcon.setImageResource(R.drawable.icon_length_1);
			break;
		case 2:
			capacityIcon.setImageResource(R.drawable.icon_capacity_1);
			break;
		case 3:
			weightIcon.setImageResource(R.drawable.icon_weight_1);
			break;
		case 4:
			areaIcon.setImageResource(R.drawable.icon_area_1);
			break;
		default:
			nowItems = 1;
			lengthIcon.setImageResource(R.drawable.icon_length_1);
			break;
		}
		if (!(selectedItem == nowItems)) {
			try {
				selectedItem = nowItems;
				selectedUnit = 0;
				// This setText fires afterTextChanged, which converts with the new group and unit
				// 0 before the spinner is rebuilt.
				inputField.setText(initialInput);//init
			} catch (Exception ex) {
			}
			// call
			SetMySpinner();
			DoConversion();
		}
	}

	private void SetMySpinner() {
		try {
			// One array and ArrayAdapter is Need for every spinner.
			
			this.unitList = new ArrayList<String>();
			// The row length comes from the resource array, not from unitCount, so the spinner
			// shows exactly the names of that group.
			for (int x = 0; x < this.unitNames[selectedItem].length; x++) {
				this.unitList.add(this.unitNames[selectedItem][x]);
			}
			
			// The adapter wraps unitList, so the spinner shows these names in resource order, and
			// position x matches column x of the table.
			ArrayAdapter<String> unitAdapter = new ArrayAdapter<String>(
					this, 
					android.R.layout.simple_spinner_item,
					this.unitList
					);
			unitAdapter.setDropDownViewResource(
					android.R.layout.simple_spinner_dropdown_item);
			unitSpinner.setAdapter(unitAdapter);
		} catch (Exception ex) {
		}
	}

	private void DoConversion() {
		try {
			String equal = "";
			double inputValue = 0;
			double outputValue = 0;
			// At most eight fraction digits and trailing zeros dropped, so 2.0 prints as "2" and
			// 78.740 as "78.74".
			DecimalFormat nf = new DecimalFormat("#.########");

			// Get input value
			inputValue = Double.parseDouble(inputField.getText().toString());
			// Loops over the names of the group, so the table row must have at least that many
			// columns.
			for (int x = 0; x < this.unitNames[selectedItem].length; x++) {
				// Example: input 2, group 1, unit 1 uses the row {100, 1, ...}; x = 0 gives 2 ×
				// 100 = 200, and x = 5 gives 2 × 39.37 = 78.74, each written as one line of value
				// and unit name.
				outputValue = inputValue * conversionTable[selectedItem][selectedUnit][x];
				equal += nf.format(outputValue) + " " 
						+ this.unitNames[selectedItem][x] + "\n";
			}
			
			// Only reached when parsing and every lookup succeed, so a failure leaves the old text
			// unchanged.
			resultView.setText(equal);
		} catch (Exception ex) {
		}
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu){
        // The ids Menu.FIRST and Menu.FIRST + 1 are the values matched in onOptionsItemSelected.
        menu.add(0,Menu.FIRST,Menu.NONE,getResources().getString(R.string.str_menu_about));
        menu.add(0,Menu.FIRST+1,Menu.NONE,getResources().getString(R.string.str_menu_exit));
        return (super.onCreateOptionsMenu(menu));
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
		case Menu.FIRST:
			// LayoutInflate
            LayoutInflater factory = LayoutInflater.from(this);
            // Inflated without a parent because the dialog becomes its container through
            // setContentView.
            final View viewAbout = factory.inflate(R.layout.about, null);
            final Button aboutButton1 = (Button) viewAbout.findViewById(R.id.about_button1);
			// Dialog
			final Dialog dlg1 = new Dialog(this);
            dlg1.setTitle(getResources().getString(R.string.str_about_title));
            dlg1.setContentView(viewAbout);
            dlg1.show();
            // aboutButton1
            aboutButton1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dlg1.dismiss();
				}
			});
			break;
		case Menu.FIRST + 1:
			// finish() closes only this activity.
			finish();
			break;
        }
        // Returns the superclass result for every item, including the two handled here.
        return (super.onOptionsItemSelected(item));
    }
    
}
