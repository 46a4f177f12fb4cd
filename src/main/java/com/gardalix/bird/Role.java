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
 * Article "Role of Birds"; prev opens Birding and next opens Threatened.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Role extends Activity {
	WebView webView;
	String htmlContent;
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_role);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		webView = (WebView) findViewById(R.id.webView_role1);
		// Alpha 1 of 255 keeps the WebView almost transparent over the layout background.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

		new GetInterestingFacts().execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bReturn = true;
		switch (item.getItemId()) {

		case android.R.id.home:
			Intent backIntent = new Intent(this, AboutBirdMenu.class);
			backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(backIntent);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			break;

		case R.id.action_prev:
			Intent myIntent1 = new Intent(this, Birding.class);
			myIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent1);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			this.finish();
			break;

		case R.id.action_next:
			Intent myIntent2 = new Intent(this, Threatened.class);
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
		Intent backIntent = new Intent(this, AboutBirdMenu.class);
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
			pDialog = new ProgressDialog(Role.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			htmlContent = "<html>"
				+"<body style=\"text-align:justify\">"
					+"<b>Role of Birds</b><br/><br/>"
					+"Birds do much useful work in nature. Many birds that feed on nectar, such as sunbirds, "
					+"carry pollen from flower to flower on their bills and foreheads and so help plants to "
					+"<b>pollinate</b>. Fruit-eating birds such as bulbuls, barbets, hornbills and pigeons swallow "
					+"fruits and drop the seeds far from the parent tree, often in their droppings. This "
					+"<b>seed dispersal</b> helps forests to spread and to grow back after they are cleared."
					+"<br/><br/>"
					+"Birds are natural <b>pest controllers</b>. Drongos, mynas, egrets and many small birds eat "
					+"large numbers of insects in fields and gardens, while owls and birds of prey hunt rats and mice "
					+"that damage crops and stored grain. <b>Scavengers</b> such as vultures and crows clean up dead "
					+"animals and waste. When vulture numbers fell sharply in India from the 1990s, carcasses were "
					+"left lying in the open, a reminder of how useful these birds are."
					+"<br/><br/>"
					+"Birds are also good <b>indicators</b> of the health of the environment. They are easy to see "
					+"and hear and react quickly to changes in their surroundings, so a fall in their numbers often "
					+"warns of habitat loss, pollution or a changing climate. Pesticides such as DDT, for example, "
					+"made the eggshells of birds of prey so thin that many broke under the sitting parent, and the birds' decline was one of "
					+"the first signs of the harm these chemicals did. Counting birds regularly is therefore a simple "
					+"way to keep watch over our surroundings."
					+"<br/><br/>"
				+"</body>"
			+"</html>";

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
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
