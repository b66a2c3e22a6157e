package app.flashcard.model

// The flash card with its cards under the name the pop-up seen counter imports.
typealias FlashCardItem = relation.FlashCardItem
