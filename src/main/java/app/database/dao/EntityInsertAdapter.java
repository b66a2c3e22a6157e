/*
 * Serves Room as one insert adapter for many tables. The kind given at construction picks both the
 * SQL that createQuery returns and the way bind writes an entity's fields into that statement's
 * placeholders. Room compiles the SQL from createQuery and then calls bind once per entity it
 * inserts, so the two switches must agree on kind, column order and placeholder count. Kinds 7 and
 * 9 to 17 each have their own case, and every other value, 8 included, falls to the download_info
 * default. Text columns go through bindText, booleans are stored as 1 or 0, and numbers are bound
 * as longs.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.velroria.Velroria.data.entity.SeenContent;
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest;
import app.velroria.Velroria.model.CardModel;
import app.velroria.Velroria.model.ChatReceiveModel;
import app.velroria.Velroria.model.FlashCard;
import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.model.exercise.ParentExercisesModel;
import app.velroria.Velroria.model.lesson.LessonModel;
import app.velroria.Velroria.model.mainApp.MainAppModel;
import app.velroria.Velroria.model.parentCourse.ParentCourseModel;

// The insert adapters of the app's DAOs, one kind per table and conflict strategy.
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Chooses the table and the conflict clause. createQuery and bind both switch on it, so this
     * one value keeps the SQL and the bound fields in step; it never changes after construction.
     */
    public final int kind;
    /**
     * The constructor's obj argument, kept as given; the SQL and the bindings below depend only on
     * kind and on the entity passed to bind.
     */
    public final Object payload;

    /**
     * A kind outside the listed cases is accepted without a check and behaves as the download_info
     * kind.
     */
    public EntityInsertAdapter(Object obj, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final String createQuery() {
        // Room compiles this string into a statement it reuses for its inserts, so the text for a
        // given kind must stay constant.
        switch (this.kind) {
            // INSERT OR IGNORE keeps an existing row with the same key and quietly drops the new
            // one, so a re-import keeps the stored course, its seen flag included.
            case 7:
                return "INSERT OR IGNORE INTO `course_table` (`id`,`parentId`,`parentCourseId`,`title`,`titleEn`,`description`,`videoUrl`,`examRequested`,`seen`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR IGNORE INTO `mainApp_table` (`id`,`title`,`titleEn`,`videoUrl`,`mainTitle`,`mainDescription`,`seen`,`type`) VALUES (?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR IGNORE INTO `parentCourse_table` (`id`,`parentId`,`title`,`titleEn`,`mainTitle`,`mainDescription`,`imageUrl`,`seen`,`order`) VALUES (?,?,?,?,?,?,?,?,?)";
            // OR REPLACE deletes a row that clashes on a unique key and writes the new one, so the
            // latest mark for an id wins.
            case 11:
                return "INSERT OR REPLACE INTO `seen_content` (`id`,`type`) VALUES (?,?)";
            case 12:
                return "INSERT OR IGNORE INTO `lesson_table` (`id`,`courseId`,`title`,`titleEn`,`description`,`videoUrl`,`order`,`priceToman`,`flashCardsCount`,`unblocked`,`unBlockedVideo`,`seen`,`haveFlashCard`,`haveExtraExercise`,`canAddToPopUp`,`expireDate`,`isFree`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                return "INSERT OR IGNORE INTO `flashCard_table` (`id`,`lessonId`,`order`,`isFree`,`marked`,`seen`,`popUpOrder`,`popUpSeen`) VALUES (?,?,?,?,?,?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `card_table` (`id`,`flashCardId`,`videoUrl`,`imageUrl`,`pdfUrl`,`isFree`,`pronunciationVoiceUrl`,`exampleVoiceUrl`,`order`,`frontTextFa`,`backTextFa`,`backTextEn`,`backUnderTextFa`,`frontTopTitle`,`backTopTitle`,`backLessonTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `parentExercise_table` (`parentExerciseId`,`lessonId`,`title`,`titleEn`,`order`) VALUES (?,?,?,?,?)";
            // Kinds 16 and 17 write the same support columns: 16 overwrites a stored message that
            // has the same key, and 17 keeps the stored one.
            case 16:
                return "INSERT OR REPLACE INTO `support` (`id`,`clientId`,`mode`,`isAdmin`,`message`,`imagePath`,`voicePath`,`pdfPath`,`category`,`userSeenStatus`,`adminSeenStatus`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 17:
                return "INSERT OR IGNORE INTO `support` (`id`,`clientId`,`mode`,`isAdmin`,`message`,`imagePath`,`voicePath`,`pdfPath`,`category`,`userSeenStatus`,`adminSeenStatus`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            // Reached by every kind not listed above, for example 8 or 0.
            default:
                // nullif(?, 0) turns a bound id of 0 into NULL. For an INTEGER PRIMARY KEY column
                // SQLite then picks a new rowid, so an Info with id 0 is added as a new row rather
                // than replacing row 0.
                return "INSERT OR REPLACE INTO `download_info` (`id`,`url`,`tempName`,`state`,`progress`,`mediaType`,`notificationId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // obj must be of the class that matches kind, or the cast in its case throws
        // ClassCastException. Indexes are 1-based and follow the column order of the matching
        // createQuery string.
        switch (this.kind) {
            case 7:
                CourseModel course = (CourseModel) obj;
                bindText(statement, 1, course.getId());
                bindText(statement, 2, course.getParentId());
                bindText(statement, 3, course.getParentCourseId());
                bindText(statement, 4, course.getTitle());
                bindText(statement, 5, course.getTitleEn());
                bindText(statement, 6, course.getDescription());
                bindText(statement, 7, course.getVideoUrl());
                // Booleans map to 1 or 0, so examRequested true binds 1 and false binds 0.
                statement.bindLong(8, course.getExamRequested() ? 1L : 0L);
                statement.bindLong(9, course.getSeen() ? 1L : 0L);
                statement.bindLong(10, course.getOrder());
                return;
            case 9:
                MainAppModel mainApp = (MainAppModel) obj;
                bindText(statement, 1, mainApp.getId());
                bindText(statement, 2, mainApp.getTitle());
                bindText(statement, 3, mainApp.getTitleEn());
                bindText(statement, 4, mainApp.getVideoUrl());
                bindText(statement, 5, mainApp.getMainTitle());
                bindText(statement, 6, mainApp.getMainDescription());
                statement.bindLong(7, mainApp.getSeen() ? 1L : 0L);
                // type is the eighth column, after seen, so its index follows the SQL order rather
                // than sitting with the other text fields.
                bindText(statement, 8, mainApp.getType());
                return;
            case 10:
                ParentCourseModel parentCourse = (ParentCourseModel) obj;
                bindText(statement, 1, parentCourse.getId());
                bindText(statement, 2, parentCourse.getParentId());
                bindText(statement, 3, parentCourse.getTitle());
                bindText(statement, 4, parentCourse.getTitleEn());
                bindText(statement, 5, parentCourse.getMainTitle());
                bindText(statement, 6, parentCourse.getMainDescription());
                bindText(statement, 7, parentCourse.getImageUrl());
                statement.bindLong(8, parentCourse.getSeen() ? 1L : 0L);
                statement.bindLong(9, parentCourse.getOrder());
                return;
            case 11:
                SeenContent seenContent = (SeenContent) obj;
                bindText(statement, 1, seenContent.getId());
                bindText(statement, 2, seenContent.getType());
                return;
            case 12:
                LessonModel lesson = (LessonModel) obj;
                bindText(statement, 1, lesson.getId());
                bindText(statement, 2, lesson.getCourseId());
                bindText(statement, 3, lesson.getTitle());
                bindText(statement, 4, lesson.getTitleEn());
                bindText(statement, 5, lesson.getDescription());
                bindText(statement, 6, lesson.getVideoUrl());
                statement.bindLong(7, lesson.getOrder());
                // Numeric fields go in unchanged, so a getPriceToman() of 150000 stores 150000.
                statement.bindLong(8, lesson.getPriceToman());
                statement.bindLong(9, lesson.getFlashCardsCount());
                statement.bindLong(10, lesson.getUnblocked() ? 1L : 0L);
                statement.bindLong(11, lesson.getUnBlockedVideo() ? 1L : 0L);
                statement.bindLong(12, lesson.getSeen() ? 1L : 0L);
                statement.bindLong(13, lesson.getHaveFlashCard() ? 1L : 0L);
                statement.bindLong(14, lesson.getHaveExtraExercise() ? 1L : 0L);
                statement.bindLong(15, lesson.getCanAddToPopUp() ? 1L : 0L);
                // expireDate is a text column here, and a null date becomes SQL NULL through
                // bindText.
                bindText(statement, 16, lesson.getExpireDate());
                statement.bindLong(17, lesson.isFree() ? 1L : 0L);
                return;
            case 13:
                FlashCard flashCard = (FlashCard) obj;
                bindText(statement, 1, flashCard.getId());
                bindText(statement, 2, flashCard.getLessonId());
                statement.bindLong(3, flashCard.getOrder());
                statement.bindLong(4, flashCard.isFree() ? 1L : 0L);
                statement.bindLong(5, flashCard.getMarked() ? 1L : 0L);
                // seen is bound straight from its numeric getter, not as 1 or 0, so a value of 3
                // is stored as 3.
                statement.bindLong(6, flashCard.getSeen());
                statement.bindLong(7, flashCard.getPopUpOrder());
                statement.bindLong(8, flashCard.getPopUpSeen() ? 1L : 0L);
                return;
            case 14:
                CardModel card = (CardModel) obj;
                bindText(statement, 1, card.getId());
                bindText(statement, 2, card.getFlashCardId());
                bindText(statement, 3, card.getVideoUrl());
                bindText(statement, 4, card.getImageUrl());
                bindText(statement, 5, card.getPdfUrl());
                statement.bindLong(6, card.isFree() ? 1L : 0L);
                bindText(statement, 7, card.getPronunciationVoiceUrl());
                bindText(statement, 8, card.getExampleVoiceUrl());
                statement.bindLong(9, card.getOrder());
                bindText(statement, 10, card.getFrontTextFa());
                bindText(statement, 11, card.getBackTextFa());
                bindText(statement, 12, card.getBackTextEn());
                bindText(statement, 13, card.getBackUnderTextFa());
                bindText(statement, 14, card.getFrontTopTitle());
                bindText(statement, 15, card.getBackTopTitle());
                bindText(statement, 16, card.getBackLessonTitle());
                return;
            case 15:
                ParentExercisesModel parentExercise = (ParentExercisesModel) obj;
                bindText(statement, 1, parentExercise.getParentExerciseId());
                bindText(statement, 2, parentExercise.getLessonId());
                bindText(statement, 3, parentExercise.getTitle());
                bindText(statement, 4, parentExercise.getTitleEn());
                statement.bindLong(5, parentExercise.getOrder());
                return;
            case 16:
            // Kinds 16 and 17 share this binding; only their conflict clause in createQuery
            // differs.
            case 17:
                ChatReceiveModel message = (ChatReceiveModel) obj;
                bindText(statement, 1, message.getId());
                bindText(statement, 2, message.getClientId());
                bindText(statement, 3, message.getMode());
                statement.bindLong(4, message.isAdmin() ? 1L : 0L);
                bindText(statement, 5, message.getMessage());
                bindText(statement, 6, message.getImagePath());
                bindText(statement, 7, message.getVoicePath());
                bindText(statement, 8, message.getPdfPath());
                bindText(statement, 9, message.getCategory());
                statement.bindLong(10, message.getUserSeenStatus() ? 1L : 0L);
                statement.bindLong(11, message.getAdminSeenStatus() ? 1L : 0L);
                bindText(statement, 12, message.getCreatedAt());
                return;
            default:
                // Because of this default cast, a kind that has no case of its own, paired with
                // any other entity class, fails here with ClassCastException.
                DownloadRequest.Info info = (DownloadRequest.Info) obj;
                statement.bindLong(1, info.getId());
                bindText(statement, 2, info.getUrl());
                bindText(statement, 3, info.getTempName());
                // The state is stored as the text of its name(), and a missing state as NULL, so
                // name() is never called on null.
                bindText(statement, 4, info.getState() == null ? null : info.getState().name());
                bindText(statement, 5, info.getProgress());
                bindText(statement, 6, info.getMediaType());
                statement.bindLong(7, info.getNotificationId());
        }
    }

    /**
     * Sends null to bindNull, since bindString takes non-null text; every nullable String column
     * goes through here.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
