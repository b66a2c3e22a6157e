package app.velroria.tasks

import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.model.FlashCard
import app.velroria.Velroria.viewModel.LessonViewModel

// Raises the seen counter of the flash card while it is below 3 and records the card as
// seen content.
suspend fun FlashCardSeenIncrementer(viewModel: LessonViewModel, card: FlashCard) {
    val flashCard = viewModel.repository.getFlashCardById(card.id)
    // A missing card is skipped. The counter stops at 3: seen 2 is written as 3, and later calls
    // add nothing.
    if (flashCard != null && flashCard.seen < 3) {
        viewModel.repository.increaseFlashCardFrequency(flashCard.seen + 1, card.id)
        viewModel.repository.insertSeenContent(
            SeenContent(
                flashCard.id,
                "flashCard"
            )
        )
    }
}
