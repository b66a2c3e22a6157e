package comparators

import app.velroria.Velroria.model.session.SessionModel

/** Orders a book's sessions by their order (BookActivity's next/previous session). */
class SessionComparator(private val kind: Int) : Comparator<SessionModel> {

    override fun compare(a: SessionModel, b: SessionModel): Int = a.order.compareTo(b.order)
}
