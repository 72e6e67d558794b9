/*
 * Opens synus.db through SQLiteOpenHelper, first copying the prebuilt file from the app assets
 * into the database folder when no file is there yet. onCreate only logs and onUpgrade is empty,
 * so the tables come entirely from that asset file.
 */
package dk.norlemex.synonymgame;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class DatabaseHelper extends SQLiteOpenHelper {
	static final String KEY_ROWID = "Id";
	static final String KEY_WORD = "Word";
	static final String KEY_SYNONYM = "Synonym";
	
	static final String TAG = "DatabaseDal";
	static final String DATABASE_NAME = "synus.db";

	static final int DATABASE_VERSION = 1;

	DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// The word data ships in the assets and is copied to the database folder once.
		File file = context.getDatabasePath(DATABASE_NAME);
		if (!file.exists()) {
			try (InputStream in = context.getAssets().open(DATABASE_NAME)) {
				// The database folder may not exist before the first open. Files.copy without a
				// replace option fails on an existing target, which the exists check above avoids.
				file.getParentFile().mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				Log.v("db", e.getLocalizedMessage());
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.v("db","OnCreate called");
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		Log.v("db","Open");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
