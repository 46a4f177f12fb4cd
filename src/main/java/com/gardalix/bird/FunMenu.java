/*
 * Shows a menu of four quiz games, each a TextView that opens its own quiz screen when tapped, and
 * passes the drawer title and icon arrays to the inherited set method. Each tap swaps the tapped
 * item's background to funmenu2, opens StartQuiz, StartHeadQuiz, StartTailQuiz or StartWingQuiz,
 * and finishes this menu. Back opens BListing instead of returning to the previous screen.
 */
package com.gardalix.bird;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class FunMenu extends BaseActivity {
	
	TextView b0, b1, b2, b3;
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_funmenu);	
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		
		set(navMenuTitles, navMenuIcons);

		b0 = (TextView) findViewById(R.id.game0);
		b1 = (TextView) findViewById(R.id.quiztime);
		b2 = (TextView) findViewById(R.id.game2);
		b3 = (TextView) findViewById(R.id.game3);

		b0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The background change gives visible feedback on the tap. This screen then
				// finishes, so a later visit builds a fresh screen without it.
				b0.setBackgroundResource(R.drawable.funmenu2);
				Intent i = new Intent(FunMenu.this, StartQuiz.class);
				// CLEAR_TOP with SINGLE_TOP reuses a StartQuiz already in the task rather than
				// stacking another copy; the other three items do the same for their screens.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);								
				overridePendingTransition(R.anim.left_out,
						R.anim.right_in);
				finish();				
			}
		});

		b1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				b1.setBackgroundResource(R.drawable.funmenu2);
				Intent i = new Intent(FunMenu.this, StartHeadQuiz.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);								
				overridePendingTransition(R.anim.left_out,
						R.anim.right_in);
				finish();			
			}
		});

		b2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				b2.setBackgroundResource(R.drawable.funmenu2);
				Intent i = new Intent(FunMenu.this, StartTailQuiz.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);								
				overridePendingTransition(R.anim.left_out,
						R.anim.right_in);
				finish();	
			}
		});

		b3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				b3.setBackgroundResource(R.drawable.funmenu2);
				Intent i = new Intent(FunMenu.this, StartWingQuiz.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);								
				overridePendingTransition(R.anim.left_out,
						R.anim.right_in);
				finish();	
			}
		});

	}
	
	 @Override
	    public void finish() {
	        super.finish();
	        // Each finish, including those after a quiz is opened, plays the same slide
	        // transition.
	        overridePendingTransition(R.anim.left_out, R.anim.right_in);
	    }
    @Override
    public void onBackPressed()
    {
    					  // Back does not call super, so it always opens BListing and finishes
    					  // this menu.
    					  Intent h = new Intent(this, BListing.class);
					    	h.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(h);
							overridePendingTransition(R.anim.left_out,
									R.anim.right_in);
						   	finish();
   }

}
