/*
 * Carries a success flag, a DocumentType and optional bytes that default to null.
 */
package app.velroria.Velroria.model

import app.support.DocumentType

data class MediaByteArrayResponse(
    val isSuccess: Boolean,
    val mediaByteArrayType: DocumentType,
    val data: ByteArray? = null
)
