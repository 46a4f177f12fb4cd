package com.gardalix.bird;

import java.util.List;

/** The whole-bird quiz: StartWingQuiz's screen over DbHelper's questions. */
public class StartQuiz extends StartWingQuiz {

	@Override
	protected List<Quiz> getQuestions() {
		DbHelper helper = new DbHelper(this);
		db = helper;
		return helper.getAllQuestions();
	}

	@Override
	protected String getQuizTitle() {
		return "WHICH BIRD IS THIS?";
	}
}
