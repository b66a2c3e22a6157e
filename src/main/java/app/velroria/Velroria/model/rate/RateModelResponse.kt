package app.velroria.Velroria.model.rate

data class RateModelResponse(
    val isSuccess: Boolean,
    val items: List<RateModel>?,
    val code: Int = -1
)
