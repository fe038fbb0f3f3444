/*
 * Stores favourite recipes in a local SQLite table keyed by recipe id. addFavourite and
 * removeFavourite write rows, and isFavourite checks whether an id has a row. getAllData reads
 * every row back into Pojo objects in rowid order.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The local favourites database: one table holding the four fields of each saved Pojo.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "favourite.db";
	private static final String TABLE_FAVOURITE = "favourite";
	/**
	 * getAllData reads columns by position, so these four must stay in this order in the CREATE
	 * statement.
	 */
	private static final String KEY_ID = "recipe_id";
	private static final String KEY_NAME = "recipe_name";
	private static final String KEY_IMAGE = "recipe_image";
	private static final String KEY_DIS_NAME = "recipe_dis_name";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The id is the primary key, so each recipe has at most one row.
		db.execSQL("CREATE TABLE " + TABLE_FAVOURITE + " (" + KEY_ID + " TEXT PRIMARY KEY, " + KEY_NAME
				+ " TEXT, " + KEY_IMAGE + " TEXT, " + KEY_DIS_NAME + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void addFavourite(Pojo pojo) {
		ContentValues values = new ContentValues();
		values.put(KEY_ID, pojo.getRecipelistId());
		values.put(KEY_NAME, pojo.getRecipename());
		values.put(KEY_IMAGE, pojo.getRecipeImage());
		values.put(KEY_DIS_NAME, pojo.getRecipeDisName());
		// Saving an id that is already stored replaces its row. The new row gets a new rowid, so
		// it moves to the end of getAllData's order.
		getWritableDatabase().insertWithOnConflict(TABLE_FAVOURITE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void removeFavourite(String id) {
		getWritableDatabase().delete(TABLE_FAVOURITE, KEY_ID + " = ?", new String[] { id });
	}

	public boolean isFavourite(String id) {
		// A row for the id makes moveToFirst return true; no row, as after removeFavourite, gives
		// false.
		Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITE, null, KEY_ID + " = ?", new String[] { id }, null, null, null);
		try {
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	/** Every saved favourite, in the order they were saved. */
	public List<Pojo> getAllData() {
		List<Pojo> list = new ArrayList<Pojo>();
		// A null projection returns all columns in table order, and ordering by rowid keeps the
		// order in which rows were inserted.
		Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITE, null, null, null, null, null, "rowid");
		try {
			while (cursor.moveToNext()) {
				Pojo pojo = new Pojo();
				pojo.setRecipelistId(cursor.getString(0));
				pojo.setRecipename(cursor.getString(1));
				pojo.setRecipeImage(cursor.getString(2));
				pojo.setRecipeDisName(cursor.getString(3));
				list.add(pojo);
			}
		} finally {
			cursor.close();
		}
		return list;
	}
}
