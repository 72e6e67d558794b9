/*
 * Reads the bundled synonym table. Initialize caches the row count once, and GetRandomWord draws
 * an id below that count and passes it to GetWord, which loads one row and splits its
 * comma-separated synonym column into a SynonymWord. Initialize must run before GetRandomWord,
 * because nextInt with a count of 0 throws.
 */
package dk.norlemex.synonymgame;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class DatabaseDal {
	private int m_Count = 0;
	private Random m_Rnd;
	private SQLiteDatabase m_Db;
	private DatabaseHelper m_DbHelper;
	static final String DATABASE_TABLE = "synonyms";
	static final String Select_Word = "select * from " + DATABASE_TABLE;
	static final String Select_Count = "Select Count(*) from "
			+ DATABASE_TABLE;
	DatabaseDal(Context context) {
		m_DbHelper = new DatabaseHelper(context);
		m_Db = m_DbHelper.getReadableDatabase();
		m_Rnd = new Random();
	}

	public void Initialize() {
		try {
			// If this query fails, the exception is only logged and m_Count stays 0.
			Cursor c = m_Db.rawQuery(Select_Count, null);
			c.moveToNext();
			m_Count = c.getInt(0);
			c.close();
		} catch (Exception ex) {
			Log.v("error", ex.getLocalizedMessage());
		}
	}

	// Closes the database and its helper.
	public void Close() {
		m_DbHelper.close();
	}

	public int GetTotalWordCount() {
		return m_Count;
	}

	public SynonymWord GetRandomWord() {
		int rnd = m_Rnd.nextInt(m_Count);
		return GetWord(rnd);
	}

	public SynonymWord GetWord(long index) {
		SynonymWord wd = null;
		String select = String.format("%s where id='%d'", Select_Word, index);
		Cursor c = m_Db.rawQuery(select, null);
		while (c.moveToNext()) {
			String w = c.getString(1);
			String synonyms = c.getString(2);
			ArrayList<String> words = new ArrayList<String>();
			// Only pieces longer than two characters are kept, so a column holding "a,,quick"
			// yields just "quick".
			String[] tmp = synonyms.split(",");
			for (String s : tmp) {
				if (s != null)
					if (s.length() > 2)
						words.add(s);
			}
			wd = new SynonymWord(index, w, words);
		}
		c.close();
		
		// Stays null when no row has this id.
		return wd;
	}
}
