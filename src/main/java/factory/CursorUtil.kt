package factory

// The name MainActivity imports the home screen by (CursorUtil.newInstance); the class is app.velroria.listeners.HomeFragment.
typealias CursorUtil = app.velroria.listeners.HomeFragment
