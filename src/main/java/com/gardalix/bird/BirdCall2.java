/*
 * Shows one bird's detail screen: the id and main picture come from the starting Intent's extras,
 * and the names and calls text come from the bundled "birds.txt" JSON asset. The bird's recording
 * plays only when a raw resource matching the birdsound extra exists. onCreate wires the views and
 * the optional player, then starts GetBird, whose background read and parse feeds the labels on
 * the UI thread. Playback state is held in the lblPlaymedia text, with a Handler loop moving the
 * SeekBar each second. Back returns either to BListing or to FilteredList2 with a fixed "name"
 * filter.
 */
package com.gardalix.bird;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BirdCall2 extends Activity {

	/**
	 * Holds drawable ids for all slideshow names but the last one.
	 */
	ArrayList<Integer> sliderlist;
	private Button buttonPlayStop;
	private MediaPlayer mediaPlayer;
	private ProgressDialog pDialog;
	ImageView singleimg;
	TextView lblId,lblcName,lblsName,lblCalls,lblFamily,lblPhotographer,lblPlaymedia;
	LinearLayout llDots;

	String []photographerlist,ar_img;
	String comm_name,sci_name,family,calls,slider;
	String myjsonstring,call_sound,birdid,slideshow,singlep,blist;
	String filtername,filtervalue;
	JSONArray birds = null;
	
	PagerAdapter adapter;
	ViewPager viewPager;
	private SeekBar seekBar;
	/**
	 * Built on the UI thread with the activity, so the delayed progress runnables may touch the
	 * SeekBar.
	 */
	private final Handler handler = new Handler();
	int [] bird_img, resources, slider_imgs;
	String photographers;
	
	private TextView cntimages;

	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_single_bird_new_calls);
	        
	        sliderlist = new ArrayList<Integer>();
	        
	        // Get the extra string from intent.
	     	Intent in = getIntent();
	     	// 1-based index into the asset's birds array, kept as a string until GetBird parses
	     	// it.
	     	birdid = in.getStringExtra(TAG_BIRD);
	     	slideshow = in.getStringExtra("slideshow");
	     	call_sound = in.getStringExtra("birdsound");
	     	blist = in.getStringExtra("blist");
	     	    
	     	filtername = in.getStringExtra("filtername");
	     	filtervalue = in.getStringExtra("filtervalue");
	     	
	    	// Splits on commas. For example, "p,q" adds the id of "p" below and shows "q" as the
	    	// main picture. A null extra throws here.
	    	ar_img = slideshow.split("[,]"); 
	    	
	    	for(int j = 0; j < ar_img.length-1; j++){//load s images
				// A name without a drawable yields id 0, which is still stored.
				int topimages = getResources().getIdentifier(ar_img[j], "drawable", getPackageName());
				sliderlist.add(topimages);
				Log.d("s-Images >>",""+ (ar_img.length));
			}
	        
			lblId = (TextView)findViewById(R.id.id_label_sbirdnew_desc);
			lblcName = (TextView)findViewById(R.id.commname_label_sbirdnew_desc);
			lblsName = (TextView)findViewById(R.id.sciname_label_sbirdnew_desc); 
			lblCalls = (TextView)findViewById(R.id.calls_label_sbirdnew_desc);
			
			singleimg = (ImageView) findViewById(R.id.singlebird);
			lblPlaymedia = (TextView) findViewById(R.id.txtmedia);
			buttonPlayStop = (Button) findViewById(R.id.ButtonPlayStop);
			seekBar = (SeekBar) findViewById(R.id.SeekBar01);
			
		    lblId.setText(birdid); 
		    // The final name in the list supplies the main picture.
		    singleimg.setImageResource(getResources().getIdentifier(ar_img[(ar_img.length)-1], "drawable", getPackageName()));
			
		    // play button for bird calls
		    if(!(getResources().getIdentifier(call_sound, "raw", getPackageName())==0)){
		    	lblPlaymedia.setVisibility(View.VISIBLE);
		    	seekBar.setVisibility(View.VISIBLE);
		    	initViews(call_sound);
		    }else{
		    	// hide play button 
		    	buttonPlayStop.setVisibility(View.INVISIBLE);
		    	seekBar.setVisibility(View.INVISIBLE);
		    }
		   
		    // Started after the labels are found, since the task's completion step fills them.
		    new GetBird().execute();

	}

	/**
	 * Builds the player and sets the bar maximum to the clip length in milliseconds, so bar
	 * progress maps directly to playback position.
	 */
	private void initViews(String callsound){

		
		buttonPlayStop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonClick();
			}
		});

		int birdcall = getResources().getIdentifier(callsound, "raw", getPackageName());
		mediaPlayer = MediaPlayer.create(this, birdcall);

		seekBar.setMax(mediaPlayer.getDuration());

		seekBar.setOnTouchListener(
				new SeekBar.OnTouchListener(){

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						seekChange(v);
						// Returning false keeps the SeekBar's own touch handling, so its thumb
						// still follows the finger.
						return false;
					}
		});
	}

	/**
	 * While playing, reposts itself every 1000 ms to track the position. When playback has ended,
	 * the loop stops and the label is reset to play_str so the next click restarts.
	 */
	public void startPlayProgressUpdater() {

		seekBar.setProgress(mediaPlayer.getCurrentPosition());

		if (mediaPlayer.isPlaying()) {
			Runnable notification = new Runnable() {
				public void run() {
					startPlayProgressUpdater();
				}
			};

			handler.postDelayed(notification,1000);
		}else{
			mediaPlayer.pause();
			lblPlaymedia.setText(getString(R.string.play_str));   

		}
	}

	/**
	 * Applies the touched position only while playing; while paused only the thumb moves.
	 */
	private void seekChange(View v){

		if(mediaPlayer.isPlaying()){
			SeekBar sb = (SeekBar)v;
			mediaPlayer.seekTo(sb.getProgress());
		}

	}

	/**
	 * The label decides the action: play_str means start playback and the progress loop; any other
	 * text means pause.
	 */
	private void buttonClick() {

		if (lblPlaymedia.getText().toString().equals(getString(R.string.play_str))) {
			lblPlaymedia.setText(getString(R.string.pause_str));
			buttonPlayStop.setBackgroundResource(R.drawable.img_btn_pause);
			try {
				mediaPlayer.start();
				startPlayProgressUpdater();      
			} catch (IllegalStateException e) {
				mediaPlayer.pause();
			}

		}else{
			lblPlaymedia.setText(getString(R.string.play_str));
			buttonPlayStop.setBackgroundResource(R.drawable.img_btn_play);
			mediaPlayer.pause();
		}
	}

	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.activity_singlebird_menu, menu);
	        return super.onCreateOptionsMenu(menu);
	    }

	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle action bar item clicks here.
	        switch (item.getItemId()) {
		        case R.id.action_settings:
		           return true;
		        default:
		           return super.onOptionsItemSelected(item);
	        	}
	    }
	    
	    /**
	     * With no recording, mediaPlayer is null, so the exception is caught and logged and
	     * super.onPause still runs.
	     */
	    @Override
		protected void onPause() {
			try{    
				if (mediaPlayer.isPlaying()) {
					buttonPlayStop.setBackgroundResource(R.drawable.img_btn_play);
					mediaPlayer.pause();		      
				}    
			} catch(Exception e) {    
				Log.d("Error: ", "> " + e);
			}    
			super.onPause();  
		}

	    //To release the player, its progress updates and the loading dialog when this screen goes
	    @Override
		protected void onDestroy() {
			// Dropping pending updates first keeps them from querying a released player.
			handler.removeCallbacksAndMessages(null);
			if (mediaPlayer != null)
				mediaPlayer.release();
			pDialog.dismiss();
			super.onDestroy();
		}

	
	    private static final String TAG_BIRD = "bird";
	    
	    /**
	     * Loads this bird's fields from the asset in doInBackground; onPostExecute then writes
	     * them to the labels on the UI thread and closes the dialog.
	     */
	    private class GetBird extends AsyncTask<Void, Void, Void> {
	    	
	    	@Override
	    	protected void onPreExecute() {
	    		super.onPreExecute();
	    		// Showing progress dialog
	    		pDialog = new ProgressDialog(BirdCall2.this);
	    		pDialog.setMessage("Please wait...");
	    		pDialog.setCancelable(false);
	    		pDialog.show();
   
	    	}
	    
	    @Override
		protected Void doInBackground(Void... args) {
			 	StringBuffer sb = new StringBuffer();
				BufferedReader br = null;
				try {
					br = new BufferedReader(
							new InputStreamReader(getAssets().open("birds.txt")));
					String temp;
					// Joining lines without separators is harmless to JSON, since whitespace
					// between tokens is optional.
					while ((temp = br.readLine()) != null)
						sb.append(temp);
				} catch (IOException ex) {
					ex.printStackTrace();
				} finally {
					try {
						br.close(); // stop reading
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
				myjsonstring = sb.toString();
				Log.d("Response: ", "> " + myjsonstring);
	    		if (myjsonstring != null) {
	    			try {
	    				JSONObject jsonObj = new JSONObject(myjsonstring);

	    				// Getting JSON Array node
	    				birds = jsonObj.getJSONArray("birds");

	    				// Converts the 1-based id to an array index, so "1" selects index 0. A
	    				// non-numeric id raises NumberFormatException, which is not caught here.
	    				JSONObject c = birds.getJSONObject(Integer.parseInt(birdid)-1);
	    				
	    				c.getString("id");
	    				comm_name = c.getString("cmname");
	    				sci_name = c.getString("stname");
	    				family = c.getString("family");
	    				calls = c.getString("calls");
	    				slider = c.getString("slider");
	    				
	    				Log.d("id: ", ">>>>>> " + bird_img);
	    				
	    			} catch (JSONException e) {
	    				// After a parse failure, fields set before it keep their values and the
	    				// rest stay null.
	    				e.printStackTrace();
	    			}
	    		} else {
	    			Log.e("JSONHandler", "Couldn't get any data");
	    		}
	    		return null;
			   }
	    
	    @Override
	    protected void onPostExecute(Void result) {//this will execute in the ui thread
	    	super.onPostExecute(result);
				
			lblcName.setText(comm_name);
			// Shows the scientific name in parentheses, padded with a space on each side.
			lblsName.setText(" ("+sci_name+") ");
			// The calls field may carry HTML markup, which is rendered as formatted text.
			lblCalls.setText(Html.fromHtml(calls));
			
			if (pDialog.isShowing()){
				pDialog.dismiss();
			}	
	    }
	    
	    }
	    
	    @Override
		public void onBackPressed() {
	    	
	    	// "blisting" returns to BListing. Otherwise FilteredList2 opens with filtername fixed
	    	// to "name" and the filtervalue this screen received. A null blist throws here.
	    	if(blist.equals("blisting")){
				Intent h = new Intent(this, BListing.class);
				// CLEAR_TOP reuses a running instance of the target and closes the screens above
				// it; finish removes this one as well.
				h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(h);
				// Placed right after startActivity so the slide animation takes effect for that
				// transition.
				overridePendingTransition(R.anim.left_out, R.anim.right_in);
				finish();
			}else{
				Intent h = new Intent(this, FilteredList2.class);
				h.putExtra("filtername", "name");
				h.putExtra("filtervalue", filtervalue);
				h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(h);
				overridePendingTransition(R.anim.left_out, R.anim.right_in);
				finish();
			}
			
		}

}
