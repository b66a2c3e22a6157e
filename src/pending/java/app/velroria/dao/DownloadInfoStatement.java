package app.velroria.dao;

public final class DownloadInfoStatement extends j.d_2 {
    public final int kind;

    public DownloadInfoStatement(final e1.b0_2 databaseConnection, final int kind) {
        this.kind = kind;
        super(databaseConnection);
    }

    @Override
    public final String n() {
        switch (this.kind) {
            case 2: {
                return "update download_info set state=? where url=?";
            }
            case 1: {
                return "update download_info set state=?, notificationId=? where url=?";
            }
            case 0: {
                return "update download_info set state=?, progress=?, tempName=?,notificationId=? where url=?";
            }
            default: {
                return "DELETE FROM download_info WHERE url = ?";
            }
        }
    }
}
