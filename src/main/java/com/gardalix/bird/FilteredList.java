package com.gardalix.bird;

/**
 * The list for one filter pair, as FilteredList2 shows it; a row opens SingleBirdActivityNewFilter.
 */
public class FilteredList extends FilteredList2 {

	@Override
	Class<?> singleBirdActivity() {
		return SingleBirdActivityNewFilter.class;
	}
}
