/*
 * Supplies Classification's screen with the Role of Birds text and places it between Birding and
 * Threatened; loading, the menu and Up and Back are inherited unchanged.
 */
package com.gardalix.bird;

/**
 * Article "Role of Birds": Classification's screen with its own page; prev opens Birding and
 * next opens Threatened.
 */
public class Role extends Classification {

	@Override
	String page() {
		return "<b>Role of Birds</b><br/><br/>"
			+"Birds do much useful work in nature. Many birds that feed on nectar, such as sunbirds, "
			+"carry pollen from flower to flower on their bills and foreheads and so help plants to "
			+"<b>pollinate</b>. Fruit-eating birds such as bulbuls, barbets, hornbills and pigeons swallow "
			+"fruits and drop the seeds far from the parent tree, often in their droppings. This "
			+"<b>seed dispersal</b> helps forests to spread and to grow back after they are cleared."
			+"<br/><br/>"
			+"Birds are natural <b>pest controllers</b>. Drongos, mynas, egrets and many small birds eat "
			+"large numbers of insects in fields and gardens, while owls and birds of prey hunt rats and mice "
			+"that damage crops and stored grain. <b>Scavengers</b> such as vultures and crows clean up dead "
			+"animals and waste. When vulture numbers fell sharply in India from the 1990s, carcasses were "
			+"left lying in the open, a reminder of how useful these birds are."
			+"<br/><br/>"
			+"Birds are also good <b>indicators</b> of the health of the environment. They are easy to see "
			+"and hear and react quickly to changes in their surroundings, so a fall in their numbers often "
			+"warns of habitat loss, pollution or a changing climate. Pesticides such as DDT, for example, "
			+"made the eggshells of birds of prey so thin that many broke under the sitting parent, and the birds' decline was one of "
			+"the first signs of the harm these chemicals did. Counting birds regularly is therefore a simple "
			+"way to keep watch over our surroundings."
			+"<br/><br/>";
	}

	@Override
	Class<?> prevArticle() {
		return Birding.class;
	}

	@Override
	Class<?> nextArticle() {
		return Threatened.class;
	}
}
