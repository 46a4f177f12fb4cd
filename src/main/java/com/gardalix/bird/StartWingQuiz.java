/*
 * Runs a ten-question picture quiz and reports the score. onCreate loads the questions through
 * getQuestions, shuffles the index array, shows the first question with setQuestionView, and wires
 * the three option buttons and the next button. An option click compares its label with the
 * current answer and adds to score on a match. It then marks the options with right or wrong icons
 * and disables all three until setQuestionView enables them again. The next button moves qid
 * through the shuffled order; once all ten indexes are used, it hands score to Result and
 * finishes, and db stays open until onDestroy closes it.
 */
package com.gardalix.bird;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;
import java.util.Random;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class StartWingQuiz extends Activity{
	TextView txtQuestion, titlequiz;
	RadioButton rda, rdb, rdc;
	Button butNext,opt1,opt2,opt3,optans ;
	/**
	 * Count of questions already shown, and the position in solutionArray of the next one.
	 * setQuestionView raises it after filling the screen, so it is 1 while the first question is
	 * on screen.
	 */
	int qid = 0;

	Quiz currentQ;
	ImageView queimage;

	List<Quiz> quesList;

	LinearLayout ll2 ;
	int topqueimage;

	/**
	 * Indexes into quesList, shuffled once in onCreate to fix the question order. Its length of
	 * ten sets how many questions are asked, so quesList must hold at least ten entries or
	 * quesList.get throws.
	 */
	int[] solutionArray = { 0,1,2,3,4,5,6,7,8,9 };
	/**
	 * Correct answers so far. Each option handler adds one on a match and then disables the
	 * options, so a question adds at most one.
	 */
	int score=0;
	/**
	 * Assigned by getQuestions and closed in onDestroy.
	 */
	SQLiteOpenHelper db;
	private TypedArray navMenuIcons;
	private String[] navMenuTitles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_quiz);
		android.app.ActionBar actionBar = getActionBar();
		// Shows the up arrow whose android.R.id.home click onOptionsItemSelected turns into a jump
		// to FunMenu.
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		/**
		 * Get Questions from Database
		 * */
		quesList = getQuestions();
		
		
		ll2= (LinearLayout) findViewById(R.id.ansviewindicator);
		// The answer indicator stays hidden until an option is picked, and the next button hides
		// it again.
		ll2.setVisibility(View.INVISIBLE);
		// Must run before the first quesList.get so that even the first question is picked at
		// random.
		shuffleArray(solutionArray);
		currentQ = quesList.get(solutionArray[qid]);
		//To put these images on Screen
		queimage = (ImageView) findViewById(R.id.queimage1);
		txtQuestion = (TextView) findViewById(R.id.queView1);
		titlequiz = (TextView) findViewById(R.id.quiztitle);
		titlequiz.setText(getQuizTitle());


		opt1=(Button)findViewById(R.id.optbt1);
		opt2=(Button)findViewById(R.id.optbt2);
		opt3=(Button)findViewById(R.id.optbt3);
		optans=(Button)findViewById(R.id.nextimage);
		// Also raises qid to 1 and enables the options; the listeners below read currentQ and qid
		// as left here.
		setQuestionView();

		optans.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {

				// Clears the previous answer's highlights before either the next question or the
				// result screen.
				ll2.setVisibility(View.INVISIBLE);
				optans.setBackgroundResource(R.drawable.game_next2);
				opt1.setBackgroundResource(R.drawable.button);
				opt2.setBackgroundResource(R.drawable.button);
				opt3.setBackgroundResource(R.drawable.button);



				// Example: after the tenth question setQuestionView has left qid at 10, so 10 < 10
				// fails and the result screen opens; before that, qid points at the next unshown
				// slot.
				if (qid < solutionArray.length) {
					currentQ = quesList.get(solutionArray[qid]);
					setQuestionView();
				} else {
					Intent intent = new Intent(StartWingQuiz.this,Result.class);
					Bundle b = new Bundle();
					b.putInt("score", score); // Your score
					intent.putExtras(b); // Put your score to your next
					// With CLEAR_TOP, if a Result activity is already in the task, the activities
					// above it are closed instead of stacking on top.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					overridePendingTransition(R.anim.left_out,R.anim.right_in);
					finish();
				}
			}
		});

		opt1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// The button2 background marks the picked option, and game_next on the next button
				// shows it can now be pressed.
				opt1.setBackgroundResource(R.drawable.button2);
				optans.setBackgroundResource(R.drawable.game_next);
				String useroption = opt1.getText()
						.toString();
				// Exact, case-sensitive match of the button label against the stored answer, so
				// the answer text must equal one option's text character for character.
				if (currentQ.getANSWER().equals(useroption)) {
					txtQuestion.setText("");
					txtQuestion.setTextColor(Color.parseColor("#71a212"));
					txtQuestion.setText("CORRECT!");
					score++;
					Drawable ans=getApplicationContext().getResources().getDrawable(R.drawable.ic_right);
					Drawable num1=getApplicationContext().getResources().getDrawable(R.drawable.ic_1);
					// The number icon stays in the left slot and the result icon goes in the right
					// one; setQuestionView later resets the right slot to null.
					opt1.setCompoundDrawablesWithIntrinsicBounds(num1, null,ans, null);
					ll2.setVisibility(View.VISIBLE);
					optans.setTextColor(Color.parseColor("#ffffff"));
				} else {
					txtQuestion.setText("");
					// Blinks the WRONG! text; getBlinkAnimation sets the timing.
					txtQuestion.startAnimation(getBlinkAnimation());
					txtQuestion.setTextColor(Color.parseColor("#FF0000"));
					txtQuestion.setText("WRONG!");
					Drawable ans=getApplicationContext().getResources().getDrawable(R.drawable.ic_wrong);
					Drawable num1=getApplicationContext().getResources().getDrawable(R.drawable.ic_1);
					opt1.setCompoundDrawablesWithIntrinsicBounds(num1, null,ans, null);
					// After a wrong pick, puts the right icon on whichever option holds the
					// correct answer, so the wrong mark and the correct one show together.
					addMark(currentQ.getANSWER());
					ll2.setVisibility(View.VISIBLE);
					optans.setTextColor(Color.parseColor("#ff0000"));
				}
				// Disabling here keeps score from counting the same question twice; only
				// setQuestionView enables the options again.
				disable_buttons();

			}
		});

		// Same steps as the first option, with the ic_2 number icon.
		opt2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				opt2.setBackgroundResource(R.drawable.button2);
				optans.setBackgroundResource(R.drawable.game_next);
				String useroption = opt2.getText()
						.toString();
				if (currentQ.getANSWER().equals(useroption)) {
					txtQuestion.setText("");
					txtQuestion.setTextColor(Color.parseColor("#71a212"));
					txtQuestion.setText("CORRECT!");
					score++;
					Drawable ans=getApplicationContext().getResources().getDrawable(R.drawable.ic_right);
					Drawable num2=getApplicationContext().getResources().getDrawable(R.drawable.ic_2);
					opt2.setCompoundDrawablesWithIntrinsicBounds(num2, null,ans, null);
					ll2.setVisibility(View.VISIBLE);
					optans.setTextColor(Color.parseColor("#ffffff"));
				} else {
					txtQuestion.setText("");
					txtQuestion.startAnimation(getBlinkAnimation());
					txtQuestion.setTextColor(Color.parseColor("#FF0000"));
					txtQuestion.setText("WRONG!");
					Drawable ans=getApplicationContext().getResources().getDrawable(R.drawable.ic_wrong);
					Drawable num2=getApplicationContext().getResources().getDrawable(R.drawable.ic_2);
					opt2.setCompoundDrawablesWithIntrinsicBounds(num2, null,ans, null);
					addMark(currentQ.getANSWER());
					ll2.setVisibility(View.VISIBLE);
					optans.setTextColor(Color.parseColor("#ff0000"));

				}
				disable_buttons();
			}
		});

		// Same steps as the first option, with the ic_3 number icon.
		opt3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				opt3.setBackgroundResource(R.drawable.button2);
				optans.setBackgroundResource(R.drawable.game_next);
				String useroption = opt3.getText()
						.toString();
				if (currentQ.getANSWER().equals(useroption)) {
					txtQuestion.setText("");
					txtQuestion.setTextColor(Color.parseColor("#71a212"));
					txtQuestion.setText("CORRECT!");
					score++;
					Drawable ans=getApplicationContext().getResources().getDrawable(R.drawable.ic_right);
					Drawable num3=getApplicationContext().getResources().getDrawable(R.drawable.ic_3);
					opt3.setCompoundDrawablesWithIntrinsicBounds(num3, null,ans, null);
					ll2.setVisibility(View.VISIBLE);
					optans.setTextColor(Color.parseColor("#ffffff"));
				} else {
					txtQuestion.setText("");
					txtQuestion.startAnimation(getBlinkAnimation());
					txtQuestion.setTextColor(Color.parseColor("#FF0000"));
					txtQuestion.setText("WRONG!");
					Drawable ans=getApplicationContext().getResources().getDrawable(R.drawable.ic_wrong);
					Drawable num3=getApplicationContext().getResources().getDrawable(R.drawable.ic_3);
					opt3.setCompoundDrawablesWithIntrinsicBounds(num3, null,ans, null);

					addMark(currentQ.getANSWER());
					ll2.setVisibility(View.VISIBLE);
					optans.setTextColor(Color.parseColor("#ff0000"));

				}
				disable_buttons();
			}
		});

		
		
		
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent h1;

		switch (item.getItemId()) {

			// The up arrow leaves the quiz for FunMenu without opening Result, so the score so far
			// is dropped.
			case android.R.id.home:
				h1 = new Intent(StartWingQuiz.this, FunMenu.class);
				h1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(h1);
				overridePendingTransition(R.anim.left_out,R.anim.right_in);
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu is inflated, so the action bar holds only the up arrow.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// db is set by getQuestions in onCreate, so it is null only if onCreate failed before that
		// point.
		if (db != null) {
			db.close();
		}
	}

	/**
	 * Opens this quiz's helper, keeps it in db for onDestroy and returns its questions. The other
	 * quizzes override this and getQuizTitle.
	 */
	protected List<Quiz> getQuestions() {
		DbHelperWing helper = new DbHelperWing(this);
		db = helper;
		return helper.getAllQuestions();
	}

	/**
	 * Heading written into titlequiz in onCreate.
	 */
	protected String getQuizTitle() {
		return "WHOSE WING IS THIS?";
	}

	public Animation getBlinkAnimation() {
		// Fades the view from opaque to transparent over 300 ms. A repeat count of 2 with REVERSE
		// plays out, in, out for 900 ms in all, and with no fill-after set the view returns to its
		// normal alpha when it ends.
		Animation blinking = new AlphaAnimation(1.0f, 0.0f);
		blinking.setDuration(300);
		blinking.setInterpolator(new LinearInterpolator());
		blinking.setRepeatCount(2);
		blinking.setRepeatMode(Animation.REVERSE);
		return blinking;
	}

	//Sets the Question and OptionsView on the Appropriate part of the Question Page
	private void setQuestionView() {
		//to find the image id for the question
		int topqueimage=getResources().getIdentifier(currentQ.getQUESTION()
				, "drawable", getPackageName());

		int padding=getApplicationContext().getResources().getDimensionPixelSize(R.dimen.padding_medium);
		queimage.setPadding(padding,padding,padding,padding);
		queimage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// The question field holds a drawable resource name, looked up by getIdentifier above; a
		// name with no matching drawable yields id 0.
		queimage.setImageResource(topqueimage);
		

		// Options are shown in their stored order; only the order of the questions is shuffled.
		opt1.setText(currentQ.getOPTA());
		opt2.setText(currentQ.getOPTB());
		opt3.setText(currentQ.getOPTC());
		// Raised only after currentQ has been read, so qid names the next slot rather than the
		// current one.
		qid++;

		// Resets each option to its number icon alone, clearing the right or wrong mark left by
		// the previous question.
		Drawable num1=getResources().getDrawable(R.drawable.ic_1);
		opt1.setCompoundDrawablesWithIntrinsicBounds(num1, null,null, null);
		Drawable num2=getResources().getDrawable(R.drawable.ic_2);
		opt2.setCompoundDrawablesWithIntrinsicBounds(num2, null,null,null);
		Drawable num3=getResources().getDrawable(R.drawable.ic_3);
		opt3.setCompoundDrawablesWithIntrinsicBounds(num3, null,null, null);

		// Re-enables the options that the previous answer disabled.
		enable_buttons();
	}
	
	// Implementing Fisher-Yates shuffle
	static void shuffleArray(int[] ar) {
		// A new Random is created on every call.
		Random rnd=new Random();
		for(int i=ar.length-1;i>0;i--) {
			// The index is drawn from 0..i inclusive, so an element may stay in place. For
			// example, with ten entries the first pass swaps slot 9 with any of slots 0 to 9,
			// which makes every order equally likely.
			int index = rnd.nextInt(i+1);
			//simple swap
			int temp = ar[index];
			ar[index] = ar[i];
			ar[i] = temp;

		}
	}


	/**
	 * Marks every option whose label equals strcase, keeping the number icon on the left.
	 * Duplicate labels are all marked, and a strcase that matches no label leaves the buttons
	 * unchanged.
	 */
	public void addMark(String strcase) {
		if (opt1.getText().toString().equals(strcase)) {
			Drawable ans=getApplicationContext().getResources().getDrawable(R.drawable.ic_right);
			Drawable num1=getApplicationContext().getResources().getDrawable(R.drawable.ic_1);
			opt1.setCompoundDrawablesWithIntrinsicBounds(num1, null,ans, null);
		}

		if (opt2.getText().toString().equals(strcase)) {
			Drawable ans=getApplicationContext().getResources().getDrawable(R.drawable.ic_right);
			Drawable num2=getApplicationContext().getResources().getDrawable(R.drawable.ic_2);
			opt2.setCompoundDrawablesWithIntrinsicBounds(num2, null,ans, null);
		}

		if (opt3.getText().toString().equals(strcase)) {
			Drawable ans=getApplicationContext().getResources().getDrawable(R.drawable.ic_right);
			Drawable num3=getApplicationContext().getResources().getDrawable(R.drawable.ic_3);
			opt3.setCompoundDrawablesWithIntrinsicBounds(num3, null,ans, null);
		}
	}
	public void disable_buttons(){
		opt1.setEnabled(false);
        opt2.setEnabled(false);
        opt3.setEnabled(false);
		
	}
	public void enable_buttons(){
		opt1.setEnabled(true);
		opt2.setEnabled(true);
		opt3.setEnabled(true);
	}

	/**
	 * Applies the slide transition whenever the screen closes, including through the result, back
	 * and up paths.
	 */
	public void finish(){
		super.finish();
		overridePendingTransition(R.anim.left_out,R.anim.right_in);

	}
	/**
	 * Replaces the default back step with a jump to FunMenu, dropping the quiz in progress.
	 */
	@Override
	public void onBackPressed(){
		Intent h1;
		h1 = new Intent(StartWingQuiz.this, FunMenu.class);
		h1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(h1);
		overridePendingTransition(R.anim.left_out,R.anim.right_in);
		finish();

	}
}
