/*
 * Tests record-like library pieces: a text printer for protobuf-style messages, a seekable byte
 * stream over arrays or markable streams, VersionInfo's parcel round trip, and emoji start-up
 * through EmojiInitializerTask. Sample's properties are printed under snake-case names in
 * alphabetical order, lists as repeated lines, maps and messages as nested blocks, then unknown
 * fields by tag number. Properties left at zero, at the shared default or reported absent don't
 * print.
 */
package unnamed

import android.os.Parcel
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.InputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

private class SampleChild(var id: Int = 0) : ProtoMessage() {
    override fun dynamicMethod(method: Int): Any? = DEFAULT

    companion object {
        /**
         * Sample's inner holds this same instance and is left out of the printout, while child and
         * extra are separate instances.
         */
        val DEFAULT = SampleChild()
    }
}

private class Sample : ProtoMessage() {
    /**
     * A quote, a newline and é, all printed escaped; é shows as the octal values of its two UTF-8
     * bytes.
     */
    var name = "say \"hi\"\n\u00e9"
    var nameBytes = ByteArrayString(byteArrayOf(1))
    /**
     * Zero, so it is left out of the printout.
     */
    var count = 0
    var maxRatio = 1.5
    var inner = SampleChild.DEFAULT
    var child = SampleChild(7)
    /**
     * Not printed, though it differs from the default, because hasExtra reports false.
     */
    var extra = SampleChild(9)
    var tagsList = listOf("a", "b")
    /**
     * Printed as one labels block holding a key line and a value line.
     */
    var labelsMap = mapOf("k" to 1)

    fun hasExtra() = false

    override fun dynamicMethod(method: Int): Any? = null
}

@RunWith(RobolectricTestRunner::class)
class LibraryRecordsTest {
    @Test
    fun textPrinterPrintsSetFieldsListsMapsNestedAndUnknown() {
        val message = Sample()
        // Two unknown fields: tag 5 shifted left 3 with wire type 0 carries 7, tag 6 with wire
        // type 2 carries the bytes 0 and 'a'; they print after the named fields as 5: 7 and 6:
        // "\000a".
        message.unknownFields = UnknownFieldData(2, intArrayOf(5 shl 3, 6 shl 3 or 2), arrayOf(7L, ByteArrayString(byteArrayOf(0, 'a'.code.toByte()))))
        val text = StringBuilder()
        TextFormatPrinter.printMessage(message, text, 0)
        assertEquals("\nchild {\n  id: 7\n}\nlabels {\n  key: \"k\"\n  value: 1\n}\nmax_ratio: 1.5\nname: \"say \\\"hi\\\"\\n\\303\\251\"" +
            "\ntags: \"a\"\ntags: \"b\"\n5: 7\n6: \"\\000a\"", text.toString())
    }

    @Test
    fun seekableStreamReadsSeeksBothWaysAndNeedsMark() {
        val input = SeekableOrderedDataInputStream(byteArrayOf(10, 11, 12, 13, 14))
        assertEquals(10, input.read())
        input.seek(3)
        assertEquals(13, input.read())
        input.seek(1)
        assertEquals(11, input.read())
        // After seek(1) and one read the stream stands at byte 2.
        assertEquals(2, input.position)
        // Seeking past the 5 bytes throws EOFException instead of stopping at the end.
        assertThrows(EOFException::class.java) { input.seek(9) }

        // Over a BufferedInputStream, which supports mark and reset, seeking back to 0 after 2
        // still reads the first byte.
        val buffered = SeekableOrderedDataInputStream(BufferedInputStream(ByteArrayInputStream(byteArrayOf(1, 2, 3))))
        buffered.seek(2)
        buffered.seek(0)
        assertEquals(1, buffered.read())
        val unmarkable = object : InputStream() {
            override fun read() = -1
        }
        // A stream without mark/reset is refused when the wrapper is built, not at the first seek.
        assertEquals("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset",
            assertThrows(IllegalArgumentException::class.java) { SeekableOrderedDataInputStream(unmarkable) }.message)
    }

    @Test
    fun versionInfoParcelsItsVersionOrElseItsCode() {
        val parcel = Parcel.obtain()
        // Version -1 with code 5: the round trip reads version back as 5L, so the code stands in
        // for a missing version.
        VersionInfo("feature", 5, -1, true).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = VersionInfo.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("feature", 5, 5L, true), listOf(read.name, read.versionCode, read.version, read.isFullyRolledOut))
    }

    @Test
    fun emojiStartUpLoadsThroughInitializerTaskAndFailsWithoutProvider() {
        val task = EmojiInitializerTask(RuntimeEnvironment.getApplication())
        val failures = LinkedBlockingQueue<Throwable>()
        task.initialize(LoadCallback(object : EmojiCompat.MetadataRepoLoaderCallback() {
            override fun onLoaded(repo: MetadataRepo) = fail()
            override fun onFailed(error: Throwable?) {
                failures.add(error)
            }
        }))
        // No emoji font provider exists in the Robolectric app, so loading reports onFailed, maybe
        // from another thread, hence the queue and the 5 s poll; onLoaded fails the test.
        assertEquals("EmojiCompat font provider not available on this device.", failures.poll(5, TimeUnit.SECONDS)?.message)

        // The manual strategy keeps EmojiCompat from loading until EmojiInitRunnable starts it.
        EmojiCompat.reset(object : EmojiCompat.Config(task) {}.setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL))
        EmojiInitRunnable().run()
        val deadline = System.currentTimeMillis() + 5000
        // Loading happens off the test thread, so this polls for up to 5 s while the state is
        // still LOADING.
        while (EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_LOADING && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(EmojiCompat.LOAD_STATE_FAILED, EmojiCompat.get().loadState)
    }
}
