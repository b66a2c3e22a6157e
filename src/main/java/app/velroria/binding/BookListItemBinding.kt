package app.velroria.binding

// The book row binding under the name the list adapter imports.
typealias BookListItemBinding = layoutitems.LayoutItemBinding
