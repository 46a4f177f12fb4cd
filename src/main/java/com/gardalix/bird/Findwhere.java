/*
 * Shows a fixed article on where and when to see birds in a WebView, with menu and Back navigation
 * to neighbouring screens. onCreate sets up the WebView and starts GetInterestingFacts. That task
 * shows a progress dialog, builds the HTML string in its background step and loads it into the
 * WebView when done. The prev and next menu items open Migration and Birding, while the home item
 * and Back both open AboutBirdMenu; each of these finishes this screen.
 */
package com.gardalix.bird;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Findwhere extends Activity {
	WebView webView;
	String factsHtml;
    private ProgressDialog pDialog;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findwhere);
				      
	    // Shows the up arrow, whose tap arrives in onOptionsItemSelected as android.R.id.home.
	    getActionBar().setDisplayHomeAsUpEnabled(true);
		webView = (WebView) findViewById(R.id.webView_findwhere1);
		// Alpha 1 of 255 makes the WebView background nearly transparent, so the layout's own
		// background shows behind the text.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
		new GetInterestingFacts().execute();	
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	    Intent myIntent;

		switch (item.getItemId())
	    {
	    	case R.id.action_prev:
		    					  myIntent = new Intent(this, Migration.class);
		    					  myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
									startActivity(myIntent);
									overridePendingTransition(R.anim.left_out,
											R.anim.right_in);
								   	finish();
	            break;
	            
	    	case R.id.action_next:
	    		  myIntent = new Intent(this, Birding.class);
				  myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(myIntent);
					overridePendingTransition(R.anim.left_out,
							R.anim.right_in);
				   	finish();
	            break;
	            
	    				  
	        case android.R.id.home:
	        					  Intent h = new Intent(this, AboutBirdMenu.class);
					    		  h.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
									startActivity(h);
									overridePendingTransition(R.anim.left_out,
											R.anim.right_in);
								   	finish();
	            break;
	            
	        default:
	            return super.onOptionsItemSelected(item);
	    }

	    // Items handled above return true so they are not passed on to the superclass.
	    return true;
	}
	
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_article, menu);
   
        return super.onCreateOptionsMenu(menu);
    }
	
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_out, R.anim.right_in);
    }
	
    @Override
    public void onBackPressed()
    {
    					  // Back does not call super, so instead of returning to the previous
    					  // screen it always opens AboutBirdMenu, the same target as the up arrow.
    					  Intent h = new Intent(this, AboutBirdMenu.class);
					    	h.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(h);
							overridePendingTransition(R.anim.left_out,
									R.anim.right_in);
						   	finish();
   }

	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread;
	 * the dialog covers the gap between them.
	 */
	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog

			pDialog = new ProgressDialog(Findwhere.this);
			pDialog.setMessage("Please wait...");
			// Not cancelable, so it stays until onPostExecute or onDestroy dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
		
			factsHtml="<html><head><style>"
			 + "#feet li{background-image: url(bullet1.png);background-repeat: no-repeat;background-position: 0px 0px;padding-left: 28px;}"
			 + "#nest li{background-image: url(bullet2.png);background-repeat: no-repeat;background-position: 0px 0px;padding-left: 28px;}"
			 + "</style></head><body style=\"text-align:justify\">Birds are undoubtedly the most obvious visitors to our gardens. Often brightly coloured, invariably engaging and sometimes endearing, it is little wonder that so many of us encourage them into our gardens by providing food and nesting opportunities. Many of the birds visiting a typical garden will only be using the garden because of the feeding opportunities on offer. Other birds nest in our gardens or on our properties, with some birds making use of the many tens of thousands of nest boxes available across the country.<br/><br/>An interest in garden birds is a great starting point for those developing their interest in birdwatching. You can pull up an armchair\u00a0and learn to recognise the different species\u00a0visiting your garden feeders with little more than a pair of binoculars and a bird book. Gardens are also great places in which to discover more about bird behaviour and to learn why birds do what they do.<br/><br/>Besides gardens within an urban setup, flowering trees and Ficus trees are best places to look for birds. Forest and undisturbed areas are always best places to see birds. Generally the best season for birds are winters and  summers and best time to see birds is early morning and evening.<br/><br/></body></html>";

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			// Load the page with assets as base so the bullet images resolve
			webView.loadDataWithBaseURL("file:///android_asset/",
					factsHtml, "text/html", "utf-8", null);
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
		}

	}
	
	  

    //To close the loading dialog when this screen goes before loading ends, as on rotation
    @Override
    protected void onDestroy() {
        pDialog.dismiss();
        super.onDestroy();
    }
}
