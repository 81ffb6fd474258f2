/*
 * Creates the SQLite database of entries and reads it back. The first time the database is opened,
 * onCreate reads the bundled category.sql asset and runs it statement by statement. openDataBase
 * must be called before getDbDetails, which reads the category table in id order into
 * CategoryModle objects.
 */
package com.nortaria.exorcism.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nortaria.exorcism.utils.CategoryModle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The app's database of entries. It is built from assets/category.sql, whose statements end each
 * line with ";", when it is first created.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "category.db";

    private final Context context;

    /**
     * Set only by openDataBase, and getDbDetails reads it, so that call must come first.
     */
    private SQLiteDatabase db;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("category.sql")) {
            String sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Splits on a semicolon followed by optional whitespace and a newline, so a semicolon
            // inside a line stays in its statement. For example "INSERT a;\nINSERT b;\n" gives two
            // statements and an empty tail, which the check below skips.
            for (String statement : sql.split(";\\s*\\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw checked exceptions, so a failed read is rethrown as an
            // unchecked SQLException that reaches whoever opened the database.
            throw new SQLException("Cannot read category.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        db = getReadableDatabase();
    }

    public ArrayList<CategoryModle> getDbDetails() {
        ArrayList<CategoryModle> list = new ArrayList<>();
        // Column 0 is the title and column 1 the description, matching the constructor's order. An
        // empty table gives an empty list, and the cursor is closed on exit.
        try (Cursor cursor = db.rawQuery("SELECT title, description FROM category ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                list.add(new CategoryModle(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }
}
