package app.velroria.dao;

import app.velroria.Velroria.data.AppDatabase;
import app.velroria.Velroria.model.exercise.ChildExerciseModel;
import app.velroria.Velroria.model.exercise.ChildExercisePart;
import app.velroria.Velroria.model.session.SessionModel;

public final class ExerciseInsertAdapter extends e1.h_2 {
    public final int kind;

    public ExerciseInsertAdapter(final AppDatabase appDatabase, final int kind) {
        this.kind = kind;
        super(appDatabase, 1);
    }

    @Override
    public final String n() {
        switch (this.kind) {
            case 1: {
                return "INSERT OR REPLACE INTO `childExercisePart_table` (`id`,`parent`,`order`,`type`,`imageUrl`,`partTime`,`en`,`fa`,`videoUrl`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 0: {
                return "INSERT OR REPLACE INTO `childExercise_table` (`exerciseId`,`parentExerciseId`,`sessionId`,`topPageType`,`textControllerType`,`voiceUrl`,`videoUrl`,`imageUrl`,`title`,`titleEn`,`order`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            default: {
                return "INSERT OR IGNORE INTO `session_table` (`id`,`book`,`videoUrl`,`voiceUrl`,`hintVideoUrl`,`hintAudioUrl`,`priceToman`,`order`,`mediaType`,`title`,`isFreeBook`,`unblocked`,`isFree`,`expireDate`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }

    @Override
    public final void t(final i1.i_2 supportSQLiteStatement, final Object o) {
        switch (this.kind) {
            case 1: {
                final ChildExercisePart childExercisePart = (ChildExercisePart) o;
                if (childExercisePart.getId() == null) {
                    supportSQLiteStatement.z(1);
                }
                else {
                    supportSQLiteStatement.p(1, childExercisePart.getId());
                }
                if (childExercisePart.getParent() == null) {
                    supportSQLiteStatement.z(2);
                }
                else {
                    supportSQLiteStatement.p(2, childExercisePart.getParent());
                }
                supportSQLiteStatement.J(childExercisePart.getOrder(), 3);
                if (childExercisePart.getType() == null) {
                    supportSQLiteStatement.z(4);
                }
                else {
                    supportSQLiteStatement.p(4, childExercisePart.getType());
                }
                if (childExercisePart.getImageUrl() == null) {
                    supportSQLiteStatement.z(5);
                }
                else {
                    supportSQLiteStatement.p(5, childExercisePart.getImageUrl());
                }
                if (childExercisePart.getPartTime() == null) {
                    supportSQLiteStatement.z(6);
                }
                else {
                    supportSQLiteStatement.C(6, childExercisePart.getPartTime().floatValue());
                }
                if (childExercisePart.getEn() == null) {
                    supportSQLiteStatement.z(7);
                }
                else {
                    supportSQLiteStatement.p(7, childExercisePart.getEn());
                }
                if (childExercisePart.getFa() == null) {
                    supportSQLiteStatement.z(8);
                }
                else {
                    supportSQLiteStatement.p(8, childExercisePart.getFa());
                }
                if (childExercisePart.getVideoUrl() == null) {
                    supportSQLiteStatement.z(9);
                }
                else {
                    supportSQLiteStatement.p(9, childExercisePart.getVideoUrl());
                }
                if (childExercisePart.getCreatedAt() == null) {
                    supportSQLiteStatement.z(10);
                }
                else {
                    supportSQLiteStatement.p(10, childExercisePart.getCreatedAt());
                }
                if (childExercisePart.getUpdatedAt() == null) {
                    supportSQLiteStatement.z(11);
                    return;
                }
                supportSQLiteStatement.p(11, childExercisePart.getUpdatedAt());
                return;
            }
            case 0: {
                final ChildExerciseModel childExerciseModel = (ChildExerciseModel) o;
                if (childExerciseModel.getExerciseId() == null) {
                    supportSQLiteStatement.z(1);
                }
                else {
                    supportSQLiteStatement.p(1, childExerciseModel.getExerciseId());
                }
                if (childExerciseModel.getParentExerciseId() == null) {
                    supportSQLiteStatement.z(2);
                }
                else {
                    supportSQLiteStatement.p(2, childExerciseModel.getParentExerciseId());
                }
                if (childExerciseModel.getSessionId() == null) {
                    supportSQLiteStatement.z(3);
                }
                else {
                    supportSQLiteStatement.p(3, childExerciseModel.getSessionId());
                }
                if (childExerciseModel.getTopPageType() == null) {
                    supportSQLiteStatement.z(4);
                }
                else {
                    supportSQLiteStatement.p(4, childExerciseModel.getTopPageType());
                }
                if (childExerciseModel.getTextControllerType() == null) {
                    supportSQLiteStatement.z(5);
                }
                else {
                    supportSQLiteStatement.p(5, childExerciseModel.getTextControllerType());
                }
                if (childExerciseModel.getVoiceUrl() == null) {
                    supportSQLiteStatement.z(6);
                }
                else {
                    supportSQLiteStatement.p(6, childExerciseModel.getVoiceUrl());
                }
                if (childExerciseModel.getVideoUrl() == null) {
                    supportSQLiteStatement.z(7);
                }
                else {
                    supportSQLiteStatement.p(7, childExerciseModel.getVideoUrl());
                }
                if (childExerciseModel.getImageUrl() == null) {
                    supportSQLiteStatement.z(8);
                }
                else {
                    supportSQLiteStatement.p(8, childExerciseModel.getImageUrl());
                }
                if (childExerciseModel.getTitle() == null) {
                    supportSQLiteStatement.z(9);
                }
                else {
                    supportSQLiteStatement.p(9, childExerciseModel.getTitle());
                }
                if (childExerciseModel.getTitleEn() == null) {
                    supportSQLiteStatement.z(10);
                }
                else {
                    supportSQLiteStatement.p(10, childExerciseModel.getTitleEn());
                }
                supportSQLiteStatement.J(childExerciseModel.getOrder(), 11);
                supportSQLiteStatement.J((long)(childExerciseModel.getSeen() ? 1 : 0), 12);
                return;
            }
            default: {
                final SessionModel sessionModel = (SessionModel) o;
                if (sessionModel.getId() == null) {
                    supportSQLiteStatement.z(1);
                }
                else {
                    supportSQLiteStatement.p(1, sessionModel.getId());
                }
                if (sessionModel.getBook() == null) {
                    supportSQLiteStatement.z(2);
                }
                else {
                    supportSQLiteStatement.p(2, sessionModel.getBook());
                }
                if (sessionModel.getVideoUrl() == null) {
                    supportSQLiteStatement.z(3);
                }
                else {
                    supportSQLiteStatement.p(3, sessionModel.getVideoUrl());
                }
                if (sessionModel.getVoiceUrl() == null) {
                    supportSQLiteStatement.z(4);
                }
                else {
                    supportSQLiteStatement.p(4, sessionModel.getVoiceUrl());
                }
                if (sessionModel.getHintVideoUrl() == null) {
                    supportSQLiteStatement.z(5);
                }
                else {
                    supportSQLiteStatement.p(5, sessionModel.getHintVideoUrl());
                }
                if (sessionModel.getHintAudioUrl() == null) {
                    supportSQLiteStatement.z(6);
                }
                else {
                    supportSQLiteStatement.p(6, sessionModel.getHintAudioUrl());
                }
                supportSQLiteStatement.J(sessionModel.getPriceToman(), 7);
                supportSQLiteStatement.J(sessionModel.getOrder(), 8);
                if (sessionModel.getMediaType() == null) {
                    supportSQLiteStatement.z(9);
                }
                else {
                    supportSQLiteStatement.p(9, sessionModel.getMediaType());
                }
                if (sessionModel.getTitle() == null) {
                    supportSQLiteStatement.z(10);
                }
                else {
                    supportSQLiteStatement.p(10, sessionModel.getTitle());
                }
                supportSQLiteStatement.J((long)(sessionModel.isFreeBook() ? 1 : 0), 11);
                supportSQLiteStatement.J((long)(sessionModel.getUnblocked() ? 1 : 0), 12);
                supportSQLiteStatement.J((long)(sessionModel.isFree() ? 1 : 0), 13);
                if (sessionModel.getExpireDate() == null) {
                    supportSQLiteStatement.z(14);
                }
                else {
                    supportSQLiteStatement.p(14, sessionModel.getExpireDate());
                }
                supportSQLiteStatement.J((long)(sessionModel.getSeen() ? 1 : 0), 15);
                return;
            }
        }
    }
}
