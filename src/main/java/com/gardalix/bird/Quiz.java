/*
 * Plain data holder for a quiz question, built empty or from its six strings, and changed through
 * setters.
 */
package com.gardalix.bird;

/**
 * One quiz question. QUESTION is the drawable name of the picture, and ANSWER must equal one of
 * the three options exactly.
 */
public class Quiz {
	/**
	 * Stays 0 from both constructors until setID is called; no getter reads it.
	 */
	private int ID;
	/**
	 * Set only by the six-argument constructor.
	 */
	private String QUEID;
	private String QUESTION;
	private String ANSWER;
	private String OPTA;
	private String OPTB;
	private String OPTC;

	/**
	 * Empty strings instead of nulls, so the getters return non-null values before any setter
	 * runs.
	 */
	public Quiz() {
		ID = 0;
		QUEID = "";
		QUESTION = "";
		ANSWER = "";
		OPTA = "";
		OPTB = "";
		OPTC = "";
	}

	/**
	 * ID is not assigned here, so it keeps Java's default of 0.
	 */
	public Quiz(String queid, String question, String answer, String opta, String optb, String optc) {
		QUEID = queid;
		QUESTION = question;
		ANSWER = answer;
		OPTA = opta;
		OPTB = optb;
		OPTC = optc;
	}

	public void setID(int id) {
		ID = id;
	}

	public String getQUESTION() {
		return QUESTION;
	}

	public void setQUESTION(String question) {
		QUESTION = question;
	}

	public String getANSWER() {
		return ANSWER;
	}

	public void setANSWER(String answer) {
		ANSWER = answer;
	}

	public String getOPTA() {
		return OPTA;
	}

	public void setOPTA(String opta) {
		OPTA = opta;
	}

	public String getOPTB() {
		return OPTB;
	}

	public void setOPTB(String optb) {
		OPTB = optb;
	}

	public String getOPTC() {
		return OPTC;
	}

	public void setOPTC(String optc) {
		OPTC = optc;
	}
}
