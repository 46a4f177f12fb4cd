/*
 * Keeps a second SQLite quiz database with its own database and table names but the same schema
 * and access methods as DbHelper. The first open through SQLiteOpenHelper runs onCreate, which
 * sets the dbase field, rebuilds the headquest table and inserts 15 fixed questions through
 * addQuestion using that field. getAllQuestions maps every row to a Quiz, rowcount counts the
 * rows, and close shuts the connection last held in dbase.
 */
package com.gardalix.bird;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DbHelperHead extends SQLiteOpenHelper {
	
	/**
	 * A different file name from DbHelper's database, so each helper creates, versions and
	 * upgrades its own store independently.
	 */
	private static final String DATABASE_NAME = "HeadQuiz";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_QUEST = "headquest";
	
	private static final String KEY_ID = "id";
	private static final String KEY_QUES = "question";
	private static final String KEY_ANSWER = "answer";
	private static final String KEY_OPTA = "opta";
	private static final String KEY_OPTB = "optb";
	private static final String KEY_OPTC = "optc";
	private static final String KEY_QUEID = "queid";
	private SQLiteDatabase dbase;
	
	
	
	public DbHelperHead(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	// Assigned before addQuestions() because addQuestion inserts through dbase, not through the db
	// parameter.
	dbase=db;
    	
    	String DROP_QUES_TABLE="DROP TABLE IF EXISTS '" + TABLE_QUEST + "'";
    	
    	
    	
    	// Clearing the table first means a rerun from onUpgrade starts from zero rows, and the
    	// seed questions are not duplicated.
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
		// Inserted in this order into a freshly created AUTOINCREMENT table, these rows receive id
		// values 1 through 15.
		Quiz q1 = new Quiz("1", "head1" ,"Alexandrin Parakeet","Alexandrin Parakeet","Rose-ringed Parakeet","Green Bee-eater");
		this.addQuestion(q1);
		Quiz q2 = new Quiz("2","head2","Asian Koel","House Crow","Asian Koel","Large-billed Crow");
		this.addQuestion(q2);
		Quiz q3 =  new Quiz("3","head3","Asian Pied Starling","Common Myna","Black Drongo","Asian Pied Starling");
		this.addQuestion(q3);
		Quiz q4 =  new Quiz("4","head4","Barn Owl","Spotted Owlet","Barn Owl","Shikra");
		this.addQuestion(q4);
		Quiz q5 = new Quiz("5","head5","Baya Weaver","Common Iora","Baya Weaver","Oriental White-eye");
		this.addQuestion(q5);
		Quiz q6 = new Quiz("6","head6","Indian Cormorant","Indian Cormorant","Purple-rumped Sunbird","Black Drongo");
		this.addQuestion(q6);
		Quiz q7 = new Quiz("7","head7","Black-crowned Heron","White-Throated Kingfisher","Black Headed Gull","Black-crowned Heron");
		this.addQuestion(q7);
		Quiz q8= new Quiz("8","head8","Black-Headed Ibis","Black-Headed Ibis","Common Sandpiper","Indian Pond Heron");
		this.addQuestion(q8);
		Quiz q9 = new Quiz("9","head9","Common Hoopoe","Coppersmith Barbet","Common Hoopoe","Indian Golden Oriole");
		this.addQuestion(q9);
		Quiz q10 = new Quiz("10","head10","White-Throated Kingfisher","Cattle Egret","India Pitta","White-Throated Kingfisher");
		this.addQuestion(q10);
		Quiz q11 = new Quiz("11","head11","Eastern Spotted Dove","Eastern Spotted Dove","Rock Pigeon","Red-wattled Lapwing");
		this.addQuestion(q11);
		Quiz q12 = new Quiz("12","head12","Scaly-breasted Munia","House Sparrow","Scaly-breasted Munia","Jungle Babbler");
		this.addQuestion(q12);
		Quiz q13 = new Quiz("13", "head13", "Large-billed Crow","Greater Coucal","Large-billed Crow","House Crow");
		this.addQuestion(q13);
		Quiz q14 = new Quiz("14", "head14","Indian Robin","Oriental Magpie Robin","Long-tailed Shrike","Indian Robin");
		this.addQuestion(q14);
		Quiz q15 = new Quiz("15", "head15","Shikra","Pheasant-tailed Jacana","Rufous Treepie","Shikra");
		this.addQuestion(q15);
        
    }
	
	/**
	 * SQLiteOpenHelper calls this only when DATABASE_VERSION is higher than the version stored on
	 * the device; all existing rows are discarded and replaced by the seed set.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_QUEST);
 
        // Create tables again
        onCreate(db);
		
	}
	
	/**
	 * Closes whatever connection dbase last held; if dbase was never assigned, nothing happens.
	 */
	public void close(){
    	if (dbase != null)
    	    dbase.close();
    }
    
    
   
	/**
	 * Writes five columns; SQLite supplies id through AUTOINCREMENT.
	 */
	public void addQuestion(Quiz quest) {
	    ContentValues values = new ContentValues();
	    values.put(KEY_QUES, quest.getQUESTION()); // get question
	    values.put(KEY_ANSWER, quest.getANSWER()); // get answer 
	    values.put(KEY_OPTA, quest.getOPTA()); // get option  A
	    values.put(KEY_OPTB, quest.getOPTB()); // get option  B
	    values.put(KEY_OPTC, quest.getOPTC());
	 
	    // Inserting Row
	    dbase.insert(TABLE_QUEST, null, values);
	}
	
	public List<Quiz> getAllQuestions() {
		List<Quiz> quesList = new ArrayList<Quiz>();
		String selectQuery = "SELECT  * FROM "+ TABLE_QUEST;
		
		// Replaces dbase with the readable handle, so a later close() shuts this connection; the
		// first call also triggers onCreate and its seeding.
		dbase = this.getReadableDatabase();
		Cursor cursor = dbase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
	        do {
	            Quiz quest = new Quiz();
	            // Reads by position: index 1, queid, is skipped, and indices 2 to 6 map to
	            // question, answer and the three options.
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

		// The count is the cursor's row total, 0 on an empty table, and the cursor is closed
		// before the value is returned.
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);
		row=cursor.getCount();
		cursor.close();

		return row;
	}


}
