package flashcard

// The name PopupManager imports the flash card with its cards by; the class is relation.FlashCardItem.
typealias FlashCardItem = relation.FlashCardItem
