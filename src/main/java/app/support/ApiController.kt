package app.support

// The main-app item type under the name HomeLoadJob imports.
typealias ApiController = types.HomeItemType
