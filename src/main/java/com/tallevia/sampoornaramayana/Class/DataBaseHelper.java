/*
 * Stores the Ramayana text in a local SQLite database with seven content tables, one per kand,
 * each holding rows of id, title and description, plus a bookmark table. Each insert method writes
 * one row into its kand's table and turns the insert result into a boolean. Each get method reads
 * a whole table back into a list of RamayanModel objects, reading columns by position in the order
 * id, title, description. The bookmark table is meant to hold one row with _fid = 1: insertbook
 * creates it, UpdateBookmark overwrites its fields, getbookmarkdata reads the stored item id back
 * and isbook checks whether a given id is bookmarked. insertbook must run before UpdateBookmark
 * has a row to change.
 */
package com.tallevia.sampoornaramayana.Class;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens Db_Ramayana.db at schema version 1; SQLiteOpenHelper runs onCreate when the database is
 * first opened and does not exist yet, and runs onUpgrade when the version given to the
 * constructor is higher than the stored one.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "Db_Ramayana.db";

    /**
     * One table per kand; the column names differ per table, so each kand has its own insert and
     * get method and callers must pick the pair that matches the kand.
     */
    public static final String TABLE_BALKAND = "table_Balkand";
    public static final String TABLE_AYODHYAKAND = "table_Ayodhya";
    public static final String TABLE_ARANYAKAND = "table_aranya";
    public static final String TABLE_KISHKINDHAKAND = "table_kishkindha";
    public static final String TABLE_LANKAKAND = "table_lanka";
    public static final String TABLE_SUNDARKAND = "table_sundar";
    public static final String TABLE_UTTARKAND = "table_uttar";

    /**
     * The bookmark table is separate from the content tables and is not linked to them by any key.
     */
    public static final String TABLE_NAMEFAV = "table_fav";

    /**
     * Balkand's id column is named _id while the other kands use their own prefixes; the get
     * methods read by position, so reads depend only on the column order set in onCreate.
     */
    public static final String B_ID = "_id";
    public static final String B_TITLE = "TITLE";
    public static final String B_DISCRIPTION = "DISCRIPTION";

    public static final String AY_ID = "ay_id";
    public static final String AY_TITLE = "AY_TITLE";
    public static final String AY_DISCRIPTION = "AY_DISCRIPTION";

    public static final String AR_ID = "AR_id";
    public static final String AR_TITLE = "AR_TITLE";
    public static final String AR_DISCRIPTION = "AR_DISCRIPTION";

    public static final String K_ID = "K_id";
    public static final String K_TITLE = "K_TITLE";
    public static final String K_DISCRIPTION = "K_DISCRIPTION";

    public static final String S_ID = "S_id";
    public static final String S_TITLE = "S_TITLE";
    public static final String S_DISCRIPTION = "S_DISCRIPTION";

    public static final String L_ID = "L_id";
    public static final String L_TITLE = "L_TITLE";
    public static final String L_DISCRIPTION = "L_DISCRIPTION";

    public static final String U_ID = "U_id";
    public static final String U_TITLE = "U_TITLE";
    public static final String U_DISCRIPTION = "U_DISCRIPTION";

    /**
     * F_ID marks the bookmark row (insertbook sets it to 1 and UpdateBookmark looks for 1), F_LID
     * holds the bookmarked item's id, and F_TITLE and F_DISCRIPTION hold its text.
     */
    public static final String F_ID = "_fid";
    public static final String F_LID = "flid";
    public static final String F_TITLE = "fTITLE";
    public static final String F_DISCRIPTION = "fDISCRIPTION";

    Context context;

  /**
   * Version 1 is passed to the superclass; raising it makes onUpgrade run on devices that hold a
   * file at the older version.
   */
  public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each content table has an autoincrementing integer key, a required title and an optional
        // description, in that order; the get methods read columns 0, 1 and 2 and rely on this
        // order.
        db.execSQL("create table "+TABLE_BALKAND+"("+B_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+B_TITLE+" TEXT NOT NULL,"+B_DISCRIPTION+" TEXT);");
        db.execSQL("create table "+TABLE_AYODHYAKAND+"("+AY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+AY_TITLE+" TEXT NOT NULL,"+AY_DISCRIPTION+" TEXT);");
        db.execSQL("create table "+TABLE_ARANYAKAND+"("+AR_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+AR_TITLE+" TEXT NOT NULL,"+AR_DISCRIPTION+" TEXT);");
        db.execSQL("create table "+TABLE_KISHKINDHAKAND+"("+K_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+K_TITLE+" TEXT NOT NULL,"+K_DISCRIPTION+" TEXT);");
        db.execSQL("create table "+TABLE_LANKAKAND+"("+L_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+L_TITLE+" TEXT NOT NULL,"+L_DISCRIPTION+" TEXT);");
        db.execSQL("create table "+TABLE_SUNDARKAND+"("+S_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+S_TITLE+" TEXT NOT NULL,"+S_DISCRIPTION+" TEXT);");
        db.execSQL("create table "+TABLE_UTTARKAND+"("+U_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+U_TITLE+" TEXT NOT NULL,"+U_DISCRIPTION+" TEXT);");

        // The bookmark table has no primary key or unique constraint, so several rows may share
        // _fid = 1, and it starts empty until insertbook adds a row.
        db.execSQL("create table "+TABLE_NAMEFAV+"("+F_ID +" INTEGER, "+F_LID+" INTEGER, "+F_TITLE+" TEXT NOT NULL,"+F_DISCRIPTION+" TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table, the bookmark table included, and rebuilds the empty schema through
        // onCreate, so all stored rows are lost on any version change.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_BALKAND);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_AYODHYAKAND);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_ARANYAKAND);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_KISHKINDHAKAND);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_LANKAKAND);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_SUNDARKAND);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_UTTARKAND);

        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAMEFAV);
        onCreate(db);
    }

    /**
     * Adds the bookmark row with _fid = 1, flid 0 and placeholder text; UpdateBookmark only
     * changes rows whose _fid is 1, so it has no effect before this runs. Each call adds one more
     * such row.
     */
    public void insertbook()
    {
      SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentvalues=new ContentValues();
        contentvalues.put(F_ID,1);
        contentvalues.put(F_LID,0);
        contentvalues.put(F_TITLE,"title");
        contentvalues.put(F_DISCRIPTION,"discription");

        db.insert(TABLE_NAMEFAV,null,contentvalues);
    }

    /**
     * Inserts one row with the given id, title and description; the id arrives as a String and
     * goes into the INTEGER key column. db.insert returns the new row id, or -1 when the insert
     * fails, for example on an id that already exists or a null title, so the method returns true
     * on success and false on that failure.
     */
    public boolean insertbalkand(String id,String title,String discription) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();

        contentvalues.put(B_ID,id);
        contentvalues.put(B_TITLE, title);
        contentvalues.put(B_DISCRIPTION, discription);

        long result = db.insert(TABLE_BALKAND, null, contentvalues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Same steps as insertbalkand, writing into the Ayodhya table; a repeated id or a null title
     * gives false.
     */
    public boolean insertayodhyakand(String id,String title,String discription) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();

        contentvalues.put(AY_ID,id);
        contentvalues.put(AY_TITLE, title);
        contentvalues.put(AY_DISCRIPTION, discription);

        long result = db.insert(TABLE_AYODHYAKAND, null, contentvalues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Same steps as insertbalkand, writing into the Aranya table.
     */
    public boolean insertaranyakand(String id,String title,String discription) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();

        contentvalues.put(AR_ID,id);
        contentvalues.put(AR_TITLE, title);
        contentvalues.put(AR_DISCRIPTION, discription);

        long result = db.insert(TABLE_ARANYAKAND, null, contentvalues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Same steps as insertbalkand, writing into the Kishkindha table.
     */
    public boolean insertkishkindhakand(String id,String title,String discription) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();

        contentvalues.put(K_ID,id);
        contentvalues.put(K_TITLE, title);
        contentvalues.put(K_DISCRIPTION, discription);

        long result = db.insert(TABLE_KISHKINDHAKAND, null, contentvalues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Same steps as insertbalkand, writing into the Sundar table.
     */
    public boolean insertsundarkand(String id,String title,String discription) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();

        contentvalues.put(S_ID,id);
        contentvalues.put(S_TITLE, title);
        contentvalues.put(S_DISCRIPTION, discription);

        long result = db.insert(TABLE_SUNDARKAND, null, contentvalues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Same steps as insertbalkand, writing into the Lanka table.
     */
    public boolean insertlankakand(String id,String title,String discription) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();

        contentvalues.put(L_ID,id);
        contentvalues.put(L_TITLE, title);
        contentvalues.put(L_DISCRIPTION, discription);


        long result = db.insert(TABLE_LANKAKAND, null, contentvalues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Same steps as insertbalkand, writing into the Uttar table.
     */
    public boolean insertuttarkand(String id,String title,String discription) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();

        contentvalues.put(U_ID,id);
        contentvalues.put(U_TITLE, title);
        contentvalues.put(U_DISCRIPTION, discription);

        long result = db.insert(TABLE_UTTARKAND, null, contentvalues);
        if (result == -1)
            return false;
        else
            return true;
    }

   /**
    * Reads every Balkand row with no ORDER BY, so rows come in whatever order SQLite returns them,
    * and maps columns 0, 1 and 2 to id, title and description; getString gives the integer id as
    * text, so a stored 12 becomes "12".
    */
   public List<RamayanModel> getbalkand()
    {
        List<RamayanModel> ramayanlist=new ArrayList();
        String selectQuery = "SELECT  * FROM " + TABLE_BALKAND;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned; otherwise the do-while reads the first row before moving on.
        if(cursor.moveToFirst())
        {
            do
            {
                RamayanModel ramayanmodel=new RamayanModel();

                ramayanmodel.setId(cursor.getString(0));
                ramayanmodel.setTitle(cursor.getString(1));
                ramayanmodel.setDiscription(cursor.getString(2));
                ramayanlist.add(ramayanmodel);
            }
            while (cursor.moveToNext());
        }
        // The cursor is closed before returning; the list already holds the strings read from it.
        cursor.close();
        return ramayanlist;
    }

    /**
     * Same read as getbalkand, on the Ayodhya table.
     */
    public List<RamayanModel> getayodhyakand()
    {
        List<RamayanModel> ramayanlist=new ArrayList();
        String selectQuery = "SELECT  * FROM " + TABLE_AYODHYAKAND;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst())
        {
            do
            {
                RamayanModel ramayanmodel=new RamayanModel();

                ramayanmodel.setId(cursor.getString(0));
                ramayanmodel.setTitle(cursor.getString(1));
                ramayanmodel.setDiscription(cursor.getString(2));
                ramayanlist.add(ramayanmodel);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return ramayanlist;
    }

    /**
     * Same read as getbalkand, on the Aranya table.
     */
    public List<RamayanModel> getaranyakand()
    {
        List<RamayanModel> ramayanlist=new ArrayList();
        String selectQuery = "SELECT  * FROM " + TABLE_ARANYAKAND;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst())
        {
            do
            {
                RamayanModel ramayanmodel=new RamayanModel();

                ramayanmodel.setId(cursor.getString(0));
                ramayanmodel.setTitle(cursor.getString(1));
                ramayanmodel.setDiscription(cursor.getString(2));
                ramayanlist.add(ramayanmodel);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return ramayanlist;
    }

    /**
     * Same read as getbalkand, on the Sundar table.
     */
    public List<RamayanModel> getsundarkand()
    {
        List<RamayanModel> ramayanlist=new ArrayList();
        String selectQuery = "SELECT  * FROM " + TABLE_SUNDARKAND;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst())
        {
            do
            {
                RamayanModel ramayanmodel=new RamayanModel();

                ramayanmodel.setId(cursor.getString(0));
                ramayanmodel.setTitle(cursor.getString(1));
                ramayanmodel.setDiscription(cursor.getString(2));
                ramayanlist.add(ramayanmodel);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return ramayanlist;
    }

    /**
     * Same read as getbalkand, on the Lanka table.
     */
    public List<RamayanModel> getlankakand()
        {
            List<RamayanModel> ramayanlist=new ArrayList();
            String selectQuery = "SELECT  * FROM " + TABLE_LANKAKAND;

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if(cursor.moveToFirst())
            {
                do
                {
                    RamayanModel ramayanmodel=new RamayanModel();

                    ramayanmodel.setId(cursor.getString(0));
                    ramayanmodel.setTitle(cursor.getString(1));
                    ramayanmodel.setDiscription(cursor.getString(2));
                    ramayanlist.add(ramayanmodel);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
            return ramayanlist;
    }

    /**
     * Same read as getbalkand, on the Kishkindha table.
     */
    public List<RamayanModel> getkishkindhakand()
    {
        List<RamayanModel> ramayanlist=new ArrayList();
        String selectQuery = "SELECT  * FROM " + TABLE_KISHKINDHAKAND;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst())
        {
            do
            {
                RamayanModel ramayanmodel=new RamayanModel();

                ramayanmodel.setId(cursor.getString(0));
                ramayanmodel.setTitle(cursor.getString(1));
                ramayanmodel.setDiscription(cursor.getString(2));
                ramayanlist.add(ramayanmodel);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return ramayanlist;
    }

    /**
     * Same read as getbalkand, on the Uttar table.
     */
    public List<RamayanModel> getuttarkand()
    {
        List<RamayanModel> ramayanlist=new ArrayList();
        String selectQuery = "SELECT  * FROM " + TABLE_UTTARKAND;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst())
        {
            do
            {
                RamayanModel ramayanmodel=new RamayanModel();

                ramayanmodel.setId(cursor.getString(0));
                ramayanmodel.setTitle(cursor.getString(1));
                ramayanmodel.setDiscription(cursor.getString(2));
                ramayanlist.add(ramayanmodel);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return ramayanlist;
    }

       /**
        * Overwrites the bookmarked item id, title and description; if no row with _fid = 1 exists
        * yet, the update changes nothing and no bookmark is stored.
        */
       public void UpdateBookmark(String id,String title,String discription) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(F_LID, id);
        contentvalues.put(F_TITLE, title);
        contentvalues.put(F_DISCRIPTION, discription);

        // The bookmark is kept in the single row with _fid = 1
        db.update(TABLE_NAMEFAV, contentvalues, F_ID + "=1", null);
    }

    /**
     * Returns flid from the first row the query yields, as text: "0" right after insertbook, or
     * the empty string when the table has no rows.
     */
    public String getbookmarkdata()
    {
        String selectQuery = "SELECT " + F_LID + " FROM " + TABLE_NAMEFAV;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            String id = cursor.getString(0);
            cursor.close();
            return id;
        }

        cursor.close();
        return "";
    }

    /**
     * Returns true when at least one bookmark row has flid equal to rid. rid is bound as a query
     * argument, and SQLite applies the column's integer affinity to the comparison, so "5" matches
     * a stored 5.
     */
    public boolean isbook(String rid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_NAMEFAV + " where "+F_LID+"=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{rid});

        // getCount runs the query and counts the matches; zero means rid is not bookmarked.
        if(cursor.getCount()<=0)
        {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }
}
