// Stand-in for SQLCipher for Android (net.sqlcipher), whose served build ships only native
// libraries that cannot load here. It does NOT encrypt: it runs on Android's own SQLite.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
