/*
 * Supplies Room's open helper with the schema of the app database. createAllTables builds fourteen
 * tables plus Room's master table and writes the identity hash into it; dropAllTables removes the
 * same fourteen tables and then notifies the database object. onCreate and onOpen forward to the
 * database's schema callbacks, the migration hooks do nothing, and validation always reports the
 * schema as valid. The constructor keeps the database and kind fields and passes version to the
 * superclass.
 */
package util;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.velroria.Velroria.data.AppDatabase_Impl;

// The open-helper delegate of AppDatabase_Impl: creates and drops the 14 tables of "app_database".
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;
    public final int kind;

    public SchemaCallback(final AppDatabase_Impl database, final int version, final int kind) {
        // version is handed to Room's open helper as the schema version of the database file.
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final void createAllTables(final SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running this on a database that already has a
        // table leaves that table and its rows untouched. Non-null numeric columns are INTEGER NOT
        // NULL; the others are nullable TEXT, apart from one REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mainApp_table` (`id` TEXT NOT NULL, `title` TEXT, `titleEn` TEXT, `videoUrl` TEXT, `mainTitle` TEXT, `mainDescription` TEXT, `seen` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        // Backticks quote every name. They are needed for `order`, an SQL keyword used as a column
        // name in eight of these tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `parentCourse_table` (`id` TEXT NOT NULL, `parentId` TEXT, `title` TEXT, `titleEn` TEXT, `mainTitle` TEXT, `mainDescription` TEXT, `imageUrl` TEXT, `seen` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `course_table` (`id` TEXT NOT NULL, `parentId` TEXT, `parentCourseId` TEXT, `title` TEXT, `titleEn` TEXT, `description` TEXT, `videoUrl` TEXT, `examRequested` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_table` (`id` TEXT NOT NULL, `courseId` TEXT, `title` TEXT, `titleEn` TEXT, `description` TEXT, `videoUrl` TEXT, `order` INTEGER NOT NULL, `priceToman` INTEGER NOT NULL, `flashCardsCount` INTEGER NOT NULL, `unblocked` INTEGER NOT NULL, `unBlockedVideo` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `haveFlashCard` INTEGER NOT NULL, `haveExtraExercise` INTEGER NOT NULL, `canAddToPopUp` INTEGER NOT NULL, `expireDate` TEXT, `isFree` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `flashCard_table` (`id` TEXT NOT NULL, `lessonId` TEXT, `order` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `marked` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `popUpOrder` INTEGER NOT NULL, `popUpSeen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `card_table` (`id` TEXT NOT NULL, `flashCardId` TEXT, `videoUrl` TEXT, `imageUrl` TEXT, `pdfUrl` TEXT, `isFree` INTEGER NOT NULL, `pronunciationVoiceUrl` TEXT, `exampleVoiceUrl` TEXT, `order` INTEGER NOT NULL, `frontTextFa` TEXT, `backTextFa` TEXT, `backTextEn` TEXT, `backUnderTextFa` TEXT, `frontTopTitle` TEXT, `backTopTitle` TEXT, `backLessonTitle` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_table` (`id` TEXT NOT NULL, `title` TEXT, `imagePath` TEXT, `mediaType` TEXT, `grade` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `session_table` (`id` TEXT NOT NULL, `book` TEXT, `videoUrl` TEXT, `voiceUrl` TEXT, `hintVideoUrl` TEXT, `hintAudioUrl` TEXT, `priceToman` INTEGER NOT NULL, `order` INTEGER NOT NULL, `mediaType` TEXT, `title` TEXT, `isFreeBook` INTEGER NOT NULL, `unblocked` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `expireDate` TEXT, `seen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The two exercise tables are keyed by parentExerciseId and exerciseId instead of id;
        // childExercise_table links to its parent through the same parentExerciseId name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `parentExercise_table` (`parentExerciseId` TEXT NOT NULL, `lessonId` TEXT, `title` TEXT, `titleEn` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`parentExerciseId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `childExercise_table` (`exerciseId` TEXT NOT NULL, `parentExerciseId` TEXT, `sessionId` TEXT, `topPageType` TEXT, `textControllerType` TEXT, `voiceUrl` TEXT, `videoUrl` TEXT, `imageUrl` TEXT, `title` TEXT, `titleEn` TEXT, `order` INTEGER NOT NULL, `seen` INTEGER NOT NULL, PRIMARY KEY(`exerciseId`))");
        // partTime is the only REAL column and may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `childExercisePart_table` (`id` TEXT NOT NULL, `parent` TEXT, `order` INTEGER NOT NULL, `type` TEXT, `imageUrl` TEXT, `partTime` REAL, `en` TEXT, `fa` TEXT, `videoUrl` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `support` (`id` TEXT NOT NULL, `clientId` TEXT, `mode` TEXT, `isAdmin` INTEGER NOT NULL, `message` TEXT, `imagePath` TEXT, `voicePath` TEXT, `pdfPath` TEXT, `category` TEXT, `userSeenStatus` INTEGER NOT NULL, `adminSeenStatus` INTEGER NOT NULL, `createdAt` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `seen_content` (`id` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        // download_info is the only table with an integer key that SQLite assigns itself.
        // AUTOINCREMENT keeps ids increasing and never reuses them within the table; every other
        // table takes TEXT keys supplied with the data.
        db.execSQL("CREATE TABLE IF NOT EXISTS `download_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `tempName` TEXT, `state` TEXT, `progress` TEXT, `mediaType` TEXT, `notificationId` INTEGER NOT NULL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The fixed id means INSERT OR REPLACE overwrites the same single row on every run instead
        // of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47db7a8e69693d7e6ec28ac4898c346b')");
    }

    @Override
    public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the same fourteen tables that createAllTables builds. IF EXISTS lets this run when
        // some tables are absent; room_master_table is not dropped here.
        db.execSQL("DROP TABLE IF EXISTS `mainApp_table`");
        db.execSQL("DROP TABLE IF EXISTS `parentCourse_table`");
        db.execSQL("DROP TABLE IF EXISTS `course_table`");
        db.execSQL("DROP TABLE IF EXISTS `lesson_table`");
        db.execSQL("DROP TABLE IF EXISTS `flashCard_table`");
        db.execSQL("DROP TABLE IF EXISTS `card_table`");
        db.execSQL("DROP TABLE IF EXISTS `book_table`");
        db.execSQL("DROP TABLE IF EXISTS `session_table`");
        db.execSQL("DROP TABLE IF EXISTS `parentExercise_table`");
        db.execSQL("DROP TABLE IF EXISTS `childExercise_table`");
        db.execSQL("DROP TABLE IF EXISTS `childExercisePart_table`");
        db.execSQL("DROP TABLE IF EXISTS `support`");
        db.execSQL("DROP TABLE IF EXISTS `seen_content`");
        db.execSQL("DROP TABLE IF EXISTS `download_info`");
        // The database object is notified only after all tables are gone.
        database.onSchemaDropped(db);
    }

    @Override
    public final void onCreate(final SupportSQLiteDatabase db) {
        // The tables are created before this runs; it forwards to the database's creation
        // callbacks.
        database.onSchemaCreate(db);
    }

    @Override
    public final void onOpen(final SupportSQLiteDatabase db) {
        // Forwards each open of the database to the database object.
        database.onSchemaOpen(db);
    }

    /**
     * No work is done before a migration step.
     */
    @Override
    public final void onPreMigrate(final SupportSQLiteDatabase db) {
    }

    /**
     * No work is done after a migration step.
     */
    @Override
    public final void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Returns valid with no message whatever the tables contain, so no column is compared.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
