package app.velroria.listeners

import app.velroria.Velroria.model.exercise.ChildExerciseModel
import app.support.MediaType

// Reacts to the stored state of an exercise video: fetches it when not stored yet,
// otherwise lets the view model continue with the stored copy.
fun mediaLoadCallback(
    fragment: ExerciseFragment,
    mediaUrl: String,
    exercise: ChildExerciseModel
): (Boolean) -> Unit = { isDownloaded ->
    if (!isDownloaded) {
        // If title is null, toString() passes the text "null" instead of failing.
        fragment.viewModel.downloadMedia(exercise.title.toString(), MediaType.Video, mediaUrl)
    } else {
        fragment.viewModel.resumeMedia(mediaUrl)
    }
}
