/*
 * Shows a list of bird facts in a WebView as the first page of an article sequence; its only
 * forward link goes to Introduction. onCreate inflates the layout, enables the action-bar up
 * arrow, tints the WebView background and starts the inner GetInterestingFacts task. That task
 * shows a non-cancelable progress dialog on the UI thread, then builds the whole HTML page into
 * htmlContent on a worker thread. Finally it loads the page with the assets folder as base URL and
 * closes the dialog. The up arrow and the back key both return to AboutBirdMenu and finish this
 * screen. Every exit also plays the same slide animation pair.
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
 * The HONEYCOMB target lets lint accept getActionBar and setDisplayHomeAsUpEnabled without a
 * runtime version check.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Know extends Activity {
	/**
	 * Bound in onCreate before the task starts, and read again in onPostExecute.
	 */
	WebView webView;
	/**
	 * Written by doInBackground and read by onPostExecute; AsyncTask orders these two calls, so
	 * the UI thread sees the finished string.
	 */
	String htmlContent;
	/**
	 * Shared between the activity and its inner task. It is created in onPreExecute and closed in
	 * onPostExecute or onDestroy, whichever comes first.
	 */
	private ProgressDialog pDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before findViewById, or the lookup of the WebView returns null.
		setContentView(R.layout.activity_know);	


		// getActionBar can return null for a theme without an action bar; this line relies on the
		// layout's theme having one.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		webView = (WebView) findViewById(R.id.webView_know1);
		// Alpha 1 of 255 leaves the WebView almost fully transparent, so the activity's background
		// shows behind the list.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
		

		// execute() calls onPreExecute synchronously here, so the dialog exists before any later
		// lifecycle callback runs.
		new  GetInterestingFacts().execute();
	
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Set true so that the two handled items report they were consumed. Other ids take
		// whatever the superclass returns.
		boolean bReturn = true;
		switch(item.getItemId()){

		// The up arrow in the action bar arrives with the platform's home id.
		case android.R.id.home:
			Intent backIntent=new Intent(this,AboutBirdMenu.class);
			// With CLEAR_TOP, an AboutBirdMenu already in the task is brought to the front and the
			// activities above it are removed, rather than a second copy being stacked.
			backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(backIntent);
		    overridePendingTransition(R.anim.left_out, R.anim.right_in);
		    // Runs the overridden finish, so the slide transition is requested again after the one
		    // just set.
		    finish();
			break;
			
	// There is no action_prev case here, so a previous item in the inflated menu would fall
	// through to the superclass.
	case R.id.action_next:
			// Introduction is the next page in the sequence. Its own previous item leads back
			// here.
			Intent myIntent2 = new Intent(this,Introduction.class);
			myIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent2);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			// Closing this page keeps only one article page open at a time.
			this.finish();

			break;
			
		default:
			bReturn = super.onOptionsItemSelected(item);
			break;
		}
		// true means the event was consumed and no other handler sees it.
		return bReturn;
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu items for use in the action bar
	        MenuInflater inflater = getMenuInflater();
	        // This screen uses a different menu resource from the later article pages, matching
	        // its role as the first page.
	        inflater.inflate(R.menu.common_menu_first, menu);
	        return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void finish() {
	    // The transition must be set after super.finish so that it replaces the default exit
	    // animation.
	    super.finish();
	    overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}
	
	@Override
	public void onBackPressed() {
		// Back does not simply pop the stack; it always goes to AboutBirdMenu, whatever screen
		// opened this one.
		Intent backIntent=new Intent(this,AboutBirdMenu.class);
		backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(backIntent);
	    overridePendingTransition(R.anim.left_out, R.anim.right_in);	    
		finish();
	}
	
	/**
	 * Holds a reference to the enclosing activity through Know.this and its fields.
	 */
	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(Know.this);
			pDialog.setMessage("Please wait...");
			// The user cannot dismiss the dialog with back; it only closes once the page is loaded
			// or the screen is destroyed.
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			htmlContent = "<html>"
							+ "<head>"
							+ "<style>"
								+ "ul li{"
								+ "background-image: url(bullet.png);"
								+ "background-repeat: no-repeat;"
								+ "background-position: 0px 0px;"
								+ "padding-left: 28px;"
								+ "}"
							+ "</style>"
							+"</head>"
				+"<body>"
				+ "<ul style=\"list-style-type: none;padding: 0px;margin: 0px;\">"
					+"<li style=\" \">"
						+"The largest bird of the world is North African Ostrich (125 kg) and smallest is Bee Humming bird (1.6 g)."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Amongst Indian birds the largest is the Sarus Crane (1.56 m tall), smallest is Tickell\u2019s Flowerpecker (8 cm)."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Lammergeier has longest wingspan is  (2.40 m)."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"The Peregrine Falcon is the world\u2019s fastest bird. They can dive at 280 kmph."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"The largest living bird, the ostrich, lays an egg which is 4500 times heavier (1.4 kg) than the egg of the smallest, a humming bird (0.35 gm)."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"An arctic tern ringed in Russia in July 1955 was found 22,400 kms away in Australia, less than one year later."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"The world's only known poisonous bird is the Hooded Pitohui, which lives on the island of New Guinea. This brilliantly colored orange-and-black bird has poison on its feathers and skin. This poison serves as a defense against hawks, snakes, and other enemies. It is the same type of poison as that carried by the deadly poison-dart frog of South America."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"The barn owl\u2019s night vision is 100 times better than we human beings!"
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Cave-dwelling swiftlets are the only birds to use sonar in maneuvering through darkness. Its sonar consists of clicking sounds at frequencies of 1,500 to 5,500 hertz \u2014 audible to the human ear. Not only can they navigate in total darkness, but they can find their own individual nest among hundreds of others."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Several birds which dwell on cliffs, lay their eggs shaped like tops; if by accident, the eggs begin to roll, it will make ever-smaller circles and stop before crashing to the rocks below."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"While the Koel arrives to the herald the beginning of the Mango season, the Pied Crested Cuckoo (\"Papeeha\") is considered to be the harbinger of monsoon."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Ducks produce a special waterproofing oil from a gland at the base of their tails. They use their bills to spread this oil over their feathers. That is how their feathers are protected from getting wet while they are in water."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Babblers are birds equal to myna size with earthy brown to greyish brown body colours are one of the very peculiar birds. Strong bonding among these birds has been observed due which they are always found in a group of 6 or 7. That's how they have gained the Hindi name as Saat bhai and Seven sisters in English."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Before migrating birds feed intensively to build up reserves of fat to fuel them on their long voyages across deserts or oceans."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Flamingos are filter feeders, living off algae and tiny animals which live in the mud, such as shrimps, molluscs and insect larvae. The animals they eat contain pigments called carotenoids which occur naturally in a wide variety of animals and plants. It is these that give flamingos their distinctive pink colour."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"A group of owls is called a parliament and a group of ravens is called a murder."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Some birds like Indian Roller, Jays and Drongo at times encourage ants to swarm over their feathers. Poisonous formic acid produced by the ants may dislodged parasites in the plumage. This process is called as anting."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"In order to take care of their feathers, birds indulge into 'dustbaths'. Dust is both absorbent and abrasive. Bathing in dust cleans a bird's plumage by scouring dirt from the feathers."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Nightjar is an insect-eater which feeds only at dusk. By day it stays completely still, looking like a broken branch. Often resting nightjars surprise walkers who have not noticed birds they could have almost stepped upon if the bird had not flown off  from right beneath their feet."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Unlike other birds that incubate eggs by their body warmth, Megapode of the Nicobar Islands buries its eggs in a large mound of scraped-up sand and leaves them to be incubated by the heat generated within by fermentation of humus. The chicks on emergence are self-reliant and able to fly and fend for themselves."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"The hill myna and the racket-tailed drongo are two famous bird mimics that have fantastic repertoire of whistles, wails, shrieks, gurgles, groans and squeaks. Each individual uses 3 to 13 such calls, none of which are shared with its mate, but many which are shared with its neighbours. However the hill myna never imitates other birds in wild. That is the specialty of the racket-tailed drongo."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"The peregrine falcon is the world's fastest bird. Although its speed is often exaggerated, it can probably dive at a breath-taking 280 kmph in pursuit of other birds."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Ducks like the shoveller migrate to breed, but their journeys are usually shorter than those of geese and their flight faster. A migrating duck can travel up to 1600 km in a single day, averaging nearly 70 kmph."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Some owls are able to hunt in complete darkness, using their ears to locate the sounds made by a scurrying animal like a rat."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Members of the crow family, such as the raven, are the acknowledged intellectuals of the bird world."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Male weaver birds weave extraordinary trumpet-shaped nests with help of their lower beak and feet. The hanging nest prevents predatory snakes from getting inside it."
					+"</li>"
					+"<br/>"
					+"<li>"
						+"Heavy <b>birds of prey</b> like the buzzard soar on thermals- columns of warm rising air. They only need to use flapping flight to get from one thermal to next."
					+"</li>"
				+"</ul>"
				+"</body>"
			+"</html>";

			// AsyncTask<Void, Void, Void> needs a Void return, so null is the only value to give
			// back.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);

			// The guard skips dismissing a dialog that is no longer on screen.
			if (pDialog.isShowing())
				pDialog.dismiss();
		}
	}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		// pDialog cannot be null here, because execute() in onCreate has already run onPreExecute.
		pDialog.dismiss();
		super.onDestroy();
	}
}
