package api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Streams a media file by its full URL; the headers (a Range, for a resumed download) go with it. */
interface FileDownloadApi {
    @Streaming
    @GET
    suspend fun fetch(@Url url: String, @HeaderMap headers: Map<String, String>): ResponseBody
}
