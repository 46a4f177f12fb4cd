/*
 * Shows an article on bird migration, with an image of flyways, in a WebView. It is a middle page
 * of an article sequence, between Breeding and Findwhere. onCreate prepares the view and starts
 * GetInterestingFacts, which shows a non-cancelable progress dialog and builds the HTML into the
 * shared htmlContent field on a worker thread. It then loads that HTML on the UI thread with the
 * assets folder as base URL and closes the dialog. The up arrow and the back key both lead to
 * AboutBirdMenu, and every navigation finishes this screen with the same slide animation pair.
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
 * The HONEYCOMB target lets lint accept the action-bar calls in onCreate, which need that API
 * level.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Migration extends Activity{
	WebView webView;
	String htmlContent;
	/**
	 * Created by the inner task's onPreExecute and closed in onPostExecute or onDestroy.
	 */
	private ProgressDialog pDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before findViewById, which searches this layout.
		setContentView(R.layout.activity_migration);	


		getActionBar().setDisplayHomeAsUpEnabled(true);
		webView = (WebView) findViewById(R.id.webView_migration1);
		// Alpha 1 out of 255 gives a nearly transparent background, so the activity's backdrop
		// shows behind the article.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
		

		// onPreExecute runs inside this call on the UI thread, so the dialog is created before
		// onCreate returns.
		new  GetInterestingFacts().execute();
	
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// true for the three handled ids; anything else defers to the superclass.
		boolean bReturn = true;
		switch(item.getItemId()){

		case android.R.id.home:
			Intent backIntent=new Intent(this,AboutBirdMenu.class);
			// NEW_TASK with CLEAR_TOP reuses an existing AboutBirdMenu in the task and removes the
			// activities above it.
			backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(backIntent);
		    overridePendingTransition(R.anim.left_out, R.anim.right_in);	    
		    finish();
			break;
			
		case R.id.action_prev:
			// Breeding precedes this page and Findwhere follows it. Each launch uses the same
			// flags, so revisiting a page reuses it if it is still in the task.
			Intent myIntent = new Intent(this,Breeding.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
		    
			// Finishing keeps only one article page open. The overridden finish also replays the
			// transition.
			this.finish();
			break;
			
		case R.id.action_next:
			Intent myIntent2 = new Intent(this,Findwhere.class);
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
	        // The same article menu resource as Introduction, which supplies the prev, next and
	        // home items handled above.
	        inflater.inflate(R.menu.common_article, menu);
	        return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void finish() {
	    // The transition call comes after super.finish so that it replaces the default exit
	    // animation.
	    super.finish();
	    overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}
	
	@Override
	public void onBackPressed() {
		// Back always routes to AboutBirdMenu instead of popping to the previous page of the
		// sequence.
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
			pDialog = new ProgressDialog(Migration.this);
			pDialog.setMessage("Please wait...");
			// Non-cancelable, so the dialog stays until the page has loaded or the activity is
			// destroyed.
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// The body text is justified. The centered image uses 95% width with auto height, so
			// it scales to the screen while keeping its aspect ratio.
			htmlContent = "<html>"
								+ "<head>"
								+ "<style>"
									+ "#feet li{"
									+ "background-image: url(bullet1.png);"
									+ "background-repeat: no-repeat;"
									+ "background-position: 0px 0px;"
									+ "padding-left: 28px;"
									+ "}"
									+ "#nest li{"
									+ "background-image: url(bullet2.png);"
									+ "background-repeat: no-repeat;"
									+ "background-position: 0px 0px;"
									+ "padding-left: 28px;"
									+ "}"
								+ "</style>"
								+"</head>"
				+"<body style=\"text-align:justify\">"
					+"Bird migration is the regular seasonal movement, often north and south along flyway,between breeding and wintering grounds or to say migration "
					+"is carried out to avoid unfavourable conditions from one area to another area with favourable conditions. "
					+"Migration is an important behavioural aspect of the birds. It is best described as regular, large scale shift of "
					+"population between breeding areas and wintering areas. Migration could be over few kilometers to thousands of "
					+"kilometers. Many species of birds migrate. They migrate to avoid harsh climatic conditions, and scarcity of food."
					+"<br/><br/>"	
					+"Birds decide the time of migration by these probable theories.The shorter winter days activate the pituitary glands. "
					+"The longer daylight means more time in foraging and reduction in heat loss. There are no conclusive decisions on how "
					+"birds can forecast weather conditions. There are many theories about how birds find their way during migration,"
					+"but the most acceptable ones are by visual landmarks and infra sound waves from oceans and thunderstorms, sun,  and celestial bodies."
					+"The theory of geo magnetism is of prime importance since earth is a huge magnet. During migration birds depend on strategically located staging areas where they stop to rest and refuel, by building up fat deposits before continue the further migration."
					+ "<br/><br/>"
					+ "Birds migrate from same geographic zones often use well established routes. These routes are called flyways. There nine major flyways."
					+"<br/><br/>"
					+"<div style=\"text-align:center\"><img src=\"migrate.jpg\" width=\"95%\" height=\"auto\"/></div>"
					+"<br/><br/>"
					+"<b>Tracking of bird migration</b> : Now there are very modern birds tracking methods, which are useful to know the migration of birds, in the older days bird ringing was done. Bird ringing is age old technique, where the bird is first caught by mist nets and specific rings put on the legs  .Neck collars and wing tags  were also tried. The latest technologies are Microchips: where. these are small electronic gadgets injected subcutaneously. Radio transmitters Satellite transmitters have also been tried. Migration carries high costs in predation and mortality, including from hunting and poaching by humans. Infrastructure development ,habitat loss and civil wars especially between Sudan and Ethopia are major detrimental factors that have affected bird migrations."
					+"<br/><br/>"
				+"</body>"
			+"</html>";

			// With a Void result type, null is the only possible return value.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// With the asset base URL, the relative name migrate.jpg is loaded from the app's
			// assets folder. UTF-8 is declared so that the text's characters decode correctly.
			webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);

			// The guard skips a dismiss when the dialog is no longer on screen.
			if (pDialog.isShowing())
				pDialog.dismiss();
		}
	}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		// pDialog is always set here, because execute() ran onPreExecute during onCreate.
		pDialog.dismiss();
		super.onDestroy();
	}
}
