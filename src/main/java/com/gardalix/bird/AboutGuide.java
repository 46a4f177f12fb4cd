/*
 * Shows a fixed about-the-guide text in a WebView on a screen that also sets up the shared
 * navigation drawer, and sends the back key to BListing. The page is built from an inline HTML
 * string rather than a file, so changing the text means editing that literal.
 */
package com.gardalix.bird;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

public class AboutGuide extends BaseActivity {

	WebView webView;
		
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutguide);
		
		// As in the other drawer screens, the titles and icons are loaded after setContentView and
		// passed to the base class's set method.
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); 
        navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);		
        set(navMenuTitles, navMenuIcons);
		
		
		webView = (WebView) findViewById(R.id.webView_abtguide);
		// Color.argb(1, 0, 0, 0) is black at alpha 1 of 255, which is almost fully transparent, so
		// the activity's own background shows through the WebView.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
		
		// Inline markup: justified grey body text with line breaks and links; any edit must keep
		// the escaped quotes valid inside the Java string.
		String html = "<html><body style=\"color:#59595b;text-align:justify\">gardaLix Guides a product of Fernvale Advisory LLP is a series of nature based Mobile apps developed to promote nature study widely across the country. This bird mobile app covers 50 common bird species found in metros such as Mumbai, Kolkata, New Delhi and Hyderabad. The app has been developed to study climate change impact on urban biodiversity in these cities. Birds being indicator species, a seasonal variation in their sightings and migration pattern will provide indication in this direction.<br/><br/>The app is targeted towards young students who have taken fancy to gadgets such as Smartphone. The idea is to engage students by use of technology and assist them in their project work which could involve documentation of local bird fauna. This app is also a tool for environmental educators specially teachers who sometimes do not have access to natural history resources or persons. The app brings bird identification to finger tips of its users thus doing away the need of an expert or field guide in the first place.<br/><br/>The app describes 50 species of birds alongwith their pictures, calls, common English and Latin name, wingspan, geographical range, habitat & diet preferences, breeding biology, similar species and interesting facts if any. The language has been kept non-technical however incase of unavoidable technical words, a glossary if provided to explain these terms. In case you come across a bird which is not available in this app, we have provided list of books and online resources wherein you could get your bird identified. <br/><b><i>Happy Birdwatching!</i></b><br/><br/><b>For Bird Identification:</b><br/>The Book of Indian Birds by Salim Ali<br/>Birds of the Indian Subcontinent: A Field Guide by  Ranjit Manakadan, Nikhil Bhopale <br/><a href=\"http://www.indiabirds.com/\">http://www.indiabirds.com/</a><br/><a href=\"https://www.facebook.com/groups/186079304774814/\">https://www.facebook.com/groups/186079304774814/</a><br/><a href=\"https://www.facebook.com/groups/IndianBirdNetwork/\">https://www.facebook.com/groups/IndianBirdNetwork/</a><br/><br/><b>For our terms of use, policies and disclaimers, please refer to our website.</b><br/><br/></body></html>";
		// The asset base URL makes any relative reference in the markup resolve inside the app's
		// assets folder; the null history URL leaves the default.
		webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
	
   }
	
	/**
	 * The slide transition is requested on every finish, including the one called from
	 * onBackPressed.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in );
	}
	
	
/**
 * Back always starts BListing with CLEAR_TOP and closes this screen, instead of returning to the
 * previous one.
 */
@Override
public void onBackPressed() {
   Intent listIntent = new Intent(AboutGuide.this, BListing.class);
   listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
   startActivity(listIntent);
overridePendingTransition(R.anim.left_out, R.anim.right_in );
finish();

}

}
