/*
 * Feedback screen with a message box and a Send button that opens an email app through a mailto
 * intent, with the app name as the subject and the message as the body. Up is routed through
 * onBackPressed, so both leave for MoreMenu the same way and play the same animation.
 */
package com.gardalix.bird;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Feedback form: Send hands the typed message to an email app. Up and Back return to MoreMenu.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Feedback extends Activity {

	EditText message;
	Button send;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		// The up arrow arrives as android.R.id.home, which onOptionsItemSelected sends to
		// onBackPressed.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		message = (EditText) findViewById(R.id.feedback_message);
		send = (Button) findViewById(R.id.feedback_send);

		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A mailto: URI with ACTION_SENDTO offers only email apps.
				Intent mail = new Intent(Intent.ACTION_SENDTO,
						Uri.parse("mailto:" + getString(R.string.feedback_email)));
				// The text is read when Send is tapped, so an empty box gives an empty body rather
				// than a blocked send.
				mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				mail.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
				startActivity(mail);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Delegating keeps Up and Back on a single path to MoreMenu.
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Also runs for the finish() in onBackPressed, so both exits animate alike.
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}

	@Override
	public void onBackPressed() {
		Intent moreIntent = new Intent(Feedback.this, MoreMenu.class);
		// CLEAR_TOP brings back an existing MoreMenu below in the task instead of stacking a new
		// one above this form.
		moreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(moreIntent);
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
		finish();
	}

}
