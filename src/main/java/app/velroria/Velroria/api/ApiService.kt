/*
 * Declares the app's HTTP calls, and Retrofit builds the implementation. Methods that return a
 * Call give the caller a request it runs once, with execute or enqueue. Suspend methods run inside
 * a coroutine and return either Retrofit's Response or sandwich's ApiResponse. Methods that take
 * @Url request the given URL instead of a fixed path, and a relative URL resolves against the base
 * URL. Callers build the request bodies, using JSON_MEDIA_TYPE for JSON.
 */
package app.velroria.Velroria.api

import app.velroria.Velroria.model.AuthModel
import app.velroria.Velroria.model.ChatApiModel
import app.velroria.Velroria.model.ContentSeenResponseModel
import app.velroria.Velroria.model.CoursePurchaseAllModel
import app.velroria.Velroria.model.DatabaseResponseModel
import app.velroria.Velroria.model.FavouriteModel
import app.velroria.Velroria.model.FinancialMainModel
import app.velroria.Velroria.model.FlashCardSeenResponseModel
import app.velroria.Velroria.model.HelpModel
import app.velroria.Velroria.model.NewsModel
import app.velroria.Velroria.model.PreBookPurchaseModel
import app.velroria.Velroria.model.PreCoursePurchaseModel
import app.velroria.Velroria.model.ProfileModel
import app.velroria.Velroria.model.SplashModel
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.model.rate.RateModel
import app.velroria.Velroria.model.session.SessionModel
import com.skydoves.sandwich.ApiResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The app's server API. Relative paths are under the base URL https://…/api/v1/. */
interface ApiService {

    // start: splash info and the content database
    @GET("user/splash")
    fun getSplash(): Call<SplashModel>

    @GET
    fun initDatabase(@Url url: String): Call<DatabaseResponseModel>

    // login
    @POST("user/auth/phone")
    fun sendPhone(@Body auth: AuthModel): Call<ResponseBody>

    @POST("user/auth/verify")
    fun verifyCode(@Body auth: AuthModel): Call<ProfileModel>

    /** A guest token, for the support chat before login. */
    @POST("user/guest")
    fun sendFeedback(@Body body: RequestBody): Call<ProfileModel>

    // profile
    @GET("user/profile")
    fun fetchProfile(): Call<ProfileModel>

    /**
     * updateProfile and sendProfile send the same PUT to user/profile, and each returns the
     * profile the server answers with.
     */
    @PUT("user/profile")
    fun updateProfile(@Body profile: ProfileModel): Call<ProfileModel>

    @PUT("user/profile")
    fun sendProfile(@Body profile: ProfileModel): Call<ProfileModel>

    @Multipart
    @POST("user/profile/image")
    fun uploadImage(@Part image: MultipartBody.Part): Call<ResponseBody>

    /** The user's grades per course. */
    @GET("user/rate")
    fun getProfile(): Call<List<RateModel>>

    @GET("favourite")
    fun getFavourites(): Call<List<FavouriteModel>>

    // lessons, sessions, exam
    @GET
    fun getLessonsByCourse(@Url url: String): Call<List<LessonModel>>

    @GET
    fun getCourseLessons(@Url url: String): Call<List<LessonModel>>

    @GET
    fun getUserSessions(@Url url: String): Call<List<SessionModel>>

    /** The exam request and the purchase of a session or a book. */
    @POST
    fun post(@Url url: String, @Body body: RequestBody): Call<ResponseBody>

    // purchases
    @GET
    fun get(@Url url: String): Call<PreCoursePurchaseModel>

    @GET
    fun getPreSession(@Url url: String): Call<PreBookPurchaseModel>

    @POST
    fun postPurchase(@Url url: String, @Body body: RequestBody): Call<ResponseBody>

    // the courses that can still be bought, with their prices (the purchase-all screen)
    @GET("purchase/courses")
    fun getPurchaseCourses(): Call<List<CoursePurchaseAllModel>>

    @GET("user/financial")
    fun getFinancials(): Call<FinancialMainModel>

    // news, help, lottery
    @GET
    fun getNews(@Url url: String): Call<List<NewsModel>>

    /**
     * Each read of this property yields a new Call, since a Call can run only once.
     */
    @get:GET("help")
    val help: Call<List<HelpModel>>

    @get:GET("user/lottery")
    val lotteryInfo: Call<ProfileModel>

    @POST("user/inviter")
    fun submitInviterCode(@Body body: RequestBody): Call<ResponseBody>

    // media files by full URL
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>

    @Streaming
    @GET
    fun getFile(@Url url: String): Call<ResponseBody>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>

    // sync
    @POST("user/flashcard/mark")
    suspend fun markFlashCard(@Body body: RequestBody): ApiResponse<Unit>

    /**
     * A Response<Unit> does not throw on an error status, so callers check isSuccessful; a failed
     * connection still throws.
     */
    @POST("user/flashcard/seen")
    suspend fun postFlashCards(@Body body: RequestBody): Response<Unit>

    @GET("user/flashcard/seen")
    suspend fun fetchFlashCardSeen(): Response<List<FlashCardSeenResponseModel>>

    @POST("user/seen")
    suspend fun post(@Body body: RequestBody): Response<Unit>

    @POST("user/notification")
    suspend fun sendNotificationToken(@Body body: RequestBody): ApiResponse<Unit>

    /**
     * Sends the same request as sendNotificationToken; both post to user/notification.
     */
    @POST("user/notification")
    suspend fun updateNotificationToken(@Body body: RequestBody): ApiResponse<Unit>

    // support history
    // the user's seen contents (by type) and flash-card seen counts, marked on the content at its import
    @GET("user/seen")
    fun getSeenContents(): Call<List<ContentSeenResponseModel>>

    /**
     * Uses the same endpoint as fetchFlashCardSeen but wraps the result in ApiResponse, whose
     * subtypes separate success, an error response and an exception, instead of a Response and
     * thrown errors.
     */
    @GET("user/flashcard/seen")
    suspend fun fetch(): ApiResponse<List<FlashCardSeenResponseModel>>

    /**
     * Both arguments go into the query string, so fetchMessages(c, 2) requests
     * support/messages?category=c&page=2.
     */
    @GET("support/messages")
    suspend fun fetchMessages(@Query("category") category: String, @Query("page") page: Int): ApiResponse<ChatApiModel>

    companion object {
        // @JvmField makes this a static field readable from Java, and the media type is parsed
        // once, when the companion is initialised.
        @JvmField
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
