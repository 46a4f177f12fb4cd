package com.gardalix.bird;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Shows the score of a finished quiz, sent as the int extra "score", out of its ten questions.
 * getActionBar() needs API 11, so the class targets Honeycomb.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Result extends Activity {
	TextView txtScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		int score = getIntent().getExtras().getInt("score");
		txtScore = (TextView) findViewById(R.id.result_score);
		txtScore.setText("Your score: " + score + " / 10");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case android.R.id.home:
				onBackPressed();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed(){
		// Up and Back go to FunMenu, so the finished quiz is not shown again.
		Intent h1;
		h1 = new Intent(Result.this, FunMenu.class);
		h1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(h1);
		overridePendingTransition(R.anim.left_out,R.anim.right_in);
		finish();
	}
}
