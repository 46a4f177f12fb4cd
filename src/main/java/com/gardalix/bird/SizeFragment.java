package com.gardalix.bird;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists five bird-size categories and "Scientific Name". Tapping a size opens a filtered list for
 * that size; "Scientific Name" opens every bird in FilteredList2.
 */
public class SizeFragment extends Fragment {

	/**
	 * browsetxt, icons and browsecase are parallel arrays read by one index, so all three must stay
	 * the same length.
	 */
	String[] browsetxt = { "Sparrow", "Bulbul", "Pigeon", "Crow", "Kite",
			"Scientific Name" };
	int[] icons = { R.drawable.sparrow, R.drawable.bulbul, R.drawable.pigeon,
			R.drawable.crow, R.drawable.kite, R.drawable.browse_name };

	String[] browsecase = { "sizetype", "sizetype", "sizetype", "sizetype",
			"sizetype", "name" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_browsebird,
				container, false);

		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

		for (int i = 0; i < browsetxt.length; i++) {
			HashMap<String, String> hm = new HashMap<String, String>();

			hm.put("browsetxt", browsetxt[i]);
			hm.put("browsecase", browsecase[i]);
			// The drawable id is stored as a string. SimpleAdapter parses it back into an image
			// resource for the ImageView.
			hm.put("icon", Integer.toString(icons[i]));
			aList.add(hm);
		}

		// Keys used in Hashmap
		String[] from = { "icon", "browsetxt", "browsecase" };

		// Ids of views in the list item layout
		int[] to = { R.id.cimg, R.id.citemTitle, R.id.citemSubtitle };

		// Instantiating an adapter to store each items

		SimpleAdapter adapter = new SimpleAdapter(getActivity()
				.getApplicationContext(), aList,
				R.layout.filterlisting_list_item, from, to);

		ListView listView = (ListView) rootView.findViewById(R.id.browselistview);

		// Setting the adapter to the listView
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				System.err.println("child clicked");

				// The filter pair comes from the row's visible text. For example, the Crow row
				// sends filtername "sizetype" and filtervalue "Crow".
				String ftitlevalue = ((TextView) v.findViewById(R.id.citemTitle))
						.getText().toString();

				String filtercase = ((TextView) v
						.findViewById(R.id.citemSubtitle)).getText().toString();

				if (ftitlevalue.equals("Scientific Name")) {

					Intent in = new Intent(getActivity(), FilteredList2.class);

					in.putExtra("filtername", filtercase);
					in.putExtra("filtervalue", ftitlevalue);

					startActivity(in);

				} else {

					Intent in = new Intent(getActivity(), FilteredList.class);

					in.putExtra("filtername", filtercase);
					in.putExtra("filtervalue", ftitlevalue);

					startActivity(in);
				}

			}
		});

		return rootView;
	}
}
