/*
 * Holds fifteen quiz entries in the wingquest table of a separate SQLite database file, WingQuiz,
 * with the same schema and flow as the tail helper. The first getReadableDatabase or
 * getWritableDatabase call on a missing database makes SQLiteOpenHelper run onCreate. onCreate
 * saves that handle in dbase, creates the table and inserts the entries via addQuestions and
 * addQuestion. getAllQuestions maps every row back to a Quiz by column position, and rowcount
 * reports how many rows exist. The shared dbase field is what inserts write through and what close
 * releases.
 */
package com.gardalix.bird;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DbHelperWing extends SQLiteOpenHelper {
  // All Static variables
  // Database Version
  private static final int DATABASE_VERSION = 1;
  // Database Name
  private static final String DATABASE_NAME = "WingQuiz";
  // Quiz questions table name
  private static final String TABLE_QUEST = "wingquest";
  // Quiz questions Table Columns names
  private static final String KEY_ID = "id";
  /**
   * Position 1 in the table, yet addQuestion puts nothing here, so seeded rows keep NULL and
   * getAllQuestions never reads index 1.
   */
  private static final String KEY_QUEID = "queid";
  private static final String KEY_QUES = "question";
  private static final String KEY_ANSWER = "answer";
  private static final String KEY_OPTA = "opta";
  private static final String KEY_OPTB = "optb";
  private static final String KEY_OPTC = "optc";

  /**
   * Null until onCreate or getAllQuestions assigns it; addQuestion, getAllQuestions and close all
   * go through this one handle.
   */
  private SQLiteDatabase dbase;

  public DbHelperWing(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  // Creating Tables
  @Override
  public void onCreate(SQLiteDatabase db) {
    // Set before addQuestions, because each addQuestion call inserts via this field, not via the
    // db argument.
    this.dbase = db;
    String DROP_QUESTION_TABLE = "DROP TABLE IF EXISTS '" + TABLE_QUEST + "'";
    // A new database has no wingquest table yet, so this drop does nothing there; coming from
    // onUpgrade, the table is already gone.
    db.execSQL(DROP_QUESTION_TABLE);
    String CREATE_QUESTION_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
        + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUEID + " TEXT, "
        + KEY_QUES + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA
        + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT)";
    db.execSQL(CREATE_QUESTION_TABLE);
    // Seeding happens during the helper's create step, before the triggering open call hands back
    // its database.
    addQuestions();
  }

  // Adding questions
  private void addQuestions() {
    // Six strings per entry; across all fifteen the third string matches one of the last three,
    // and the second counts wing1 up to wing15.
    Quiz q1 = new Quiz(
        "1",
        "wing1",
        "Alexandrine Parakeet",
        "Common Tailorbird",
        "Green Bee-eater",
        "Alexandrine Parakeet"
    );
    this.addQuestion(q1);
    Quiz q2 = new Quiz(
        "2",
        "wing2",
        "White-browed Flycatcher",
        "Indian Robin",
        "White-browed Flycatcher",
        "Oriental Magpie Robin"
    );
    this.addQuestion(q2);
    Quiz q3 = new Quiz(
        "3",
        "wing3",
        "Rufous Treepie",
        "Rufous Treepie",
        "Rose-ringed Parakeet",
        "Long-tailed Shrike"
    );
    this.addQuestion(q3);
    Quiz q4 = new Quiz(
        "4",
        "wing4",
        "Common Sandpiper",
        "Indian Pitta",
        "Common Sandpiper",
        "Black-crowned Heron"
    );
    this.addQuestion(q4);
    Quiz q5 = new Quiz(
        "5",
        "wing5",
        "Baya Weaver",
        "Baya Weaver",
        "Common Myna",
        "House Sparrow"
    );
    this.addQuestion(q5);
    Quiz q6 = new Quiz(
        "6",
        "wing6",
        "Greater Coucal",
        "Black Kite",
        "Black Drongo",
        "Greater Coucal"
    );
    this.addQuestion(q6);
    Quiz q7 = new Quiz(
        "7",
        "wing7",
        "Long-tailed Shrike",
        "Common Tailor bird",
        "Greater Coucal",
        "Long-tailed Shrike"
    );
    this.addQuestion(q7);
    Quiz q8 = new Quiz(
        "8",
        "wing8",
        "Asian Pied Starling",
        "Asian Pied Starling",
        "House Crow",
        "Greater Coucal"
    );
    this.addQuestion(q8);
    Quiz q9 = new Quiz(
        "9",
        "wing9",
        "Barn Owl",
       "Eastern Spotted Dove",
        "Barn Owl",
        "Long-tailed Shrike"
    );
    this.addQuestion(q9);
    Quiz q10 = new Quiz(
        "10",
        "wing10",
        "Indian Golden Oriole",
        "Common Tailorbird",
        "Rose-ringed Parakeet",
        "Indian Golden Oriole"
    );
    this.addQuestion(q10);
    Quiz q11 = new Quiz(
        "11",
        "wing11",
        "Oriental Magpie Robin",
        "Oriental Magpie Robin",
        "White-browed Flycatcher",
        "Indian Robin"
    );
    this.addQuestion(q11);
    Quiz q12 = new Quiz(
        "12",
        "wing12",
        "Eastern Spotten Dove",
        "Rose-ringed Parakeet",
        "Eastern Spotten Dove",
        "Rufous Treepie"
    );
    this.addQuestion(q12);
    Quiz q13 = new Quiz(
        "13",
        "wing13",
        "Black-crowned Heron",
        "Black-crowned Heron",
        "Indian Pitta",
        "Common Sandpiper"
    );
    this.addQuestion(q13);
    Quiz q14 = new Quiz(
        "14",
        "wing14",
        "Commn Hoopoe",
       "Red-whiskered Bulbul",
        "Commn Hoopoe",
        "Indian Cormorant"
    );
    this.addQuestion(q14);
    Quiz q15 = new Quiz(
        "15",
        "wing15",
        "Purple-rumped Sunbird",
        "Purple-rumped Sunbird",
        "Golden Oriole",
        "Indian Pitta"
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
   * Releases just the handle held in dbase, which afterwards still refers to the closed database
   * until onCreate or getAllQuestions sets a new one.
   */
  @Override
  public void close() {
    if (this.dbase != null) this.dbase.close();
  }

  // Adding new question
  public void addQuestion(Quiz quest) {
    // id is left to AUTOINCREMENT and queid is not set, so on a fresh table the fifteen seed rows
    // get ids 1 to 15 in insertion order.
    ContentValues values = new ContentValues();
    values.put(KEY_QUES, quest.getQUESTION());
    values.put(KEY_ANSWER, quest.getANSWER());
    values.put(KEY_OPTA, quest.getOPTA());
    values.put(KEY_OPTB, quest.getOPTB());
    values.put(KEY_OPTC, quest.getOPTC());
    // Only works once dbase is set; insert returns -1 on failure instead of throwing, and its
    // return value is dropped.
    this.dbase.insert(TABLE_QUEST, null, values);
  }

  // Getting All Questions
  public List<Quiz> getAllQuestions() {
    List<Quiz> quesList = new ArrayList<Quiz>();
    // Select All Query
    String selectQuery = "SELECT  * FROM " + TABLE_QUEST;

    // Overwrites the shared handle, which close() will later close; on a missing database file
    // this call runs onCreate and the seeding before the query.
    this.dbase = this.getReadableDatabase();
    Cursor cursor = this.dbase.rawQuery(selectQuery, null);
    // looping through all rows and adding to list
    if (cursor.moveToFirst()) {
      // Reached only when moveToFirst found a row; an empty table skips the loop and yields an
      // empty list.
      do {
        Quiz quest = new Quiz();
        // Positions follow the CREATE statement: 0 id, 2 question, 3 answer, 4 opta, 5 optb, 6
        // optc, with queid at 1 left out.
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

  // Getting questions Count
  public int rowcount() {
    int row = 0;
    String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
    // Opening writable also creates and seeds the database the first time; this local handle is
    // not kept in dbase and is not closed here.
    SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, null);
    // getCount is the number of rows the SELECT returned, so it is 15 after seeding and one more
    // for each successful addQuestion.
    row = cursor.getCount();
    cursor.close();
    return row;
  }
}
