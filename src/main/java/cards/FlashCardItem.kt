package cards

// The flash card with its cards under the name the flash card screen imports.
typealias FlashCardItem = relation.FlashCardItem
