package app.velroria.listeners

// The books screen a book session's checkout goes back to: after the purchase the book is loaded again.
class DialogNavigator(@JvmField val booksFragment: BooksFragment)
