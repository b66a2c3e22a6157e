/*
 * Base for objects that bind their values onto a given SqlStatement.
 */
package app.sqlite;

import sqliteframework.SqlStatement;

public abstract class StatementBinder {


    public abstract void bindTo(SqlStatement statement);


}
