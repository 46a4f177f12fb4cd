/*
 * Shows a fixed introductory article about birds in a WebView. It is one page of a previous/next
 * article sequence that is entered from AboutBirdMenu. onCreate sets up the view and starts
 * GetInterestingFacts. That task shows a non-cancelable progress dialog, fills the shared
 * htmlContent field on a worker thread, then loads the page and dismisses the dialog on the UI
 * thread. Action-bar items lead to Know, Classification or AboutBirdMenu, and the back key also
 * returns to AboutBirdMenu.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

/**
 * The HONEYCOMB target lets lint accept getActionBar and the home-as-up call, which need that API
 * level; it adds no runtime version check.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Introduction extends Activity{
	WebView webView;
	String htmlContent;
	/**
	 * Created in the task's onPreExecute and dismissed either in onPostExecute or in onDestroy.
	 */
	private ProgressDialog pDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduction);	


		getActionBar().setDisplayHomeAsUpEnabled(true);
		webView = (WebView) findViewById(R.id.webView_introduction1);
		// Alpha 1 out of 255 makes the WebView background almost fully transparent, so the
		// layout's own background shows through behind the text.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
		

		
		// execute() runs onPreExecute synchronously on this UI thread, so pDialog is set before
		// onDestroy can ever be called.
		new  GetInterestingFacts().execute();
	
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for the three item ids handled below; only other ids take the superclass
		// result.
		boolean bReturn = true;
		switch(item.getItemId()){

		case android.R.id.home:
			// Unlike the prev and next cases, this case does not call finish on this activity.
			Intent backIntent=new Intent(this,AboutBirdMenu.class);
			// CLEAR_TOP brings an existing instance of the target forward and drops the activities
			// above it, instead of stacking a new copy.
			backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(backIntent);
		    overridePendingTransition(R.anim.left_out, R.anim.right_in);
			break;
			
		case R.id.action_prev:
			Intent myIntent1 = new Intent(this,Know.class);
			myIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent1);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
		    
			this.finish();
			break;
			
		case R.id.action_next:
			Intent myIntent2 = new Intent(this,Classification.class);
			myIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent2);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			this.finish();

			break;
			
		default:
			bReturn = super.onOptionsItemSelected(item);
			break;
		}
		return bReturn;
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu items for use in the action bar
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.common_article, menu);
	        return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void finish() {
	    super.finish();
	    overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}
	
	@Override
	public void onBackPressed() {
		Intent backIntent=new Intent(this,AboutBirdMenu.class);
		backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(backIntent);
	    overridePendingTransition(R.anim.left_out, R.anim.right_in);	    
		finish();
	}
	
	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(Introduction.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// The page is one literal string with no I/O. The worker thread only assembles it, and
			// onPostExecute reads it from this field.
			htmlContent = "<html>"
				+"<body style=\"text-align:justify\">"
					+"Birds or Aves are described as a feathered biped (two-legged animals). "
					+"They are warm- "
					+"blooded vertebrates (animals with backbones) that always give birth through eggs. Bats may be "
					+"confused with birds but bats are mammals (animals that feed their young with milk) and have "
					+"fur on their body. Birds can maintain their body temperatures like we do, therefore they are referred to as warm-blooded. The body temperature is up to 43.5\u00baC which is highest among all animals. Feathers being bad conductors of heat help in maintaining a constant body temperature. "
					+ "In spite of having wings, many birds such as Penguins and Ostrich, do not fly. India has no flightless birds"
					+ "."
					
					+"<br/><br/>"	
					+"Birds have evolved into a staggering range of body sizes and colours. They are found all "
					+"over between polar ice caps and tropical rain forests. World over there are 9932 bird species "
					+"and in India there are 1300+ bird species including the migratory birds. The study of birds is "
					+"called as Ornithology and people who study them are called as Ornithologists."
					+"<br/><br/>"
				+"</body>"
			+"</html>";

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The asset base URL makes relative resource names in the page resolve inside the
			// app's assets folder. UTF-8 is declared so that the escaped non-ASCII characters
			// render correctly.
			webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);

			// The guard skips dismissing a dialog that is no longer on screen.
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
