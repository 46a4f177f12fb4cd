/*
 * Shows a fixed, illustrated article on beaks, feathers, feet and eyesight in a WebView and links
 * it to the neighbouring article screens. onCreate enables the action-bar up arrow, makes the
 * WebView background nearly transparent and starts GetInterestingFacts. That task opens a progress
 * dialog, assigns the HTML to htmlContent on a background thread, then loads it into the WebView
 * on the UI thread and dismisses the dialog. The up arrow and Back both lead to AboutBirdMenu,
 * while the prev and next items open Classification and Breeding. Each of these paths starts its
 * target with NEW_TASK and CLEAR_TOP and finishes this activity.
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
 * Marks the class as using Honeycomb-level APIs such as getActionBar, which silences lint's
 * API-level check; it adds no check at runtime.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Features extends Activity {
	WebView webView;
	/**
	 * Written by doInBackground and read by onPostExecute, which AsyncTask runs in that order.
	 */
	String htmlContent;
	/**
	 * Created in onPreExecute, dismissed in onPostExecute or in onDestroy.
	 */
	private ProgressDialog pDialog;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_features);
		// Shows the up arrow, whose press arrives as android.R.id.home in onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(true);  
		webView = (WebView)findViewById(R.id.webView_features1);
		// Black at alpha 1 of 255 is about 0.4% opaque, so the layout behind the page shows
		// through the WebView.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
		// execute runs onPreExecute before returning, so pDialog exists once onCreate has
		// finished.
		new GetInterestingFacts().execute();
		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Same destination and flags as onBackPressed, so the up arrow and Back behave alike.
		case android.R.id.home:
			Intent h= new Intent(Features.this,AboutBirdMenu.class);
    		// CLEAR_TOP removes the activities above an existing AboutBirdMenu in the task rather
    		// than adding another copy.
    		h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		startActivity(h);
    		// The transition is requested right after startActivity, and finish below requests the
    		// same one again through its override.
    		overridePendingTransition(R.anim.left_out, R.anim.right_in);
    		finish();
			return true;
		
		// Prev and next walk the article sequence: Classification comes before this page and
		// Breeding after it.
		case R.id.action_prev:
			Intent myIntent = new Intent(Features.this,Classification.class); 
	    	myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivity(myIntent);
	    	overridePendingTransition(R.anim.left_out, R.anim.right_in);
	    	finish();
			return true;
			
		case R.id.action_next:
			 Intent myIntent1 = new Intent(Features.this,Breeding.class); 
		    	myIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	startActivity(myIntent1);
		    	overridePendingTransition(R.anim.left_out, R.anim.right_in);
		    	finish();
			return true;
			
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // common_article supplies the action_prev and action_next items handled above.
        inflater.inflate(R.menu.common_article, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void finish() {
        // Every exit through finish plays left_out/right_in, including all the navigation paths
        // above.
        super.finish();
        overridePendingTransition(R.anim.left_out, R.anim.right_in);

    }
    @Override
    public void onBackPressed()
    {
        // Back doesn't return to whatever launched this screen; it always opens AboutBirdMenu and
        // finishes this one.
        Intent h= new Intent(Features.this,AboutBirdMenu.class);
		h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(h);
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
		finish();
    }
    private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {
		 
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can't be cancelled, so Back can't close it while the page is being
            // prepared.
            pDialog = new ProgressDialog(Features.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
 
        }
 
        @Override
        protected Void doInBackground(Void... arg0) {
            
        	// Only builds a constant string on the background thread. The #feet li rule draws
        	// bullet1.png at the left of each list item and pads the text by 28px so it clears the
        	// image. Relative names such as beak.jpg and bullet1.png resolve against the base URL
        	// given in onPostExecute.
        	htmlContent ="<html><head><style>"
        				   +"#feet li{"
        				   +"background-image: url(bullet1.png);"
        				   +"background-repeat: no-repeat;"
        				   +"background-position: 0px 0px;"
        				   +"padding-left: 28px;"
        				   +"}"
        				   +"#nest li{"
        				   +"background-image: url(bullet2.png);"
        				   +"background-repeat: no-repeat;"
        				   +"background-position: 0px 0px;"
        				   +"padding-left: 28px;"
        				   +"}"
        				   +"</style></head>"
        				   +"<body style=\"text-align:justify\"><b>Beak</b> :The beaks of the birds are extremely varied in shape due to varied diet. The bill is not always a rigid structure, in some birds there is a considerable amount of movement of bill e.g. bill of snipe is very flexible. On the other hand, the bill of woodpecker is rigid and powerful. In many of the wading birds and some other species the tips of the mandibles bear touch receptors. These organs are called as Herbst’s corpuscles, enable the bird to feel the prey which they cannot see e.g. Godwit, Curlew. Different types of beaks will be described in the later part The external characters vary greatly with the feeding behaviour. Besides feeding, bill also has purpose to serve during breeding displays, nest building, Preening the feathers and during fight."
        				   +"<br/><br/><div style=\"text-align:center\"><img src=\"beak.jpg\"/></div><br/>"
        				   
        				   +"<b>Feathers</b> :Feathers are one of the epidermal growths that form the distinctive outer covering, or plumage, on birds. If clothes make the man then feathers make the bird. Feathers come in an amazing array of colors, including just about every hue imaginable. All of a bird's feathers are referred to as its plumage."
        				   +"<br/><br/>A bird's feathers (its plumage) are made from <b>keratin</b>, the same substance found in human fingernails. Though durable, feathers become worn and must be replaced regularly. The process of feather replacement is called molting, and almost all birds molt at least some feathers at least once a year. Very large birds, such as eagles and pelicans, can have complex, irregular molts that last for months. Most birds, however, have regular, predictable molts that occur usually over a few weeks during a period when they are not nesting or migrating Although feathers cover most parts of the body of birds, they arise only from certain well-defined tracts on the skin. They aid in flight, thermal insulation, waterproofing, and coloration that helps in communication and protection."
        				   +"<br/><br/>Birds maintain their feather condition by bathing in water, dust bathing, and preening. It has been suggested that a peculiar behavior of birds, anting, in which ants are introduced into the plumage, helps to reduce parasites, but no supporting evidence has been found."
        				   +"<br/><br/><b>Feet</b> : Like beaks, feet are also adapted as per the lifestyle of the bird. The main functional patterns are as follows:"
        				   +"<br/><br/><ul id=\"feet\" style=\"list-style-type: none;padding: 0px;margin: 0px;\">"
        				   +"<li><b>Perching</b>: All the <b>passerine</b> birds all the toes are free and mobile. The hind toe is well developed and opposable. This help in firm grip.</li>"
        				   +"<br/><li><b>Zygodactyl foot</b>: It has two opposable toes. This has an additional advantage for firm grip  e.g. parrots.</li>"
        				   +"<br/><li><b>Raptorial foot</b>: The toes are widely spread and possess sharp, highly curved claws. Osprey has an additional spine to carry the slippery fish.</li>"
        				   +"<br/><li><b>Walking and Wading</b>:It has very poor Zygodactyl foot power of griping. The hind toe is reduced in size. In some birds the toes are partially or completely webbed which help walking over soft ground, as well as help in swimming. e.g. Flamingos, avocets and storks. The rails have developed very long toes and claws which help the bird to walk on soft ground. In jacanas toes are extremely long and slender with which they can even walk on floating vegetation.</li>"
        				   +"<br/><li><b>Swimming</b>: Petrels, Gulls, Ducks and Gees have well developed paddles. In lobate variation each toe carries independent webs e.g. Coots, Grebes. In palmate variation the three forward toes are united by a web e.g. gulls, petrels and ducks.</li>"
        				   +"<br/><li><b>Special feet</b>: Ever wonder why a penguin can walk on the snow and ice barefoot? When our muscles get really cold, they have a hard time operating. This is also true for a penguin. The muscles that operate their feet are not located in their feet, but instead are located deeper in the warmer.</li></ul>"
        				   +"<br/><br/><div style=\"text-align:center\"><img src=\"feet.jpg\" width=\"95%\" height=\"auto\"/></div>"
        				   +"<br/><br/><b>Bird Eyesight</b>:Among the animal kingdom birds have the most highly evolved eyes. No other animal can match the visual acuity of the birds. The exposed area of the eye may look small but the eye ball which fills the bony socket almost immovably is bulky. It is even larger than its brain. The eye ball of an ostrich is almost the size of a tennis ball. Nocturnal birds like owls have only rods  which are most sensitive to light and can function even in partial or total darkness."
        				   +"<br/><br/>Birds do not have depth perception like humans. However owls have both eyes facing forward and have binocular vision. But the laterally placed eyes of most non- predatory birds give them a wider total view which helps them in spotting a predator. Thus the eye of a bird can function both as a telescope and a magnifying glass with equal efficiency."
        				   +"<br/><br/><div style=\"text-align:center\"><img src=\"eye.jpg\" width=\"95%\" height=\"auto\"/></div></body></html>";
          			return null;
			}
 
         	@Override
        	protected void onPostExecute(Void result) {
        		super.onPostExecute(result);
        		// base URL lets the page load its images from the assets folder
        		webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
        		// The dialog is dismissed only while it is showing.
        		if (pDialog.isShowing())
                    pDialog.dismiss();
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
