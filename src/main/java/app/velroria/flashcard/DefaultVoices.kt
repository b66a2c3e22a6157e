package app.velroria.flashcard

import app.support.MediaType
import app.velroria.Velroria.model.FlashCard
import cache.MediaCache

/**
 * Queues the download of the voices of every card of these flash cards that is not in the media
 * cache yet; the screen follows them through its download listener.
 */
fun List<FlashCard>.downloadDefaultVoices(fragment: FlashCardFragment) {
    val context = fragment.requireContext()
    for (flashCard in this) {
        for (card in flashCard.cards.orEmpty()) {
            for (voiceUrl in listOf(card.pronunciationVoiceUrl, card.exampleVoiceUrl)) {
                if (voiceUrl.isNullOrEmpty() || MediaCache.isCached(context, voiceUrl, MediaType.Music)) continue
                fragment.downloadManager.downloadMedia("https://media.example$voiceUrl", "وویس فلش کارت", MediaType.Music)
            }
        }
    }
}
