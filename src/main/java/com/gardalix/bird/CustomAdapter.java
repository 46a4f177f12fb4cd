/*
 * Backs a bird ListView with a list of Bird objects and supports sorting by common or scientific
 * name and text search over both names. The adapter keeps two list references: mStringFilterList
 * is the full set that searches read from, and birdlist is what the list currently shows, replaced
 * by each search result. The sort methods record the chosen mode in the bobject field, and the
 * filter reads that mode back while building results on a worker thread.
 */
package com.gardalix.bird;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CustomAdapter extends BaseAdapter implements Filterable {
	ArrayList<Bird> mStringFilterList;
	Context context;
	ArrayList<Bird> birdlist;
	int SN_filter;

	int usefilterc;
	ValueFilter valueFilter;

	CustomAdapter(Context context, ArrayList<Bird> birdlist, int SN_filter) {
		this.context = context;
		this.birdlist = birdlist;
		// Both fields start as the same list object; after publishResults, birdlist points to a
		// different list. Each sort reorders both, so clearing a search keeps the chosen order.
		this.mStringFilterList = birdlist;
		this.SN_filter = SN_filter;
	}

	public int getCount() {
		return birdlist.size();
	}

	public Object getItem(int position) {
		return birdlist.get(position);
	}

	public long getItemId(int position) {
		// indexOf returns the first element equal to the one at this position, so the id equals
		// the position unless an earlier element is equal to it.
		return birdlist.indexOf(getItem(position));
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A fresh row is inflated every time; convertView is not reused
		View vi = mInflater.inflate(R.layout.blistview_layout, null);

		TextView cname_tv = (TextView) vi.findViewById(R.id.commname);
		TextView sname_tv = (TextView) vi.findViewById(R.id.sciname);
		ImageView i_tv = (ImageView) vi.findViewById(R.id.bimg);
		TextView birdID = (TextView) vi.findViewById(R.id.birdid);
		TextView sliderimgseq = (TextView) vi.findViewById(R.id.sliderimgseq);
		TextView photographersseq = (TextView) vi.findViewById(R.id.photoghaphersseq);
		TextView birdsound = (TextView) vi.findViewById(R.id.birdsound);

		// Reads from birdlist, so rows follow the current search result rather than the full list.
		Bird bird_obj = birdlist.get(position);

		cname_tv.setText(bird_obj.getC_name());
		sname_tv.setText(bird_obj.getS_name());
		// getFlag() supplies a drawable resource id, which is shown as the row's picture.
		i_tv.setImageResource(bird_obj.getFlag());
		birdID.setText(bird_obj.getBirdid());
		sliderimgseq.setText(bird_obj.getSliderImgSeq());
		photographersseq.setText(bird_obj.getPhotographersseq());
		birdsound.setText(bird_obj.getBirdsound());

		return vi;
	}

	/**
	 * Holds the sort mode: set to 1 after a common-name sort and 0 after a scientific-name sort,
	 * then read back by ValueFilter.
	 */
	Bird bobject = new Bird();

	public void sortByCNameAsc() {

		@SuppressWarnings("rawtypes")
		Comparator comparator = new Comparator<Bird>() {

			@SuppressWarnings("unchecked")
			public int compare(Bird object1, Bird object2) {
				return object1.getC_name().compareToIgnoreCase(
						object2.getC_name());
			}

		};
		// While both fields still point to the same list, the second sort reorders an already
		// sorted list and changes nothing.
		Collections.sort(mStringFilterList, comparator);
		Collections.sort(birdlist, comparator);
		notifyDataSetChanged();
		this.usefilterc = 1;
		bobject.setFiltercname(usefilterc);
	}

	@SuppressWarnings("rawtypes")
	public void sortBySNameAsc() {

		Comparator comparator = new Comparator<Bird>() {

			@SuppressWarnings("unchecked")
			public int compare(Bird object1, Bird object2) {
				return object1.getS_name().compareToIgnoreCase(
						object2.getS_name());
			}

		};
		Collections.sort(mStringFilterList, comparator);
		Collections.sort(birdlist, comparator);
		notifyDataSetChanged();
		this.usefilterc = 0;
		bobject.setFiltercname(usefilterc);
	}

	public Filter getFilter() {
		if (valueFilter == null) {
			valueFilter = new ValueFilter();
		}
		return valueFilter;
	}

	private class ValueFilter extends Filter {

		/**
		 * Filter runs this off the UI thread. A match is a case-insensitive substring of either
		 * name: "koel" becomes "KOEL" and matches "ASIAN KOEL".
		 */
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			if (constraint != null && constraint.length() > 0) {

				ArrayList<Bird> filterList = new ArrayList<Bird>();

				for (int i = 0; i < mStringFilterList.size(); i++) {

					// Both mode branches apply the same test, so modes 0 and 1 give identical
					// matches; any other mode value adds no birds.
					if (bobject.getFiltercname() == 1) {

						if ((mStringFilterList.get(i).getC_name()
								.toUpperCase()
								.contains(constraint.toString().toUpperCase()))
								|| (mStringFilterList.get(i).getS_name()
										.toUpperCase().contains(constraint
										.toString().toUpperCase()))) {
							// Adds a new Bird built from the seven fields rather than the original
							// object, so the shown list holds copies.
							Bird bird = new Bird(
									mStringFilterList.get(i).getC_name(),
									mStringFilterList.get(i).getS_name(),
									mStringFilterList.get(i).getFlag(),
									mStringFilterList.get(i).getBirdid(),
									mStringFilterList.get(i).getSliderImgSeq(),
									mStringFilterList.get(i).getPhotographersseq(),
									mStringFilterList.get(i).getBirdsound());

							filterList.add(bird);
						}
					}

					if (bobject.getFiltercname() == 0) {

						if ((mStringFilterList.get(i).getC_name()
								.toUpperCase()
								.contains(constraint.toString().toUpperCase()))
								|| (mStringFilterList.get(i).getS_name()
										.toUpperCase().contains(constraint
										.toString().toUpperCase()))) {
							Bird bird = new Bird(
									mStringFilterList.get(i).getC_name(),
									mStringFilterList.get(i).getS_name(),
									mStringFilterList.get(i).getFlag(),
									mStringFilterList.get(i).getBirdid(),
									mStringFilterList.get(i).getSliderImgSeq(),
									mStringFilterList.get(i).getPhotographersseq(),
									mStringFilterList.get(i).getBirdsound());

							filterList.add(bird);

						}
					}
				}

				results.count = filterList.size();
				results.values = filterList;

			} else {
				// A null or empty query returns the full list object itself, so afterwards
				// birdlist and mStringFilterList are the same list again.
				results.count = mStringFilterList.size();
				results.values = mStringFilterList;
			}
			return results;

		}

		@SuppressWarnings("unchecked")
		protected void publishResults(CharSequence constraint,
				FilterResults results) {

			// Runs on the UI thread; a search with no match leaves an empty list, and getCount()
			// then returns 0.
			birdlist = (ArrayList<Bird>) results.values;
			notifyDataSetChanged();

		}

	}

}
