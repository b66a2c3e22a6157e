package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// The unlock statements of books and sessions that the splash writes the entitlements with
// (SplashSaveUnblockedCoroutine, through AppDatabase.bookDao()); they are session_table statements, so
// app.velroria.dao.ChildExerciseDao holds them.
public abstract class BookDao {
    public RoomDatabase database;
    public SharedSQLiteStatement updateBookUnblock;
    public SharedSQLiteStatement updateSessionUnblock;
}
