/*
 * Shows the detail screen for one bird. onCreate reads the intent extras and turns the
 * comma-separated slideshow string into drawable ids; the last name in that string becomes the
 * main picture. It then starts a background task that reads the bundled JSON asset, picks the bird
 * record by its one-based id into shared fields, and fills the labels from those fields on the UI
 * thread. Section headings and divider views stay invisible until that data arrives. Back
 * navigation reopens either BListing or FilteredList, depending on the "blist" extra.
 */
package com.gardalix.bird;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DescriptionActivity extends Activity {
	
	/**
	 * Comma-separated drawable names from the intent. Every name except the last goes into
	 * sliderlist, and the last one names the main image.
	 */
	String slideshow;
	TextView lblId;
	TextView lblcName;
	TextView lblsName;
	TextView lblFamily;
	TextView lblAsize;
	TextView lblEdesc;
	TextView lblStatus;
	TextView lblDiet;
	TextView lblCalls;
	TextView lblHabitat;
	TextView lblArange;
	TextView lblReproduction;
	TextView lblIfacts;
	String  comm_name;
	String  sci_name;
	String  family;
	String  asize;
	String  edesc;
	String  status;
	String  diet;
	String  calls;
	String  habitat;
	String  arange;
	String  reproduction;
	String  ifacts;
	int[] bird_img;
	String birdid;
	private ProgressDialog pDialog;
	/**
	 * Holds the "birds" array parsed by GetBird in the background; onPostExecute reads only the
	 * string fields copied out of it.
	 */
	JSONArray birds = null;
	ImageView singleimg;
	String myjsonstring;
    private static final String TAG_BIRD = "bird";
    /**
     * Taken from the launching intent and passed back unchanged when back navigation rebuilds
     * FilteredList.
     */
    String filtername;
    String filtervalue;
    String[] ar_img;
    ArrayList<Integer> sliderlist;
    int[] slider_imgs;
    /**
     * Set only when the extra is present. The value "blisting" makes back navigation return to
     * BListing.
     */
    String blist;
    private ViewFlipper mViewFlipper;
    ViewPager viewPager;
    PagerAdapter adapter;
    String slider;
    float fontSize;
    /**
     * txt1 to txt10 and line1 to line10 are section headings and dividers. onCreate hides them and
     * onPostExecute shows them, so empty sections do not appear while loading.
     */
    TextView txt1;
    TextView txt2;
    TextView txt3;
    TextView txt4;
    TextView txt5;
    TextView txt6;
    TextView txt7;
    TextView txt8;
    TextView txt9;
    TextView txt10;
    View line1;
    View line2;
    View line3;
    View line4;
    View line5;
    View line6;
    View line7;
    View line8;
    View line9;
    View line10;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_bird_new_desc); 
		
		
		// Must exist before the loop below adds to it.
		sliderlist = new ArrayList<Integer>();
		Intent in = getIntent();
    	birdid = in.getStringExtra("bird");
    	slideshow= in.getStringExtra("slideshow");
    	filtername=in.getStringExtra("filtername");
    	filtervalue=in.getStringExtra("filtervalue");
    	// blist stays null when the extra is absent, which later sends back navigation to
    	// FilteredList.
    	if(in.getStringExtra("blist") != null)
    	  {
    		blist = in.getStringExtra("blist");
        }
    	
    	 // The pattern "[,]" matches one comma. For example, "a,b,c" gives three names: the loop
    	 // adds the ids for a and b, and c is used as the main image further down.
    	 ar_img = slideshow.split("[,]");
    	 for(int j=0;j<ar_img.length-1;j++)
         {
    		// getIdentifier returns 0 when no drawable has that name, and that 0 is added to the
    		// list like any other id.
    		int topimages = (getResources().getIdentifier(ar_img[j], "drawable",
	                getPackageName()));
            
        	sliderlist.add(topimages);
        	Log.d("s-Images >>",""+ar_img.length);
         }
    	 
		 
    	
		lblId = (TextView) findViewById(R.id.id_label_sbirdnew_desc);
		
		lblcName = (TextView) findViewById(R.id.commname_label_sbirdnew_desc);
		
		lblsName = (TextView) findViewById(R.id.sciname_label_sbirdnew_desc);
		
		singleimg = (ImageView) findViewById(R.id.singlebird); 
		
		lblFamily = (TextView) findViewById(R.id.family_label_sbirdnew_desc);
		
		lblAsize= (TextView) findViewById(R.id.size_label_sbirdnew_desc);
		
		lblEdesc = (TextView) findViewById(R.id.edesc_label_sbirdnew_desc);
		
		lblStatus= (TextView) findViewById(R.id.status_label_sbirdnew_desc);
		
		lblDiet = (TextView) findViewById(R.id.diet_label_sbirdnew_desc);
		
		lblCalls = (TextView) findViewById(R.id.calls_label_sbirdnew_desc);
		
		lblHabitat = (TextView) findViewById(R.id.habitat_label_sbirdnew_desc);
		
		lblArange= (TextView) findViewById(R.id.range_label_sbirdnew_desc);
		
		lblReproduction = (TextView) findViewById(R.id.reproduction_label_sbirdnew_desc);
		
		lblIfacts = (TextView) findViewById(R.id.ifacts_label_sbirdnew_desc);
		     
		txt1 = (TextView) findViewById(R.id.txt1);
		 line1 = findViewById(R.id.line1);
		 
		 txt2 = (TextView) findViewById(R.id.txt2);
		 line2 = findViewById(R.id.line2);
		 
		 txt3 = (TextView) findViewById(R.id.txt3);
		 line3 = findViewById(R.id.line3);
		 
		 txt4 = (TextView) findViewById(R.id.txt4);
		 line4 = findViewById(R.id.line4);
		 
		 txt5 = (TextView) findViewById(R.id.txt5);
		 line5 = findViewById(R.id.line5);
		 
		 txt6 = (TextView) findViewById(R.id.txt6);
		 line6 = findViewById(R.id.line6);
		 
		 txt7 = (TextView) findViewById(R.id.txt7);
		 line7 = findViewById(R.id.line7);
		 
		 txt8 = (TextView) findViewById(R.id.txt8);
		 line8 = findViewById(R.id.line8);
		 
		 txt9 = (TextView) findViewById(R.id.txt9);
		 line9 = findViewById(R.id.line9);
		 
		 txt10 = (TextView) findViewById(R.id.txt10);
		 line10 = findViewById(R.id.line10);
		 
		 // Headings and dividers are hidden until GetBird has filled the labels beneath them.
		 txt1.setVisibility(View.INVISIBLE);  
		 line1.setVisibility(View.INVISIBLE);
		 
		   txt2.setVisibility(View.INVISIBLE);   
		 
		   line2.setVisibility(View.INVISIBLE);
		   
		   txt3.setVisibility(View.INVISIBLE);
		   line3.setVisibility(View.INVISIBLE);
		   
		   txt4.setVisibility(View.INVISIBLE);
		   line4.setVisibility(View.INVISIBLE);
		   
		   
		   txt5.setVisibility(View.INVISIBLE);
		   line5.setVisibility(View.INVISIBLE);
		   
		   
		   txt6.setVisibility(View.INVISIBLE);
		   line6.setVisibility(View.INVISIBLE);
		   
		   
		   txt7.setVisibility(View.INVISIBLE);
		   line7.setVisibility(View.INVISIBLE);
		   
		   
		   txt8.setVisibility(View.INVISIBLE);
		   line8.setVisibility(View.INVISIBLE);
		   
		   
		   txt9.setVisibility(View.INVISIBLE);
		   line9.setVisibility(View.INVISIBLE);
		   
		   
		   txt10.setVisibility(View.INVISIBLE);
		   line10.setVisibility(View.INVISIBLE);
		   
		   
		   
		   lblId.setText(birdid);   
		   // The last slideshow name is the main image, which is why the loop above stops one
		   // element short.
		   singleimg.setImageResource(getResources().getIdentifier(ar_img[ar_img.length-1], "drawable",
			                getPackageName()));
          
		  
          // Started only after every view is looked up, because onPostExecute writes into those
          // views.
          new GetBird().execute();
		
	}
	
	
	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground runs off it. The
	 * background step writes the parsed strings into the activity's fields, and onPostExecute
	 * reads them after it completes, so the two steps share state only through those fields.
	 */
	private class GetBird extends AsyncTask<Void, Void, Void> {
		  
		    @Override
		    protected void onPreExecute() {
		        super.onPreExecute();
		        // Showing progress dialog
		        pDialog = new ProgressDialog(DescriptionActivity.this);
		        pDialog.setMessage("Please wait...");
		        // Not cancelable, so the user cannot dismiss the dialog before the labels are
		        // filled.
		        pDialog.setCancelable(false);
		        pDialog.show();
		 
		    }
		 
		    @Override
		    protected Void doInBackground(Void... arg0) 
		    {
		        // Reading the bird data from the bundled asset
		   	    StringBuffer sb = new StringBuffer();
		   	         
		        	BufferedReader br = null;
		 		    try {
		 			    String temp;
		 			   // Lines are appended with their line breaks dropped, so the asset's JSON
		 			   // must still parse once joined into one string.
		 			   br = new BufferedReader(new InputStreamReader(getAssets().open("birds.txt")));
		 			      while ((temp = br.readLine()) != null)
		 			    	  sb.append(temp);    	   
		 			   } catch (IOException e) {
		 			   	  e.printStackTrace();
		 			   } finally{
		 				 try {
		 				      br.close(); // stop reading
		 				    } catch ( IOException e) {
		 				      e.printStackTrace();
		 				    }
		 			   }
		 			    // If reading failed partway, this holds whatever text was read before the
		 			    // IOException. Text that is not valid JSON makes the constructor below
		 			    // throw, and that exception is caught.
		 			    myjsonstring = sb.toString(); 
		 			   Log.d("Response: ", "> " + myjsonstring);
		       	
		        
		         //If response is not null
		 			  if (myjsonstring != null)
		 				  {
		 				    try 
		 				     {
		 					   JSONObject jsonObj = new JSONObject(myjsonstring);
		                   
		 					   // Getting JSON Array  
		 					   birds = jsonObj.getJSONArray("birds");
        
		 					       // birdid is one-based while the array is zero-based, so "3"
		 					       // selects index 2.
		 					       final JSONObject c = birds.getJSONObject(Integer.parseInt(birdid)-1);
                      
		 					       // Storing each json item in variable
		 					       c.getString("id");
                     
		 					       // Each getString throws JSONException when its key is missing.
		 					       // That skips the remaining assignments: fields already set keep
		 					       // their values and the rest stay as they were.
		 					       comm_name= c.getString("cmname");
                     
		 					       sci_name = c.getString("stname");
                     
		 					       family = c.getString("family");
                     
		 					       asize = c.getString("asize");
                     					   
		 					       edesc = c.getString("edesc"); 
                     
		 					       status = c.getString("status");
                      
		 					       diet = c.getString("diet"); 
                    
		 					       calls = c.getString("calls"); 
                    
		 					       habitat = c.getString("habitat"); 
                    
		 					       arange = c.getString("arange"); 
                    
		 					       reproduction = c.getString("reproduction");
                     
		 					       ifacts = c.getString("ifacts"); 
                       
		 					       slider = c.getString("slider");

		 					       Log.d("id: ", ">>>>>> " + bird_img);
		 				      } 
		 				catch (JSONException e) 
		 				 {
		 					    e.printStackTrace();
		 				 }
				                
				            } 
		 				    else 
		 					   {
							            Log.e("JSONHandler", "Couldn't get any data");
				
		 					   }
		                

		        
		                return null;
		    }
		 
		    @Override
		    protected void onPostExecute(Void result) 
		    {
		        super.onPostExecute(result);
		        
		         // Runs on the UI thread after doInBackground returns and reads the fields it
		         // assigned.
		         lblcName.setText(comm_name);
		         
		         lblsName.setText("("+sci_name+")");
		         
		         // Html.fromHtml renders markup stored in the JSON text rather than showing the
		         // tags literally.
		         lblFamily.setText(Html.fromHtml(family));
		         
		         lblAsize.setText(asize);
		         
		         lblEdesc.setText(Html.fromHtml(edesc));
		         
		         lblStatus.setText(Html.fromHtml(status));
		         
		         lblDiet.setText(Html.fromHtml(diet));
		         
		         lblCalls.setText(Html.fromHtml(calls));
		         
		         lblHabitat.setText(Html.fromHtml(habitat));
		         
		         lblArange.setText(Html.fromHtml(arange));
		         
		         lblReproduction.setText(Html.fromHtml(reproduction));
		         
		         lblIfacts.setText(Html.fromHtml(ifacts));
		         
		         
		         // The data is now in place, so every heading and divider is revealed. Only the
		         // facts section may be hidden again below.
		         txt1.setVisibility(View.VISIBLE);  
		         line1.setVisibility(View.VISIBLE);
		         
		           txt2.setVisibility(View.VISIBLE);   
		         
		           line2.setVisibility(View.VISIBLE);
		           
		           txt3.setVisibility(View.VISIBLE);
		           line3.setVisibility(View.VISIBLE);
		           
		           txt4.setVisibility(View.VISIBLE);
		           line4.setVisibility(View.VISIBLE);
		           
		           
		           txt5.setVisibility(View.VISIBLE);
		           line5.setVisibility(View.VISIBLE);
		           
		           
		           txt6.setVisibility(View.VISIBLE);
		           line6.setVisibility(View.VISIBLE);
		           
		           
		           txt7.setVisibility(View.VISIBLE);
		           line7.setVisibility(View.VISIBLE);
		           
		           
		           txt8.setVisibility(View.VISIBLE);
		           line8.setVisibility(View.VISIBLE);
		           
		           
		           txt9.setVisibility(View.VISIBLE);
		           line9.setVisibility(View.VISIBLE);
		           
		           
		           txt10.setVisibility(View.VISIBLE);
		           line10.setVisibility(View.VISIBLE);
		           
		           // The value "-" marks a bird with no interesting facts. The label, its heading
		           // txt10 and its divider line10 are all hidden again.
		           if(ifacts.equals("-"))
		           {
		        	   Log.d("Error >>>>>>>>", "Empty ifact");
		        	   lblIfacts.setVisibility(View.INVISIBLE);
		        	   txt10.setVisibility(View.INVISIBLE);
				         line10.setVisibility(View.INVISIBLE);
				         
		           }
		          else {
		        	   lblIfacts.setText(Html.fromHtml(ifacts));
		                }
		        // Dismiss the progress dialog
		        if (pDialog.isShowing() && !lblReproduction.getText().equals("") )
		            pDialog.dismiss();
		        
		    }
		 
		}

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_singlebird_menu, menu);
		// Returns the superclass result so the inflated menu is displayed.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// The item is consumed without any further action.
		case R.id.action_settings:
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	
	/**
	 * Every finish plays the left_out and right_in transition, including the finish calls made
	 * from onBackPressed.
	 */
	public void finish ()
	{
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}


@Override   
public void onBackPressed() 
{
	// Putting the constant first lets a null blist simply fall through to the FilteredList branch.
	if("blisting".equals(blist))
    {
     // The superclass call finishes this activity. The new intent then brings the target forward
     // with CLEAR_TOP, which removes any activities above an existing instance of it in the task.
     super.onBackPressed();
     Intent h = new Intent(this,BListing.class);
     h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
	 overridePendingTransition(R.anim.left_out, R.anim.right_in);
     startActivity(h);
     finish();
    }
	else
	{
		super.onBackPressed();
		// The saved filter extras go back so FilteredList can rebuild the same filtered list.
		Intent h = new Intent(this,FilteredList.class);
		h.putExtra("filtername", filtername);
		h.putExtra("filtervalue", filtervalue);
		h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
		startActivity(h);
		finish();
		
	}
	
}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		// The dialog belongs to this activity's window, so it is dismissed before the activity is
		// torn down.
		pDialog.dismiss();
		super.onDestroy();
	}
}
