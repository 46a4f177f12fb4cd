/*
 * Shows a fixed birding article in a WebView and routes the action bar and back key to other
 * screens. onCreate sets up the layout and a nearly transparent web view, then starts
 * GetInterestingFacts. That task shows a blocking progress dialog in onPreExecute, builds the
 * article's HTML into the shared html field in doInBackground, and then loads it and closes the
 * dialog in onPostExecute. Next, previous, Up and back each start another activity with clear-top
 * flags and then finish this one, and the finish override plays the slide animation. onDestroy
 * closes the dialog in case the screen ends before loading does.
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
import android.view.MenuItem;
import android.webkit.WebView;

/**
 * getActionBar, used in onCreate, exists only from API 11, so this annotation lets lint accept
 * that call at the Honeycomb level.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Birding extends Activity {
	/**
	 * Holds the article markup. It is written on the AsyncTask worker thread in doInBackground and
	 * read on the UI thread in onPostExecute, and AsyncTask orders those two steps so the write is
	 * visible. It stays null until the background step ends.
	 */
	String html;
	/**
	 * Bound in onCreate before the task starts, so it is ready when onPostExecute loads the page
	 * into it.
	 */
	WebView webView;
	/**
	 * Created in onPreExecute, which runs on the UI thread inside the execute() call in onCreate,
	 * so it is already set when onPostExecute or onDestroy use it.
	 */
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
			// The layout must be set before findViewById below, or the web view lookup would find
			// nothing.
			setContentView(R.layout.activity_birding);
			// Shows the Up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
			getActionBar().setDisplayHomeAsUpEnabled(true);
			webView = (WebView) findViewById(R.id.webView_birding1);
			// Color.argb(1, 0, 0, 0) is black at alpha 1 out of 255, so the page background is
			// almost fully transparent and the layout behind the web view shows through.
			webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
			// Started last, after the web view is bound. Each onCreate makes a new task, so a
			// recreated screen, as on rotation, builds and loads the article again.
			new GetInterestingFacts().execute();
		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each handled case starts its target screen, sets the slide animation, finishes this
		// activity and returns true to mark the item as consumed.
		switch (item.getItemId()) {

		// The next item leads to Role.
		case R.id.action_next:
			Intent rig = new Intent(Birding.this, Role.class);
			// With CLEAR_TOP, if Role is already in the task, the activities above it are closed
			// and it is brought forward instead of a second copy being stacked.
			rig.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
	                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(rig);
            // The left_out and right_in pair is used on every exit from this screen.
            overridePendingTransition(R.anim.left_out, R.anim.right_in);
			// Finishing right after the start removes this screen from the back stack, so going
			// back from the new screen does not return here.
			finish();
			return true;
		// The previous item leads to Findwhere. It uses the same flags and the same animation as
		// next, so both directions slide the same way.
		case R.id.action_prev:
			Intent lef = new Intent(Birding.this, Findwhere.class);
			lef.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
	                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(lef);
            overridePendingTransition(R.anim.left_out, R.anim.right_in);
			finish();
			return true;
		// Up is wired by hand to AboutBirdMenu rather than left to a parent declared outside this
		// class.
		case android.R.id.home:
			Intent up=new Intent(Birding.this,AboutBirdMenu.class);
			up.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
	                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(up);
            overridePendingTransition(R.anim.left_out, R.anim.right_in);
			finish();
			return true;
		// Unhandled ids go to the Activity default, which reports the item as not handled.
		default:
			return super.onOptionsItemSelected(item);
		}

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.common_article, menu);
		// The common_article menu is what supplies the action_next and action_prev items handled
		// above.
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public void finish(){
		// The base finish runs first, and the transition set straight after it gives the exit
		// animation for this screen.
		super.finish();
		// Every exit path in this class calls finish, so each one ends with this same slide. The
		// calls to overridePendingTransition just before finish in the handlers set the same pair
		// again.
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}
	@Override
	public void onBackPressed() {
		// Back leads to AboutBirdMenu, the same target as Up, rather than to whichever screen
		// opened this one. super.onBackPressed is not called, so the default pop does not also
		// run.
		Intent intent = new Intent(Birding.this, AboutBirdMenu.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
        overridePendingTransition(R.anim.left_out, R.anim.right_in);
		finish();
	}
	/**
	 * Takes no parameters, reports no progress and returns nothing. Its output is passed through
	 * the html field of the enclosing activity.
	 */
	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is built with the activity as its context, because it needs a window to
			// attach to.
			pDialog = new ProgressDialog(Birding.this);
			pDialog.setMessage("Please wait...");
			// Being non-cancelable, the dialog cannot be closed with the back key, so the user
			// waits until onPostExecute or onDestroy dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			html="<html>"+
					"<head>"+
					"<style>"+
					"#feet li{"+
					"background-image: url(bullet1.png);"+
					"background-repeat: no-repeat;"+
					"background-position: 0px 0px;"+
					"padding-left: 28px;"+

					"}"+
					"#nest li{"+
					"background-image: url(bullet2.png);"+
					"background-repeat: no-repeat;"+
					"background-position: 0px 0px;"+
					"padding-left: 28px;"+
					"}"+
					"</style>"+	
					"</head>"+
					"<body style=\"text-align:justify\">"+
					"Birdwatching\u00a0or\u00a0birding\u00a0is the observation of\u00a0birds\u00a0as a recreational activity. It can be done with seeing through\u00a0binoculars\u00a0and\u00a0telescopes, or by listening for bird sounds. The term\u00a0birdwatching\u00a0was first used in 1901;\u00a0bird\u00a0was introduced as a verb in 1918. The terms\u00a0birding\u00a0and\u00a0birdwatching\u00a0are today used by some interchangeably, although some participants prefer\u00a0birding, partly because it does not exclude the\u00a0auditory\u00a0aspects of enjoying birds<br/><br/>"+
					"Twitching\u00a0is a British term used to mean \"the pursuit of a previously-located rare bird.\" In North America it is more often called \"chasing\", though the British usage is starting to catch on there, especially among younger birders. The term\u00a0twitcher, sometimes misapplied as a synonym for birder, is reserved for those who travel long distances to see a rare bird that would then be\u00a0ticked, or counted on a list. In Indian context the colloquially used term for sighting a new species by a birder is known as lifer.<br/><br/>"+
					"As you set out for birding, the first, and most important step towards a smooth bird-watching is ‘observation’. As you go along in your bird-watching career, you will learn a lot about the fine art of observation, of precise observance of certain fine aspects, because birds, like most things of the natural world, aim for perfection in all around.<br/><br/>"+
					"<b>Birding Gear</b>:"+
					" The bird-watchers of yore had not so ‘advanced’ gadgets, not even great binoculars, the very basic tool of the bird-watcher, and yet made their great observations, using only their keen interest, sincerity, dedication and patience.<br/><br/>"+
					"It is better to buy a prism model binocular, with central focusing and a wide field. A pair with a magnification of at least six times is a must, and is also most convenient. Check that the one you buy insures sufficient light, and for this, the diameter, in millimeters, of the front lenses or objectives should be at least five times the power of the glass. What this means is that a eight power binocs should be 8x40. The first figure —8 — implies the power, and means that the instrument will enable you see the bird, or whatever else, six times closer, and hence make your observation of field marks and other details more rewarding.<br/><br/>"+
					"Spotting scopes and Telescopes go one step above the binoculars, and are a more powerful instrument for observing wildlife. However, remember, invest in one only if you are very seriously into bird-watching, either intending to make it a career or would be able to go out more often, to National Parks and sanctuaries, or else, of course, if you have the means to spare. Also, most reasonably powered telescopes require you to use a stand, either a tripod or a good monopod, this additional accessory enabling a steady holding.<br/><br/>"+
					"Camera is the last addition to your equipment list A telelens with 300-500 mm focal length are ideally suited. Pictures often provide vital clues that mere observations may not be able to decipher.<br/><br/>"+
					"Birdwatching without bird books or fieldguide is an incomplete experience. There are several expensive field guides on Indian birds, we recommend make Book of India Birds by BNHS your field companion.<br/><br/>"+
					"For the identification of the greater majority of birds, only some important characteristic, be it posture, shape, action or some other behaviour, and, not to forget, habitat preference, are vital clues.<br/><br/>"+
					"The very first step of bird watching, as mentioned earlier, is to go out and observe birds.  Very broadly, there are the water birds and the terrestrial or land-dwelling birds. The water-birds themselves are divided into many sub-groups, so that we have the swimming and diving Ducks and Geese, and the wading Storks, Herons and Cranes, and myriad other smaller waders such as the vast armies of sandpipers and plovers.<br/><br/>"+
					"Some groups of birds are so unique that they cannot be confused with any other, but very often, within groups themselves, there are many kinds of birds that might superficially appear very similar. How, for instance, can you separate a Cattle Egret from a Little Egret, or a Golden-backed Woodpecker from a Black-backed Woodpecker. Or a House Crow from the Jungle Crow? It is the capability of being able to place a bird in its own distinctive group or family that is the basis, the very foundation, of bird watching. As also mentioned earlier, it all sounds pretty much complicated initially, but soon, very soon, with just a bit of practice, things begin to fall into place.<br/><br/>"+
					"This is where the second step comes in, the lookout for any of the eight below-described characteristics, either physical or behavioral, to finally help pin down the accurate identity of your feathered sighting. Let’s discuss these eight routes which may appear very different but which, with a bit of experience, you shall see, actually complement each other to meet the same purpose — field identification.<br/><br/>"+
					"(1)<b> Identification By Size</b>: Quite obviously, size should most often be the most noticeable feature of any life form, and especially birds. Observing your bird’s size at once puts it in a certain bracket, and nowhere is the rationale of elimination of certain signs more evident as with reference to size. But it is important that identification by size is related to certain yardsticks.<br/><br/>"+
					"This measuring stick is important, and you will soon discover its tremendous significance, because it is very easy to say that what you saw was a large bird or a small bird, but any description of size can often be subjective and what is big for you may not be so big for someone else. So you shall see, it can be great help to have something familiar to measure and relate the size of your bird with. You can familiarize yourself with the sizes of some common, day-to-day birds such as the House Sparrow, House Crow, Common Myna, Blue Rock Pigeon, Common Kite and may be, domestic poultry. This way you can confidently say that the bird you saw was smaller than the House Sparrow, or approximately the size of a House Crow. Now doesn’t that help shorten your search for your sighting’s identification? In most bird field-guides, the size of any species is usually indicative of the average length of that species from tip of beak to tip of the tail.<br/><br/>"+
					"(2)<b> Identification By Colour</b>: Like size, colour is yet another very obvious feature, and especially with birds. A very important point is that all birds of same or similar colour(s) do not necessarily belong to the same group or family. All black coloured birds are not crows, and on the other hand, all crows are not black in colour. Colour is nonetheless ameaningful information, not just because the world of birds is one of vivid colour, but because it is yet another route to shortening your sighting’s identity.<br/><br/>"+
					"Some species can be easily recognised with just a quick glimpse of some colour mark. A bright-yellow and black bird, about the size of an Indian Myna, is most certainly an oriole. Just like a greenish bird with a long tail is some kind of parakeet. But remember, in the above statement there is also reference to size and to a long tail. So colour is just one of the pointers to field identification, and with experience you will find how easy it is to actually see the role of colour in birds, the significance of the various colour markings on a bird’s plumage.<br/><br/>"+
					"(3)<b> Identification by Shape (incl. special features)</b>: Often a birder can manage to recognize a bird in dim light, even against the light, merely by its silhouette appearance. With experience, the shape and form of a bird begins to tell a lot about your sighting. All birds have distinctive shapes (call it structuring) and the way they present themselves. Shape is essentially a mix of such physical attributes as posture, build, head, beak, wings, legs and tail. Together, these constitute the form and shape of any bird.<br/><br/>"+
					"Posture pertains to a bird’s actual carriage, to its pose or stance. For instance, some birds swim or fly with their neck curved in a graceful S-shape, yet others with their neck stretched up or out front; nocturnal birds such as owls settle erect and across, or perpendicular to, a branch, whilst nightjars settle flat and lengthways along a branch. Shrikes perch watchfully upright whilst thrushes are upstanding.<br/><br/>"+
					"(4)<b> Looking for other Field-marks/Patterns</b>: Besides the general colour scheme on these field-marks can help distinguish between species, and even between sexes of certain species. These field-marks can either be further, explicit modification(s) of colour and can take the form of such developments as streaks and barring on upper and/or under-bodies, eye-stripes, crown-stripes, wing-bars, tail-bands, neck-stripes, white or pale <b>rumps</b>, or actual physical modifications, may be facial wattles (bare, unfeatherd skin about the face etc.) or some peculiar development of certain feathers, perhaps in the tail or of the crest. In most field-guides, these field marks/patterns are suitably pointed on illustrations, and specifically mentioned in accompanying identification text.<br/><br/>"+
					"(5)<b> Identification by Behaviour/Actions</b>: Just like every individual has a certain personality, a certain temperament, so does every species have a certain distinctive peculiarity about itself, the way it behaves — its mannerism. This is yet another attribute that, with just a bit of observation and experience, begins to assist in bird watching. A woodpecker can be recognised not just by its shape and preference for moving on tree-stems and branches, but also its demeanor; a fly-catcher can be instantly told by its habit of making frequent, short sallies after winged insects and returning to its perch; a sparrow by its hopping movement whilst larks and pipits by their walk, swifts and swallow by their almost-constant flying about, but again, the swallows can perch on wires and thin branches whilst swifts cannot. Like these, the greater majority of birds have characteristic styles that tell one from the other.<br/><br/>"+
					"(6)<b> Flight as an Identification Clue</b>: Flight is what birds are best known, and instantly recognised for. The greater majority of bird groups have very distinctive flights.<br/><br/>"+
					"Woodpeckers have undulating flight while parakeets fly fast, mostly straight; the falcon dashes fast and steadily on long, pointed wings while the hawks with their roundish-wings make a few rapid wing-beats followed by a short glide; an heron/egret steadily flies with slow wing-beats and its head/ neck pulled back (tucked) into its shoulders whilst cranes and storks fly with the neck stretched out; diving-ducks, such as pochards, trip along and patter along the water surface before taking flight while the surface-feeders such as pintails and teals directly spring up from water. Yes, the way a bird flies reveals a lot about its identity.<br/><br/>"+
					"(7)<b> Habitat Preference & Time/Season</b>: All birds are creatures of a certain habitat, a particular kind of environment. As far as possible most birds prefer to stick in their familiar surroundings, many of them remaining even outside their breeding season. After just a few field-outings you will begin to realize that you can see certain birds more or less always in the area you are visiting. In a forest, you can always expect to see certain kinds of birds in the various storeys. In the upper, leafy branches are purely <b>arboreal</b> birds such as barbets, orioles and minivets; the stems and branches are home to woodpeckers; the upper-middle and lower storeys hold various drongos, bulbuls, babblers; the lower bush and scrub has yet other kinds of babblers, bulbuls, doves.<br/><br/>"+
					"Within a habitat itself birds stick to the various choices available, and it would not be apt to state that birds have quite precise, rigid boundaries of habitat-preference. Free as a bird might seem, but the fact is that the greater majority of our feathered friends live in nature’s seemingly indistinct yet highly organised cages. It would be pointless looking out for a lark in a forest, or a sandpiper in deep jungle. But there can be a variety of micro-habitats inside a forest, as the following example so vividly illustrates.<br/><br/>"+
					"Once you begin to go out often, and start enjoying the experience, it would be worthwhile to start keeping a diary, taking notes of the birds you see, and when you see them. Very soon, indeed in just a couple of years, you will be able to pin-point with near accuracy the week during which the first Blackheaded Gull or Grey Wagtail or Rufous-backed Shrike shall arrive in your neighbourhood!<br/><br/>"+
					"(8)<b> Calls & Song in Field Identification</b>: Like their colours, shapes and the various field marks and patterns, so too most birds have individuality when it comes to voice. You will soon be able to identify birds without even seeing them. Just by hearing them! In fact, expert bird-watchers very often rely as much on their ears as their eyes, and at times even more on the former, to recognize birds. Bird-calls are not just pleasant and augment your enjoyment of the natural world, but they are a huge assistance in instantly discovering which bird is present at that particular moment in that locality.<br/><br/>"+
					"</body>"+
					"</html>";




			// A Void result type can only be returned as null; onPostExecute reads the html field
			// instead.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
			// The isShowing check skips dismissal when the dialog is no longer on screen.
			if(pDialog.isShowing())
				pDialog.dismiss();
		}
	}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		// Closes the dialog before the window goes away when the activity is destroyed mid-load.
		// pDialog is set during onCreate's execute call, so it exists here.
		pDialog.dismiss();
		// The dialog is dismissed first, while the activity's window is still attached, and only
		// then does the base class finish tearing down.
		super.onDestroy();
	}
}
