/*
 * Supplies Room with UPDATE OR ABORT statements that each rewrite one row, with the table chosen
 * by the kind given at construction. createQuery returns the SQL text for that kind, and bind
 * fills its placeholders from a model object in the same column order. The row id goes in first as
 * a SET value and again as the last parameter for the WHERE clause. Both methods switch on the
 * same kind, so a kind's SQL and its bind branch must list the same columns in the same order.
 * Room prepares the statement from createQuery and calls bind once per entity before executing it.
 */
package app.database.dao;


import app.velroria.Velroria.model.book.BookModel;
import app.velroria.Velroria.model.course.CourseUpdateModel;
import app.velroria.Velroria.model.mainApp.MainAppUpdateModel;
import app.velroria.Velroria.model.parentCourse.ParentCourseUpdateModel;
import app.velroria.Velroria.model.session.SessionUpdateModel;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Selects both the SQL text and the bind branch; final, so one adapter always serves a single
     * table.
     */
    public final int kind;
    public final Object payload;

    /**
     * The database is passed to Room's base class, which compiles and reuses the statement built
     * from createQuery.
     */
    public EntityUpdateAdapter(Object obj, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final String createQuery() {
        // Kinds 0 to 4 have their own query, and any other value, including negatives, falls to
        // the session_table update.
        switch (this.kind) {
            case 0:
                // 27 SET columns plus the id in WHERE make 28 placeholders; OR ABORT makes a
                // constraint violation cancel this statement and undo its changes.
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
            case 1:
                // Six SET placeholders plus the WHERE id make 7, matching the indices bound in
                // case 1; `order` is backquoted because ORDER is an SQL keyword.
                return "UPDATE OR ABORT `book_table` SET `id` = ?,`title` = ?,`imagePath` = ?,`mediaType` = ?,`grade` = ?,`order` = ? WHERE `id` = ?";
            case 2:
                // 8 SET columns plus WHERE give 9 placeholders, so the id is bound at 1 and at 9.
                return "UPDATE OR ABORT `course_table` SET `id` = ?,`parentId` = ?,`parentCourseId` = ?,`title` = ?,`titleEn` = ?,`description` = ?,`videoUrl` = ?,`order` = ? WHERE `id` = ?";
            case 3:
                // 7 SET columns plus WHERE give 8 placeholders, all bound as strings.
                return "UPDATE OR ABORT `mainApp_table` SET `id` = ?,`title` = ?,`titleEn` = ?,`videoUrl` = ?,`mainTitle` = ?,`mainDescription` = ?,`type` = ? WHERE `id` = ?";
            case 4:
                // 9 SET columns plus WHERE give 10 placeholders; seen is stored as an integer
                // flag.
                return "UPDATE OR ABORT `parentCourse_table` SET `id` = ?,`parentId` = ?,`title` = ?,`titleEn` = ?,`mainTitle` = ?,`mainDescription` = ?,`imageUrl` = ?,`seen` = ?,`order` = ? WHERE `id` = ?";
            default:
                // 14 SET columns plus WHERE give 15 placeholders, the largest set bound by this
                // adapter's bind.
                return "UPDATE OR ABORT `session_table` SET `id` = ?,`book` = ?,`videoUrl` = ?,`voiceUrl` = ?,`hintVideoUrl` = ?,`hintAudioUrl` = ?,`priceToman` = ?,`order` = ?,`mediaType` = ?,`title` = ?,`isFreeBook` = ?,`unblocked` = ?,`isFree` = ?,`expireDate` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        int currentKind = this.kind;
        switch (currentKind) {
            case 1:
                // Each nullable string getter is checked so a missing value is written as SQL NULL
                // through bindNull instead of being passed to bindString.
                BookModel bookModel = (BookModel) obj;
                if (bookModel.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, bookModel.getId());
                }
                if (bookModel.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bookModel.getTitle());
                }
                if (bookModel.getImagePath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, bookModel.getImagePath());
                }
                if (bookModel.getMediaType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, bookModel.getMediaType());
                }
                if (bookModel.getGrade() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, bookModel.getGrade());
                }
                // The order value is numeric, is bound as a long, and needs no null check.
                statement.bindLong(6, bookModel.getOrder());
                // The id is bound again for WHERE `id` = ?; if it is null, the comparison with
                // NULL is never true, so no row is updated.
                if (bookModel.getId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, bookModel.getId());
                }
                // Returning ends the switch once this model's 7 placeholders are bound.
                return;
            case 2:
                // A course update binds 9 placeholders: the id, six nullable strings, the order as
                // a long, and the id again.
                CourseUpdateModel courseUpdateModel = (CourseUpdateModel) obj;
                if (courseUpdateModel.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, courseUpdateModel.getId());
                }
                if (courseUpdateModel.getParentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, courseUpdateModel.getParentId());
                }
                if (courseUpdateModel.getParentCourseId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, courseUpdateModel.getParentCourseId());
                }
                if (courseUpdateModel.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, courseUpdateModel.getTitle());
                }
                if (courseUpdateModel.getTitleEn() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, courseUpdateModel.getTitleEn());
                }
                if (courseUpdateModel.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, courseUpdateModel.getDescription());
                }
                if (courseUpdateModel.getVideoUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, courseUpdateModel.getVideoUrl());
                }
                // Order is the only numeric column here and goes to placeholder 8, just before the
                // WHERE id.
                statement.bindLong(8, courseUpdateModel.getOrder());
                // The repeated id at index 9 picks the row; a null id leaves every row untouched.
                if (courseUpdateModel.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, courseUpdateModel.getId());
                }
                return;
            case 3:
                // Every column of this model is a nullable string, so each of the 8 placeholders
                // goes through the same null check.
                MainAppUpdateModel mainAppUpdateModel = (MainAppUpdateModel) obj;
                if (mainAppUpdateModel.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, mainAppUpdateModel.getId());
                }
                if (mainAppUpdateModel.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, mainAppUpdateModel.getTitle());
                }
                if (mainAppUpdateModel.getTitleEn() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, mainAppUpdateModel.getTitleEn());
                }
                if (mainAppUpdateModel.getVideoUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, mainAppUpdateModel.getVideoUrl());
                }
                if (mainAppUpdateModel.getMainTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, mainAppUpdateModel.getMainTitle());
                }
                if (mainAppUpdateModel.getMainDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, mainAppUpdateModel.getMainDescription());
                }
                if (mainAppUpdateModel.getType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, mainAppUpdateModel.getType());
                }
                // Index 8 is the WHERE id, matching the eighth ? in the mainApp_table query.
                if (mainAppUpdateModel.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, mainAppUpdateModel.getId());
                }
                return;
            case 4:
                // The parent course branch binds 10 placeholders, including the seen flag, which
                // has no counterpart in the other models.
                ParentCourseUpdateModel parentCourseUpdateModel = (ParentCourseUpdateModel) obj;
                if (parentCourseUpdateModel.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, parentCourseUpdateModel.getId());
                }
                if (parentCourseUpdateModel.getParentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, parentCourseUpdateModel.getParentId());
                }
                if (parentCourseUpdateModel.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, parentCourseUpdateModel.getTitle());
                }
                if (parentCourseUpdateModel.getTitleEn() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, parentCourseUpdateModel.getTitleEn());
                }
                if (parentCourseUpdateModel.getMainTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, parentCourseUpdateModel.getMainTitle());
                }
                if (parentCourseUpdateModel.getMainDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, parentCourseUpdateModel.getMainDescription());
                }
                if (parentCourseUpdateModel.getImageUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, parentCourseUpdateModel.getImageUrl());
                }
                // SQLite has no boolean type, so seen is written as 1 for true and 0 for false.
                statement.bindLong(8, parentCourseUpdateModel.getSeen() ? 1L : 0L);
                // Order goes to index 9, after seen, matching the query's column order.
                statement.bindLong(9, parentCourseUpdateModel.getOrder());
                // Index 10 carries the id for the WHERE clause.
                if (parentCourseUpdateModel.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, parentCourseUpdateModel.getId());
                }
                return;
            default:
                // Any kind not matched above reaches this branch, and the object is cast to
                // SessionUpdateModel for the 15-placeholder session_table update.
                SessionUpdateModel sessionUpdateModel = (SessionUpdateModel) obj;
                if (sessionUpdateModel.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sessionUpdateModel.getId());
                }
                if (sessionUpdateModel.getBook() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sessionUpdateModel.getBook());
                }
                if (sessionUpdateModel.getVideoUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, sessionUpdateModel.getVideoUrl());
                }
                if (sessionUpdateModel.getVoiceUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, sessionUpdateModel.getVoiceUrl());
                }
                if (sessionUpdateModel.getHintVideoUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, sessionUpdateModel.getHintVideoUrl());
                }
                if (sessionUpdateModel.getHintAudioUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, sessionUpdateModel.getHintAudioUrl());
                }
                // priceToman and order are numeric values bound at 7 and 8 without null checks,
                // between the URL strings and mediaType.
                statement.bindLong(7, sessionUpdateModel.getPriceToman());
                statement.bindLong(8, sessionUpdateModel.getOrder());
                if (sessionUpdateModel.getMediaType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, sessionUpdateModel.getMediaType());
                }
                if (sessionUpdateModel.getTitle() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, sessionUpdateModel.getTitle());
                }
                // The three flags at 11 to 13 are stored as 1 or 0, in the query's order:
                // isFreeBook, unblocked, isFree.
                statement.bindLong(11, sessionUpdateModel.isFreeBook() ? 1L : 0L);
                statement.bindLong(12, sessionUpdateModel.getUnblocked() ? 1L : 0L);
                statement.bindLong(13, sessionUpdateModel.isFree() ? 1L : 0L);
                // expireDate is bound as a string just as the getter returns it, with no date
                // conversion.
                if (sessionUpdateModel.getExpireDate() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, sessionUpdateModel.getExpireDate());
                }
                // Index 15 repeats the id for WHERE; with a null id the update matches no row.
                if (sessionUpdateModel.getId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, sessionUpdateModel.getId());
                }
                return;
        }
    }
}
