/*
 * Shows one bird's detail screen: the id and main picture come from the starting Intent's extras,
 * and the common name, scientific name and calls text come from a bundled JSON asset. An optional
 * player plays the bird's recorded call. onCreate splits the slideshow extra into drawable names
 * and finds the views. It builds the player only when a raw resource named by the birdsound extra
 * exists, then starts GetBird, which parses the asset off the UI thread and fills the labels when
 * done. Play state lives in the text of lblPlaymedia, and a Handler reposts a progress update each
 * second while playing.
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

public class BirdCall extends Activity {

	/**
	 * Drawable resource ids for every slideshow name except the last, filled in onCreate.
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
	 * Created with the activity on the UI thread, so the progress runnables it posts run there and
	 * may update the SeekBar.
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
	     	// The bird's 1-based position in the asset's birds array, as a decimal string that
	     	// GetBird parses.
	     	birdid = in.getStringExtra(TAG_BIRD);
	     	slideshow = in.getStringExtra("slideshow");
	     	call_sound = in.getStringExtra("birdsound");
	     	blist = in.getStringExtra("blist");
	     	    
	     	filtername = in.getStringExtra("filtername");
	     	filtervalue = in.getStringExtra("filtervalue");
	     	
	    	// The extra is a comma-separated list of drawable names. For example, "a,b,c" gives
	    	// three entries: the loop below adds ids for "a" and "b", and "c" becomes the single
	    	// picture. A null slideshow extra throws here.
	    	ar_img = slideshow.split("[,]"); 
	    	
	    	for(int j = 0; j < ar_img.length-1; j++){//load s images
				// getIdentifier returns 0 for a name with no drawable, and that 0 is still added
				// to the list.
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
		    // The last slideshow name is used as the main picture.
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
		   
		    // Loading starts only after the labels are found, because onPostExecute writes into
		    // them.
		    new GetBird().execute();

	}

	/**
	 * Creates the MediaPlayer for the named raw resource and sets the SeekBar range to its
	 * duration in milliseconds, so bar progress and seek targets use the same scale.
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
						// Returning false lets the SeekBar also handle the touch and move its
						// thumb.
						return false;
					}
		});
	}

	/**
	 * Sets the bar to the current position, then keeps reposting itself every 1000 ms while
	 * playing. Once playback stops, for example at the end of the clip, the loop ends and the
	 * label returns to the play text so the next click starts again.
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
	 * Seeks only while playing; touching the bar while paused moves the thumb but not the playback
	 * position.
	 */
	private void seekChange(View v){

		if(mediaPlayer.isPlaying()){
			SeekBar sb = (SeekBar)v;
			mediaPlayer.seekTo(sb.getProgress());
		}

	}

	/**
	 * The label text is the only play/pause state. If it reads play_str, the click starts playback
	 * and the progress loop; any other text pauses.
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
	     * When no recording exists, mediaPlayer is null and the resulting exception is caught and
	     * logged, so super.onPause is still reached.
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
			// Queued updates are dropped before release so none reads the position of a released
			// player.
			handler.removeCallbacksAndMessages(null);
			if (mediaPlayer != null)
				mediaPlayer.release();
			pDialog.dismiss();
			super.onDestroy();
		}

	
	    private static final String TAG_BIRD = "bird";
	    
	    /**
	     * Reads the assets file "birds.txt" in the background, then sets the labels and dismisses
	     * the dialog in onPostExecute on the UI thread.
	     */
	    private class GetBird extends AsyncTask<Void, Void, Void> {
	    	
	    	@Override
	    	protected void onPreExecute() {
	    		super.onPreExecute();
	    		// Showing progress dialog
	    		pDialog = new ProgressDialog(BirdCall.this);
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
					// Lines are joined with no separator, which JSON parsing tolerates because
					// whitespace between tokens is optional.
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

	    				// birdid is 1-based, so id "5" selects index 4. A non-numeric id throws
	    				// NumberFormatException, which this catch does not handle.
	    				JSONObject c = birds.getJSONObject(Integer.parseInt(birdid)-1);
	    				
	    				c.getString("id");
	    				comm_name = c.getString("cmname");
	    				sci_name = c.getString("stname");
	    				family = c.getString("family");
	    				calls = c.getString("calls");
	    				slider = c.getString("slider");
	    				
	    				Log.d("id: ", ">>>>>> " + bird_img);
	    				
	    			} catch (JSONException e) {
	    				// On a missing key or malformed JSON, fields assigned before the failure
	    				// keep their values and later ones stay null.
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
			// The scientific name is wrapped in parentheses with a space on each side.
			lblsName.setText(" ("+sci_name+") ");
			// Calls text is rendered as HTML, so markup in the asset shows as formatting.
			lblCalls.setText(Html.fromHtml(calls));
			
			if (pDialog.isShowing()){
				pDialog.dismiss();
			}	
	    }
	    
	    }
	    
	    @Override
		public void onBackPressed() {
	    	
	    	// The value "blisting" returns to BListing. Any other value returns to FilteredList
	    	// with the filter name and value this screen received, so the same filtered list is
	    	// rebuilt. A null blist throws here.
	    	if(blist.equals("blisting")){
				Intent h = new Intent(this, BListing.class);
				// CLEAR_TOP brings an existing instance of the target to the front and closes the
				// activities above it; finish also removes this screen.
				h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(h);
				// Called right after startActivity so the slide animation replaces the default
				// transition.
				overridePendingTransition(R.anim.left_out, R.anim.right_in);
				finish();
			}else{
				Intent h = new Intent(this, FilteredList.class);
				h.putExtra("filtername", filtername);
				h.putExtra("filtervalue", filtervalue);
				h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(h);
				overridePendingTransition(R.anim.left_out, R.anim.right_in);
				finish();
			}
			
		}

}
