package app.velroria.dao;

import app.velroria.Velroria.data.AppDatabase;

public final class SessionUpdateStatement extends j.d_2 {
    public final int kind;

    public SessionUpdateStatement(final AppDatabase appDatabase, final int kind) {
        this.kind = kind;
        super(appDatabase);
    }

    @Override
    public final String n() {
        switch (this.kind) {
            default: {
                return "update session_table set unblocked=1 , expireDate=? where id=?";
            }
            case 0: {
                return "update session_table set unblocked=1 , expireDate=? where book=?";
            }
        }
    }
}
