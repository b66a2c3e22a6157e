/*
 * Holds popup display settings: the chosen lessons, nullable card lists, two flags that default to
 * false, a time that defaults to 1, and nullable trigger times kept as strings.
 */
package app.velroria.Velroria.model

import app.velroria.Velroria.model.lesson.LessonModel

data class PopUpShowSettings (

    var selectedLessonList: List<LessonModel>,
    var flashCards: List<FlashCard>?,
    var seenFlashCards: List<CardModel>?,
    var randomStatus: Boolean = false,
    var markedStatus: Boolean = false,
    var selectedTime: Int = 1,
    var lastTriggerTime: String?,
    var nextTriggerTime: String?,

    )
