package com.gardalix.bird;

import android.content.Intent;

/**
 * The Images tab of SingleBirdActivityNewFilter2: Back returns to FilteredList2, as its sibling tabs do.
 */
public class ImagesActivity2 extends ImagesActivity {

	@Override
	protected Intent filteredListIntent() {
		Intent h = new Intent(this, FilteredList2.class);
		h.putExtra("filtername", "name");
		h.putExtra("filtervalue", filtervalue);
		return h;
	}
}
