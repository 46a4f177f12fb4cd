/*
 * Shows a list of birds read from the bundled birds.txt JSON asset, narrowed by the filter named
 * in the launching intent, with sort buttons, a search box and taps that open a detail screen.
 * onCreate reads the filtername and filtervalue extras, sets the title and wires the listeners,
 * then starts GetBirds. GetBirds parses the asset and fills birdlist in the background, and its
 * onPostExecute builds the adapter that the sort and search callbacks later act on. Until then
 * adapter is null, which those callbacks check. Back and the sighting menu item leave for fixed
 * screens and finish this one.
 */
package com.gardalix.bird;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FilteredList2 extends BaseActivity{
	
	ListView lv;
	String c_names[];
	TypedArray bird_flags2;
	String s_name[];
	CustomAdapter adapter;
	int[] bird_flags;
	String filtername;
	String filtervalue;
	String birdnameweb;
	TextView passed;
	SearchView search_view;
	Button btnSort, btnSort2;
	
	private RadioGroup sortgroup;
	RadioButton r0, r1;
	/**
	 * Filled on the GetBirds worker thread and handed to the adapter only in onPostExecute, so UI
	 * code should not read it before then.
	 */
	ArrayList<Bird> birdlist;

	private ProgressDialog pDialog;
	String myjsonstring;
	
	/**
	 * Top-level birds array from the asset, set by GetBirds in the background and read later by
	 * getBirdimages; null until parsing reaches it.
	 */
	JSONArray birds = null;
	String slider;
	int SN_filter=0;
	/**
	 * Passed unchanged as the third argument of the CustomAdapter constructor in onPostExecute.
	 */
	int Usecname=1;
	
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filteredlist);
		
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		
		set(navMenuTitles, navMenuIcons);

		Intent in1 = getIntent();
		filtername = in1.getStringExtra("filtername");
		filtervalue = in1.getStringExtra("filtervalue");
		// filtername must be present in the intent. The check ignores case, so "Name" or "name"
		// give a title of just the value, while filtername "Color" with value "Red" gives "Explore
		// By Red Color".
		if (filtername.toLowerCase().equals("name")) {
			getActionBar().setTitle("Explore By "+filtervalue);
		} else {
			getActionBar().setTitle("Explore By "+filtervalue+" "+filtername);
		}
		
		birdlist = new ArrayList<Bird>();
		lv = (ListView) findViewById(R.id.blistview_filtered);
		
		passed = (TextView) findViewById(R.id.passed);
		
		sortgroup=(RadioGroup) findViewById(R.id.radioGroup1_filered);
		r0=(RadioButton) findViewById(R.id.radioGroupButton0_filtered);
		r1=(RadioButton) findViewById(R.id.radioGroupButton1_filtered);
		// Scientific-name order is the default; this runs before the listener below is set, so it
		// triggers no sort.
		r1.setChecked(true);
		
		// The callbacks sort adapter, which exists only after GetBirds finishes. A checked
		// button restored after rotation arrives earlier; onPostExecute applies that sort instead.
		sortgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        { 
          public void onCheckedChanged(RadioGroup group, int checkedId)
          { 
            if (adapter == null)
              return;
            switch(checkedId)
            { 
              case R.id.radioGroupButton0_filtered:
 				adapter.sortByCNameAsc();            	  
 				break;

              case R.id.radioGroupButton1_filtered:
 		      	adapter.sortBySNameAsc();
             	  
 				  break;
              }
          }
        });
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row's own TextViews carry the bird's id, slide sequence, photographers and
				// call, so the tap reads them back from the tapped view rather than from birdlist
				// by position, keeping them tied to the row shown even after sorting or search
				// filtering.
				String birdid = ((TextView) view.findViewById(R.id.birdid))
						.getText().toString();
				String slideshow = ((TextView) view
						.findViewById(R.id.sliderimgseq)).getText().toString();
				String photographers = ((TextView) view
						.findViewById(R.id.photoghaphersseq)).getText()
						.toString();
				String birdcall = ((TextView) view
						.findViewById(R.id.birdsound)).getText()
						.toString();
				
				// Starting single bird activity
				birdnameweb = ((TextView) view.findViewById(R.id.commname))
						.getText().toString();
				Intent in = new Intent(getApplicationContext(),
						singleBirdActivity());
				in.putExtra("bird", birdid);
				in.putExtra("slideshow", slideshow);
				in.putExtra("photographers", photographers);
				in.putExtra("birdcall", birdcall);
				in.putExtra("blist", "filterList");
				in.putExtra("birdnameweb", birdnameweb);
				// The filter extras travel with the bird, so the receiving screen gets the same
				// filtername and filtervalue this screen was started with.
				in.putExtra("filtername", filtername);
				in.putExtra("filtervalue", filtervalue);

				// CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task,
				// clearing screens above it and delivering this intent to onNewIntent, instead of
				// stacking a new copy.
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

				startActivity(in);
				overridePendingTransition(R.anim.left_out,
						R.anim.right_in);

			}
		});
		// Started last, after the listeners exist; the list stays empty until onPostExecute sets
		// the adapter.
		new GetBirds().execute();

		
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread, doInBackground on a worker thread, and
	 * the dialog covers the time between them.
	 */
	private class GetBirds extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog

			pDialog = new ProgressDialog(FilteredList2.this);
			pDialog.setMessage("Please wait...");
			// Not cancelable, so the user cannot dismiss it with Back; it closes in onPostExecute
			// or onDestroy.
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Read the bundled bird data from assets
			StringBuffer sb = new StringBuffer();
			BufferedReader br = null;                   
			try {
				br = new BufferedReader(new InputStreamReader(
						getAssets().open("birds.txt")));
				String temp;
				// readLine drops line endings, so the lines are joined into one string with no
				// newlines between them before JSON parsing.
				while ((temp = br.readLine()) != null)
					sb.append(temp);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					br.close(); // stop reading
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			myjsonstring = sb.toString();

			Log.d("Response: ", "> " + myjsonstring);

			if (myjsonstring != null) {
				try {
					// Parsing json array response
					// loop through each json object
					JSONObject jsonObj = new JSONObject(myjsonstring);
						// Getting JSON Array node
					birds = jsonObj.getJSONArray("birds");
					// A missing key or malformed record throws JSONException out of this loop and
					// ends it; birds added before that stay in birdlist and are still shown.
					for (int i = 0; i < birds.length(); i++) {

						JSONObject c = birds.getJSONObject(i);
						// For "color" and "sizetype", the record's field must equal the lowercased
						// filtervalue exactly, so filtervalue "Red" keeps records whose color is
						// "red" but not "Red"; filtername itself is matched ignoring case.
						if (filtername.toLowerCase().equals("color") && c.getString("color").equals(filtervalue.toLowerCase())) {
							String id = c.getString("id");
							String bicon = c.getString("bicon");
							String cmname = c.getString("cmname");
							String stname = c.getString("stname");
							String birdcall = c.getString("birdcall");
							String photographers = c.getString("photographer");
							// The slide sequence is the slider field with the icon name appended,
							// e.g. slider "b1,b2" and bicon "b0" give "b1,b2,b0".
							String sliderimgseq = c.getString("slider") + ","
									+ c.getString("bicon");
							// Resolves the icon name to a drawable id in this package;
							// getIdentifier returns 0 when no drawable has that name.
							int ic = getResources().getIdentifier(bicon,
									"drawable", getPackageName());

							
							Bird bird=new Bird(cmname, stname, ic, id, sliderimgseq, photographers, birdcall); 
							birdlist.add(bird);

							Log.d("Image: ", "> " + bicon);
						} else if (filtername.toLowerCase().equals("sizetype") && c.getString("sizetype").equals(filtervalue.toLowerCase())) {
							String id = c.getString("id");
							String bicon = c.getString("bicon");
							String cmname = c.getString("cmname");
							String stname = c.getString("stname");
							String birdcall = c.getString("birdcall");
							String photographers = c.getString("photographer");
							String sliderimgseq = c.getString("slider") + ","
									+ c.getString("bicon");
							int ic = getResources().getIdentifier(bicon,
									"drawable", getPackageName());

							Bird bird=new Bird(cmname, stname, ic, id, sliderimgseq, photographers, birdcall); 
							birdlist.add(bird);

							Log.d("Image: ", "> " + bicon);
						} else if (filtername.toLowerCase().equals("name")) {
							String id = c.getString("id");
							String bicon = c.getString("bicon");
							String cmname = c.getString("cmname");
							String stname = c.getString("stname");
							String birdcall = c.getString("birdcall");
							String photographers = c.getString("photographer");
							String sliderimgseq = c.getString("slider") + ","
									+ c.getString("bicon");
							int ic = getResources().getIdentifier(bicon,
									"drawable", getPackageName());

							Bird bird=new Bird(cmname, stname, ic, id, sliderimgseq, photographers, birdcall); 
							birdlist.add(bird);

							Log.d("Image: ", "> " + bicon);
					} else {
							// Reached for each record that fails the filter, and for every record
							// when filtername is none of the three values, leaving birdlist empty.
							Log.d("Errorror: ", "> " );
					}
				}
				} catch (final JSONException e) {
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
    		// The list starts sorted by the checked button: scientific name, as r1 is checked in
    		// onCreate, unless a restored state checked r0.
    		if (r0.isChecked())
    			adapter.sortByCNameAsc();
    		else
    			adapter.sortBySNameAsc();
    		// The adapter is sorted before it is attached, so the first draw already has the
    		// chosen order.
    		lv.setAdapter(adapter);

		}

	}
	
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        getMenuInflater().inflate(R.menu.blisting_menu, menu);
	        
	        // Get the SearchView and set the searchable configuration
	        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	        // The SearchView is the action view of the action_search item, so it exists only after
	        // the menu is inflated; that is why its listener is set here and not in onCreate.
	        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
	        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
	        searchView.setIconifiedByDefault(false); // Do not iconify the widget; expand it by default

	        SearchView.OnQueryTextListener textChangeListener = new SearchView.OnQueryTextListener()
	        {
	            @Override
	            public boolean onQueryTextChange(String newText)
	            {
	                System.out.println("on text chnge text: "+newText);
	            	
	            	// Filters the adapter's rows on every keystroke. Returning false leaves
	            	// SearchView's default handling in place. Text restored after rotation can
	            	// arrive before the list has loaded, when there is no adapter yet.
	            	if (adapter != null)
	            		adapter.getFilter().filter(newText);
	            	
	                return false;
	            }

	            @Override
	            public boolean onQueryTextSubmit(String query)
	            {
	                System.out.println("on query submit: "+query);
	                // Returning true marks the submit as handled, so SearchView does not launch a
	                // search intent; filtering already happens as the text changes.
	                return true;
	            }
	        };
	        searchView.setOnQueryTextListener(textChangeListener);
	       
	        return super.onCreateOptionsMenu(menu);
	    
	    }
	 
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch(item.getItemId()){
	        case R.id.action_search:
	        // The SearchView handles its own input, so this item needs no action here; the case
	        // still returns true.
	        break;
	        
	        case R.id.action_sighting:
	   	    					  Intent h = new Intent(this, AddSighting.class);
	   	    					  h.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	   	    					  startActivity(h);
	   	    						overridePendingTransition(R.anim.left_out,
	   	    								R.anim.right_in);
	   	    						// Finishing after launching AddSighting means this list is not
	   	    						// kept in the back stack behind it.
	   	    						finish();
	   	          break;
	        
	        
	        default: 
	        return super.onOptionsItemSelected(item);
	        }
	        return true;
	    }

	/**
	 * The screen a tapped row opens; FilteredList opens its own.
	 */
	Class<?> singleBirdActivity() {
		return SingleBirdActivityNewFilter2.class;
	}

	/**
	 * i indexes the full birds array from the asset, not the filtered and sorted birdlist. When
	 * birds is null or the lookup throws, slider keeps its previous value (null if never set), and
	 * that is what is returned.
	 */
	public String getBirdimages(int i) {
		if (birds != null) {
			try {
				slider = birds.getJSONObject(i).getString("slider");

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return slider;
	}
	
	
    @Override
    public void finish() {
        super.finish();
        // Every finish, including those from onBackPressed and the menu, plays the same slide
        // transition.
        overridePendingTransition(R.anim.left_out, R.anim.right_in);
    }
	
    @Override
    public void onBackPressed()
    {
   	 // super.onBackPressed finishes this screen; BrowseAll is then started with CLEAR_TOP, so Back
   	 // leads to BrowseAll whatever screen opened this list.
   	 super.onBackPressed();
								  		Intent h = new Intent(this, BrowseAll.class);
								  		h.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
										startActivity(h);
										overridePendingTransition(R.anim.left_out,
												R.anim.right_in);
									   	finish(); 
   }

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		pDialog.dismiss();
		super.onDestroy();
	}
}
