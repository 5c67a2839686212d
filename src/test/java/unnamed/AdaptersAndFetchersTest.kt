/*
 * Checks two client pieces in isolation: the Gson instance that ApiClient builds, read out by
 * reflection from its private gson field, and the image fetcher factories that accept or refuse a
 * source. The Gson test decodes one Answer with a character, an enum and an ISO instant, then
 * checks which adapters it hands out. The factory test feeds each factory URIs or objects and
 * checks whether it gives a fetcher or null.
 */
package unnamed

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.time.Instant
import java.util.Date
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The API client's Gson adapters, and the image fetcher factories by source kind. */
@RunWith(RobolectricTestRunner::class)
class AdaptersAndFetchersTest {
    /**
     * HIGH has a body, so its runtime class is a subclass of Level and its toString differs from
     * its name; JSON still uses the name "HIGH".
     */
    enum class Level { LOW, HIGH { override fun toString() = "high" } }

    /**
     * Nullable fields, so a JSON null leaves the property null instead of failing.
     */
    class Answer(val letter: Char?, val level: Level?, val at: Date?)

    @Test
    fun apiClientReadsCharactersEnumsAndDatesThroughTheFirstCommitAdapters() {
        val gson = ApiClient::class.java.getDeclaredField("gson").apply { isAccessible = true }.get(ApiClient(0)) as Gson
        val answer = gson.fromJson("""{"letter":"x","level":"HIGH","at":"2026-12-12T10:00:00Z"}""", Answer::class.java)
        assertEquals('x', answer.letter)
        assertSame(Level.HIGH, answer.level)
        assertEquals(Date.from(Instant.parse("2026-12-12T10:00:00Z")), answer.at)
        assertNull(gson.fromJson("""{"letter":null}""", Answer::class.java).letter)
        /**
         * A string longer than one character is refused, and the message carries the field's JSON
         * path.
         */
        assertEquals("Expecting character, got: xy; at $.letter",
            assertThrows(JsonParseException::class.java) { gson.fromJson("""{"letter":"xy"}""", Answer::class.java) }.message)
        // The first-commit factories serve dates and enums, a constant with a body (its enum's subclass) too.
        assertTrue(gson.getAdapter(Date::class.java) is DateAdapter)
        /**
         * Level.HIGH.javaClass is the subclass, not Level itself, so the enum factory must match
         * subclasses too.
         */
        assertTrue(gson.getAdapter(Level.HIGH.javaClass) is EnumTypeAdapter)
        assertEquals("\"HIGH\"", gson.toJson(Level.HIGH))
    }

    @Test
    fun factoriesTakeOnlyTheirSchemesAndTypes() {
        val options = FetchOptions(RuntimeEnvironment.getApplication())
        val http = HttpUriFetcherFactory(Dispatcher { OkHttpClient() }, Dispatcher())
        assertNotNull(http.create(Uri.parse("https://a.example/i.png"), options))
        // Only http(s) URIs give this factory a fetcher; ftp gives null.
        assertNull(http.create(Uri.parse("ftp://a.example/i.png"), options))
        assertNotNull(ImageSourceFactory(3).create(Uri.parse("content://media/1"), options))
        assertNull(ImageSourceFactory(3).create(Uri.parse("file:///sdcard/i.png"), options))
        assertNotNull(ImageSourceFactory(7).create(Uri.parse("android.resource://com.joe.store/1"), options))
        // The same content URI that kind 3 accepts is refused by kind 6.
        assertNull(ImageSourceFactory(6).create(Uri.parse("content://media/1"), options))
        // Each kind casts its source: another type throws.
        assertThrows(ClassCastException::class.java) { ImageSourceFactory(1).create("not a bitmap", options) }
    }
}
