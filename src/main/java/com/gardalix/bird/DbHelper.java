/*
 * Creates and reads a local SQLite database with one table of bird quiz questions. When
 * SQLiteOpenHelper first opens the database it calls onCreate. onCreate drops and recreates the
 * table, then inserts 15 fixed questions through addQuestion, which writes via the dbase field
 * that onCreate sets first. getAllQuestions reads every row back into Quiz objects and rowcount
 * reports how many rows exist. Both open the database through the helper, so the first call also
 * triggers the seeding.
 */
package com.gardalix.bird;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {
	
	private static final String DATABASE_NAME = "BirdsQuiz";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on devices holding an older version,
	 * which drops and reseeds the table.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_QUEST = "quest";
	
	private static final String KEY_ID = "id";
	private static final String KEY_QUES = "question";
	private static final String KEY_ANSWER = "answer";
	private static final String KEY_OPTA = "opta";
	private static final String KEY_OPTB = "optb";
	private static final String KEY_OPTC = "optc";
	private static final String KEY_QUEID = "queid";
	/**
	 * Shared by onCreate, addQuestion, getAllQuestions and close; addQuestion writes only through
	 * it, so it must point to an open database before any insert.
	 */
	private SQLiteDatabase dbase;
	
	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Must come before addQuestions(), which inserts through dbase rather than the db
		// parameter; in the other order the first insert would run on a null field.
		dbase=db;
    	
    	// Dropping first means each run of onCreate, including the one from onUpgrade, starts from
    	// an empty table, so seeding never adds duplicate questions.
    	String DROP_QUES_TABLE="DROP TABLE IF EXISTS '" + TABLE_QUEST + "'";
    	db.execSQL(DROP_QUES_TABLE);
    	
    	String CREATE_QUES_TABLE ="CREATE TABLE IF NOT EXISTS "+
    			TABLE_QUEST + " ( "
    			+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUEID + " TEXT, "
                + KEY_QUES + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA +" TEXT, " + KEY_OPTB +" TEXT, " + KEY_OPTC +" TEXT" +")";
    	db.execSQL(CREATE_QUES_TABLE);
    	addQuestions();
	}

	private void addQuestions()
    {
		// Fifteen questions are inserted in this order, so on a freshly created AUTOINCREMENT
		// table they receive id values 1 to 15.
		Quiz q1 = new Quiz("1", "orthotomussutorius","Common Tailorbird","Baya Weaver","Common Tailorbird","Ashy Prinia");
		this.addQuestion(q1);
		Quiz q2 = new Quiz("2","nectariniaasiatica2","Purple Sunbird","Purple Sunbird","Purple-rumped Sunbird","Scaly-breasted Munia");
		this.addQuestion(q2);
		Quiz q3 =  new Quiz("3","upupaepops","Common Hoopoe","White-browed Fantail ","Asian Pied Starling","Common Hoopoe");
		this.addQuestion(q3);
		Quiz q4 =  new Quiz("4","accipiterbadius1","Shikra","Rufous Treepie","Shikra","Spotted Owlet");
		this.addQuestion(q4);
		Quiz q5 = new Quiz("5","copsychussaularis2","Oriental Magpie Robin","Indian Robin","Oriental Magpie Robin","Black-headed Ibis");
		this.addQuestion(q5);
		Quiz q6 = new Quiz("6","psilopogonhaemacephalus1","Coppersmith Barbet","House Sparrow","Coppersmith Barbet","Oriental White-eye");
		this.addQuestion(q6);
		Quiz q7 = new Quiz("7","dicrurusmacrocercus2","Black Drongo","Common Babbler","Eurasian Golden Oriole","Black Drongo");
		this.addQuestion(q7);
		Quiz q8= new Quiz("8","turdoidesstriata1","Jungle Babbler","Eurasian Golden Oriole","Jungle Babbler","Indian Pitta");
		this.addQuestion(q8);
		Quiz q9 = new Quiz("9","pittabrachyura1","Indian Pitta","Indian Pitta","Indian Robin","Long-tailed Shrike");
		this.addQuestion(q9);
		Quiz q10 = new Quiz("10","actitishypoleucos2","Common Sandpiper","Common Myna","Common Sandpiper","Rock Pigeon");
		this.addQuestion(q10);
		Quiz q11 = new Quiz("11","eudynamysscolopaceus1","Asian Koel","Rose-ringed Parakeet","Spotted Dove","Asian Koel");
		this.addQuestion(q11);
		Quiz q12 = new Quiz("12","centropussinensis","Greater Coucal","House Crow","Greater Coucal","Cattle Egret");
		this.addQuestion(q12);
		Quiz q13 = new Quiz("13", "ardeolagrayii1", "Indian Pond Heron","Red-wattled Lapwing","Large-billed Crow","Indian Pond Heron");
		this.addQuestion(q13);
		Quiz q14 = new Quiz("14", "halcyonsmyrnensis","White-throated Kingfisher","Cattle Egret","White-throated Kingfisher","Pheasant-tailed Jacana");
		this.addQuestion(q14);
		Quiz q15 = new Quiz("15", "ploceusphilippinus1","Baya Weaver","Scaly-breasted Munia","Baya Weaver","Coppersmith Barbet");
		this.addQuestion(q15);
        
    }
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
        // onCreate drops the table again with IF EXISTS, so the second drop finds nothing and does
        // no harm.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_QUEST);
        onCreate(db);
		
	}
	
    /**
     * Closes only the connection last stored in dbase, which is either the onCreate handle or the
     * readable one from getAllQuestions; the null check covers a helper that was never opened.
     */
    public void close(){
    	if (dbase != null)
    	    dbase.close();
    }
    
	/**
	 * Sets only the question, answer and three option columns; SQLite fills id through
	 * AUTOINCREMENT.
	 */
	public void addQuestion(Quiz quest) {
	    ContentValues values = new ContentValues();
	    values.put(KEY_QUES, quest.getQUESTION()); // get question
	    values.put(KEY_ANSWER, quest.getANSWER()); // get answer 
	    values.put(KEY_OPTA, quest.getOPTA()); // get option  A
	    values.put(KEY_OPTB, quest.getOPTB()); // get option  B
	    values.put(KEY_OPTC, quest.getOPTC());
	 
	    dbase.insert(TABLE_QUEST, null, values);
	}
	
	public List<Quiz> getAllQuestions() {
		List<Quiz> quesList = new ArrayList<Quiz>();
		String selectQuery = "SELECT  * FROM "+ TABLE_QUEST;
		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(selectQuery, null);
		// moveToFirst is false on an empty table, so the loop is skipped and an empty list is
		// returned.
		if (cursor.moveToFirst()) {
	        do {
	            Quiz quest = new Quiz();
	            // Column indices follow the CREATE TABLE order: 0 is id, 1 is queid (not read), 2
	            // is question, 3 is answer, and 4 to 6 are the options.
	            quest.setID(cursor.getInt(0));
	            quest.setQUESTION(cursor.getString(2));
	            quest.setANSWER(cursor.getString(3));
	            quest.setOPTA(cursor.getString(4));
	            quest.setOPTB(cursor.getString(5));
	            quest.setOPTC(cursor.getString(6));
	            quesList.add(quest);
	        } while (cursor.moveToNext());
	    }
	    cursor.close();
		// return quest list
	    return quesList;
	}

	public int rowcount()
	{
		int row=0;
		String selectQuery = "SELECT  * FROM " + TABLE_QUEST;

		// Opening through the helper runs onCreate on first use, so on a fresh install this counts
		// the 15 seeded rows.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		row=cursor.getCount();
		cursor.close();
		return row;
	}

	
}
