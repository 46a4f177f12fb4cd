/*
 * Robolectric tests of the quiz screens and their question databases. openFunMenu clicks drawer
 * item 3 in BListing to reach FunMenu, and openQuiz clicks a FunMenu entry to reach a quiz,
 * asserting each target class on the way. Every quiz type is handled through StartWingQuiz, whose
 * opt1, opt2, opt3, currentQ and score fields the tests read directly. The tests cover titles,
 * scoring, option locking, a ten-question round ending in Result, and the four DbHelper classes.
 */
package com.gardalix.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * Pops the next intent the activity started, or null if there is none, so assertions after a
	 * click read the intent that click caused.
	 */
	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	private static FunMenu openFunMenu() {
		BListing list = Robolectric.buildActivity(BListing.class).setup().get();
		// Runs the tasks pending on the main looper before the drawer click, so any work BListing
		// posted during setup has already happened.
		ShadowLooper.idleMainLooper();
		// Position 3, also passed as the id, is the entry that must lead to FunMenu, as the next
		// line asserts.
		list.mDrawerList.performItemClick(null, 3, 3);
		Intent i = next(list);
		assertEquals(FunMenu.class.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(FunMenu.class, i).setup().get();
	}

	private static <T extends StartWingQuiz> T openQuiz(int entry, Class<T> cls) {
		FunMenu menu = openFunMenu();
		menu.findViewById(entry).performClick();
		Intent i = next(menu);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/**
	 * Returns the first of the three buttons whose text equals the answer when right is true, or
	 * differs from it when right is false, and fails the test if no button qualifies.
	 */
	private static Button option(StartWingQuiz q, boolean right) {
		for (Button b : new Button[] { q.opt1, q.opt2, q.opt3 })
			if (b.getText().toString().equals(q.currentQ.getANSWER()) == right) return b;
		throw new AssertionError("no such option");
	}

	@Test
	public void funMenuEntriesOpenTheirQuizzesAndBackLeadsHome() {
		Object[][] cases = {
				{ R.id.game0, StartQuiz.class, "WHICH BIRD IS THIS?" },
				{ R.id.quiztime, StartHeadQuiz.class, "WHOSE HEAD IS THIS?" },
				{ R.id.game2, StartTailQuiz.class, "WHOSE TAIL IS THIS?" },
				{ R.id.game3, StartWingQuiz.class, "WHOSE WING IS THIS?" } };
		for (Object[] c : cases) {
			@SuppressWarnings("unchecked")
			StartWingQuiz q = openQuiz((Integer) c[0], (Class<? extends StartWingQuiz>) c[1]);
			assertEquals(c[2], ((TextView) q.findViewById(R.id.quiztitle)).getText().toString());
			ImageView img = (ImageView) q.findViewById(R.id.queimage1);
			assertNotNull(img.getDrawable());
			// The question string must name a drawable resource, since getIdentifier returns 0
			// when it does not.
			assertNotEquals(0, q.getResources().getIdentifier(q.currentQ.getQUESTION(), "drawable", q.getPackageName()));
			assertNotNull(option(q, true));
			assertTrue(q.opt1.isEnabled() && q.opt2.isEnabled() && q.opt3.isEnabled());
			q.onBackPressed();
			assertEquals(FunMenu.class.getName(), next(q).getComponent().getClassName());
			assertTrue(q.isFinishing());
		}
		FunMenu menu = openFunMenu();
		menu.onBackPressed();
		assertEquals(BListing.class.getName(), next(menu).getComponent().getClassName());
	}

	@Test
	public void rightPickScoresWrongPickMarksAnswerAndOptionsLockUntilNext() {
		StartWingQuiz q = openQuiz(R.id.game3, StartWingQuiz.class);
		TextView msg = (TextView) q.findViewById(R.id.queView1);
		option(q, true).performClick();
		assertEquals("CORRECT!", msg.getText().toString());
		assertEquals(1, q.score);
		assertFalse(q.opt1.isEnabled() || q.opt2.isEnabled() || q.opt3.isEnabled());
		q.findViewById(R.id.nextimage).performClick();
		assertTrue(q.opt1.isEnabled() && q.opt2.isEnabled() && q.opt3.isEnabled());
		Button right = option(q, true);
		// Index 2 of getCompoundDrawables is the right-hand drawable: it is absent before a wrong
		// pick, and afterwards it is set on the correct button to mark the answer.
		assertNull(right.getCompoundDrawables()[2]);
		option(q, false).performClick();
		assertEquals("WRONG!", msg.getText().toString());
		assertEquals(1, q.score);
		assertNotNull(right.getCompoundDrawables()[2]);
		assertFalse(q.opt1.isEnabled() || q.opt2.isEnabled() || q.opt3.isEnabled());
	}

	@Test
	public void roundOfTenDistinctQuestionsEndsInResultWithScore() {
		StartQuiz q = openQuiz(R.id.game0, StartQuiz.class);
		Set<String> shown = new HashSet<>();
		for (int n = 0; n < 10; n++) {
			shown.add(q.currentQ.getQUESTION());
			// n % 3 == 0 holds for n = 0, 3, 6 and 9, so four of the ten picks are right and the
			// expected score is 4.
			option(q, n % 3 == 0).performClick();
			// An answer on its own opens nothing; the optans click moves the quiz on, and after
			// the tenth answer that click starts Result.
			assertNull(next(q));
			q.optans.performClick();
		}
		assertEquals(10, shown.size());
		Intent i = next(q);
		assertEquals(Result.class.getName(), i.getComponent().getClassName());
		assertEquals(4, i.getIntExtra("score", -1));
		assertTrue(q.isFinishing());

		Result r = Robolectric.buildActivity(Result.class, i).setup().get();
		assertEquals("Your score: 4 / 10", ((TextView) r.findViewById(R.id.result_score)).getText().toString());
		assertTrue(r.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(FunMenu.class.getName(), next(r).getComponent().getClassName());
		// A second Result is built from the same intent so that back is tested apart from the up
		// action already used on r.
		Result r2 = Robolectric.buildActivity(Result.class, i).setup().get();
		r2.onBackPressed();
		assertEquals(FunMenu.class.getName(), next(r2).getComponent().getClassName());
		assertTrue(r2.isFinishing());
	}

	@Test
	public void eachHelperSeedsFifteenValidQuestionsOnce() {
		Context c = RuntimeEnvironment.getApplication();
		// Separate helper instances read the questions twice, so opening a helper again must
		// neither reseed nor duplicate rows, and rowcount must also give 15.
		check(c, new DbHelper(c).getAllQuestions(), new DbHelper(c).getAllQuestions(), new DbHelper(c).rowcount());
		check(c, new DbHelperHead(c).getAllQuestions(), new DbHelperHead(c).getAllQuestions(), new DbHelperHead(c).rowcount());
		check(c, new DbHelperTail(c).getAllQuestions(), new DbHelperTail(c).getAllQuestions(), new DbHelperTail(c).rowcount());
		check(c, new DbHelperWing(c).getAllQuestions(), new DbHelperWing(c).getAllQuestions(), new DbHelperWing(c).rowcount());
	}

	private static void check(Context c, List<Quiz> first, List<Quiz> again, int rows) {
		assertEquals(15, first.size());
		assertEquals(15, again.size());
		assertEquals(15, rows);
		for (Quiz q : first) {
			String id = q.getQUESTION();
			// The answer must be one of the three options, and the question string must name a
			// drawable; id labels any failure.
			assertTrue(id, Arrays.asList(q.getOPTA(), q.getOPTB(), q.getOPTC()).contains(q.getANSWER()));
			assertNotEquals(id, 0, c.getResources().getIdentifier(id, "drawable", c.getPackageName()));
		}
	}
}
