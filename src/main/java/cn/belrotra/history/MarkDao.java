/*
 * An SQLite helper over one table, mark, with one row per name under an autoincrement id.
 * loadMarks returns names by descending id, and addHistory deletes any row with the name before
 * inserting it again, so the name gets the highest id and comes first without duplicates.
 */
package cn.belrotra.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Search history of custom marks, newest first; a mark chosen again moves to the top.
 */
public class MarkDao extends SQLiteOpenHelper {

	public MarkDao(Context context) {
		super(context, "mark_history.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE mark (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
	}

	/**
	 * The version passed to super stays 1, so this is never called.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<String> loadMarks() {
		ArrayList<String> marks = new ArrayList<String>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT name FROM mark ORDER BY _id DESC", null);
		while (cursor.moveToNext()) {
			marks.add(cursor.getString(0));
		}
		// The cursor is closed once all rows are copied; the returned list does not depend on it.
		cursor.close();
		return marks;
	}

	public void addHistory(String name) {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("DELETE FROM mark WHERE name = ?", new Object[] { name });
		db.execSQL("INSERT INTO mark (name) VALUES (?)", new Object[] { name });
	}
}
