// Stand-in for the store's backend server (https://store-backend.example), which can't be had: a small
// in-memory HTTP server on this machine doing the real work of accounts and tokens, the app list,
// reviews, PIN reset, profile update, premium check, issue reports, the store update, APK bytes and the
// apps' icons and screenshots.
// A payment counts only after a test's own markPaid call: unmarked, premium stays unpaid.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import javax.imageio.ImageIO

class StoreBackend private constructor(private val server: HttpServer) {
    class Account(var username: String, var email: String, var password: String, var premium: Boolean = false) {
        var token: String? = null
        var firebaseToken: String? = null
    }

    private val gson = Gson()
    private val random = SecureRandom()
    val accounts = mutableListOf(Account("joe", "joe@example.com", "secret123"))
    val apps = mutableListOf(
        app("1", "Bright Notes", "com.bright.notes", "Quick notes that sync", "1.10.2", 999, "Productivity"),
        app("2", "Pixel Run", "com.bright.pixelrun", "An endless runner", "2.0.0", 1500, "Games"),
        app("3", "Budget Buddy", "com.bright.budget", "Track what you spend", "1.2", 250, "Finance"),
        app("4", "Star Jump", "com.bright.starjump", "Jump between the stars", "1.0.0", 42, "Games"),
    )
    val reviews = ConcurrentHashMap<String, MutableList<Map<String, Any>>>()
    val issues = mutableListOf<Map<String, Any?>>()
    private val pins = ConcurrentHashMap<String, String>()
    private val paid = ConcurrentHashMap.newKeySet<String>()

    /** The store's own newest version, offered by /appUpdate. */
    var storeVersion = "2.0"

    /** When set, downloads send half their bytes and wait for it before the rest. */
    @Volatile
    var downloadGate: CountDownLatch? = null

    /** When set, JSON answers wait for it. */
    @Volatile
    var answerGate: CountDownLatch? = null

    val baseUrl get() = "http://127.0.0.1:${server.address.port}"

    /** Marks an M-Pesa payment message as paid; only a test's own call does this. */
    fun markPaid(message: String) {
        paid.add(message.trim())
    }

    /** The reset PIN last mailed to this email. */
    fun pinFor(email: String): String? = pins.entries.firstOrNull { it.value == email }?.key

    fun stop() = server.stop(0)

    private fun app(id: String, name: String, pkg: String, about: String, version: String, downloads: Int, category: String) =
        mapOf("_id" to id, "name" to name, "packageName" to pkg, "description" to about, "icon" to "/icons/$id.png",
            "apkUrl" to "/download/$id", "version" to version, "downloads" to downloads, "category" to category)

    private fun byToken(body: JsonObject) = body.get("token")?.takeIf { !it.isJsonNull }?.asString
        ?.let { token -> accounts.firstOrNull { it.token == token } }

    private fun auth(account: Account, message: String) = mapOf("success" to true, "message" to message,
        "username" to account.username, "email" to account.email, "token" to account.token, "isPremium" to account.premium)

    private fun fail(message: String) = mapOf("success" to false, "message" to message)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val body = if (ex.requestMethod == "POST") gson.fromJson(ex.requestBody.reader(), JsonObject::class.java) ?: JsonObject() else JsonObject()
        fun str(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        val parts = path.trim('/').split('/')
        if (path == "/downloadUpdate") return sendBytes(ex, "store-$storeVersion")
        if (parts.size == 2 && parts[0] == "download" && apps.any { it["_id"] == parts[1] }) return sendBytes(ex, "app-${parts[1]}")
        if ((parts.size == 2 && parts[0] == "icons" || parts.size == 3 && parts[0] == "screenshots") && apps.any { it["_id"] == parts[1].removeSuffix(".png") }) {
            return sendImage(ex, parts[1].removeSuffix(".png").toInt())
        }
        val (status, answer) = synchronized(this) {
            when {
                path == "/login" -> {
                    val account = accounts.firstOrNull { (it.username == str("username") || it.email == str("username")) && it.password == str("password") }
                    if (account == null) 401 to fail("Invalid username or password") else {
                        account.token = UUID.randomUUID().toString()
                        account.firebaseToken = str("firebaseToken").ifEmpty { null }
                        200 to auth(account, "Login successful")
                    }
                }
                path == "/signup" -> when {
                    str("username").isEmpty() || str("email").isEmpty() || str("password").isEmpty() -> 400 to fail("All fields are required")
                    accounts.any { it.username == str("username") || it.email == str("email") } -> 409 to fail("User already exists")
                    else -> {
                        accounts.add(Account(str("username"), str("email"), str("password")))
                        201 to mapOf("success" to true, "message" to "Account created")
                    }
                }
                path == "/forgotPassword" -> if (accounts.none { it.email == str("email") }) 404 to fail("No account with that email") else {
                    pins.values.remove(str("email"))
                    pins[String.format("%06d", random.nextInt(1_000_000))] = str("email")
                    200 to mapOf("success" to true, "message" to "PIN sent to your email")
                }
                path == "/resetPassword" -> {
                    val account = pins.remove(str("pin"))?.let { email -> accounts.first { it.email == email } }
                    if (account == null || str("newPassword").isEmpty()) 400 to fail("Invalid or expired PIN") else {
                        account.password = str("newPassword")
                        200 to mapOf("success" to true, "message" to "Password reset successful")
                    }
                }
                path == "/checkPremium" -> {
                    val account = byToken(body)
                    when {
                        account == null -> 401 to fail("Please log in first")
                        str("MpesaMessage") !in paid -> 402 to fail("Payment not found")
                        else -> {
                            account.premium = true
                            200 to auth(account, "Payment verified")
                        }
                    }
                }
                path == "/updateProfile" -> {
                    val account = byToken(body)
                    when {
                        account == null -> 401 to fail("Please log in first") + ("user" to mapOf<String, Any>())
                        accounts.any { it !== account && (it.username == str("newUsername") || it.email == str("newEmail")) } ->
                            409 to fail("Username or email already taken") + ("user" to mapOf<String, Any>())
                        else -> {
                            account.username = str("newUsername").ifEmpty { account.username }
                            account.email = str("newEmail").ifEmpty { account.email }
                            str("newPassword").takeIf { it.isNotEmpty() }?.let { account.password = it }
                            200 to mapOf("success" to true, "message" to "Profile updated", "user" to mapOf("username" to account.username,
                                "email" to account.email, "token" to account.token, "isPremium" to account.premium))
                        }
                    }
                }
                path == "/reportIssue" -> if (str("problem").isEmpty() || str("description").isEmpty()) 400 to fail("Problem and description are required") else {
                    issues.add(mapOf("problem" to str("problem"), "description" to str("description")))
                    200 to mapOf("success" to true, "message" to "Report sent")
                }
                path == "/apps" -> 200 to apps
                parts.size == 3 && parts[0] == "apps" && parts[2] == "reviews" -> {
                    val list = reviews.getOrPut(parts[1]) { mutableListOf() }
                    if (ex.requestMethod != "POST") 200 to list.toList() else {
                        list.add(mapOf("username" to str("username"), "rating" to (body.get("rating")?.asInt ?: 0), "comment" to str("comment")))
                        200 to mapOf("success" to true, "message" to "Review submitted")
                    }
                }
                path == "/appUpdate" -> 200 to mapOf("version" to storeVersion, "changelog" to "Faster downloads", "downloadLink" to "/downloadUpdate")
                else -> 404 to fail("Not found")
            }
        }
        answerGate?.await()
        val bytes = gson.toJson(answer).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Sends an app's icon or screenshot: a small PNG in one colour made from the app's id. */
    private fun sendImage(ex: HttpExchange, id: Int) {
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run {
            color = Color.getHSBColor(id / 8f, 0.6f, 0.8f)
            fillRect(0, 0, 16, 16)
        }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Sends 64 KiB of APK bytes made from the name. */
    private fun sendBytes(ex: HttpExchange, name: String) {
        // The body is the name's characters repeated; "app-1" gives a, p, p, -, 1, a, … for 65 536
        // bytes. A real APK is a ZIP archive, so the saved file cannot actually be installed.
        val bytes = ByteArray(64 * 1024) { name[it % name.length].code.toByte() }
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { out ->
            out.write(bytes, 0, bytes.size / 2)
            out.flush()
            downloadGate?.await()
            out.write(bytes, bytes.size / 2, bytes.size - bytes.size / 2)
        }
    }

    companion object {
        /** Starts on a free port of 127.0.0.1 and points the store.backend.url setting at it. */
        @JvmStatic
        fun start(): StoreBackend {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.executor = java.util.concurrent.Executors.newCachedThreadPool()
            val backend = StoreBackend(server)
            server.createContext("/") { ex ->
                try {
                    backend.handle(ex)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ex.close()
                }
            }
            server.start()
            System.setProperty("store.backend.url", backend.baseUrl)
            return backend
        }
    }
}
