/*
 * Shows a long illustrated article on bird breeding inside a WebView, then lets the user move to
 * the previous, next or menu screen. onCreate sets up the view and starts an AsyncTask. The task's
 * onPreExecute puts up a modal progress dialog, doInBackground builds the page into the shared
 * htmlContent field, and onPostExecute loads that page with the asset folder as its base URL, then
 * closes the dialog. Action bar items and the back key start a sibling screen with clear-top flags
 * and then finish this one. Every finish plays the same slide animation.
 */
package com.gardalix.bird;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

/**
 * Tells lint that the class uses API level 11 calls such as getActionBar; it adds no runtime
 * version check.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Breeding extends Activity {
	/**
	 * Assigned in onCreate before the task starts, so it is already set when onPostExecute loads
	 * the page into it.
	 */
	WebView webView;
	/**
	 * Written only in doInBackground on a worker thread and read in onPostExecute on the UI
	 * thread. AsyncTask makes the background writes visible to onPostExecute. The field stays null
	 * until the task has run.
	 */
	String htmlContent;
	/**
	 * Created in onPreExecute. Because execute() calls onPreExecute at once on the calling thread,
	 * the field is set before onCreate returns, which onDestroy relies on.
	 */
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain a WebView with id webView_breeding1, or the cast and later calls
		// on webView would fail.
		setContentView(R.layout.activity_breeding);

		// The up arrow this enables arrives in onOptionsItemSelected as android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		webView = (WebView) findViewById(R.id.webView_breeding1);
		// An alpha of 1 out of 255 makes the WebView almost fully transparent, so the layout's own
		// background shows behind the article text.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

		// Starts the load: the dialog appears now, and the page is set later on the UI thread once
		// the string has been built.
		new GetInterestingFacts().execute();
	}

	/**
	 * Builds and shows the article off the UI thread. The progress dialog covers the time between
	 * execute() and onPostExecute.
	 */
	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// showing progress dialog
			pDialog = new ProgressDialog(Breeding.this);
			pDialog.setMessage("Please wait...");
			// With cancel disabled, the back key cannot close the dialog. Only onPostExecute or
			// onDestroy removes it.
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			htmlContent = "<html>"
					+ "<head>"
					+ "<style>"
					+ "#feet li{"
					+ "background-image: url(bullet1.png);"
					+ "background-repeat: no-repeat;"
					+ "background-position: 0px 0px;"
					+ "padding-left: 28px;"
					+ "}"
					+
					
					"#nest li{"
					+ "background-image: url(bullet2.png);"
					+ "background-repeat: no-repeat;"
					+ "background-position: 0px 0px;"
					+ "padding-left: 28px;" + "}" + "</style>" + "</head><body style=\"text-align:justify\">";
			// Each paragraph after this one starts with two line breaks, which put a blank line
			// between paragraphs.
			htmlContent += "<b>Breeding</b>:The breeding season as simply understood is reproduction time; however for birds it is defined as the time period when a bird engages in courtship, mating, nest building and egg laying.";
			htmlContent += "<br/><br/>The season is largely dependent on weather conditions and food availability. There are many other factors helping to determine the success of breeding cycles such as the presence of predators, life expectancy, competition among members of the same species, and more.";
			htmlContent += "<br/><br/>This season signifies a distinct phase in a bird’s life as it undergoes several internal and external changes in its body. Among the internal changes include growth of reproductive organs to enormous size and external changes include growing of special breeding plumage beside change in feather colors.";
			htmlContent += "<br/><br/>In temperate regions the birds may breed as per seasons when the day length is longer such as in spring, However in tropical areas, many birds do not observe a definite breeding season so the nesting and reproductive activities occur throughout the year. As a rule, therefore, every single species tends to follow its own annual rhythm.";
			htmlContent += "<br/><br/>As different birds mature in different period, therefore the age at which various birds start breeding differs enormously. Among the majority of <b>passerines</b> the first brood occurs at about the age of one year. Other species particularly the Royal Albatross is only ready to breed in the second year. These slow breeding cycles mean that such species become extremely vulnerable and have to be given ample protection, since the death of only a few individuals may have very serious repercussions on the various local bird populations.";

			// The numbered stages below are plain text with bold headings, not an HTML list, so
			// they get no bullet styling.
			htmlContent += "<br/><br/>The breeding season could be divided into following four distinct stages:";

			// The Java + joins the sub-paragraphs into one append. Each sub-paragraph after the
			// first starts with its own double break.
			htmlContent += "<br/><br/>1. <b>Establishment of Territory</b>:" +
			
			"Individual breeding pairs usually occupy a Territory in the surroundings of their nest which is treated as their special preserve and into which intrusion by other members of the same species is regarded as an unfriendly act, to be actively resented. Territories are defended against intruders by the ‘owner’ not only by physical attack or threat of it, but often merely by song and even by the conspicuous presence of the defending bird. The acquisition of breeding territories is a fairly general practice among birds, but not universal. Their existence is particularly noticeable in the more aggressive species, like the Black Drongo." +
			
			
			"<br/><br/>Some non-passerine birds develop offensive weapons in the form of spurs during breeding season. e.g. Jungle Fowls, and Spurfowls. Spurs, which are not confined to legs. The Spur- winged Plover <i>(Hoplopterus ventralis)</i> and the Pheasant-tailed Jacana <i>(Hydrophasianus chirurgus)</i> are well known as possessing a similar spur on the carpal joint of each wing. These spurs are used in fighting off the rival males." +
			
			"<br/><br/>Territorial behaviour is important in many species in the formation and maintenance of the bond between a pair of birds of opposite sexes. The reduction of interference by other individuals of the species in the reproductive activities is certainly important in most territorial species. These territories also provide safety from predators as the ‘owner’ is thoroughly acquainted with the terrain of the territory, thus helps in evading predators. The territories also provide protection from dispersion of disease from other birds.";
			
			htmlContent += "<br/><br/>2. <b>Courtship Display and Mating</b>:" +
			
			"Once a male bird has established itself in a territory of its choice, its time for him to look for a female bird of his kind with whom he can mate. In some species the ceremonies are extremely complex and are called as courtship displays. The courtship could last from few hours to few months." +
		
			
			"<br/><br/>Courtship takes numerous forms; fluffing out of the ornamental plumage, fanning and erecting the tail and dancing or posturing in front of female, as in the peacock and many pheasants, being some of the more spectacular ones." +
			
			"<br/><br/>The actual process of fertilization of female is mating; it may take place on the ground (Jungle Fowl), on a perch (<b>Arboreal</b> Birds), or in the air (Alpine Swift)." +
			
			"<br/><br/>Mating take place primarily during the period in which unfertilized eggs are present inside the female, at this time she is most responsive to the male. The period is normally about two days before the egg is laid, but its length will depend greatly on how many eggs are laid in the clutch, the ten eggs of a tit or game bird may require several fertilizations over a period as opposed to one mating needed to fertilize the single egg of some species.";
			
			
			htmlContent += "<br/><br/>3. <b>Nesting</b> :" +
			
			"Birds build nest only during breeding season. The nest is a structure, which protects the eggs and newly hatched chicks from adverse environmental conditions and from predators. This is specially so in birds, which give birth to chicks that, hatch naked with closed eyes and without any feathers. The sizes and shapes of birds’ nests are as varied as the birds themselves.";

			// Like the bullet images, nest.jpg is a relative path loaded from the asset folder. A
			// width of 95% with auto height scales the image to the screen while keeping its
			// aspect ratio.
			htmlContent += "<br/><br/><div style=\"text-align:center\"><img src=\"nest.jpg\" width=\"95%\" height=\"auto\"/></div>";
			htmlContent += "<br/><br/><b>Types of nest structures:</b>";
			// The id nest applies the #nest style rule. Removing list-style and zeroing padding
			// and margin lets the background bullet image take the place of the default marker,
			// with items aligned to the body text.
			htmlContent += "<br/><br/><ul id=\"nest\" style=\"list-style-type: none;padding: 0px;margin: 0px;\">"
					+ "<li><b>Ground nest</b> : Birds like lapwings ,jungle fowls, quails  nest on the ground. The eggs are protectively coloured and marked to match their surrounding.</li><br/>"
					+ "<li><b>Platform nests</b> : Twigs are placed on shrubs and trees to build nests in case of herons, storks, ibises and cormorants.</li><br/>"
					+ "<li><b>Mud nests</b> : Swallows and swifts build globular adherent structure of mud or straw when mixed with their salivary secretions hardens and are stuck on the cliff walls</li><br/>"
					+ "<li><b>Cup shaped nest</b> : They are built of grass and other pliable plant material, often plastered with cobwebs,and fixed in a fork. Flycatchers,ioras, drongos make this type of nest.</li><br/>"
					+ "<li><b>Cavity nesters</b> : These are crevices ,rock caves,,burrows in earth banks ,holes in tree trunks. Barbets,bee eaters,hornbills,woodpeckers, owls,rollers,parakeets use this form.</li><br/>"
					+ "<li><b>Pendant nests</b> :They are untidy looking pouches made of material such as dead leaves cobwebs, hair draped with caterpillar droppings, and suspended from shrubs at moderate heights. They are typical of sunbirds and Baya weaver’s suspended nests.</li></ul>";

			htmlContent += "<br/><br/>4. <b>Eggs& Clutch</b> :" +
			
			"All bird species lay a characteristic number of eggs in a clutch. The number of eggs laid by different birds for a single nesting varies from 1 to about 20. A single egg is laid by most penguins, albatrosses, tropicbirds, crab plovers, some auks, some nightjars, crested-swifts, lyrebirds, some sunbirds, and a few others. Two eggs constitute for clutch of some penguins, loons, boobies, gannets, most pigeons, hummingbirds, and many tropical <b>passerine</b> birds. Many plovers, sandpipers, avocets, and phalaropes lay a clutch of 4 eggs. Most ducks and gallinaceous birds <b>(Game Birds)</b> lay from 6 to 15 or more eggs, but with the larger clutches it is not always certain that all are laid by one female. <b>Clutch size</b> decreases automatically with body size." +
			
			"<br/><br/>Ecological correlations of colour patterns are widespread. Ground nesters on dead vegetation have cryptic brown eggs, hole nesters have white eggs to avoid trampling by parent birds and thrushes nesting in tree forts lay eggs heavily blotched to resemble the adapted shadows of the habitat.";

			htmlContent += "<br/><br/>5. <b>Rearing the Young</b> :" +
			
			"Songbirds and most seabirds have altricial young, meaning that the newly hatched birds are blind, featherless, and helpless. Immediately after hatching, altricial birds can do little more than open their mouths to beg for food. They remain in the nest where the parents can feed and protect them while they continue to develop. For the first week of life, most altricial birds cannot control their own body temperature and must be constantly brooded (kept warm) by their parents. By the end of the first week, their eyes are usually open and their feathers are beginning to emerge. During this period, nestlings can experience remarkable growth by doubling their body weight several times! Precocial species, such as ducks and many shorebirds, are born fully feathered, mobile, and with eyes open. Incubation periods are longer for precocial birds than altricial birds, allowing for increased embryonic development in the egg, and therefore they have relatively advanced motor and sensory functions at hatching e.g. peacock." +
			
			"<br/><br/>To keep up with the food demands of nestlings, their parents continuously forage for food. This is an extremely dangerous time for both the adult and young birds because the increased activity and begging cries of nestlings can attract predators. After 2 or 3 weeks, most songbirds are usually ready to leave the nest. Other birds, such as raptors, may stay in the nest for as long as 8 to 10 weeks. In contrast, precocial birds spend hardly any time in the nest and are often seen wandering in search of food alongside their parents only hours after hatching.";
			
			
			htmlContent += "<br/><br/><b>Migration & Bird Ringing</b> :" +
			
			"Bird migration is the regular seasonal movement, often north and south along flyway,between breeding and wintering grounds or to say migration is carried out to avoid unfavourable conditions from one area to another area with favourable conditions. Migration is an important behavioural aspect of the birds. It is best described as regular, large scale shift of population between breeding areas and wintering areas. Migration could be over few kilometers to thousands of kilometers. Many species of birds migrate. They migrate to avoid harsh climatic conditions, and scarcity of food." +
			
			"<br/><br/>Birds decide the time of migration by these probable theories.The shorter winter days activate the pituitary glands. The longer daylight means more time in foraging and reduction in heat loss. There are no conclusive decisions on how birds can forecast weather conditions. There are many theories about how birds find their way during migration,but the most acceptable ones are by visual landmarks and infra sound waves from oceans and thunderstorms, sun,  and celestial bodies.The theory of geo magnetism is of prime importance since earth is a huge magnet. During migration birds depend on strategically located staging areas where they stop to rest and refuel, by building up fat deposits before continue the further migration." +
			
			"<br/><br/>Birds migrate from same geographic zones often use well established routes. These routes are called flyways. There nine major flyways." ;
			// A second asset image, sized the same way as the nest picture.
			htmlContent += "<br/><br/><div style=\"text-align:center\"><img src=\"migrate.jpg\" width=\"95%\" height=\"auto\"/></div>";
			htmlContent += "<br/><br/><b>Tracking of bird migration</b> : " +
			
			"Now there are very modern birds tracking methods, which are useful to know the migration of birds, in the older days bird ringing was done. Bird ringing is age old technique, where the bird is first caught by mist nets and specific rings put on the legs  .Neck collars and wing tags  were also tried. The latest technologies are Microchips: where. these are small electronic gadgets injected subcutaneously. Radio transmitters Satellite transmitters have also been tried. Migration carries high costs in predation and mortality, including from hunting and poaching by humans. Infrastructure development ,habitat loss and civil wars especially between Sudan and Ethopia are major detrimental factors that have affected bird migrations.<br/><br/>";

			// Closes the body and html tags opened in the first assignment, so the page is
			// complete before it is handed to the WebView.
			htmlContent += "</body></html>";
			// AsyncTask<Void, Void, Void> has no result value; the output travels through
			// htmlContent instead.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after doInBackground, so touching webView and the dialog here
			// is allowed.
			super.onPostExecute(result);
			// Show the content and dismiss the progress dialog
			webView.loadDataWithBaseURL("file:///android_asset/", htmlContent,
					"text/html", "utf-8", null);
			// The check avoids a second dismiss when onDestroy has already closed the dialog
			// because the screen went away before loading finished.
			if (pDialog.isShowing())
				pDialog.dismiss();

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each navigation branch starts its target, sets the slide animation and finishes this
		// screen, then returns true to mark the item as handled.
		switch (item.getItemId()) {
		// In Action Bar Action Prev and Next
		case R.id.action_prev:
			// The previous item leads to Features.
			Intent myIntent = new Intent(Breeding.this, Features.class);
			// CLEAR_TOP brings an existing instance of the target forward and closes the
			// activities above it in the task, rather than stacking a new copy.
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent);
			// The finish override below sets the same animation again, so the transition is the
			// same whichever call wins.
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			// Finishing removes this screen from the back stack, so back from the target does not
			// return here.
			finish();
			return true;
		case R.id.action_next:
			// The next item leads to Migration, with the same flags and animation as the previous
			// item.
			Intent myIntent2 = new Intent(Breeding.this, Migration.class);
			myIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent2);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			finish();
			return true;
		case android.R.id.home:
			// The up arrow returns to AboutBirdMenu instead of relying on the default up
			// behaviour.
			Intent h = new Intent(this, AboutBirdMenu.class);
			h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(h);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			finish();
			return true;
		default:
			// Items not handled above are passed to the base Activity.
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflating my menu resource file into the menu
		MenuInflater inflater = getMenuInflater();
		// Items inflated from this resource are routed to onOptionsItemSelected, where action_prev
		// and action_next are handled.
		inflater.inflate(R.menu.common_article, menu);
		// The base Activity returns true, which is what lets the inflated menu appear.
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public void finish() {
		super.finish();
		// Setting the animation here covers every exit path, including system-triggered finishes,
		// not only the ones from the menu handlers.
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}

	@Override
	public void onBackPressed() {
		// Back goes to AboutBirdMenu, the same as the up arrow, instead of popping to whatever
		// screen came before.
		Intent h = new Intent(this, AboutBirdMenu.class);
		h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(h);
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
		finish();
	}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		// pDialog is never null here, since onPreExecute ran inside onCreate. Dismissing stops the
		// dialog's window outliving the activity, and onPostExecute then skips its own dismiss
		// because isShowing is false.
		pDialog.dismiss();
		// The dialog is dismissed before the base teardown so that it is gone while its activity
		// still exists.
		super.onDestroy();
	}
}
