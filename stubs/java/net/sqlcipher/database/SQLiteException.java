// Stand-in for SQLCipher's SQLiteException: unchecked, carries the SDK's SQLite exception.
package net.sqlcipher.database;

public class SQLiteException extends RuntimeException {
    public SQLiteException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
