package com.gardalix.bird;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The Images tab: pages through the bird's slider images, each with its photographer. The last name
 * of "slideshow" is the bird's icon, which the other tabs show, so it is left out here.
 */
public class ImagesActivity extends Activity {

	String birdid, slideshow, photographers, blist, filtername, filtervalue;
	String[] ar_img, photographerlist;
	ViewPager viewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_bird_new_images);

		Intent in = getIntent();
		birdid = in.getStringExtra("bird");
		slideshow = in.getStringExtra("slideshow");
		photographers = in.getStringExtra("photographers");
		blist = in.getStringExtra("blist");
		filtername = in.getStringExtra("filtername");
		filtervalue = in.getStringExtra("filtervalue");

		ar_img = slideshow.split("[,]");
		photographerlist = photographers.split("[,]");

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return ar_img.length - 1;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = LayoutInflater.from(ImagesActivity.this).inflate(R.layout.images_page_item, container, false);
				((ImageView) page.findViewById(R.id.slide_image)).setImageResource(getResources()
						.getIdentifier(ar_img[position], "drawable", getPackageName()));
				// Photographers are listed in the order of the slider images.
				((TextView) page.findViewById(R.id.slide_photographer)).setText("Photo: "
						+ (position < photographerlist.length ? photographerlist[position].trim() : ""));
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	/**
	 * The filtered list this tab returns to when it was not opened from BListing.
	 */
	protected Intent filteredListIntent() {
		Intent h = new Intent(this, FilteredList.class);
		h.putExtra("filtername", filtername);
		h.putExtra("filtervalue", filtervalue);
		return h;
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}

	@Override
	public void onBackPressed() {
		Intent h = "blisting".equals(blist) ? new Intent(this, BListing.class) : filteredListIntent();
		h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(h);
		finish();
	}
}
