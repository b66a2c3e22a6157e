package app.velroria.dao;

import android.os.CancellationSignal;

import app.database.dao.CleanupStatement;
import app.database.dao.EntityInsertAdapter;
import app.velroria.Velroria.data.entity.SeenContent;

public final class SeenContentDao {
    public final e1.b0_2 database;
    public final EntityInsertAdapter insertAdapter;
    public final CleanupStatement deleteStatement;

    public SeenContentDao(e1.b0_2 database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 11);
        this.deleteStatement = new CleanupStatement(this, database, 3);
    }

    public final Object getFlashCardSeenContents(pc.c_2 continuation) {
        e1.g0_2 sql = e1.g0_2.a(1, "select * from seen_content where type=?");
        sql.p(1, "flashCard");
        return d7.i_2.x(this.database, false, new CancellationSignal(), new SeenContentCallable(this, sql, 2), continuation);
    }

    public final Object deleteSeenContent(String str, nc.e_2 completion) {
        DaoOperationTask task = new DaoOperationTask(this, 4, str);
        return d7.i_2.w(this.database, task, completion);
    }

    public final Object insertSeenContent(SeenContent seenContent, nc.e_2 completion) {
        DaoOperationTask task = new DaoOperationTask(this, 3, seenContent);
        return d7.i_2.w(this.database, task, completion);
    }
}
