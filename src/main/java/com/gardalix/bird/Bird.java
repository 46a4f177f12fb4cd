/*
 * Holds one bird's names, icon reference, id, slider image sequence, photographer list and call
 * sound as package-visible fields with getters and setters. The constructors set growing prefixes
 * of those fields and leave the rest at Java defaults, null for strings and 0 for ints. The
 * listing's JSON parse uses the seven-argument constructor.
 */
package com.gardalix.bird;

public class Bird {
	String cName;
	String sName;
	/**
	 * Set to 0 by the no-argument constructor and left at 0 by the others; only the setter changes
	 * it.
	 */
	int filtercname;
	String bIcon;
	/**
	 * A drawable resource id; the listing fills it from getIdentifier, which returns 0 when no
	 * drawable has the icon name.
	 */
	int flag;
	String birdid;
	/**
	 * Slider image names joined to the icon name with a comma: a slider value s and an icon b give
	 * s,b.
	 */
	String sliderimgseq;
	String photographers;
	String birdsound;
	
	
	/**
	 * The only constructor that sets bIcon; it leaves flag at 0 and the id and sequence fields
	 * null.
	 */
	Bird(String cName, String sName, String bIcon) {
		this.cName = cName;
		this.sName = sName;
		this.bIcon = bIcon;
	}

	Bird(String cName, String sName, int flag) {
		this.cName = cName;
		this.sName = sName;
		this.flag = flag;
	}
	
	Bird(String cName, String sName, int flag, String birdid) {
		this.cName = cName;
		this.sName = sName;
		this.flag = flag;
		this.birdid = birdid;
	}
	
	Bird(String cName, String sName, int flag, String birdid, String sliderimgseq) {
		this.cName = cName;
		this.sName = sName;
		this.flag = flag;
		this.birdid = birdid;
		this.sliderimgseq = sliderimgseq;
		
	}
	
	Bird(String cName, String sName, int flag, String birdid, String sliderimgseq, String photographers) {
		this.cName = cName;
		this.sName = sName;
		this.flag = flag;
		this.birdid = birdid;
		this.sliderimgseq = sliderimgseq;
		this.photographers = photographers;
		
	}
	
	Bird(String cName, String sName, int flag, String birdid, String sliderimgseq, String photographers,  String birdsound) {
		this.cName = cName;
		this.sName = sName;
		this.flag = flag;
		this.birdid = birdid;
		this.sliderimgseq = sliderimgseq;
		this.photographers = photographers;
		this.birdsound = birdsound;
		
	}
	

	/**
	 * filtercname is already 0 by default, and every other field stays null or 0 here.
	 */
	Bird() {
		filtercname = 0;
	}

	/**
	 * 
	 * @return The sName
	 */

	public String getS_name() {
		return sName;
	}
	/**
	 * 
	 * @param sName
	 *            The sName
	 */

	public void setS_name(String sName) {
		this.sName = sName;
	}

	/**
	 * 
	 * @return The cName
	 */

	public String getC_name() {
		return cName;
	}
	/**
	 * 
	 * @param cName
	 *            The cName
	 */

	public void setC_name(String cName) {
		this.cName = cName;
	}
	/**
	 * 
	 * @return The bIcon
	 */
	public String getb_Icon() {
		return bIcon;
	}

	/**
	 * 
	 * @param bIcon
	 *            The bIcon
	 */

	public void setb_Icon(String bIcon) {
		this.bIcon = bIcon;
	}

	/**
	 * 
	 * @return The flag
	 */
	public int getFlag() {
		return flag;
	}

	/**
	 * 
	 * @param flag
	 *            The flag
	 */

	public void setFlag(int flag) {
		this.flag = flag;
	}
	
	public String getBirdid() {
		return birdid;
	}

	/**
	 * 
	 * @param birdid
	 *            The birdid
	 */
	public void setBirdid(String birdid) {
		this.birdid = birdid;
	}
	
	public String getSliderImgSeq() {
		return sliderimgseq;
	}

	/**
	 * 
	 * @param sliderimgseq
	 *            The sliderimgseq
	 */
	public void setSliderImgSeq(String sliderimgseq) {
		this.sliderimgseq = sliderimgseq;
	}
	
	public String getPhotographersseq() {
		return photographers;
	}

	/**
	 * 
	 * @param photographers
	 *            The photographers
	 */
	public void setPhotographersseq(String photographers) {
		this.photographers = photographers;
	}
	
	public String getBirdsound() {
		return birdsound;
	}

	public void setBirdsound(String birdsound) {
		this.birdsound = birdsound;
	}
	

	/**
	 * 
	 * @return The filtercname
	 */
	public int getFiltercname() {
		return filtercname;
	}

	public void setFiltercname(int filtercname) {
		this.filtercname = filtercname;
	}

}
