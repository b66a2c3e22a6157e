/*
 * Supplies the insert SQL and the value binding for writing a BookModel into book_table, with kind
 * choosing the conflict rule. Kind 0 uses INSERT OR IGNORE, which leaves an existing row with the
 * same key untouched. Any other kind uses INSERT OR REPLACE, which removes the clashing row and
 * writes the new one. t casts each object to BookModel and passes it to bind, which fills the six
 * placeholders in the column order of the SQL.
 */
package app.velroria.dao;

import app.velroria.Velroria.data.AppDatabase;
import app.velroria.Velroria.model.book.BookModel;

public final class BookInsertAdapter extends e1.h_2 {
  public final int kind;

  public BookInsertAdapter(final AppDatabase database, final int kind) {
    super(database,1);
    this.kind = kind;
  }

  @Override
  public final String n() {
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
  public final void t(final i1.i_2 statement, final Object $result) {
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

  /**
   * Both branches bind in the same way. Each text field calls z with its index when the value is
   * null, and p with the index and value otherwise, at positions 1 to 5 for id, title, imagePath,
   * mediaType and grade.
   */
  public final void bind(final i1.i_2 statement, final BookModel entity) {
    switch (kind) {
      case 0: {
        if (entity.getId() == null) {
          statement.z(1);
        }
        else {
          statement.p(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.z(2);
        }
        else {
          statement.p(2, entity.getTitle());
        }
        if (entity.getImagePath() == null) {
          statement.z(3);
        }
        else {
          statement.p(3, entity.getImagePath());
        }
        if (entity.getMediaType() == null) {
          statement.z(4);
        }
        else {
          statement.p(4, entity.getMediaType());
        }
        if (entity.getGrade() == null) {
          statement.z(5);
        }
        else {
          statement.p(5, entity.getGrade());
        }
        // J takes the value before the index, the reverse of p, and order is bound without a null
        // check.
        statement.J(entity.getOrder(), 6);
        break;
      }
      default: {
        if (entity.getId() == null) {
          statement.z(1);
        }
        else {
          statement.p(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.z(2);
        }
        else {
          statement.p(2, entity.getTitle());
        }
        if (entity.getImagePath() == null) {
          statement.z(3);
        }
        else {
          statement.p(3, entity.getImagePath());
        }
        if (entity.getMediaType() == null) {
          statement.z(4);
        }
        else {
          statement.p(4, entity.getMediaType());
        }
        if (entity.getGrade() == null) {
          statement.z(5);
        }
        else {
          statement.p(5, entity.getGrade());
        }
        statement.J(entity.getOrder(), 6);
        break;
      }
    }
  }
}
