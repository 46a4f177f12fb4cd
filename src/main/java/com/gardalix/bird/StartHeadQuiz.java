package com.gardalix.bird;

import java.util.List;

/** The head quiz: StartWingQuiz's screen over DbHelperHead's questions. */
public class StartHeadQuiz extends StartWingQuiz {

	@Override
	protected List<Quiz> getQuestions() {
		DbHelperHead helper = new DbHelperHead(this);
		db = helper;
		return helper.getAllQuestions();
	}

	@Override
	protected String getQuizTitle() {
		return "WHOSE HEAD IS THIS?";
	}
}
