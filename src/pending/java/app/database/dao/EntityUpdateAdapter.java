package app.database.dao;

import androidx.fragment.app.w_2;
import androidx.work.impl.model.WorkSpec;

import app.velroria.Velroria.model.book.BookModel;
import app.velroria.Velroria.model.course.CourseUpdateModel;
import app.velroria.Velroria.model.mainApp.MainAppUpdateModel;
import app.velroria.Velroria.model.parentCourse.ParentCourseUpdateModel;
import app.velroria.Velroria.model.session.SessionUpdateModel;

import app.sqlite.DatabaseConnection;
import sqlite.EntityAdapter;
import statement.CompiledStatement;
import work.WorkConstraints;
import work.WorkData;

public final class EntityUpdateAdapter extends EntityAdapter {
    public final int kind;
    public final Object payload;

    public EntityUpdateAdapter(Object obj, DatabaseConnection database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `book_table` SET `id` = ?,`title` = ?,`imagePath` = ?,`mediaType` = ?,`grade` = ?,`order` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `course_table` SET `id` = ?,`parentId` = ?,`parentCourseId` = ?,`title` = ?,`titleEn` = ?,`description` = ?,`videoUrl` = ?,`order` = ? WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `mainApp_table` SET `id` = ?,`title` = ?,`titleEn` = ?,`videoUrl` = ?,`mainTitle` = ?,`mainDescription` = ?,`type` = ? WHERE `id` = ?";
            case 4:
                return "UPDATE OR ABORT `parentCourse_table` SET `id` = ?,`parentId` = ?,`title` = ?,`titleEn` = ?,`mainTitle` = ?,`mainDescription` = ?,`imageUrl` = ?,`seen` = ?,`order` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `session_table` SET `id` = ?,`book` = ?,`videoUrl` = ?,`voiceUrl` = ?,`hintVideoUrl` = ?,`hintAudioUrl` = ?,`priceToman` = ?,`order` = ?,`mediaType` = ?,`title` = ?,`isFreeBook` = ?,`unblocked` = ?,`isFree` = ?,`expireDate` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(CompiledStatement statement, Object obj) {
        int backoffPolicyCode;
        int currentKind = this.kind;
        int policyCode = 1;
        switch (currentKind) {
            case 0:
                WorkSpec workSpec = (WorkSpec) obj;
                String id = workSpec.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                long state = Converters.stateToInt(workSpec.state);
                statement.bindLong(state, 2);
                String workerClassName = workSpec.workerClassName;
                if (workerClassName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workerClassName);
                }
                String inputMergerClassName = workSpec.inputMergerClassName;
                if (inputMergerClassName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inputMergerClassName);
                }
                byte[] input = WorkData.toBytes(workSpec.input);
                if (input == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, input);
                }
                byte[] output = WorkData.toBytes(workSpec.output);
                if (output == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, output);
                }
                statement.bindLong(workSpec.initialDelay, 7);
                statement.bindLong(workSpec.intervalDuration, 8);
                statement.bindLong(workSpec.flexDuration, 9);
                statement.bindLong(workSpec.runAttemptCount, 10);
                int backoffPolicy = workSpec.backoffPolicy;
                // enum values are held unboxed as ordinal + 1
                int backoffIndex = backoffPolicy - 1;
                if (backoffIndex == 0) {
                    backoffPolicyCode = 0;
                } else if (backoffIndex == 1) {
                    backoffPolicyCode = 1;
                } else {
                    throw new w_2();
                }
                statement.bindLong(backoffPolicyCode, 11);
                statement.bindLong(workSpec.backoffDelayDuration, 12);
                statement.bindLong(workSpec.lastEnqueueTime, 13);
                statement.bindLong(workSpec.minimumRetentionDuration, 14);
                statement.bindLong(workSpec.scheduleRequestedAt, 15);
                statement.bindLong(workSpec.expedited ? 1L : 0L, 16);
                int outOfQuotaPolicy = workSpec.outOfQuotaPolicy;
                int policyIndex = outOfQuotaPolicy - 1;
                if (policyIndex == 0) {
                    policyCode = 0;
                } else if (policyIndex != 1) {
                    throw new w_2();
                }
                statement.bindLong(policyCode, 17);
                statement.bindLong(workSpec.periodCount, 18);
                statement.bindLong(workSpec.generation, 19);
                WorkConstraints constraints = workSpec.constraints;
                if (constraints != null) {
                    statement.bindLong(Converters.networkTypeToInt(constraints.requiredNetworkType), 20);
                    statement.bindLong(constraints.requiresCharging ? 1L : 0L, 21);
                    statement.bindLong(constraints.requiresDeviceIdle ? 1L : 0L, 22);
                    statement.bindLong(constraints.requiresBatteryNotLow ? 1L : 0L, 23);
                    statement.bindLong(constraints.requiresStorageNotLow ? 1L : 0L, 24);
                    statement.bindLong(constraints.triggerContentUpdateDelay, 25);
                    statement.bindLong(constraints.triggerMaxContentDelay, 26);
                    statement.bindBlob(27, Converters.contentUriTriggersToBytes(constraints.contentUriTriggers));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                String whereId = workSpec.id;
                if (whereId == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, whereId);
                }
                return;
            case 1:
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
                statement.bindLong(bookModel.getOrder(), 6);
                if (bookModel.getId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, bookModel.getId());
                }
                return;
            case 2:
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
                statement.bindLong(courseUpdateModel.getOrder(), 8);
                if (courseUpdateModel.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, courseUpdateModel.getId());
                }
                return;
            case 3:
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
                if (mainAppUpdateModel.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, mainAppUpdateModel.getId());
                }
                return;
            case 4:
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
                statement.bindLong(parentCourseUpdateModel.getSeen() ? 1L : 0L, 8);
                statement.bindLong(parentCourseUpdateModel.getOrder(), 9);
                if (parentCourseUpdateModel.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, parentCourseUpdateModel.getId());
                }
                return;
            default:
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
                statement.bindLong(sessionUpdateModel.getPriceToman(), 7);
                statement.bindLong(sessionUpdateModel.getOrder(), 8);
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
                statement.bindLong(sessionUpdateModel.isFreeBook() ? 1L : 0L, 11);
                statement.bindLong(sessionUpdateModel.getUnblocked() ? 1L : 0L, 12);
                statement.bindLong(sessionUpdateModel.isFree() ? 1L : 0L, 13);
                if (sessionUpdateModel.getExpireDate() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, sessionUpdateModel.getExpireDate());
                }
                if (sessionUpdateModel.getId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, sessionUpdateModel.getId());
                }
                return;
        }
    }
}
