/*
 * Stores chanting sessions in one SQLite table, with every column text except the integer id, and
 * returns them as display lines. insertContact adds one row and getAllRecords reads all rows in id
 * order. The static removeAll empties the table through its own helper, so callers need no open
 * instance.
 */
package eltebex.studio.oceanofdevotion2.vaishnavasampradaya;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The database of chanting sessions: one row per session with its time, rounds and date.
 */
public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "MyDBName.db";
    public static final String TABLE_NAME = "records";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_ROUNDS = "rounds";
    public static final String COLUMN_DATE = "date";

    public DBHelper(Context context) {
        // Schema version 1. Raising it runs onUpgrade, which drops the table along with every
        // saved session.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An integer primary key is given the next row id on insert when none is supplied, so
        // ascending id follows insert order.
        db.execSQL("create table " + TABLE_NAME + " (" + COLUMN_ID + " integer primary key, "
                + COLUMN_TIME + " text, " + COLUMN_ROUNDS + " text, " + COLUMN_DATE + " text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insertContact(String time, String rounds, String date) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TIME, time);
        contentValues.put(COLUMN_ROUNDS, rounds);
        contentValues.put(COLUMN_DATE, date);
        // SQLiteDatabase.insert returns -1 when the row could not be written, and that becomes
        // false here.
        return db.insert(TABLE_NAME, null, contentValues) != -1;
    }

    /**
     * One line per session, in the order saved: date, rounds and time.
     */
    public ArrayList<String> getAllRecords() {
        ArrayList<String> list = new ArrayList<String>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.query(TABLE_NAME, null, null, null, null, null, COLUMN_ID + " asc");
        while (res.moveToNext()) {
            // Each line is the date, a line break, then the rounds and the time. For example, date
            // "D", rounds "2" and time "00:03:06" give "D\nRounds: 2   Time: 00:03:06".
            list.add(res.getString(res.getColumnIndex(COLUMN_DATE))
                    + "\nRounds: " + res.getString(res.getColumnIndex(COLUMN_ROUNDS))
                    + "   Time: " + res.getString(res.getColumnIndex(COLUMN_TIME)));
        }
        // The cursor is closed before returning, because the list already holds copies of every
        // line.
        res.close();
        return list;
    }

    /**
     * Deletes every row but keeps the table, and closes the helper afterwards.
     */
    public static void removeAll(Context context) {
        DBHelper helper = new DBHelper(context);
        helper.getWritableDatabase().delete(TABLE_NAME, null, null);
        helper.close();
    }
}
