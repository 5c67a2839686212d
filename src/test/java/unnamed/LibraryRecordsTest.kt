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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

private class SampleChild(var id: Int = 0) : ProtoMessage() {
    override fun dynamicMethod(method: Int): Any? = DEFAULT

    companion object {
        val DEFAULT = SampleChild()
    }
}

private class Sample : ProtoMessage() {
    var name = "say \"hi\"\n\u00e9"
    var nameBytes = ByteArrayString(byteArrayOf(1))
    var count = 0
    var maxRatio = 1.5
    var inner = SampleChild.DEFAULT
    var child = SampleChild(7)
    var extra = SampleChild(9)
    var tagsList = listOf("a", "b")
    var labelsMap = mapOf("k" to 1)

    fun hasExtra() = false

    override fun dynamicMethod(method: Int): Any? = null
}

@RunWith(RobolectricTestRunner::class)
class LibraryRecordsTest {
    @Test
    fun textPrinterPrintsSetFieldsListsMapsNestedAndUnknown() {
        val message = Sample()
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
        assertEquals(2, input.position)
        assertThrows(EOFException::class.java) { input.seek(9) }

        val buffered = SeekableOrderedDataInputStream(BufferedInputStream(ByteArrayInputStream(byteArrayOf(1, 2, 3))))
        buffered.seek(2)
        buffered.seek(0)
        assertEquals(1, buffered.read())
        val unmarkable = object : InputStream() {
            override fun read() = -1
        }
        assertEquals("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset",
            assertThrows(IllegalArgumentException::class.java) { SeekableOrderedDataInputStream(unmarkable) }.message)
    }

    @Test
    fun firebaseRecordsKeepEqualityHashAndText() {
        assertRecord(HeartBeatResult("ua/1", arrayListOf("2024-05-01")), HeartBeatResult("ua/1", arrayListOf("2024-05-01")),
            HeartBeatResult("ua/1", arrayListOf<String>()), "HeartBeatResult{userAgent=ua/1, usedDates=[2024-05-01]}")
        assertEquals("Null userAgent", assertThrows(NullPointerException::class.java) { HeartBeatResult(null, arrayListOf<String>()) }.message)

        val token = InstallationToken()
        val response = InstallationResponse("u", "f", "r", token, 1)
        assertRecord(response, InstallationResponse("u", "f", "r", token, 1), InstallationResponse("u", "f", "r", token, 2),
            "InstallationResponse{uri=u, fid=f, refreshToken=r, authToken=$token, responseCode=OK}")
        assertRecord(InstallationResponse(null, null, null, null, 0), InstallationResponse(null, null, null, null, 0),
            InstallationResponse(null, null, null, null, 2), "InstallationResponse{uri=null, fid=null, refreshToken=null, authToken=null, responseCode=null}")
        assertNotEquals(response, InstallationResponse(null, "f", "r", token, 1))
        assertEquals("responseCode=BAD_CONFIG}", InstallationResponse("u", "f", "r", token, 2).toString().substringAfterLast(", "))

        val android = AndroidClientInfo()
        assertRecord(ClientInfo(android), ClientInfo(android), ClientInfo(AndroidClientInfo()),
            "ClientInfo{clientType=ANDROID_FIREBASE, androidClientInfo=$android}")

        val version = VersionInfo("feature", 5, -1, false)
        assertRecord(version, VersionInfo("feature", 0, 5, false), VersionInfo("feature", 5, -1, true),
            "VersionInfo{name=feature, version=5, is_fully_rolled_out=false}")
        val parcel = Parcel.obtain()
        VersionInfo("feature", 5, -1, true).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(VersionInfo("feature", 0, 5, true), VersionInfo.CREATOR.createFromParcel(parcel))
    }

    private fun assertRecord(record: Any, same: Any, other: Any, text: String) {
        assertEquals(same, record)
        assertEquals(same.hashCode(), record.hashCode())
        assertNotEquals(other, record)
        assertNotEquals(record, text)
        assertEquals(text, record.toString())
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
        assertEquals("EmojiCompat font provider not available on this device.", failures.poll(5, TimeUnit.SECONDS)?.message)

        EmojiCompat.reset(object : EmojiCompat.Config(task) {}.setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL))
        EmojiInitRunnable().run()
        val deadline = System.currentTimeMillis() + 5000
        while (EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_LOADING && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(EmojiCompat.LOAD_STATE_FAILED, EmojiCompat.get().loadState)
    }
}
