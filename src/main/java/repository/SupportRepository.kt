package repository

// The name some callers import; the class is app.velroria.repository.SupportRepository.
typealias SupportRepository = app.velroria.repository.SupportRepository
