package com.gardalix.bird;

import java.util.List;

/** The tail quiz: StartWingQuiz's screen over DbHelperTail's questions. */
public class StartTailQuiz extends StartWingQuiz {

	@Override
	protected List<Quiz> getQuestions() {
		DbHelperTail helper = new DbHelperTail(this);
		db = helper;
		return helper.getAllQuestions();
	}

	@Override
	protected String getQuizTitle() {
		return "WHOSE TAIL IS THIS?";
	}
}
