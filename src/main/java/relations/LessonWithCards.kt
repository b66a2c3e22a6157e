package relations

// A lesson with its flash cards and their cards, under the name LessonByIdLoadJob imports.
typealias LessonWithCards = relation.LessonWithFlashCards
