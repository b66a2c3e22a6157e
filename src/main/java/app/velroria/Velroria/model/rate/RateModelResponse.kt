package app.velroria.Velroria.model.rate

/**
 * items may be null; code stays -1 unless a caller passes one.
 */
data class RateModelResponse(
    val isSuccess: Boolean,
    val items: List<RateModel>?,
    val code: Int = -1
) {
    // the form the Java callbacks build it in: Kotlin's default-arguments call, where bit 4 of the mask leaves code at its default
    constructor(isSuccess: Boolean, items: List<RateModel>?, code: Int, mask: Int, marker: Any?) :
        this(isSuccess, items, if (mask and 4 != 0) -1 else code)
}
