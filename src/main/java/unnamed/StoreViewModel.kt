/*
 * A shared Android ViewModel that keeps the store's state as StateFlows. Settings and the user's
 * identity are seeded from SharedPreferences, and every setter, login, logout and profile update
 * writes the same key back. At creation it creates the download notification channel, then
 * launches the app-list fetch and the self-update check in viewModelScope. The filtered list, the
 * category list and the update count are derived from the app list and update lazily. Download
 * jobs and download progress live in the companion object, so all instances share them, keyed by
 * app id.
 */
package unnamed

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.joe.store.data.AppModel
import com.joe.store.data.AppUpdate
import com.joe.store.data.AuthResponse
import com.joe.store.data.Issue
import com.joe.store.data.Review
import com.joe.store.data.Success
import com.joe.store.data.UpdateProfileResponse
import com.joe.store.utils.DownloadActionReceiver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class StoreViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The keys read or written in this file are is_premium, dark_mode, notification, update,
     * current_user, user_email, auth_token and firebaseToken.
     */
    private val prefs: SharedPreferences = application.getSharedPreferences("sample_store_prefs", Context.MODE_PRIVATE)
    private val apiClient = ApiClient(2)

    @JvmField
    val context: Context = application

    private val _isPremium = MutableStateFlow(prefs.getBoolean("is_premium", false))
    val isPremium: StateFlow<Boolean> = _isPremium.asStateFlow()

    private val _darkMode = MutableStateFlow(prefs.getBoolean("dark_mode", false))
    val darkMode = _darkMode.asStateFlow()

    private val _notificationsEnabled = MutableStateFlow(prefs.getBoolean("notification", false))
    val notificationsEnabled = _notificationsEnabled.asStateFlow()

    private val _autoUpdate = MutableStateFlow(prefs.getBoolean("update", false))
    val autoUpdate = _autoUpdate.asStateFlow()

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    private val _category = MutableStateFlow("All")
    val category = _category.asStateFlow()

    private val _currentUser = MutableStateFlow<String?>(null)
    val currentUser = _currentUser.asStateFlow()

    private val _userEmail = MutableStateFlow<String?>(null)
    val userEmail = _userEmail.asStateFlow()

    private val _showBanner = MutableStateFlow(false)
    /**
     * The MutableStateFlow itself is exposed, so callers can write it as well as read it.
     */
    val showBanner = _showBanner

    /**
     * Holds empty strings until checkForAppUpdate finds that the backend version is newer.
     */
    private val _appUpdate = MutableStateFlow(AppUpdate("", "", ""))
    val appUpdate = _appUpdate.asStateFlow()

    private val _selectedId = MutableStateFlow<String?>(null)
    val selectedId = _selectedId.asStateFlow()

    private val _isOnline = MutableStateFlow(false)
    @JvmField
    val isOnline = StateHolder(_isOnline)

    private val _apps = MutableStateFlow<List<AppModel>>(emptyList())
    val apps: StateFlow<List<AppModel>> = _apps.asStateFlow()

    private val _installedApps = MutableStateFlow<List<String>>(emptyList())

    private val _ratedApps = MutableStateFlow<List<AppModel>>(emptyList())
    val ratedApps: StateFlow<List<AppModel>> = _ratedApps.asStateFlow()

    private val _featuredApps = MutableStateFlow<List<AppModel>>(emptyList())
    val featuredApps: StateFlow<List<AppModel>> = _featuredApps.asStateFlow()

    private val _reviews = MutableStateFlow<List<Review>>(emptyList())
    val reviews: StateFlow<List<Review>> = _reviews.asStateFlow()

    /**
     * Recomputes whenever any of the four flows emits. Lazily starts collecting at the first
     * subscriber, keeps running for the life of viewModelScope, and gives an empty list until
     * then.
     */
    val filteredApps: StateFlow<List<AppModel>> =
        combine(_apps, _installedApps, _searchText, _category) { apps, installed, search, category ->
            filterApps(apps, installed, search, category)
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * "All" comes first, then each category in order of first appearance; for example, categories
     * Games, Tools, Games give [All, Games, Tools].
     */
    val categories: StateFlow<List<String>> =
        _apps.map { apps -> listOf("All") + apps.map { it.category }.distinct() }
            .stateIn(viewModelScope, SharingStarted.Lazily, listOf("All"))

    // Number of installed apps for which the store has a newer version
    val updateCount: StateFlow<Int> =
        _apps.map { apps -> apps.count { isUpdateAvailable(it) } }
            .stateIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * Reads the companion's flow, so every instance sees the same progress map.
     */
    val downloadProgress: StateFlow<Map<String, Float>> = _downloadProgress.asStateFlow()

    init {
        // Both values are null after logout, because logout removes these keys.
        _currentUser.value = prefs.getString("current_user", null)
        _userEmail.value = prefs.getString("user_email", null)
        _isPremium.value = prefs.getBoolean("is_premium", false)

        // This is a plain assignment, so a ViewModel created later replaces this one as the
        // callback.
        DownloadActionReceiver.cancelCallback = this

        // Create notification channel for download progress
        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // IMPORTANCE_LOW posts without sound. Creating a channel whose id already exists keeps the
        // existing channel and updates only its name and description, so doing it on each creation
        // is harmless.
        val channel = NotificationChannel(
            "DOWNLOAD_CHANNEL",
            "App Downloads",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Notifications for app download progress"
        }
        notificationManager.createNotificationChannel(channel)

        // The fetch and the update check run concurrently with no fixed order, and each one
        // catches its own failures.
        viewModelScope.launch { fetchApps() }
        viewModelScope.launch { checkForAppUpdate() }

        // State carried across emissions of the watcher below
        var lastValue: Any? = null
        // Collecting a StateFlow never completes, so this coroutine runs until viewModelScope is
        // cancelled. It receives the current map at once.
        viewModelScope.launch {
            observeChanges { value -> lastValue = value }
        }
    }

    /**
     * Sends the stored token as it is, which is null when nobody is logged in. A failed check
     * leaves an existing premium flag unchanged.
     */
    suspend fun checkPremiumStatus(appId: String): AuthResponse {
        val token = prefs.getString("auth_token", null)
        val response = apiClient.checkPremium(token, appId)

        if (response.success) {
            _isPremium.value = true
            prefs.edit().putBoolean("is_premium", true).apply()
        }
        return response
    }

    /**
     * Copies the map instead of mutating it, because StateFlow emits only when it receives an
     * unequal value. The notification id is appId.hashCode(), so this removes only a notification
     * that was posted under that same id.
     */
    fun cancelDownload(appId: String) {
        activeDownloads.remove(appId)?.cancel()
        _downloadProgress.value = _downloadProgress.value.toMutableMap().apply { remove(appId) }

        // Cancel the Notification
        val notificationManager = getApplication<Application>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(appId.hashCode())
    }

    fun downloadApp(app: AppModel) {
        // Cancel a download already running for this app
        if (activeDownloads.containsKey(app._id)) {
            // The old job stays in the map until it is overwritten below.
            activeDownloads[app._id]?.cancel()
        }

        // Target file in the app's cache directory
        val file = File(getApplication<Application>().cacheDir, File("${app.name}.apk").name)
        // Falls back to an empty string when no token is stored.
        val authToken = prefs.getString("auth_token", "") ?: ""
        val localUrl = "${ApiClient.baseUrl()}/download/${app._id}"

        // Runs on the IO dispatcher, because downloadFile does network and file work.
        val job = viewModelScope.launch(Dispatchers.IO) {
            // The app is passed along so its Name/Version can be displayed
            downloadFile(localUrl, authToken, app, file)
        }
        // The job is stored under the app's _id, which cancelDownload and the next downloadApp
        // call look up.
        activeDownloads[app._id] = job
    }

    // 1. Get installed version string
    fun getInstalledVersion(packageName: String): String? {
        // A blank name returns null without querying the PackageManager.
        if (packageName.isBlank()) return null
        return try {
            val info = getApplication<Application>().packageManager
                .getPackageInfo(packageName, 0)
            // versionName can itself be null, which callers treat the same as not installed.
            info.versionName // e.g., "1.2.0" or "2.6"
        } catch (e: Exception) {
            null // App is not installed
        }
    }

    // 2. Compare Backend Version vs Device Version
    fun isUpdateAvailable(app: AppModel): Boolean {
        // Check if we have a valid package name or bundle id
        val packageId = app.packageName
        if (packageId.isNullOrEmpty()) return false

        val installed = getInstalledVersion(packageId) ?: return false // Not installed, so no "update"
        val serverVersion = app.version // From backend: "1.3.0"

        // Split by "." to handle cases like "1.10.2" vs "1.9.0" correctly
        val serverParts = serverVersion.split(".").mapNotNull { it.toIntOrNull() }
        val installedParts = installed.split(".").mapNotNull { it.toIntOrNull() }

        // Compare parts one by one
        val maxLength = maxOf(serverParts.size, installedParts.size)
        // Missing trailing parts count as 0. For "1.10.2" against "1.9.0", index 1 gives 10 > 9,
        // so the result is true. "2.6" against "2.6.0" gives false.
        for (i in 0 until maxLength) {
            val s = serverParts.getOrElse(i) { 0 }
            val x = installedParts.getOrElse(i) { 0 }

            if (s > x) return true  // Server is newer
            if (s < x) return false // Installed is newer
        }

        return false // Versions are the same
    }

    /**
     * Until the user grants install permission, this only opens the settings screen for this
     * package and returns, so the caller has to call it again afterwards.
     */
    fun installApk(file: File) {
        val context = getApplication<Application>()

        // 1. Check install permission
        if (!context.packageManager.canRequestPackageInstalls()) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                data = Uri.parse("package:${context.packageName}")
                // NEW_TASK is required because the activity is started from the Application
                // context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            return
        }

        // 2. Launch install intent
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The read grant lets the installer open the content URI.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The authority must match a FileProvider that is declared under that name.
            setDataAndType(
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file
                ),
                "application/vnd.android.package-archive"
            )
        }
        context.startActivity(intent)
    }

    suspend fun login(email: String, password: String): AuthResponse {
        // This is null when no Firebase token has been stored.
        val firebaseIdToken = prefs.getString("firebaseToken", null)

        val response = apiClient.login(email, password, firebaseIdToken)

        // State and prefs change only when the call succeeds and returns a username. A null email
        // or token passed to putString removes that key.
        if (response.success) {
            val username = response.username
            if (username != null) {
                _currentUser.value = username
                _userEmail.value = response.email
                _isPremium.value = response.isPremium // Save to state

                prefs.edit()
                    .putString("current_user", username)
                    .putString("user_email", response.email)
                    .putString("auth_token", response.token) // Store auth token
                    .putBoolean("is_premium", response.isPremium) // Save premium status
                    .apply()
            }
        }
        return response
    }

    /**
     * Leaves the settings, firebaseToken and running downloads untouched. apply writes to disk
     * asynchronously after the flows have already changed.
     */
    fun logout() {
        _currentUser.value = null
        _userEmail.value = null
        _isPremium.value = false

        prefs.edit()
            .remove("current_user")
            .remove("user_email")
            .remove("auth_token")
            .remove("is_premium")
            .apply()
    }

    fun setDarkMode(value: Boolean) {
        _darkMode.value = value
        // Uses the same key that is read at construction, so the choice is kept after a restart.
        prefs.edit().putBoolean("dark_mode", value).apply()
    }

    fun setNotificationsEnabled(value: Boolean) {
        _notificationsEnabled.value = value
        // Uses the same key that is read at construction.
        prefs.edit().putBoolean("notification", value).apply()
    }

    fun setAutoUpdate(value: Boolean) {
        _autoUpdate.value = value
        // Uses the same key that is read at construction.
        prefs.edit().putBoolean("update", value).apply()
    }

    /**
     * Unlike fetchApps, this lets network exceptions reach the caller.
     */
    suspend fun reportIssue(problem: String, description: String): Success = apiClient.reportIssue(Issue(problem, description))

    /** Pull-to-refresh: true while a new fetch of the app list runs. */
    val isRefreshing = MutableStateFlow(false)

    /** Fetches the app list again and gives the list it then holds. */
    suspend fun reloadApps(): List<AppModel> {
        // fetchApps swallows errors, so after a failure this returns the previous list.
        fetchApps()
        return _apps.value
    }

    fun setCategory(value: String) {
        // Setting a category makes filteredApps recompute.
        _category.value = value
    }

    fun setSearchText(value: String) {
        // Setting the search text makes filteredApps recompute.
        _searchText.value = value
    }

    suspend fun submitReview(appId: String, rating: Int, text: String): AuthResponse {
        // Reviews from a user who is not logged in are posted as "Guest".
        val user = _currentUser.value ?: "Guest"
        val review = Review(user, rating, text)

        val response = apiClient.submitReview(appId, review)
        if (response.success) {
            // The reload is launched separately, so this returns before _reviews changes.
            viewModelScope.launch { reloadReviews(appId) }
        }
        return response
    }

    suspend fun signup(username: String, email: String, password: String): AuthResponse = apiClient.signup(username, email, password)

    suspend fun verifyEmail(token: String): Success = apiClient.verifyEmail(token)

    suspend fun resetPassword(email: String, password: String): Success = apiClient.resetPassword(email, password)

    suspend fun updateProfile(
        username: String,
        email: String,
        password: String
    ): UpdateProfileResponse {
        // Null when logged out. The response's token is not stored back.
        val token = prefs.getString("auth_token", null)
        val response = apiClient.updateProfile(token, username, email, password)

        // Local state changes only when the call succeeds and returns a username.
        if (response.success && response.user.username != null) {
            _currentUser.value = response.user.username
            _userEmail.value = response.user.email
            _isPremium.value = response.user.isPremium

            prefs.edit()
                .putString("current_user", response.user.username)
                .putString("user_email", response.user.email)
                .putBoolean("is_premium", response.user.isPremium)
                .apply()
        }
        return response
    }

    private suspend fun fetchApps() {
        try {
            // On failure, _apps keeps its previous value, which is empty on the first fetch.
            _apps.value = apiClient.fetchApps()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Offers the store's own update when the backend's version is newer than this app's. */
    private suspend fun checkForAppUpdate() {
        try {
            val update = apiClient.fetchAppUpdate()
            // Builds a placeholder model whose package name is this app and whose version comes
            // from the backend, so isUpdateAvailable compares the store's own installed version;
            // for example, installed "1.2" against server "1.3" shows the banner.
            val self = AppModel("", "", context.packageName, "", "", "", update.version, 0, "")
            if (isUpdateAvailable(self)) {
                _appUpdate.value = update
                _showBanner.value = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Hands each change of the shared download progress to onChange. */
    private suspend fun observeChanges(onChange: (Any?) -> kotlin.Unit) {
        // StateFlow conflates values, so rapid changes can be skipped and an equal map is not
        // delivered again.
        _downloadProgress.collect { onChange(it) }
    }

    /**
     * A blank search matches everything. Otherwise the trimmed text is matched case-insensitively;
     * for example, " map " matches "Maps".
     */
    private fun filterApps(apps: List<AppModel>, installed: List<String>, search: String, category: String): List<AppModel> =
        apps.filter { app ->
            (category == "All" || app.category == category) &&
                (search.isBlank() || app.name.contains(search.trim(), ignoreCase = true))
        }

    suspend fun reloadReviews(appId: String) {
        try {
            // Replaces the whole list. On failure the old reviews remain.
            _reviews.value = apiClient.fetchReviews(appId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Runs DownloadAppCoroutine kind 0, the download's body, in this coroutine's scope. */
    private suspend fun downloadFile(url: String, token: String, app: AppModel, file: File) = coroutineScope {
        // coroutineScope suspends until the body and any children it starts have finished, so the
        // job in activeDownloads stays active for the whole download and cancelling it reaches all
        // of them.
        DownloadAppCoroutine(url, token, this@StoreViewModel, app, file, null).invoke(TaskScope.of(this), null)
    }

    companion object {
        /**
         * Kept in the companion so every instance and the Java code share a single progress map.
         */
        private val _downloadProgress = MutableStateFlow<Map<String, Float>>(emptyMap())

        /** The same progress state, as the Java download bodies write it. */
        @JvmField
        val downloadProgress = StateHolder(_downloadProgress)

        /**
         * LinkedHashMap keeps insertion order. downloadApp keys its entries by app _id.
         */
        @JvmField
        val activeDownloads = LinkedHashMap<String, Job>()

        /** The same map: the store's own update downloads are kept in it by version. */
        @JvmField
        val updateJobs = activeDownloads

        @JvmField
        val httpClient = NetworkClient()
        private val downloadLock = Mutex()
    }
}
