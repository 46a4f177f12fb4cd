/*
 * Shows a scrolling menu of twelve bird topics, each row pairing a title with an icon, and opens
 * the matching topic screen when a row is tapped. onCreate loads the drawer titles and icons for
 * the base activity, then builds the list from two parallel arrays that share one index.
 * Custom_view turns each index into a row, and the click listener turns the same index into a
 * target activity. Every way out of this screen, whether a tap or the back key, starts the next
 * activity with NEW_TASK and CLEAR_TOP and then finishes this one, so the menu does not stay
 * behind it.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AboutBirdMenu extends BaseActivity {

    Intent intent;	
	ListView listView ;
	
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutbirdmenu);		
	
		// The drawer titles and icons come from resource arrays and are handed to the base class's
		// set method; this has to happen after setContentView so the inflated layout already
		// exists.
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); 
        navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);		
        set(navMenuTitles, navMenuIcons);
		
			
		listView = ( ListView )findViewById( R.id.aboutbirdmenulist );
		
		// values and icns are parallel arrays, and the row position is the shared index, so
		// position 4 shows "Breeding" with icon12 and, through the switch below, opens Breeding;
		// reordering one array means reordering the other and the switch cases too.
		final String[] values = new String[] {"Did you Know?","Introduction","Classification of Birds","Important Birds Features","Breeding","Migration & Bird Ringing","Where To Find Birds?","Birding","Role of Birds","Endangered and Threatened Birds","Climatic Change Impact on Birds","Bird Conservation"};
		final int[] icns = new int[]{R.drawable.icon1,R.drawable.icon2,R.drawable.icon3,R.drawable.icon4,R.drawable.icon12,R.drawable.icon7,R.drawable.icon5,R.drawable.icon6,R.drawable.icon8,R.drawable.icon9,R.drawable.icon10,R.drawable.icon11}; 

			// Builds one map per entry, with the title under "browsetxt", an empty "browsecase",
			// and the drawable id as a decimal string under "icon"; the loop reads icns[i], so
			// icns must be at least as long as values.
			List<HashMap<String,String>> aList = new ArrayList<>();

for(int i=0;i<values.length;i++){
            HashMap<String, String> hm = new HashMap<>();
            hm.put("browsetxt", values[i]);
            hm.put("browsecase", "");
			hm.put("icon", Integer.toString(icns[i]) );
            aList.add(hm);
        }
			// The adapter receives the same two arrays directly, so the titles and icons shown
			// come from values and icns rather than from the maps.
			Custom_view adapter = new Custom_view(this, values, icns);
		listView.setAdapter( adapter);		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {

			// Each case starts its topic activity, plays the slide animation and finishes this
			// menu; positions outside 0 to 11 fall to default and open nothing.
			switch (position) {
			case 0:
				// myIntent is declared in case 0 and reused by the later cases, because all cases
				// of a switch share one scope.
				Intent myIntent = new Intent(AboutBirdMenu.this, Know.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();	
				break;
				
			case 1:
				myIntent = new Intent(AboutBirdMenu.this, Introduction.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();
				break;
		
			case 2:
				myIntent = new Intent(AboutBirdMenu.this, Classification.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();
				break;
		
			case 3:
				myIntent = new Intent(AboutBirdMenu.this, Features.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();
				break;
		
			case 4:
				myIntent = new Intent(AboutBirdMenu.this, Breeding.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();
				break;
				
			case 5:
				myIntent = new Intent(AboutBirdMenu.this, Migration.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();
				break;
				
			case 6:
				myIntent = new Intent(AboutBirdMenu.this, Findwhere.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();
				break;
				
			case 7:
				myIntent = new Intent(AboutBirdMenu.this, Birding.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();
				break;
				
			case 8:
				myIntent = new Intent(AboutBirdMenu.this, Role.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();
				break;
				
			case 9:
				myIntent = new Intent(AboutBirdMenu.this, Threatened.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();
				break;
				
			case 10:
				myIntent = new Intent(AboutBirdMenu.this, Climate.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();
				break;
				
			case 11:
				myIntent = new Intent(AboutBirdMenu.this, Conservation.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AboutBirdMenu.this.startActivity(myIntent);
			AboutBirdMenu.this.overridePendingTransition(R.anim.left_out, R.anim.right_in );
			AboutBirdMenu.this.finish();
				break;

			default:
				break;
			}
		
			
			// This still runs after finish() has been called, so the row is marked checked on a
			// screen that is already closing.
			listView.setItemChecked(position, true);
		}
	});
	

    }

	/**
	 * Every finish, including the ones inside the click cases and onBackPressed, runs through here
	 * and requests the slide transition again after the caller's own overridePendingTransition.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in );
	}
	
    /**
     * A non-static inner adapter: it inflates one row per position, with a title and an icon taken
     * from the arrays it holds.
     */
    public class Custom_view extends ArrayAdapter<String>{
	private final Context context;
	private final String[] values;
	private final int[] icns;
 
		public Custom_view(Context context, String[] values, int[] icns) {
		// Passing values to the superclass makes getCount equal values.length, so getView is asked
		// only for indexes inside values; icns must be at least that long.
		super(context,R.layout.simple_listview_item, values);
		this.context = context;
		this.values = values;
		this.icns = icns;
		}
 
	@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 
		// A fresh row is inflated with attachToRoot false, so the parent's layout parameters apply
		// but the ListView itself adds the row.
		View rowView = inflater.inflate(R.layout.simple_listview_item,parent,false);
		TextView tv = (TextView) rowView.findViewById(R.id.textTitlelistview);
		
		String item_value = values[position];
		// The icon id is set as a drawable resource, so icns must hold valid drawable ids and not
		// arbitrary integers.
		int item_icn = icns[position];
		ImageView ivimg = (ImageView) rowView.findViewById(R.id.imgicon);
		tv.setText(item_value);
		ivimg.setImageResource(item_icn);
	
	return rowView;
		}
} 

/**
 * Back does not return to whatever screen opened this menu; it always starts BListing with
 * CLEAR_TOP and closes this screen.
 */
@Override
public void onBackPressed() {
   Intent backIntent = new Intent(AboutBirdMenu.this, BListing.class);
   backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
   startActivity(backIntent);
overridePendingTransition(R.anim.left_out, R.anim.right_in );
finish();

}


}
