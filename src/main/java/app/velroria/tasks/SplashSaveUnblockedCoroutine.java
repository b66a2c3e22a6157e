package app.velroria.tasks;

import app.velroria.Velroria.data.AppDatabase;
import app.velroria.Velroria.model.SplashUnblockedBooks;
import app.velroria.Velroria.model.SplashUnblockedCourses;
import app.velroria.Velroria.model.SplashUnblockedData;
import app.velroria.Velroria.viewModel.SplashViewModel;

import dao.BookDao;
import app.velroria.dao.CourseDao;
import androidx.room.RoomDatabase;
import app.velroria.repository.FinancialRepository;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import support.UnblockedBookType;
import support.UnblockedCourseType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Writes the unblock state from the splash data into the local database, one row update per item.
 * Nothing is published to the view model.
 */
public final class SplashSaveUnblockedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SplashViewModel viewModel;
   public final SplashUnblockedData unblockedData;

   public SplashSaveUnblockedCoroutine(SplashViewModel viewModel, SplashUnblockedData unblockedData, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.unblockedData = unblockedData;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new SplashSaveUnblockedCoroutine(viewModel, unblockedData, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((SplashSaveUnblockedCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   /**
    * Empty course or book lists skip their loop and write nothing.
    */
   public final Object invokeSuspend(Object result) {
      FinancialRepository repository = viewModel.repository;
      SplashUnblockedData unblockedData = this.unblockedData;
      AppDatabase database = repository.database;

      // Each unblocked course or lesson is written in its own transaction
      for (SplashUnblockedCourses courses : unblockedData.getUnblockedCourses()) {
         // Enum.valueOf throws for a null or unknown type name, and that ends the whole run. The
         // branches rely on ordinal positions, so reordering the enum constants changes which
         // update runs. Any ordinal beyond 1 is skipped.
         switch (UnblockedCourseType.valueOf(courses.getType()).ordinal()) {
         case 0: {
            CourseDao courseDao = database.courseDao();
            String courseId = courses.getCourseId();
            // The boolean is stored as 1 or 0.
            int unblockedVideo = courses.getUnblockedVideo() ? 1 : 0;
            String expireDate = courses.getExpireDate();
            RoomDatabase connection = courseDao.database;
            // Room checks that this is not called from inside a suspending transaction.
            connection.assertNotSuspendingTransaction();
            SharedSQLiteStatement update = courseDao.updateCourseUnblock;
            // Bind indexes are 1-based. Their order (expire date, video flag, id) must match the
            // placeholders in the statement's SQL.
            SupportSQLiteStatement stmt = update.acquire();
            // bindString does not take null, so null values go through bindNull.
            if (expireDate == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, expireDate);
            }
            stmt.bindLong(2, unblockedVideo);
            if (courseId == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, courseId);
            }
            // Each row has its own transaction, so items written before an exception stay
            // committed.
            connection.beginTransaction();
            try {
               stmt.executeUpdateDelete();
               connection.setTransactionSuccessful();
            } finally {
               // endTransaction rolls back unless it was marked successful. Releasing in finally
               // returns the shared statement even when execution fails.
               connection.endTransaction();
               update.release(stmt);
            }
            break;
         }
         case 1: {
            CourseDao courseDao = database.courseDao();
            String lessonId = courses.getLessonId();
            int unblockedVideo = courses.getUnblockedVideo() ? 1 : 0;
            String expireDate = courses.getExpireDate();
            RoomDatabase connection = courseDao.database;
            connection.assertNotSuspendingTransaction();
            // Same shape as the course branch, but it uses the lesson statement and the lesson id.
            SharedSQLiteStatement update = courseDao.updateLessonUnblock;
            SupportSQLiteStatement stmt = update.acquire();
            if (expireDate == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, expireDate);
            }
            stmt.bindLong(2, unblockedVideo);
            if (lessonId == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, lessonId);
            }
            connection.beginTransaction();
            try {
               stmt.executeUpdateDelete();
               connection.setTransactionSuccessful();
            } finally {
               connection.endTransaction();
               update.release(stmt);
            }
            break;
         }
         default:
            break;
         }
      }

      // Books have no video flag, so only two parameters are bound: expire date, then id.
      for (SplashUnblockedBooks books : unblockedData.getUnblockedBooks()) {
         // The same valueOf and ordinal rules as the course loop apply here.
         switch (UnblockedBookType.valueOf(books.getType()).ordinal()) {
         case 0: {
            BookDao bookDao = database.bookDao();
            String bookId = books.getBookId();
            String expireDate = books.getExpireDate();
            RoomDatabase connection = bookDao.database;
            connection.assertNotSuspendingTransaction();
            SharedSQLiteStatement update = bookDao.updateBookUnblock;
            SupportSQLiteStatement stmt = update.acquire();
            if (expireDate == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, expireDate);
            }
            if (bookId == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, bookId);
            }
            connection.beginTransaction();
            try {
               stmt.executeUpdateDelete();
               connection.setTransactionSuccessful();
            } finally {
               connection.endTransaction();
               update.release(stmt);
            }
            break;
         }
         case 1: {
            BookDao bookDao = database.bookDao();
            String sessionId = books.getSessionId();
            String expireDate = books.getExpireDate();
            RoomDatabase connection = bookDao.database;
            connection.assertNotSuspendingTransaction();
            // Ordinal 1 updates by session id through its own shared statement.
            SharedSQLiteStatement update = bookDao.updateSessionUnblock;
            SupportSQLiteStatement stmt = update.acquire();
            if (expireDate == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, expireDate);
            }
            if (sessionId == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, sessionId);
            }
            connection.beginTransaction();
            try {
               stmt.executeUpdateDelete();
               connection.setTransactionSuccessful();
            } finally {
               connection.endTransaction();
               update.release(stmt);
            }
            break;
         }
         default:
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
