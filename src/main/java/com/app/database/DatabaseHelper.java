package com.app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.model.Question;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the question database, copying it from the assets on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
	
	private final Context context;
	
	private SQLiteDatabase database;
	
	public static String databasePath = "";

	public DatabaseHelper(Context context)
	{

		super(context, "english_database.db", null, 1);
		// The path is static, so every instance shares it and the last constructor sets it.
		databasePath = context.getDatabasePath("english_database.db").getParent() + "/";
		this.context = context;
		try
		{
			prepareDatabase();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Database exists.
	 *
	 * @return true if the database file exists
	 */
	private boolean databaseExists()
	{
		boolean checkdb = false;
		try
		{
			String myPath = databasePath + "english_database.db";
			File dbfile = new File(myPath);
			checkdb = dbfile.exists();
		} catch (SQLiteException e)
		{
		}
		return checkdb;
	}

	/**
	 * Copy database from assets.
	 */
	private void copyDatabaseFromAssets() throws IOException
	{
		String outFilename = databasePath + "english_database.db";
		try (OutputStream os = new FileOutputStream(outFilename);
				InputStream is = context.getAssets().open("english_database.db"))
		{
			byte[] buffer = new byte[1024];
			int length;
			// Copies in 1 KB chunks until read returns no more bytes.
			while ((length = is.read(buffer)) > 0)
			{
				os.write(buffer, 0, length);
			}

			os.flush();
		} catch (Exception e)
		{
			// A partial copy is removed, so the next start copies again.
			deleteDatabase();
			throw e;
		}
	}

	/**
	 * Count questions.
	 *
	 * @param packID
	 *            the pack id
	 * @return the number of questions in the pack
	 */
	public int countQuestions(String packID)
	{
		openDatabase();
		String sql = "SELECT count(*) FROM Questions WHERE PackID=?";
		Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(packID) });
		cursor.moveToFirst();
		int total = cursor.getInt(0);
		cursor.close();
		database.close();
		return total;
	}

	/**
	 * Gets the questions of a pack whose ids lie between start and end.
	 *
	 * @param packID
	 *            the pack id
	 * @param start
	 *            the first id within the pack
	 * @param end
	 *            the last id within the pack
	 * @return the questions
	 */
	public ArrayList getQuestions(String packID, int start, int end)
	{
		ArrayList questions = new ArrayList();
		openDatabase();
		// ids of the later packs continue after those of the earlier ones
		if (packID.equals("test-english-2"))
		{
			start = start + 585;
			end = end + 585;
		} else if (packID.equals("test-english-3"))
		{
			start = start + 1171;
			end = end + 1171;
		} else if (packID.equals("test-english-4"))
		{
			start = start + 1741;
			end = end + 1741;
		}
		System.out.println("nova start:" + start + "end:" + end);
		// Start and end are ints, so concatenating them into the SQL cannot inject text; the pack
		// id is still bound as a parameter.
		String sql = "SELECT * FROM Questions WHERE PackID=? and Id >= " + start + " and Id <= " + end;
		Cursor cursor = database.rawQuery(sql, new String[] { packID });
		if (cursor.moveToFirst())
		{
			do
			{
				Question question = new Question();
				question.setOptionA(cursor.getString(cursor.getColumnIndex("A")));
				question.setOptionB(cursor.getString(cursor.getColumnIndex("B")));
				question.setOptionC(cursor.getString(cursor.getColumnIndex("C")));
				question.setOptionD(cursor.getString(cursor.getColumnIndex("D")));
				question.setQuestionId(cursor.getString(cursor.getColumnIndex("QuestionID")));
				question.setQuestionName(cursor.getString(cursor.getColumnIndex("QuestionName")));
				question.setCorrect(cursor.getInt(cursor.getColumnIndex("Correct")));
				questions.add(question);
			} while (cursor.moveToNext());
		}
		System.out.println("nova localArrayList:" + questions.size());
		cursor.close();
		// Closes the connection after the query, so each query must first call openDatabase again.
		database.close();
		return questions;
	}

	/**
	 * Copies the database from the assets if it does not exist yet.
	 */
	public void prepareDatabase() throws IOException
	{
		if (databaseExists())
		{
			Log.v("DB Exists", "db exists");
		}
		boolean dbExist = databaseExists();
		if (!dbExist)
		{
			// Lets SQLiteOpenHelper create the databases directory and an empty file, which the
			// asset copy then overwrites.
			getReadableDatabase();
			try
			{
				// Closes the helper before the asset copy.
				close();
				// A failed copy stops the start here rather than leaving an empty database.
				copyDatabaseFromAssets();
			} catch (IOException e)
			{
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Delete database.
	 */
	public void deleteDatabase()
	{
		File dbPath = new File(databasePath + "english_database.db");
		if (dbPath.exists())
		{
			dbPath.delete();
			System.out.println("delete database file.");
		}
	}

	/**
	 * Open database.
	 */
	public void openDatabase()
	{
		String path = databasePath + "english_database.db";
		// Opens the file read-write without creating it, so the file must already exist.
		database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		if (newVersion > oldVersion)
		{
			Log.v("Database Upgrade", "Database version higher than old.");
			// Deletes only the file; the next helper constructed copies it again from the assets.
			deleteDatabase();
		}
	}
}
