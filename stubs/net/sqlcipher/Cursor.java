package net.sqlcipher;

/**
 * Stand-in for SQLCipher's net.sqlcipher.Cursor (the real library's native code cannot load under
 * Robolectric). It is a plain android.database.Cursor; SQLiteDatabase.rawQuery hands one back.
 */
public interface Cursor extends android.database.Cursor {
}
