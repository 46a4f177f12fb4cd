package com.gardalix.bird;

/**
 * Other Apps page: Tutorial's screen with its own page, which points to the other guides of the
 * series on the website. Up and Back return to MoreMenu.
 */
public class OtherLinks extends Tutorial {

	@Override
	String page() {
		return "<b>Other Apps</b><br/><br/>"
			+"This bird guide is one of the <b>gardaLix Guides</b>, a series of nature guides for your phone "
			+"made to help students, teachers and nature lovers learn about the plants and animals around them."
			+"<br/><br/>"
			+"To see the other guides of the series, visit our website:<br/>"
			+"<a href=\"http://www.gardalix.example\">http://www.gardalix.example</a><br/><br/>";
	}
}
