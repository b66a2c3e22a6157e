package callfactory

import calladapter.ApiResponseCallAdapter
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiResponseCallAdapterFactory(
    val coroutineScope: CoroutineScope
) : CallAdapter.Factory() {
    /**
     * Call and Deferred return types must be parameterized, or the ParameterizedType cast throws
     * ClassCastException.
     */
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // return types wrapped in a Call
        if (getRawType(returnType) == Call::class.java) {
            // check first that the return type is `ApiResponse`
            val callType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(callType) != ApiResponse::class.java) {
                // Returning null lets Retrofit try the next factory for this return type.
                return null
            }

            // get the response type inside the `ApiResponse` type
            val responseType = getParameterUpperBound(0, callType as ParameterizedType)
            // For Call<ApiResponse<User>>, responseType is User; the last argument is 0 here and 1
            // in the Deferred branch.
            return ApiResponseCallAdapter<Any>(responseType, coroutineScope, 0)
        }

        // return types wrapped in a Deferred
        if (getRawType(returnType) != Deferred::class.java) {
            return null
        }
        // check first that the return type is `ApiResponse`
        val deferredType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(deferredType) != ApiResponse::class.java) {
            return null
        }
        // get the response type inside the `ApiResponse` type
        val responseType = getParameterUpperBound(0, deferredType as ParameterizedType)
        // For Deferred<ApiResponse<User>>, responseType is User.
        return ApiResponseCallAdapter<Any>(responseType, coroutineScope, 1)
    }
}
