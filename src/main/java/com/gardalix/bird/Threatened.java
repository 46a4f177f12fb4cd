/*
 * Shows a fixed article on threatened birds in a WebView. onCreate shows the up arrow, prepares
 * the WebView and starts GetInterestingFacts. That task shows a non-cancelable progress dialog and
 * assigns the HTML text to htmlContent in the background. Back on the UI thread, it loads the page
 * with the asset folder as base so relative image names resolve there, then dismisses the dialog.
 * The up item returns to AboutBirdMenu, and the previous and next items move to Role and Climate,
 * each finishing this screen with the shared slide transition.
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
public class Threatened extends Activity {

    /**
     * Written by doInBackground and read in onPostExecute; AsyncTask makes the background write
     * visible to the UI-thread read.
     */
    String htmlContent;
    WebView webView;
    /**
     * Created in onPreExecute, which runs synchronously inside execute() in onCreate, so it is set
     * before onDestroy can run.
     */
    private ProgressDialog pDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_threatened);
        android.app.ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        webView = (WebView) findViewById(R.id.webView_threatened1);

        // An alpha of 1 out of 255 makes the page background almost fully transparent, so the
        // views behind the WebView show through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        new GetInterestingFacts().execute();
    }

    /**
     * Each handled item starts its target with NEW_TASK and CLEAR_TOP, finishes this screen and
     * returns true; any other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up returns to AboutBirdMenu.
                Intent h1 = new Intent(Threatened.this, AboutBirdMenu.class);
                h1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(h1);
                overridePendingTransition(R.anim.left_out,R.anim.right_in);
                finish();
                break;

            case R.id.action_prev:
                // Steps back to Role.
                Intent myIntent = new Intent(Threatened.this, Role.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                overridePendingTransition(R.anim.left_out,R.anim.right_in);
                finish();
                break;

            case R.id.action_next:
                // Steps forward to Climate.
                myIntent = new Intent(Threatened.this, Climate.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                overridePendingTransition(R.anim.left_out,R.anim.right_in);
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.common_article, menu);
        return super.onCreateOptionsMenu(menu);
    }
    public void finish(){
        super.finish();
        overridePendingTransition(R.anim.left_out,R.anim.right_in);
    }

    @Override
    public void onBackPressed(){
        // Back goes to AboutBirdMenu, the same as the up item, instead of the default previous
        // screen.
        Intent h1 = new Intent(Threatened.this, AboutBirdMenu.class);
        h1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(h1);
        overridePendingTransition(R.anim.left_out,R.anim.right_in);
        finish();

  }

    /**
     * The background step only builds a constant string, yet running it as an AsyncTask keeps the
     * order of dialog shown, text built, page loaded, dialog closed.
     */
    private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(Threatened.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable, so the back key cannot close it while loading; only onPostExecute or
            // onDestroy dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The #bird and #nest rules place an image bullet at each list item's left edge and
            // pad the text 28 px past it. Their url(bullet.png) and url(bullet2.png) are relative
            // and resolve against the base URL given in onPostExecute.
            htmlContent="<html><head><style>#bird li{background-image: url(bullet.png);background-repeat: no-repeat;background-position: 0px 0px;padding-left: 28px;}" +
                    "#nest li{background-image: url(bullet2.png);background-repeat: no-repeat;background-position: 0px 0px;padding-left: 28px;}" +
                    "</style></head><body style=\"text-align:justify\">" +
                    "An endangered (EN) species is one, which has been categorized by the International Union for Conservation of "+
                    "Nature (IUCN) as likely to become extinct. Conservation biologists use the IUCN Red List, where \"endangered\" is " +
                    "the second most severe conservation status for wild populations, following critically endangered." +
                    "<br/>" +
                    "<br/>" +

                    "In India 165  bird species are threatened. This includes 16 Critical, 18 Endangered, 53 Vulnerable, 75 Near " +
                    "Threatened and 3 Data Deficient species. The Critical list also includes two supposedly extinct species: Himalayan " +
                    "or Mountain Quail (Ophrysia superciliaris) and Pink-headed Duck (Rhodonessa caryophyllacea)." +
                    "Besides including most of the species in the Wildlife Protection Act (including 100 species in Schedule I: highest"+
                    " protection on paper), and banning bird trade since 1991, not much is being done to reverse the decline. There is no " +
                    "long-term bird species recovery programme, and the sanctuaries established, especially for threatened species "+
                    " suffer from administrative and financial neglect. Although more than 600 protected areas " +
                    "of India provide habitat and some security to the threatened and non-threatened species, "+
                    "there are many species whose habitat is either not represented or under-represented in the PA network." +
                    "<br/>" +
                    "<br/>" +
                    "Threats affecting birds include the following:" +
                    "<ul>" +
                    "<li><b>Modernization</b>: Human interferences like excessive agriculture, habitat loss in the form of development of infrastructures</li><br/>"+
                    "<li><b>Loss of Forests</b>: Nearly two-thirds of bird species are found in forests, mainly in the tropics, " +
                    "and many can live nowhere else. Yet more than one million hectares of tropical forest are destroyed each year, to " +
                    "make space for commodity crops and <b>biofuels</b>, and to produce paper and timber. Selective logging degrades standing forests,Deforestation " +
                    "also affects the world’s climate, accounting for about one Fifth of all human-induced greenhouse gas emissions every year.</li><br/>"+
                    "<li><b>Accidental or deliberate killing impacts many species</b>: Direct mortality has the greatest impact on bird populations after habitat destruction " +
                    "and degradation. Birds are exploited for food, their plumes and for the cage-bird trade. They are also " +
                    "hunted for sport, and as pests, and many are accidentally killed by pollutants, as by catch in fishing " +
                    "gear or through collision with structures such as power lines and lighthouses. Introduced predators can inflict " +
                    "heavy mortality on populations, particularly on island species that have evolved in the absence of native predators. " +
                    "Invasive predators can also reduce the reproductive success of native species through predation of eggs and nestlings.</li><br/>"+
                    "<li><b>Pollution</b> : Pollution, of many diverse types, has direct and indirect impacts on birds—an indication of the wider " +
                    "problems it creates for humans and biodiversity alike. Water-borne pollutants can devastate otherwise productive wetland and " +
                    "coastal habitats. Many pesticides linked to bird deaths are still in widespread use, especially in developing countries. " +
                    "Oil spills remain a threat to some seabirds, while solid Waste is an increasing problem. Little is known of the long-term " +
                    "effects of many pollutants, including those that persist and accumulate in the environment.</li><br/>" +
                    "<li><b>Overexploitation</b>:  Unsustainable hunting for food or sport and trapping for the cage-bird trade has been "+
                    "Implicated in the extinction of many bird species, and remains a significant threat today. Over exploitation particularly "+
                    "affects some bird families, including parrots, pigeons and pheasants, and is most prevalent in Asia. Many internationally "+
                    "traded birds continue to deteriorate in status, with illegal trade a contributory factor</li>"+
                    "</ul>"+

            "<br/>" +
                    "<br/>" +
                    "</body></html>";
            // A Void task can only return null; the actual output is left in htmlContent.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            webView.loadDataWithBaseURL("file:///android_asset/",htmlContent,"text/html", "utf-8", null );

            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
        }
    }

    //To close the loading dialog when this screen goes before loading ends, as on rotation
    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy. pDialog is not null here because onPreExecute set it
        // during onCreate.
        pDialog.dismiss();
        super.onDestroy();
    }
}
