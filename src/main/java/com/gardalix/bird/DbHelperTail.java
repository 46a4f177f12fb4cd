/*
 * Keeps a fixed set of fifteen quiz entries in the tailquest table of its own SQLite database
 * file, TailQuiz, and returns them as Quiz objects. SQLiteOpenHelper calls onCreate the first time
 * getReadableDatabase or getWritableDatabase finds no database. onCreate stores that handle in
 * dbase, builds the table and seeds it through addQuestions and addQuestion. getAllQuestions and
 * rowcount then read the table, so whichever of them is called first is what fills it. The dbase
 * field is shared by inserts, reads and close, and it is reassigned whenever onCreate or
 * getAllQuestions runs.
 */
package com.gardalix.bird;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DbHelperTail extends SQLiteOpenHelper {
  // All Static variables
  // Database Version
  private static final int DATABASE_VERSION = 1;
  // Database Name
  private static final String DATABASE_NAME = "TailQuiz";
  // Quiz questions table name
  private static final String TABLE_QUEST = "tailquest";
  // Quiz questions Table Columns names
  private static final String KEY_ID = "id";
  /**
   * Declared at column position 1, but addQuestion never puts a value for it, so seeded rows hold
   * NULL here and getAllQuestions skips index 1.
   */
  private static final String KEY_QUEID = "queid";
  private static final String KEY_QUES = "question";
  private static final String KEY_ANSWER = "answer";
  private static final String KEY_OPTA = "opta";
  private static final String KEY_OPTB = "optb";
  private static final String KEY_OPTC = "optc";

  /**
   * Handle shared by addQuestion, getAllQuestions and close; it stays null until onCreate or
   * getAllQuestions sets it, and addQuestion uses it without a null check.
   */
  private SQLiteDatabase dbase;

  public DbHelperTail(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  // Creating Tables
  @Override
  public void onCreate(SQLiteDatabase db) {
    // Must be assigned before addQuestions runs, because addQuestion inserts through this field
    // rather than through the db parameter.
    this.dbase = db;
    // On a brand-new database the table does not exist yet, so IF EXISTS makes this a no-op; when
    // reached from onUpgrade, the table was already dropped there.
    String DROP_QUESTION_TABLE = "DROP TABLE IF EXISTS '" + TABLE_QUEST + "'";
    db.execSQL(DROP_QUESTION_TABLE);
    String CREATE_QUESTION_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
        + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUEID + " TEXT, "
        + KEY_QUES + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA
        + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT)";
    db.execSQL(CREATE_QUESTION_TABLE);
    // Runs inside the helper's create step, so all fifteen inserts reach the new database before
    // the open call that triggered onCreate returns.
    addQuestions();
  }

  // Adding questions
  private void addQuestions() {
    // Each entry passes six strings; in all fifteen the third string reappears as one of the last
    // three, and the second runs tail1 through tail15.
    Quiz q1 = new Quiz(
        "1",
        "tail1",
        "Alexandrine Parakeet",
        "Common Tailorbird",
        "Alexandrine Parakeet",
        "Green Bee-eater"
    );
    this.addQuestion(q1);
    Quiz q2 = new Quiz(
        "2",
        "tail2",
        "White-browed Flycatcher",
        "Indian Robin",
        "Oriental Magpie Robin",
        "White-browed Flycatcher"
    );
    this.addQuestion(q2);
    Quiz q3 = new Quiz(
        "3",
        "tail3",
        "Rufous Treepie",
        "Rufous Treepie",
        "Rose-ringed Parakeet",
        "Long-tailed Shrike"
    );
    this.addQuestion(q3);
    Quiz q4 = new Quiz(
        "4",
        "tail4",
        "Pheasant-tailed Jacana",
        "Pheasant-tailed Jacana",
        "Greater Coucal",

        "Common Tailor bird"
    );
    this.addQuestion(q4);
    Quiz q5 = new Quiz(
        "5",
        "tail5",
        "Common Sandpiper",
        "Indian Pitta",
        "Common Sandpiper",
        "Black-crowned Heron"
    );
    this.addQuestion(q5);
    Quiz q6 = new Quiz(
        "6",
        "tail6",
        "Baya Weaver",
        "Baya Weaver",
        "Common Myna",
        "House Sparrow"
    );
    this.addQuestion(q6);
    Quiz q7 = new Quiz(
        "7",
        "tail7",
        "Black Drongo",
        "Black Kite",
        "Greater Coucal",
        "Black Drongo"
    );
    this.addQuestion(q7);
    Quiz q8 = new Quiz(
        "8",
        "tail8",
        "Indian Cormorant",
        "House Crow",
        "Indian Cormorant",
        "Greater Coucal"
    );
    this.addQuestion(q8);
    Quiz q9 = new Quiz(
        "9",
        "tail9",
        "Red-whiskered Bulbul",
        "Red-whiskered Bulbul",
        "Eastern Spotted Dove",
        "Long-tailed Shrike"
    );
    this.addQuestion(q9);
    Quiz q10 = new Quiz(
        "10",
        "tail10",
        "Green Bee-eater",
        "Common Tailorbird",
        "Green Bee-eater",
        "Rose-ringed Parakeet"
    );
    this.addQuestion(q10);
    Quiz q11 = new Quiz(
        "11",
        "tail11",
        "Oriental Magpie Robin",
        "White-browed Flycatcher",
        "Indian Robin",
        "Oriental Magpie Robin"
    );
    this.addQuestion(q11);
    Quiz q12 = new Quiz(
        "12",
        "tail12",
        "Long-tailed Shrike",
        "Rufous Treepie",
        "Long-tailed Shrike",
        "Rose-ringed Parakeet"
    );
    this.addQuestion(q12);
    Quiz q13 = new Quiz(
        "13",
        "tail13",
        "Black-crowned Heron",
        "Common Sandpiper",
        "Black-crowned Heron",
        "Indian Pitta"
    );
    this.addQuestion(q13);
    Quiz q14 = new Quiz(
        "14",
        "tail14",
        "Black Kite",
        "Greater Coucal",
        "Black Kite",
        "Indian Cormorant"
    );
    this.addQuestion(q14);
    Quiz q15 = new Quiz(
        "15",
        "tail15",
        "Tickell’s Blue Flycatcher",
        "Tickell’s Blue Flycatcher",
        "Indian Robin",
        "Oriental Magpie Robin"
    );
    this.addQuestion(q15);
  }

  // Upgrading database
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Drop older table if existed
    db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
    // Create tables again
    onCreate(db);
  }

  /**
   * Closes only the handle last stored in dbase; afterwards dbase still points at the closed
   * database until onCreate or getAllQuestions replaces it.
   */
  @Override
  public void close() {
    if (this.dbase != null) this.dbase.close();

  }

  // Adding new question
  public void addQuestion(Quiz quest) {
    // Only the five text columns are filled and id comes from AUTOINCREMENT, so on a new table the
    // first seeded row gets id 1 and the fifteenth gets id 15.
    ContentValues values = new ContentValues();
    values.put(KEY_QUES, quest.getQUESTION());
    values.put(KEY_ANSWER, quest.getANSWER());
    values.put(KEY_OPTA, quest.getOPTA());
    values.put(KEY_OPTB, quest.getOPTB());
    values.put(KEY_OPTC, quest.getOPTC());
    // Needs dbase to be set already; insert reports failure by returning -1 rather than throwing,
    // and the returned row id is not used here.
    this.dbase.insert(TABLE_QUEST, null, values);
  }

  // Getting All Questions
  public List<Quiz> getAllQuestions() {
    List<Quiz> quesList = new ArrayList<Quiz>();
    // Select All Query
    String selectQuery = "SELECT  * FROM " + TABLE_QUEST;

    // Reassigns the shared handle, so a later close() closes this one; if the database file is
    // missing, this call runs onCreate and the seeding first.
    this.dbase = this.getReadableDatabase();
    Cursor cursor = this.dbase.rawQuery(selectQuery, null);

    // looping through all rows and adding to list
    if (cursor.moveToFirst()) {
      do {
        Quiz quest = new Quiz();
        // Reads by position in CREATE order: id 0, queid 1 (skipped), question 2, answer 3, opta
        // 4, optb 5, optc 6; reordering the columns in onCreate would shift every value read here.
        quest.setID(cursor.getInt(0));
        quest.setQUESTION(cursor.getString(2));
        quest.setANSWER(cursor.getString(3));
        quest.setOPTA(cursor.getString(4));
        quest.setOPTB(cursor.getString(5));
        quest.setOPTC(cursor.getString(6));
        // Adding question to list
        quesList.add(quest);
      } while (cursor.moveToNext());
    }
    cursor.close();

    // return question list
    return quesList;
  }

  // Getting quest Count
  public int rowcount() {
    int row = 0;
    String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
    // Uses the writable handle, so this call also creates and seeds the database on first use; the
    // handle is neither stored in dbase nor closed here.
    SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, null);
    // Counts every row the SELECT returns: right after seeding that is 15, and each successful
    // addQuestion raises it by one.
    row = cursor.getCount();
    cursor.close();
    return row;
  }
}
