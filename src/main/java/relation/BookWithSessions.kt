package relation

import androidx.room.Embedded
import androidx.room.Relation
import app.velroria.Velroria.model.book.BookModel
import app.velroria.Velroria.model.session.SessionModel

// A book with its sessions (session_table rows whose book is the book's id).
data class BookWithSessions(
    @JvmField @Embedded val book: BookModel,
    @JvmField @Relation(parentColumn = "id", entityColumn = "book") val sessions: List<SessionModel>,
)
