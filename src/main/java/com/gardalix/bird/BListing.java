package com.gardalix.bird;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BListing extends BaseActivity {
	public static final String MyPREFERENCES = "MyPrefs" ;
	public static final String showad = null;
	SharedPreferences sharedpreferences;
	TextView txtpara1;

	int[] bird_flags;
	String[] s_name, c_names;

	Button btnSort;
	Button btnSort2;

	TypedArray bird_flags2;

	ListView lv;
	SearchView search_view;
	CustomAdapter adapter;

	JSONArray birds = null;

	ArrayList<Bird> birdlist;

	int SN_filter = 0;
	int Usecname = 1;

	String myjsonstring, slider;
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	private RadioGroup sortgroup;
	private ProgressDialog pDialog;
	private AsyncTask<Void, Void, Void> getBirds;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_birdfull);

		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); // load slide menu items
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons); // nav drawer icons from resources

		//To call nav. bar menu
		set(navMenuTitles, navMenuIcons);

		// The drawer opens every time this activity is created.
		mDrawerLayout.openDrawer(mDrawerList);

		//To Enable Tracking
		AnalyticsiBirds application = (AnalyticsiBirds) getApplication();
		// The tracker is created at application level; the return value is not kept here.
		application.getTracker(AnalyticsiBirds.TrackerName.APP_TRACKER);

		//To get data stored in the shared preferences
		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


		birdlist = new ArrayList<Bird>();
		lv = (ListView) findViewById(R.id.blistview);

		sortgroup = (RadioGroup) findViewById(R.id.radioGroup1);
		// This uses adapter, which is only created in GetBirds.onPostExecute. The non-cancelable
		// progress dialog keeps the user from sorting until then, but a checked button restored
		// after rotation arrives earlier; onPostExecute applies that sort instead.
		sortgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (adapter == null)
					return;
				switch (checkedId) {
				case R.id.radioGroupButton0:
					adapter.sortByCNameAsc();
					break;
				case R.id.radioGroupButton1:
					adapter.sortBySNameAsc();

					break;
				}
			}
		});

		//To handle on the items inside the list
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View rowView, int position, long id) {
				// Values are read from the row's own TextViews, not looked up by position, so they
				// stay correct after sorting or filtering reorders the rows.
				String birdid = ((TextView) rowView.findViewById(R.id.birdid)).getText().toString();

				String slideshow = ((TextView) rowView.findViewById(R.id.sliderimgseq)).getText().toString();
				String photographers = ((TextView) rowView.findViewById(R.id.photoghaphersseq)).getText().toString();
				String birdnameweb = ((TextView) rowView.findViewById(R.id.commname)).getText().toString();
				String birdsound = ((TextView) rowView.findViewById(R.id.birdsound)).getText().toString();
				Intent in = new Intent(getApplicationContext(), SingleBirdActivityNew.class);
				in.putExtra("bird", birdid);
				in.putExtra("slideshow", slideshow);
				in.putExtra("photographers", photographers);
				in.putExtra("birdsound", birdsound);
				//Marks that the single bird activity was opened from the bird listing
				in.putExtra("blist","blisting");
				in.putExtra("birdnameweb", birdnameweb);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				overridePendingTransition(R.anim.left_out, R.anim.right_in);
			}
		});

		getBirds = new GetBirds().execute();

	}

	//Google Analytics activity tracking
	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}



	//To call search action bar
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.blisting_menu, menu);
		//to call search box
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setIconifiedByDefault(false);
		SearchView.OnQueryTextListener textChangeListener = new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				System.out.println("on text chnge text: "+newText);
				// Filtering runs asynchronously. Returning false leaves the SearchView's default
				// handling in place. Text restored after rotation can arrive before the list has
				// loaded, when there is no adapter to filter yet.
				if (adapter != null)
					adapter.getFilter().filter(newText);
				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				System.out.println("on query submit: "+query);

				// Returning true consumes the submit, so the search intent is not launched.
				return true;
			}
		};
		searchView.setOnQueryTextListener(textChangeListener);

		return super.onCreateOptionsMenu(menu);
	}	

	//To select the items on the menu bar
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_search:
			// The search item is an action view that handles its own input, so the click is only
			// consumed.
			return true;			
		default:
			return super.onOptionsItemSelected(item);
		}
	}


	//To get the slider image sequence of the bird at the given position
	public String getBirdimages(int position){
		// An out-of-range position throws JSONException, which is caught, so the previous slider
		// value is returned. The result is null if nothing has been read yet.
		if(birds != null){
			try {
				slider = birds.getJSONObject(position).getString("slider");

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return slider;
	}

	//To finish the activity with a slide transition
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}

	//To stop loading and close its dialog when this screen goes before the list loads, as on rotation
	@Override
	protected void onDestroy() {
		getBirds.cancel(true);
		pDialog.dismiss();
		super.onDestroy();
	}

	//To handle on back key pressed 
	@Override
	public void onBackPressed() {
		// Back asks for confirmation; only OK finishes this activity.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(Html.fromHtml("<font color='#1f6378'>Do you want to Exit?</font>"));
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				finish();
			}
		});
		alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();

			}
		});

		alert.show();
	}


	//To get data from Json file
	private class GetBirds extends AsyncTask<Void, Void, Void> {


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog

			pDialog = new ProgressDialog(BListing.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			StringBuffer sb = new StringBuffer();
			BufferedReader br = null;
			try
			{
				String temp;
				br = new BufferedReader(new InputStreamReader(getAssets().open("birds.txt")));
				// readLine drops line breaks, so a JSON string that spans lines gets joined
				// without a separator.
				while ((temp=br.readLine())!=null)
					sb.append(temp);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{
					// br stays null if opening the asset threw.
					if (br != null)
						br.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}

			myjsonstring = sb.toString();   //Stored in String

			Log.d("Response: ", "> " + myjsonstring);
			// An IOException leaves an empty string. JSONObject rejects it, so the list stays
			// empty.
			if (myjsonstring != null) {
				try {
					JSONObject jsonObj = new JSONObject(myjsonstring);

					// Getting JSON Array node
					birds = jsonObj.getJSONArray("birds");

					// looping through all birds
					for (int i = 0; i < birds.length(); i++) {
						JSONObject c = birds.getJSONObject(i);

						// getString throws if a key is missing. That aborts the rest of the loop,
						// but birds already added stay in birdlist.
						String id = c.getString("id");
						String bicon = c.getString("bicon");
						String cmname = c.getString("cmname");
						String stname = c.getString("stname");
						String birdsound = c.getString("birdcall");
						String photographers = c.getString("photographer");
						String sliderimg = c.getString("slider");
						// The icon name is appended after the slider list. For example, a slider
						// of "a,b" and a bicon of "c" give "a,b,c".
						String sliderimgseq = sliderimg + "," + c.getString("bicon");

						//To get local images

						int ic = getResources().getIdentifier(bicon, "drawable", getPackageName());

						// The int slot holds the drawable resource id. The argument order must
						// match the seven-argument Bird constructor.
						Bird bird = new Bird(cmname, stname, ic, id, sliderimgseq, photographers, birdsound);

						birdlist.add(bird);
						Log.d("Image: ", "> " + bicon);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("JSONHandler", "Couldn't get any data");
			}


			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
			/**
			 * Updating parsed JSON data into ListView
			 * */

			adapter = new CustomAdapter(getApplicationContext(), birdlist, Usecname);

			// The list is sorted by the checked button before it is first shown: common name,
			// unless a restored state checked the scientific one.
			if (sortgroup.getCheckedRadioButtonId() == R.id.radioGroupButton1)
				adapter.sortBySNameAsc();
			else
				adapter.sortByCNameAsc();
			lv.setAdapter(adapter);
		}
	}
}
