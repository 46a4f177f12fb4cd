/*
 * Overrides only Classification's page text and its two chain neighbours, so it keeps the same
 * layout, loading dialog, menu and Up and Back handling.
 */
package com.gardalix.bird;

/**
 * Article "Climatic Change Impact on Birds": Classification's screen with its own page; prev
 * opens Threatened and next opens Conservation.
 */
public class Climate extends Classification {

	@Override
	String page() {
		return "<b>Climatic Change Impact on Birds</b><br/><br/>"
			+"As the earth warms, many birds are <b>shifting their ranges</b>. Studies in several "
			+"continents show species moving towards the poles and, in mountains, to higher altitudes where it "
			+"is cooler. In ranges such as the Himalayas, birds that already live near the top have little room "
			+"left to move up, and species with small ranges are most at risk."
			+"<br/><br/>"
			+"Warmer springs have also changed the <b>timing</b> of bird life. Many birds now lay eggs earlier "
			+"than a few decades ago, and many migrants arrive at their breeding grounds earlier. Not all "
			+"species keep pace, however. If the peak of insects or fruit comes earlier while a bird still "
			+"breeds or arrives at its usual time, its chicks hatch after the food has passed its best. Such a "
			+"<b>mismatch</b> with the food supply can lower breeding success and has been linked to declines "
			+"in some populations."
			+"<br/><br/>"
			+"Rising sea levels and stronger storms threaten coastal mudflats, mangroves and beaches used by "
			+"shorebirds, seabirds and wintering migrants, and changes in rainfall can dry up the wetlands "
			+"where water birds feed and nest. In India, where the breeding of many birds follows the monsoon, "
			+"a late or failed monsoon can affect their nesting. Regular records of when and where birds are "
			+"seen, made by bird watchers and students, help scientists to follow these changes over the years."
			+"<br/><br/>";
	}

	@Override
	Class<?> prevArticle() {
		return Threatened.class;
	}

	@Override
	Class<?> nextArticle() {
		return Conservation.class;
	}
}
