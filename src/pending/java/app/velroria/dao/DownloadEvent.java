package app.velroria.dao;

import app.velroria.Velroria.data.entity.SeenContent;
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest;
import app.velroria.Velroria.model.ChatReceiveModel;
import app.velroria.Velroria.model.exercise.ParentExercisesModel;
import app.velroria.Velroria.model.session.SessionModel;

import java.util.List;
import java.util.concurrent.Callable;

public final class DownloadEvent implements Callable {
    public final int operation;
    public final Object owner;
    public final Object argument;

    public DownloadEvent(final Object owner, final int operation, final Object argument) {
        this.operation = operation;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        final Object o = this.owner;
        switch (this.operation) {
            default: {
                this.execute();
                return jc.o_2.a;
            }
            case 7: {
                final ChatDao chatDao = (ChatDao) o;
                ((e1.b0_2) chatDao.database).c();
                try {
                    final e1.h_2 insertAdapter = (e1.h_2) ((ChatDao) this.owner).insertAdapter;
                    final i1.i_2 statement = insertAdapter.c();
                    long insert;
                    try {
                        insertAdapter.t(statement, (ChatReceiveModel) this.argument);
                        insert = statement.c0();
                    } finally {
                        insertAdapter.q(statement);
                    }
                    ((e1.b0_2) ((ChatDao) this.owner).database).q();
                    return insert;
                } finally {
                    ((e1.b0_2) chatDao.database).l();
                }
            }
            case 5: {
                final e1.b0_2 database3 = ((ChildExerciseDao) this.owner).database;
                database3.c();
                try {
                    final lc.b_2 inserted = ((ChildExerciseDao) this.owner).sessionInsert.x((List) this.argument);
                    ((ChildExerciseDao) this.owner).database.q();
                    return inserted;
                } finally {
                    database3.l();
                }
            }
        }
    }

    public final jc.o_2 execute() {
        final jc.o_2 result = jc.o_2.a;
        final int operation = this.operation;
        final Object argument = this.argument;
        final Object owner = this.owner;
        switch (operation) {
            case 8: {
                final ChatDao chatDao = (ChatDao) owner;
                ((e1.b0_2) chatDao.database).c();
                try {
                    ((e1.h_2) ((ChatDao) owner).listInsertAdapter).v((List) argument);
                    ((e1.b0_2) ((ChatDao) owner).database).q();
                    return result;
                } finally {
                    ((e1.b0_2) chatDao.database).l();
                }
            }
            case 2: {
                final ContentDao contentDao = (ContentDao) owner;
                final e1.b0_2 database = contentDao.database;
                final e1.b0_2 database2 = contentDao.database;
                database.c();
                try {
                    ((ContentDao) owner).parentExerciseInsertAdapter.w((ParentExercisesModel) argument);
                    ((ContentDao) owner).database.q();
                    return result;
                } finally {
                    database2.l();
                }
            }
            case 3: {
                final SeenContentDao seenContentDao = (SeenContentDao) owner;
                final e1.b0_2 database3 = seenContentDao.database;
                final e1.b0_2 database4 = seenContentDao.database;
                database3.c();
                try {
                    ((SeenContentDao) owner).insertAdapter.w((SeenContent) argument);
                    ((SeenContentDao) owner).database.q();
                    return result;
                } finally {
                    database4.l();
                }
            }
            case 4: {
                final SeenContentDao seenContentDao2 = (SeenContentDao) owner;
                final j.d_2 deleteStatement = seenContentDao2.deleteStatement;
                final j.d_2 deleteStatement2 = seenContentDao2.deleteStatement;
                final i1.i_2 acquire = deleteStatement.c();
                final String s = (String) argument;
                if (s == null) {
                    acquire.z(1);
                }
                else {
                    acquire.p(1, s);
                }
                final e1.b0_2 database5 = seenContentDao2.database;
                database5.c();
                try {
                    acquire.v();
                    ((SeenContentDao) owner).database.q();
                    return result;
                } finally {
                    database5.l();
                    deleteStatement2.q(acquire);
                }
            }
            case 6: {
                final ChildExerciseDao childExerciseDao = (ChildExerciseDao) owner;
                final e1.b0_2 database6 = childExerciseDao.database;
                final e1.b0_2 database7 = childExerciseDao.database;
                database6.c();
                try {
                    ((ChildExerciseDao) owner).sessionInsert.w((SessionModel) argument);
                    ((ChildExerciseDao) owner).database.q();
                    return result;
                } finally {
                    database7.l();
                }
            }
            case 1: {
                final DownloadDao downloadDao = (DownloadDao) owner;
                ((e1.b0_2) downloadDao.database).c();
                try {
                    ((e1.h_2) ((DownloadDao) owner).insertAdapter).w((DownloadRequest.Info) argument);
                    ((e1.b0_2) ((DownloadDao) owner).database).q();
                    return result;
                } finally {
                    ((e1.b0_2) downloadDao.database).l();
                }
            }
            case 0: {
                final DownloadDao downloadDao2 = (DownloadDao) owner;
                final j.d_2 statement = (j.d_2) downloadDao2.deleteStatement;
                final i1.i_2 acquire2 = statement.c();
                final String s2 = (String) argument;
                if (s2 == null) {
                    acquire2.z(1);
                }
                else {
                    acquire2.p(1, s2);
                }
                ((e1.b0_2) downloadDao2.database).c();
                try {
                    acquire2.v();
                    ((e1.b0_2) ((DownloadDao) owner).database).q();
                    return result;
                } finally {
                    ((e1.b0_2) downloadDao2.database).l();
                    statement.q(acquire2);
                }
            }
            default: {
                final ChatDao chatDao2 = (ChatDao) owner;
                final j.d_2 chatStatement = (j.d_2) chatDao2.statement;
                final i1.i_2 acquire3 = chatStatement.c();
                final String s3 = (String) argument;
                if (s3 == null) {
                    acquire3.z(1);
                }
                else {
                    acquire3.p(1, s3);
                }
                ((e1.b0_2) chatDao2.database).c();
                try {
                    acquire3.v();
                    ((e1.b0_2) ((ChatDao) owner).database).q();
                    return result;
                } finally {
                    ((e1.b0_2) chatDao2.database).l();
                    chatStatement.q(acquire3);
                }
            }
        }
    }
}
