package app.velroria.tasks

import app.velroria.Velroria.viewModel.MainAppViewModel
import kotlin.jvm.internal.Ref

internal fun mainAppResetJob(self: MainAppViewModel, state: Ref.ObjectRef<Any?>) {
    self.mainAppData.g(state.element)
    self.isLoading.g(false)
}
