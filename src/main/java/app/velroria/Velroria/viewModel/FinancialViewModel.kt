package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.velroria.repository.FinancialRepository
import app.velroria.tasks.FinancialCallback
import app.velroria.Velroria.model.CoursePurchaseAllModel
import app.velroria.Velroria.model.FinancialMainModel
import retrofit2.Response

/**
 * The second argument of FinancialCallback tells it which answer it holds, and each answer has its
 * own field.
 */
class FinancialViewModel(@JvmField val repository: FinancialRepository) : ViewModel() {
    @JvmField
    val loading = MutableLiveData<Boolean>()
    // the courses that can be bought (FinancialCallback 1)
    @JvmField
    val financials = MutableLiveData<Response<List<CoursePurchaseAllModel>>>()
    val financialResult = MutableLiveData<String?>()
    @JvmField
    val financialError = MutableLiveData<Boolean>()
    // the number of lessons a pre-purchase answer updated (FinancialIndexCoroutine)
    @JvmField
    val financialStatus = MutableLiveData<Int>()
    // the purchase history (FinancialCallback 0)
    @JvmField
    val financialExtra = MutableLiveData<FinancialMainModel>()

    /**
     * loading is set on the caller's thread, so call this on the main thread; enqueue runs the
     * request asynchronously.
     */
    fun loadFinancials() {
        loading.value = true
        repository.api.getPurchaseCourses().enqueue(FinancialCallback(this,1))
    }

    // the courses that can be bought, again after a payment (the purchase-all screen)
    fun refresh() = loadFinancials()

    // the purchase history (FinancialFragment)
    fun loadFinancialHistory() {
        loading.value = true
        // Kind 0 is the history, and kind 1 in loadFinancials is the buyable courses.
        repository.api.getFinancials().enqueue(FinancialCallback(this, 0))
    }
}
