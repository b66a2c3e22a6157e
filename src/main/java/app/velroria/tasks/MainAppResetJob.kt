/*
 * Posts a Boolean to the view model's message and clears loading. It boxes the flag in a
 * Ref.ObjectRef, which the internal form casts back.
 */
package app.velroria.tasks

import app.velroria.Velroria.viewModel.MainAppViewModel
import kotlin.jvm.internal.Ref

internal fun mainAppResetJob(self: MainAppViewModel, state: Ref.ObjectRef<Any?>) {
    self.message.value = state.element as Boolean
    self.loading.value = false
}

// the form LessonExpiryChecker calls it in
fun MainAppResetJob(self: MainAppViewModel, expire: Boolean) = mainAppResetJob(self, Ref.ObjectRef<Any?>().apply { element = expire })
