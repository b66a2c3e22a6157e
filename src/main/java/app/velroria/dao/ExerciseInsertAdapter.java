/*
 * Builds one INSERT per table, chosen by kind: 1 for child exercise parts, 0 for child exercises,
 * and any other value for sessions. createQuery and bind switch on the same kind, so each bindX
 * index must stay in step with the ? positions of that kind's INSERT string. Adding a column means
 * editing both switches. Null strings are stored as SQL NULL, booleans as 1 or 0, and ints through
 * bindLong.
 */
package app.velroria.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.velroria.Velroria.data.AppDatabase;
import app.velroria.Velroria.model.exercise.ChildExerciseModel;
import app.velroria.Velroria.model.exercise.ChildExercisePart;
import app.velroria.Velroria.model.session.SessionModel;

public final class ExerciseInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed in the constructor. ChildExerciseDao builds kinds 0, 1 and 2, and any value other than
     * 0 or 1 means sessions.
     */
    public final int kind;

    public ExerciseInsertAdapter(final AppDatabase appDatabase, final int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 1: {
                // Under OR REPLACE, SQLite deletes a stored row that would break a uniqueness
                // constraint and then inserts the new one, so a part re-sent with the same key
                // overwrites the old values.
                return "INSERT OR REPLACE INTO `childExercisePart_table` (`id`,`parent`,`order`,`type`,`imageUrl`,`partTime`,`en`,`fa`,`videoUrl`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 0: {
                // Exercises follow the same replace rule, so every column, seen included, takes
                // the incoming value.
                return "INSERT OR REPLACE INTO `childExercise_table` (`exerciseId`,`parentExerciseId`,`sessionId`,`topPageType`,`textControllerType`,`voiceUrl`,`videoUrl`,`imageUrl`,`title`,`titleEn`,`order`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            default: {
                // Under OR IGNORE, a session whose key clashes with a stored row is skipped,
                // leaving that row's unblocked, expireDate and seen as they were.
                return "INSERT OR IGNORE INTO `session_table` (`id`,`book`,`videoUrl`,`voiceUrl`,`hintVideoUrl`,`hintAudioUrl`,`priceToman`,`order`,`mediaType`,`title`,`isFreeBook`,`unblocked`,`isFree`,`expireDate`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        switch (this.kind) {
            case 1: {
                final ChildExercisePart childExercisePart = (ChildExercisePart) o;
                // Every nullable string follows the same pattern: null binds SQL NULL, and
                // otherwise the text is bound.
                if (childExercisePart.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, childExercisePart.getId());
                }
                if (childExercisePart.getParent() == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, childExercisePart.getParent());
                }
                // order is a primitive int widened to long, so it always has a value.
                supportSQLiteStatement.bindLong(3, childExercisePart.getOrder());
                if (childExercisePart.getType() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, childExercisePart.getType());
                }
                if (childExercisePart.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, childExercisePart.getImageUrl());
                }
                if (childExercisePart.getPartTime() == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    // partTime widens from float to double: 1.5f binds as 1.5, and 0.1f as
                    // 0.10000000149011612, which getFloat reads back as 0.1f.
                    supportSQLiteStatement.bindDouble(6, childExercisePart.getPartTime().floatValue());
                }
                if (childExercisePart.getEn() == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, childExercisePart.getEn());
                }
                if (childExercisePart.getFa() == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindString(8, childExercisePart.getFa());
                }
                if (childExercisePart.getVideoUrl() == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else {
                    supportSQLiteStatement.bindString(9, childExercisePart.getVideoUrl());
                }
                if (childExercisePart.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(10);
                }
                else {
                    supportSQLiteStatement.bindString(10, childExercisePart.getCreatedAt());
                }
                if (childExercisePart.getUpdatedAt() == null) {
                    supportSQLiteStatement.bindNull(11);
                    // Position 11 is the last one for parts, so both paths end the case here.
                    return;
                }
                supportSQLiteStatement.bindString(11, childExercisePart.getUpdatedAt());
                return;
            }
            case 0: {
                final ChildExerciseModel childExerciseModel = (ChildExerciseModel) o;
                if (childExerciseModel.getExerciseId() == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, childExerciseModel.getExerciseId());
                }
                if (childExerciseModel.getParentExerciseId() == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, childExerciseModel.getParentExerciseId());
                }
                if (childExerciseModel.getSessionId() == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, childExerciseModel.getSessionId());
                }
                if (childExerciseModel.getTopPageType() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, childExerciseModel.getTopPageType());
                }
                if (childExerciseModel.getTextControllerType() == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, childExerciseModel.getTextControllerType());
                }
                if (childExerciseModel.getVoiceUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    supportSQLiteStatement.bindString(6, childExerciseModel.getVoiceUrl());
                }
                if (childExerciseModel.getVideoUrl() == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, childExerciseModel.getVideoUrl());
                }
                if (childExerciseModel.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindString(8, childExerciseModel.getImageUrl());
                }
                if (childExerciseModel.getTitle() == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else {
                    supportSQLiteStatement.bindString(9, childExerciseModel.getTitle());
                }
                if (childExerciseModel.getTitleEn() == null) {
                    supportSQLiteStatement.bindNull(10);
                }
                else {
                    supportSQLiteStatement.bindString(10, childExerciseModel.getTitleEn());
                }
                supportSQLiteStatement.bindLong(11, childExerciseModel.getOrder());
                // seen is stored as 1 or 0, and loadChildExercises turns any nonzero value back
                // into true.
                supportSQLiteStatement.bindLong(12, (long)(childExerciseModel.getSeen() ? 1 : 0));
                return;
            }
            default: {
                // The default kind binds the session columns, 15 positions in all.
                final SessionModel sessionModel = (SessionModel) o;
                if (sessionModel.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, sessionModel.getId());
                }
                if (sessionModel.getBook() == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, sessionModel.getBook());
                }
                if (sessionModel.getVideoUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, sessionModel.getVideoUrl());
                }
                if (sessionModel.getVoiceUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, sessionModel.getVoiceUrl());
                }
                if (sessionModel.getHintVideoUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, sessionModel.getHintVideoUrl());
                }
                if (sessionModel.getHintAudioUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    supportSQLiteStatement.bindString(6, sessionModel.getHintAudioUrl());
                }
                // priceToman and order are primitives, bound as longs at positions 7 and 8.
                supportSQLiteStatement.bindLong(7, sessionModel.getPriceToman());
                supportSQLiteStatement.bindLong(8, sessionModel.getOrder());
                if (sessionModel.getMediaType() == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else {
                    supportSQLiteStatement.bindString(9, sessionModel.getMediaType());
                }
                if (sessionModel.getTitle() == null) {
                    supportSQLiteStatement.bindNull(10);
                }
                else {
                    supportSQLiteStatement.bindString(10, sessionModel.getTitle());
                }
                // isFreeBook, unblocked and isFree go in as 1 or 0 at positions 11 to 13, and
                // readSession reads any nonzero value as true.
                supportSQLiteStatement.bindLong(11, (long)(sessionModel.isFreeBook() ? 1 : 0));
                supportSQLiteStatement.bindLong(12, (long)(sessionModel.getUnblocked() ? 1 : 0));
                supportSQLiteStatement.bindLong(13, (long)(sessionModel.isFree() ? 1 : 0));
                if (sessionModel.getExpireDate() == null) {
                    supportSQLiteStatement.bindNull(14);
                }
                else {
                    supportSQLiteStatement.bindString(14, sessionModel.getExpireDate());
                }
                // seen at position 15 fills the last placeholder of the session INSERT.
                supportSQLiteStatement.bindLong(15, (long)(sessionModel.getSeen() ? 1 : 0));
                return;
            }
        }
    }
}
