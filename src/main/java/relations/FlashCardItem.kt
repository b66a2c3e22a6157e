package relations

// The flash card with its cards under the name the pop-up card tasks import.
typealias FlashCardItem = relation.FlashCardItem
