/*
 * Tests small runtime pieces one by one: a file-backed data store that refuses a second store on
 * the same file, a multi-value scatter map's pop and flatten, read-only entries, collection
 * predicates, a subscriber registry, hand-built continuation state machines, and an
 * ExclusiveRunner that cancels the run it replaces. The continuation tests end each chain in a
 * Done, so the result or failure can be read after resumeWith returns, with no dispatcher in
 * between. The runner test bridges suspend lambdas into it through exclusive().
 */
package unnamed

import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LibraryPiecesTest {
    /** A completion that keeps what it is given and hands it on to next, if any. */
    private class Done(val next: Continuation<Any?>? = null) : ContinuationHandle {
        /**
         * Null until the first resume; each later resume overwrites it.
         */
        var result: kotlin.Result<Any?>? = null
        /**
         * Takes next's context when chained, so a suspended caller keeps its own context.
         */
        override val context get() = next?.context ?: EmptyCoroutineContext
        override fun resumeWith(result: kotlin.Result<Any?>) {
            this.result = result
            // Forwarding lets exclusive() resume the suspended caller through a Done.
            next?.resumeWith(result)
        }
    }

    @Test
    fun dataStoreRefusesASecondStoreOnItsFile() {
        val file = File.createTempFile("store", ".pb").apply { deleteOnExit() }
        val storage = FileStorage(object : ValueSupplier {
            // "./" plus the name reaches the same file by another path, so the clash below is only
            // caught by comparing canonical paths, and the message indeed carries
            // file.canonicalPath.
            override fun create() = File(file.parentFile, "./" + file.name)
        }, object : UnaryFunction {
            override fun apply(x: Any?) = ProcessCoordinator()
        })
        val store = DataStoreImpl(storage)
        val first = store.connection.value as FileConnection
        // The provider hands back the very File object that the open connection holds.
        assertSame(first.file, DataStoreProvider(store, 0).create())
        // A second store on the same storage fails as soon as its connection is read, while the
        // first is still open.
        val error = assertThrows(IllegalStateException::class.java) { DataStoreImpl(storage).connection.value }
        assertTrue(error.message!!.startsWith("There are multiple DataStores active for the same file: " + file.canonicalPath + ". "))
        first.close()
    }

    @Test
    fun multiValueMapPopsTheLastValueAndFlattensEveryValue() {
        val map = ScatterMapImpl()
        // Under the null key, pop takes from the end (c, then b); once one element is left, the
        // map holds the bare value "a" instead of a list.
        map[null] = ObjectListImpl().apply { add("a"); add("b"); add("c") }
        assertEquals("c", MultiValueMap.pop(map))
        assertEquals("b", MultiValueMap.pop(map))
        assertEquals("a", map[null])
        assertEquals("a", MultiValueMap.pop(map))
        // With nothing left, pop returns null, yet a key holding an empty list makes it throw.
        assertNull(MultiValueMap.pop(map))
        map[null] = ObjectListImpl()
        assertThrows(NoSuchElementException::class.java) { MultiValueMap.pop(map) }

        val many = ScatterMapImpl()
        // Keys 0 to 7 hold single values and key 8 holds a list of 8 and 9, so flatten turns 9
        // keys into 10 values, 0 to 9 in order.
        for (i in 0 until 9) many[i] = if (i == 8) ObjectListImpl().apply { add(8); add(9) } else i
        val flat = MultiValueMap.flatten(many)
        assertEquals((0..9).toList(), (0 until flat.size).map { flat[it] })
        // An empty map flattens to the shared empty list instance, not a new list.
        assertSame(EmptyLists.EMPTY_OBJECT_LIST, MultiValueMap.flatten(ScatterMapImpl()))
    }

    @Test
    fun readOnlyPiecesPredicatesAndSubscribersKeepTheirRules() {
        val items = ItemIterable(object : ItemSequence {
            override fun iterator() = listOf<Any?>(1, 2).iterator()
        })
        assertEquals(listOf(1, 2), items.toList())

        val key = EntryKey()
        val value = EntryValue()
        val entry = ReadOnlyEntry(key, value)
        // setValue is refused, so an entry's value can't change after it is built.
        assertThrows(UnsupportedOperationException::class.java) { entry.setValue(EntryValue()) }
        // Entries compare by contents: two separately built Notes with equal text give equal
        // entries.
        assertEquals(ReadOnlyEntry(key, Note("a")), ReadOnlyEntry(key, Note("a")))

        val allowed = listOf("a", "b")
        // With kinds 0 and 1 the predicate tests one value against allowed: "a" is in it, "c" is
        // not.
        assertEquals(true, CollectionPredicate(0, allowed).invoke("a"))
        assertEquals(false, CollectionPredicate(1, allowed).invoke("c"))
        val list = mutableListOf("a", "c", "b")
        // Kind 2 takes a mutable list, removes in place the elements not in allowed ("c" here) and
        // returns true.
        assertEquals(true, CollectionPredicate(2, allowed).invoke(list))
        assertEquals(listOf("a", "b"), list)

        val registry = SubscriberRegistry()
        val handler = object : CollectionEventHandler {}
        registry.subscribe(handler)
        // Subscribing the same handler twice keeps a single entry, so two distinct handlers give a
        // size of 2.
        registry.subscribe(handler)
        registry.subscribe(object : CollectionEventHandler {})
        val handlers = registry.subscribers[CollectionEvent::class.java] as Map<*, *>
        assertEquals(2, handlers.size)
        // A handler subscribed without an executor is mapped to SameThreadExecutor.
        assertSame(SameThreadExecutor, handlers[handler])
    }

    @Test
    fun continuationsReenterTheirOwnerAndPassFailuresOn() {
        val boom = IllegalStateException("boom")
        val done = Done()
        // Of the three states passed in, only ServiceStatus.ShutDown makes invoke return true.
        assertEquals(false, ShutdownCheckContinuation(2, null, 0).invoke(PendingTrackedState(), done))
        assertEquals(true, ShutdownCheckContinuation(2, null, 1).invoke(ServiceStatus.ShutDown, done))
        assertEquals(false, ShutdownCheckContinuation(2, null, 2).invoke(StartPhase.START, done))
        // create wraps done, so a failure resumed into the new continuation reaches done
        // unchanged.
        ShutdownCheckContinuation(2, null, 1).create(done, ServiceStatus.ShutDown).resumeWith(kotlin.Result.failure(boom))
        assertSame(boom, done.result!!.exceptionOrNull())

        // Each state machine is called back with its own continuation, marked resumed and holding the result.
        val machine = object : SuspendingHandler {
            override suspend fun handle(a: Any?, b: Any?, c: Any?, d: Any?): Any? = suspendCoroutineUninterceptedOrReturn { cont ->
                val step = cont as HandlerContinuation
                // Rethrows a failure result, so it reaches done as an exception rather than as a
                // value.
                ResultUtils.throwOnFailure(step.result)
                listOf(step.label, step.result)
            }
        }
        HandlerContinuation(machine, ValuePassthrough(done)).resumeWith(kotlin.Result.success("x"))
        // Int.MIN_VALUE is the label with only its sign bit set, the mark Kotlin's state machines
        // use when re-entered; "x" is the value resumed with.
        assertEquals(listOf(Int.MIN_VALUE, "x"), done.result!!.getOrNull())
        HandlerContinuation(machine, ValuePassthrough(done)).resumeWith(kotlin.Result.failure(boom))
        assertSame(boom, done.result!!.exceptionOrNull())

        val source = object : SuspendSource {
            override suspend fun collect(collector: FlowCollector<Any?>): kotlin.Unit = suspendCoroutineUninterceptedOrReturn { cont ->
                val step = cont as ResumableContinuation
                // Reports through the outer done, since this machine's own completion is a Done
                // that nobody reads.
                done.resumeWith(kotlin.Result.success(listOf(step.label, step.result)))
                // Returning Unit instead of COROUTINE_SUSPENDED completes collect at once.
                kotlin.Unit
            }
        }
        ResumableContinuation(source, ValuePassthrough(Done())).resumeWith(kotlin.Result.success("y"))
        assertEquals(listOf(Int.MIN_VALUE, "y"), done.result!!.getOrNull())
    }

    /**
     * Bridges a suspend body into runExclusive: block starts body on the continuation passed as
     * its second argument, and the caller's continuation is wrapped in a Done so the runner's
     * result resumes it.
     */
    private suspend fun exclusive(runner: ExclusiveRunner, body: suspend () -> Any?): Any? {
        val block = object : TwoArgFunction {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(p1: Any?, p2: Any?) = body.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
        }
        // The lambda's return decides the outcome: COROUTINE_SUSPENDED suspends the caller, and
        // any other value is returned at once as the result.
        return suspendCoroutineUninterceptedOrReturn { cont -> ExclusiveRunner.runExclusive(runner, block, Done(cont)) }
    }

    /**
     * The timeout turns a runner that never releases into a failure instead of a hang.
     */
    @Test(timeout = 10000)
    fun exclusiveRunnerCancelsTheRunItReplacesAndReleasesOnFailure() = runBlocking {
        val runner = ExclusiveRunner()
        val gate = CompletableDeferred<kotlin.Unit>()
        val first = async { exclusive(runner) { gate.await(); "first" } }
        // yield lets first start and suspend on gate, so it still holds the runner when second
        // arrives.
        yield()
        assertEquals("second", exclusive(runner) { "second" })
        // Second finished while gate was never completed, so first can only end cancelled.
        assertTrue(runCatching { first.await() }.exceptionOrNull() is CancellationException)
        // A failing body passes its exception to the caller, and the next call still runs, so a
        // failure releases the runner.
        assertEquals("boom", runCatching { exclusive(runner) { throw IllegalStateException("boom") } }.exceptionOrNull()?.message)
        assertEquals("third", exclusive(runner) { "third" })
        // Nothing is left pending once every run has ended.
        assertNull(runner.pending.get())
    }
}

/**
 * A data class, so equality goes by text, which the ReadOnlyEntry equality check depends on.
 */
private data class Note(val text: String) : EntryValue()
