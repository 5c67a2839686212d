package unnamed

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.joe.store.data.AppModel
import com.joe.store.data.AppUpdate
import com.joe.store.data.AuthResponse
import com.joe.store.data.ForgotPasswordRequest
import com.joe.store.data.Issue
import com.joe.store.data.LoginRequest
import com.joe.store.data.PremiumRequest
import com.joe.store.data.ResetPassword
import com.joe.store.data.Review
import com.joe.store.data.SignupRequest
import com.joe.store.data.Success
import com.joe.store.data.UpdateProfileRequest
import com.joe.store.data.UpdateProfileResponse
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The store backend's JSON API over HTTP. The kind is R8's constructor tag and changes nothing.
 * Every request goes to [baseUrl], the one setting that names the backend.
 */
class ApiClient(kind: Int) {
    /** Gson with the app's first-commit adapters: characters, enums and default-style dates. */
    private val gson = CharacterTypeAdapter().let { chars ->
        GsonBuilder().registerTypeAdapter(Char::class.java, chars).registerTypeAdapter(Char::class.javaObjectType, chars)
            .registerTypeAdapterFactory(EnumAdapterFactory()).registerTypeAdapterFactory(DefaultDateAdapterFactory()).create()
    }

    /**
     * Gson here is built without serializeNulls, so a null messaging token is left out of the
     * request body rather than sent as null.
     */
    suspend fun login(username: String, password: String, firebaseToken: String?): AuthResponse =
        post("/login", LoginRequest(username, password, firebaseToken))

    suspend fun signup(username: String, email: String, password: String): AuthResponse =
        post("/signup", SignupRequest(username, email, password))

    suspend fun checkPremium(token: String?, mpesaMessage: String): AuthResponse =
        post("/checkPremium", PremiumRequest(token, mpesaMessage))

    suspend fun submitReview(appId: String, review: Review): AuthResponse = post("/apps/$appId/reviews", review)

    /** Asks the backend to mail a reset PIN to this email. */
    suspend fun verifyEmail(email: String): Success = post("/forgotPassword", ForgotPasswordRequest(email))

    suspend fun resetPassword(pin: String, newPassword: String): Success =
        post("/resetPassword", ResetPassword(pin, newPassword))

    /**
     * An empty password becomes null, which this Gson drops, so a blank password field sends no
     * password at all.
     */
    suspend fun updateProfile(token: String?, username: String, email: String, password: String): UpdateProfileResponse =
        post("/updateProfile", UpdateProfileRequest(token, username, email, password.ifEmpty { null }))

    suspend fun reportIssue(issue: Issue): Success = post("/reportIssue", issue)

    /**
     * A list answer needs a TypeToken, because List::class would lose the element type and Gson
     * would build maps instead of AppModel objects.
     */
    suspend fun fetchApps(): List<AppModel> = get("/apps", object : TypeToken<List<AppModel>>() {}.type)

    suspend fun fetchReviews(appId: String): List<Review> =
        get("/apps/$appId/reviews", object : TypeToken<List<Review>>() {}.type)

    suspend fun fetchAppUpdate(): AppUpdate = get("/appUpdate", AppUpdate::class.java)

    /**
     * T is reified only to get its class, so post suits plain response classes; a generic result
     * type would lose its type arguments.
     */
    private suspend inline fun <reified T> post(path: String, body: Any): T =
        call(Request.Builder().url(baseUrl() + path).post(gson.toJson(body).toRequestBody(JSON)).build(), T::class.java)

    private suspend fun <T> get(path: String, type: Type): T = call(Request.Builder().url(baseUrl() + path).build(), type)

    /** An error status still carries the backend's JSON answer, so it is parsed the same way. */
    private suspend fun <T> call(request: Request, type: Type): T = withContext(Dispatchers.IO) {
        // execute() blocks the calling thread, hence the IO dispatcher; use closes the response
        // even when parsing throws.
        StoreViewModel.httpClient.newCall(request).execute().use { response ->
            gson.fromJson<T>(response.body!!.charStream(), type)
        }
    }

    companion object {
        /**
         * Every post body is sent as JSON with this one media type.
         */
        private val JSON = "application/json".toMediaType()

        /** The backend's base URL: the system property store.backend.url, else the production host. */
        @JvmStatic
        fun baseUrl(): String = System.getProperty("store.backend.url", "https://store-backend.example")
    }
}
