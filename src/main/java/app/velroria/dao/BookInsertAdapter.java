package app.velroria.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.velroria.Velroria.data.AppDatabase;
import app.velroria.Velroria.model.book.BookModel;

public final class BookInsertAdapter extends EntityInsertionAdapter {
  public final int kind;

  public BookInsertAdapter(final AppDatabase database, final int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0: {
        {
          final String _query = "INSERT OR IGNORE INTO `book_table` (`id`,`title`,`imagePath`,`mediaType`,`grade`,`order`) VALUES (?,?,?,?,?,?)";
          return _query;
        }
      }
      default: {
        {
          final String _query = "INSERT OR REPLACE INTO `book_table` (`id`,`title`,`imagePath`,`mediaType`,`grade`,`order`) VALUES (?,?,?,?,?,?)";
          return _query;
        }
      }
    }
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object $result) {
    switch (kind) {
      case 0: {
        bind(statement, (BookModel) $result);
        break;
      }
      default: {
        bind(statement, (BookModel) $result);
        break;
      }
    }
  }

  public final void bind(final SupportSQLiteStatement statement, final BookModel entity) {
    switch (kind) {
      case 0: {
        if (entity.getId() == null) {
          statement.bindNull(1);
        }
        else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        }
        else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getImagePath() == null) {
          statement.bindNull(3);
        }
        else {
          statement.bindString(3, entity.getImagePath());
        }
        if (entity.getMediaType() == null) {
          statement.bindNull(4);
        }
        else {
          statement.bindString(4, entity.getMediaType());
        }
        if (entity.getGrade() == null) {
          statement.bindNull(5);
        }
        else {
          statement.bindString(5, entity.getGrade());
        }
        statement.bindLong(6, entity.getOrder());
        break;
      }
      default: {
        if (entity.getId() == null) {
          statement.bindNull(1);
        }
        else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        }
        else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getImagePath() == null) {
          statement.bindNull(3);
        }
        else {
          statement.bindString(3, entity.getImagePath());
        }
        if (entity.getMediaType() == null) {
          statement.bindNull(4);
        }
        else {
          statement.bindString(4, entity.getMediaType());
        }
        if (entity.getGrade() == null) {
          statement.bindNull(5);
        }
        else {
          statement.bindString(5, entity.getGrade());
        }
        statement.bindLong(6, entity.getOrder());
        break;
      }
    }
  }
}
