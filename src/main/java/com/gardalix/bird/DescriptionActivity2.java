/*
 * Shows the full profile of one bird chosen on an earlier screen. onCreate reads the bird id, the
 * comma-separated image list and the filter and origin extras from the launching Intent, sets the
 * header image, hides the section headings and starts GetBird. GetBird reads the bird's record
 * from the bundled birds.txt JSON on a background thread. Back on the UI thread it fills the
 * labels, reveals the headings and dismisses the progress dialog it opened. Back navigation
 * returns to BListing or to FilteredList2, depending on the blist extra, and onDestroy closes the
 * dialog.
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
import android.view.MenuInflater;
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

public class DescriptionActivity2 extends Activity {

	PagerAdapter  adapter;
	/**
	 * Text fields of the selected bird, written by GetBird.doInBackground and read by
	 * onPostExecute; slideshow alone comes from the Intent instead.
	 */
	String comm_name,sci_name,family,asize,edesc,status,diet,calls,habitat,arange,reproduction,ifacts,slider,slideshow;
	
	/**
	 * Copied from the launching Intent; blist stays null unless its extra is present, and
	 * filtervalue is handed back to FilteredList2 on back navigation.
	 */
	String birdid,blist,filtername,filtervalue;
	TextView lblId,lblcName,lblsName,lblFamily,lblAsize,lblEdesc,lblStatus,lblDiet,lblCalls,lblHabitat,lblArange,lblReproduction,lblIfacts;
	/**
	 * Section headings and their divider views; each pair is hidden in onCreate and shown only
	 * after the labels are filled, so headings never sit above still-empty text.
	 */
	TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10;
    View line1,line2,line3,line4,line5,line6,line7,line8,line9,line10;
    
    /**
     * Drawable ids for every slideshow entry except the last, collected in onCreate.
     */
    ArrayList<Integer> sliderlist;
    int slider_imgs[]; 
    /**
     * The slideshow extra split on commas; its last element names the single header image.
     */
    String ar_img[];
	int bird_img[];
	ImageView singleimg;
	float fontSize;
    String myjsonstring;
     
    /**
     * The whole "birds" array from birds.txt, indexed by bird id minus one.
     */
    JSONArray birds = null;
	
	/**
	 * Created and shown in GetBird.onPreExecute, dismissed in onPostExecute or onDestroy.
	 */
	private ProgressDialog pDialog;
	private ViewFlipper mViewFlipper;
	private static final String TAG_BIRD = "bird";
	
	ViewPager viewPager;
    
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_bird_new_desc);
		sliderlist = new ArrayList<Integer>();
		 Intent in = getIntent();
		 
		 // Every extra is read as a string; slideshow is split right away and birdid must parse as
		 // an integer in GetBird, so the caller has to supply both.
		 birdid = in.getStringExtra("bird");
		 slideshow = in.getStringExtra("slideshow");
		 filtername = in.getStringExtra("filtername");
		 filtervalue = in.getStringExtra("filtervalue");
		 if(in.getStringExtra("blist") != null){
			 blist = in.getStringExtra("blist");
		 }
		 
		 	// the last entry of the slideshow list is the single header image
		 	ar_img = slideshow.split("[,]");
		 	// For slideshow "a,b,c" the split gives three entries, the loop runs for j = 0 and 1
		 	// and adds the ids of a and b, and c becomes the header image below. getIdentifier
		 	// returns 0 for a name with no matching drawable, and that 0 is still added.
		 	for(int j = 0 ; j < ar_img.length - 1 ; j++)
			{
				int topimages = getResources().getIdentifier(ar_img[j], "drawable", getPackageName());
				sliderlist.add(topimages);
				Log.d("s-Images >>", ""+ar_img.length);
			}
		 	
		 lblId = (TextView)findViewById(R.id.id_label_sbirdnew_desc);
		 lblcName = (TextView)findViewById(R.id.commname_label_sbirdnew_desc);
		 lblsName = (TextView)findViewById(R.id.sciname_label_sbirdnew_desc);
		 singleimg = (ImageView)findViewById(R.id.singlebird);
		 
		
		 
         
		
		 lblFamily = (TextView)findViewById(R.id.family_label_sbirdnew_desc);
		
		 lblAsize = (TextView)findViewById(R.id.size_label_sbirdnew_desc);
		
		 lblEdesc = (TextView)findViewById(R.id.edesc_label_sbirdnew_desc);
		
		 lblStatus = (TextView)findViewById(R.id.status_label_sbirdnew_desc);
		
		 lblDiet = (TextView)findViewById(R.id.diet_label_sbirdnew_desc);
		 lblCalls = (TextView)findViewById(R.id.calls_label_sbirdnew_desc);
		 lblHabitat = (TextView)findViewById(R.id.habitat_label_sbirdnew_desc);
		 lblArange = (TextView)findViewById(R.id.range_label_sbirdnew_desc);
		 lblReproduction = (TextView)findViewById(R.id.reproduction_label_sbirdnew_desc);
		 lblIfacts = (TextView)findViewById(R.id.ifacts_label_sbirdnew_desc);
		 
		 txt1 = (TextView)findViewById(R.id.txt1);
		 line1 = findViewById(R.id.line1);
		 
		 txt2 = (TextView)findViewById(R.id.txt2);
		 line2 = findViewById(R.id.line2);
		 
		 txt3 = (TextView)findViewById(R.id.txt3);
		 line3 = findViewById(R.id.line3);
		 
		 txt4 = (TextView)findViewById(R.id.txt4);
		 line4 = findViewById(R.id.line4);
		 
		 txt5 = (TextView)findViewById(R.id.txt5);
		 line5 = findViewById(R.id.line5);
		 
		 txt6 = (TextView)findViewById(R.id.txt6);
		 line6 = findViewById(R.id.line6);
		 
		 txt7 = (TextView)findViewById(R.id.txt7);
		 line7 = findViewById(R.id.line7);
		 
		 txt8 = (TextView)findViewById(R.id.txt8);
		 line8 = findViewById(R.id.line8);
		 
		 txt9 = (TextView)findViewById(R.id.txt9);
		 line9 = findViewById(R.id.line9);
		 
		 txt10 =(TextView)findViewById(R.id.txt10);
		 line10 = findViewById(R.id.line10);
		 
		 // Headings start hidden and are revealed in onPostExecute, once the labels hold text.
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
	   
		 // The last slideshow entry, e.g. "c" in "a,b,c", becomes the header image.
		 int singleidsrc = getResources().getIdentifier(ar_img[ar_img.length-1], "drawable", getPackageName());
		 singleimg.setImageResource(singleidsrc);
		 
		// execute runs onPreExecute on this thread before returning, so pDialog is assigned by the
		// time onCreate ends; the parsing itself runs off the UI thread.
		new GetBird().execute();
		
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	 MenuInflater menuInflater = getMenuInflater();
         // This menu supplies the action_settings item that is handled below.
         menuInflater.inflate(R.menu.activity_singlebird_menu, menu);
         return super.onCreateOptionsMenu(menu);
    }

  	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result;
    	
        // action_settings is consumed and nothing else happens; any other item, the home button
        // included, goes to the default handling.
        switch (item.getItemId()) {
        case R.id.action_settings:
        		result = true;
        		break;
        
         
            default:
                result = super.onOptionsItemSelected(item);
        }
return result; 

    }
    
    
    @Override
    public void finish() {
        // Every finish plays the left_out/right_in transition, including the calls made from
        // onBackPressed.
        super.finish();
        overridePendingTransition(R.anim.left_out, R.anim.right_in);

        
    }
    @Override
    public void onBackPressed() {
    	// A literal-first equals is false when blist is null, so an activity started without the
    	// extra takes the else branch to FilteredList2.
    	if("blisting".equals(blist)){
    		super.onBackPressed();
        	
        	Intent h= new Intent(DescriptionActivity2.this, BListing.class);
            // CLEAR_TOP clears the activities that sit above an existing BListing in the task
            // instead of stacking another copy on top.
            h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            overridePendingTransition(R.anim.left_out, R.anim.right_in);
            startActivity(h);
            finish();
    		
    	}else{
        super.onBackPressed();
    	
    	Intent h= new Intent(DescriptionActivity2.this,FilteredList2.class);
        // The filter name sent back is always "name", whatever filtername was received; only
        // filtervalue is carried through.
        h.putExtra("filtername", "name");
        h.putExtra("filtervalue", filtervalue);
        h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(R.anim.left_out, R.anim.right_in);
        startActivity(h);
        finish();
        }
}
	private class GetBird extends AsyncTask<Void, Void, Void> {
 
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread; the dialog can't be cancelled, so it stays up until
            // onPostExecute or onDestroy dismisses it.
            pDialog = new ProgressDialog(DescriptionActivity2.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
 
        }
 
        @Override
        protected Void doInBackground(Void... arg0) {
            
            StringBuffer sb = new StringBuffer();
            BufferedReader reader = null;
            try
            {
            	// readLine drops line terminators, so the lines are joined with no separator; JSON
            	// tolerates that between tokens, but a line break inside a string value
            	// disappears.
            	reader = new BufferedReader(new InputStreamReader(getAssets().open("birds.txt")));
                String temp;
                
                while ((temp = reader.readLine()) != null)
                {
                    sb.append(temp);
                }
            }
            catch(IOException io)
            {
                // On a read error the text read up to that point is still handed to the parser
                // below.
                io.printStackTrace();
            }
            finally
            {
                if(reader != null)
                {
                    try
                    {
                        reader.close();
                    }
                    catch(IOException io)
                    {
                        io.printStackTrace();
                    }
                }
            }
            myjsonstring = sb.toString();
           
            Log.d("Response: ", "> " + myjsonstring);
            

            if (myjsonstring != null) {
                try {
                	
                	JSONObject jsonObj = new JSONObject(myjsonstring);
     	    		// getJSONArray throws JSONException if the top-level object has no "birds"
     	    		// array, and the catch below then leaves every field unassigned.
     	    		birds = jsonObj.getJSONArray("birds");
     	    		// bird ids are 1-based, the array is 0-based
     	    		JSONObject c = birds.getJSONObject(Integer.parseInt(birdid) - 1);
                    	
                    // The value is discarded, but getString throws when a key is missing, so a
                    // record without "id" ends the parse before any field is assigned.
                    c.getString("id");
                    // Each getString throws on a missing key, so a record that lacks a later key
                    // leaves that field and all the ones after it unassigned.
                    comm_name = c.getString("cmname");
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
            
            // Runs on the UI thread after doInBackground returns. The names and size are set as
            // plain text, and the other fields go through Html.fromHtml so their markup shows as
            // formatting.
            lblcName.setText(comm_name);
            // The scientific name is wrapped in parentheses, e.g. "(Passer domesticus)".
            lblsName.setText("(" + sci_name + ")");
            lblFamily.setText(Html.fromHtml(family));
            lblAsize.setText(asize);
            lblEdesc.setText(Html.fromHtml(edesc));
            lblStatus.setText(Html.fromHtml(status));
            lblDiet.setText((Html.fromHtml(diet)));
            lblCalls.setText((Html.fromHtml(calls)));
            lblHabitat.setText(Html.fromHtml(habitat));
            lblArange.setText(Html.fromHtml(arange));
            lblReproduction.setText(Html.fromHtml(reproduction));
            lblIfacts.setText(Html.fromHtml(ifacts));
            
            
            // All ten headings and dividers become visible now that the labels hold text.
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
            
            
          
			 // "-" marks a bird without interesting facts
			 if(ifacts.equals("-")){
            	// Hides the facts label together with the tenth heading and divider, undoing the
            	// reveal above for that section only.
            	Log.d("Error >>>>>>>>","Empty ifact");
            	lblIfacts.setVisibility(View.INVISIBLE);
            	txt10.setVisibility(View.INVISIBLE);
				line10.setVisibility(View.INVISIBLE);
            }else{
            	lblIfacts.setText(Html.fromHtml(ifacts));
            }
           
          
            
            
                 
           
            // The dialog is dismissed only while it is showing and the reproduction label's text
            // does not equal the empty string; otherwise it stays until onDestroy.
            if (pDialog.isShowing() && !lblReproduction.getText().equals("")){
            pDialog.dismiss();
            }
        }
      }

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		// pDialog was assigned when execute ran in onCreate, so it is set here.
		pDialog.dismiss();
		super.onDestroy();
	}
}
