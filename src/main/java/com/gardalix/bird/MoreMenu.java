/*
 * Builds the "More" screen: a list of six icon-and-title rows, each opening an information or
 * contact screen. onCreate passes the drawer titles and icons from resources to BaseActivity's
 * set, then fills the list through the inner Custom_view adapter. A click listener maps each row
 * position to its target activity and finishes this screen. The back key goes to BListing.
 */
package com.gardalix.bird;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class MoreMenu extends BaseActivity {
	Intent intent;
 ListView listView;
 /**
  * Loaded from the nav_drawer_items array and handed to the superclass together with the icons.
  */
 private String[] navMenuTitles;
 /**
  * Typed array of drawer icon resources, paired by index with navMenuTitles.
  */
 private TypedArray navMenuIcons;
 
 
 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moremenu);
	
		
// Both arrays are read before set is called, which needs them.
navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		
		// nav drawer icons from resources
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.nav_drawer_icons);
		
		set(navMenuTitles, navMenuIcons);
			
// The titles and icon ids below are matched by index in getView, and the click switch uses the
// same order. Reordering one list means reordering all three.
listView = (ListView) findViewById(R.id.moremenulist);

// Defined Array values to show in ListView
String[] values = new String[] { "About NCSP","Tutorials",
"About Us","Acknowledgment","Other Apps", 
   "Feedback" };



// Adapter showing each title with its icon

Custom_view adapter = new Custom_view(this, 
values,new int[]{R.drawable.more01,R.drawable.more02,R.drawable.more03,R.drawable.more04,R.drawable.more05,R.drawable.more06});

// Assign adapter to ListView
listView.setAdapter(adapter);


// ListView Item Click Listener
listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      // position is the row index in the values array, from 0 to 5.
      @Override
      public void onItemClick(AdapterView<?> parent, View view,
         int position, long id) {
     

  switch(position) 
  { case 0: 										//About NCSP
	  				Intent myIntent2 = new Intent(MoreMenu.this,AboutNaturewatch.class);
					// CLEAR_TOP reuses an existing instance of the target in the task instead of
					// stacking a new one.
					myIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(myIntent2);
					overridePendingTransition(R.anim.left_out, R.anim.right_in);
				    
					// Finishing MoreMenu after each launch means back from the target cannot
					// return here by popping the stack.
					MoreMenu.this.finish();
							break;  
							
  		case 1: 										//Tutorials
				   Intent myIntent = new Intent(MoreMenu.this,Tutorial.class);
					myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(myIntent);
					overridePendingTransition(R.anim.left_out, R.anim.right_in);
				    
					MoreMenu.this.finish();
							break;  
		case 2: 										//About Us
			Intent myIntent1 = new Intent(MoreMenu.this,Aboutus.class);
			myIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent1);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
		    
			MoreMenu.this.finish();
					break; 
		
  		case 3:										//Acknowledgements
  			Intent myIntent0 = new Intent(MoreMenu.this,Acknowledgment.class);
			myIntent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent0);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
		    
			MoreMenu.this.finish();
					break; 
							
		case 4: 										//Other Apps
			Intent myIntent3 = new Intent(MoreMenu.this,OtherLinks.class);
			myIntent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent3);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
		    
			MoreMenu.this.finish();
					break;
					
		case 5: 										//Feedback
			Intent myIntent4 = new Intent(MoreMenu.this,Feedback.class);
			myIntent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent4);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
		    
			MoreMenu.this.finish();
					break;
  // There are no rows beyond index 5, so this case takes no action.
  default: break;
  
  
  }
  // Marks the tapped row as checked, even though this activity has usually just been finished.
  listView.setItemChecked(position, true);
  
      }
 
 }); 

  
			}
    
 
 
 /**
  * Non-static, so each adapter keeps a reference to its enclosing MoreMenu.
  */
 public class Custom_view extends ArrayAdapter<String>{

		private final Context context;
		private final String[] values;
		/**
		 * Drawable ids indexed like values. It must be at least as long as values, or getView
		 * throws ArrayIndexOutOfBoundsException.
		 */
		private final int[] icns;

		public Custom_view(Context context, String[] values,int[] icns) {
			// The base adapter takes its row count from values, so the list shows exactly
			// values.length rows.
			super(context, R.layout.simple_listview_item, values);
			this.context = context;
			this.values = values;
			this.icns=icns;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row view is inflated on every call, with convertView not reused. Passing false
			// attaches the row to no parent while still applying the parent's layout params.
			View rowView = inflater.inflate(R.layout.simple_listview_item,
					parent, false);
			TextView tv = (TextView) rowView.findViewById(R.id.textTitlelistview);
			String item_value=values[position];
			int item_icn=icns[position];
			tv.setText(item_value);
			ImageView ivimg=(ImageView) rowView.findViewById(R.id.imgicon);
			// The icon is drawn directly from the drawable id stored at the same index as the
			// title.
			ivimg.setImageResource(item_icn);
				

			return rowView;
		}
 }
 @Override
    public void finish() {
        // The slide animation is requested after super.finish, so it applies to every exit,
        // including the ones from the click handler.
        super.finish();
        overridePendingTransition(R.anim.left_out, R.anim.right_in);
    } 
 
 @Override
	public void onBackPressed() {
		// Back leads to BListing rather than to the screen that opened this one.
		Intent backIntent=new Intent(this,BListing.class);
		backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(backIntent);
	    overridePendingTransition(R.anim.left_out, R.anim.right_in);	    
		finish();
	}
 
}
