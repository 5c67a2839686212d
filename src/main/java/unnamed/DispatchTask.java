/*
 * Runs one of many small actions, chosen by an integer kind, on two stored operands, and returns
 * either Unit.INSTANCE or a computed value. invoke() casts first and second to the types its kind
 * expects, so a task must be built with operands that match its kind; a mismatch fails with
 * ClassCastException only when invoke() runs. Any kind not listed, including negative values and
 * values above 25, falls to the default branch. Kind 15 builds a kind-16 task and queues it on the
 * connection's executor. Every throwable, checked or not, leaves invoke() unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import com.joe.store.data.AppModel;
import com.joe.store.data.AppUpdate;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DispatchTask implements ValueSupplier {
    /**
     * Selects the switch branch in invoke(); the value is fixed at construction and decides how
     * first and second are cast.
     */
    public final int kind;
    /**
     * Operand whose type depends on kind, for example the view model for kinds 0 and 11, or the
     * connection for kind 16.
     */
    public final Object first;
    /**
     * Second operand, cast per kind; for kind 13 it holds the callback, even though that
     * constructor takes the callback as its first argument.
     */
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind-19 task that trims the store's entry list to the entries that come before the
     * given one.
     */
    public DispatchTask(EntryStore store, Entry entry, boolean ignored) {
        this.kind = 19;
        this.first = store;
        this.second = entry;
    }

    /**
     * Builds a kind-13 task; the tracker is stored as first and the callback as second, the
     * reverse of the argument order.
     */
    public DispatchTask(ValueSupplier callback, Tracker tracker) {
        this.kind = 13;
        this.first = tracker;
        this.second = callback;
    }

    @Override
    public final Object invoke() {
        try {
            // Each case returns on its own; none falls through into the next.
            switch (kind) {
                case 0: {
                    StoreViewModel storeViewModel = (StoreViewModel) first;
                    ValueSupplier onClick = (ValueSupplier) second;
                    // Logout runs before the click callback, so the callback sees the logged-out
                    // state.
                    storeViewModel.logout();

                    onClick.invoke();
                    return Unit.INSTANCE;
                }
                case 1: {
                    ((Holder) first).value = ((ValueSupplier) second).invoke();
                    return Unit.INSTANCE;
                }
                case 2: {
                    ((Channel) first).send(second);
                    return Unit.INSTANCE;
                }
                case 3: {
                    Painter painter = (Painter) first;
                    DrawScope drawScope = (DrawScope) second;
                    // Rebuilds the cached drawing from the current size and layout direction each
                    // time this runs.
                    painter.cache = painter.painter.create(drawScope.context.size(), drawScope.getLayoutDirection(), drawScope);
                    return Unit.INSTANCE;
                }
                case 4: {
                    Snapshot next = (Snapshot) first;
                    Tracker tracker = (Tracker) second;
                    // Writes the tracker only when bounds or offset differ from its current
                    // snapshot, so an equal snapshot never replaces the stored one.
                    if (!Equality.equal(next.bounds, ((Snapshot) tracker.getValue()).bounds)
                        || !Compare.equal(next.offset, ((Snapshot) tracker.getValue()).offset)) {
                        tracker.setValue(next);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    ComposeTask owner = (ComposeTask) first;
                    Object reference = second;
                    Composer composer = owner.composer;
                    SlotTable table = composer.table;
                    SlotPosition location = null;
                    SlotReader reader = table.open();
                    try {
                        int nextGroup;
                        search:
                        for (int group = 0; group < table.groupsSize; group = nextGroup) {
                            if (reader.isNode(group)) {
                                Object node = reader.node(group);
                                SlotWrapper wrapper = node instanceof SlotWrapper ? (SlotWrapper) node : null;
                                // Matches by identity, either the node itself or the value inside
                                // a SlotWrapper.
                                if (node == reference || (wrapper != null ? wrapper.value : null) == reference) {
                                    location = new SlotPosition(group, null);
                                    // This break leaves the outer group loop, since it sits
                                    // outside the inner slot loop.
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            int dataStart = SlotGroups.dataAnchor(groups, group);
                            nextGroup = group + 1;
                            // A group's slots end where the next group's data starts (entry
                            // nextGroup*5+4 of groups), or at slotsSize for the last group.
                            int slotCount = (nextGroup < reader.groupsSize ? groups[nextGroup * 5 + 4] : reader.slotsSize) - dataStart;
                            for (int slot = 0; slot < slotCount; slot++) {
                                Object value = reader.slot(group, slot);
                                SlotWrapper wrapper = value instanceof SlotWrapper ? (SlotWrapper) value : null;
                                if (value == reference || (wrapper != null ? wrapper.value : null) == reference) {
                                    location = new SlotPosition(group, slot);
                                    break search;
                                }
                            }
                        }
                    } finally {
                        // Closes the reader even when a slot read throws; a second reader is
                        // opened below for collecting.
                        reader.close();
                    }
                    List list;
                    if (location != null) {
                        int group = location.group;
                        Integer data = location.data;
                        SlotReader dataReader = table.open();
                        ArrayList result;
                        try {
                            result = SlotQueries.collect(dataReader, group, data);
                        } finally {
                            dataReader.close();
                        }
                        // When the reference is absent, the result carries an empty list but still
                        // reports composer.ready.
                        list = Lists.map(result, composer.currentState());
                    } else {
                        list = EmptyItems.INSTANCE;
                    }
                    return new Result(list, composer.ready);
                }
                case 6: {
                    CoordinateSource source = (CoordinateSource) first;
                    long relative = Offsets.toLong(source.windowToLocal((CoordinateMapper) ((ValueSupplier) second).invoke()));
                    return new OffsetValue(relative);
                }
                case 7: {
                    StateHolder stateHolder = (StateHolder) first;
                    StoreItem item = (StoreItem) second;
                    stateHolder.store.add(item);
                    return Unit.INSTANCE;
                }
                case 8: {
                    AppModel app = (AppModel) first;
                    Context context = (Context) second;
                    String id = app.get_id();
                    // Each missing field becomes an empty string, so the link keeps all nine
                    // segments and its slash positions stay fixed.
                    if (id == null) {
                        id = "";
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    // URLEncoder turns '/' into %2F and a space into '+', so "My App" becomes
                    // "My+App" and no field can add extra path segments.
                    String encodedId = URLEncoder.encode(id, charset.toString());
                    String name = app.getName();
                    if (name == null) {
                        name = "";
                    }
                    String encodedName = URLEncoder.encode(name, charset.toString());
                    String pkg = app.getPackageName();
                    if (pkg == null) {
                        pkg = "";
                    }
                    String encodedPackage = URLEncoder.encode(pkg, charset.toString());
                    String apk = app.getApkUrl();
                    if (apk == null) {
                        apk = "";
                    }
                    String encodedApk = URLEncoder.encode(apk, charset.toString());
                    String icon = app.getIcon();
                    if (icon == null) {
                        icon = "";
                    }
                    String encodedIcon = URLEncoder.encode(icon, charset.toString());
                    String version = app.getVersion();
                    if (version == null) {
                        version = "";
                    }
                    String encodedVersion = URLEncoder.encode(version, charset.toString());
                    String description = app.getDescription();
                    if (description == null) {
                        description = "";
                    }
                    String encodedDescription = URLEncoder.encode(description, charset.toString());
                    String category = app.getCategory();
                    if (category == null) {
                        category = "";
                    }
                    String encodedCategory = URLEncoder.encode(category, charset.toString());
                    // Downloads is numeric, so it is added without encoding.
                    String downloads = String.valueOf(app.getDownloads());
                    String deepLink = "https://apps.example/details/"
                            + encodedId + "/"
                            + encodedName + "/"
                            + encodedPackage + "/"
                            + encodedApk + "/"
                            + encodedIcon + "/"
                            + encodedVersion + "/"
                            + encodedDescription + "/"
                            + encodedCategory + "/"
                            + downloads;
                    Object service = context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Throws NullPointerException if the clipboard service is unavailable, before
                    // the cast.
                    service.getClass();
                    ClipboardManager clipboard = (ClipboardManager) service;
                    ClipData clip = ClipData.newPlainText("App Deep Link", deepLink);
                    clipboard.setPrimaryClip(clip);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "Link copied to clipboard", 0).show();
                    return Unit.INSTANCE;
                }
                case 9: {
                    ((Presenter) first).show((Entry) second, false);
                    return Unit.INSTANCE;
                }
                case 10: {
                    ((Holder) first).value = Flows.firstOf((Source) second, Dispatch.DEFAULT);
                    return Unit.INSTANCE;
                }
                case 11: {
                    StoreViewModel storeViewModel = (StoreViewModel) first;
                    ValueState stateValue = (ValueState) second;
                    AppUpdate app = (AppUpdate) stateValue.getValue();
                    // Throws NullPointerException when the state holds no update, before any job
                    // is touched.
                    app.getClass();
                    // Jobs are kept in a static map keyed by version, so this lookup spans all
                    // StoreViewModel instances.
                    LinkedHashMap jobs = StoreViewModel.updateJobs;
                    // cancel a download already running for this version
                    Cancellable previous = (Cancellable) jobs.get(app.getVersion());
                    if (previous != null) {
                        previous.cancel(null);
                    }
                    // Every update downloads into the same cache file name, whatever its version.
                    File file = new File(storeViewModel.context.getCacheDir(), "update.apk");
                    ManagedScope scope = Scopes.of(storeViewModel);
                    Object job = Coroutines.launch(scope, ExecutionContexts.BACKGROUND,
                            new UpdateDownloadTask(storeViewModel, app, file, null, 0), 2);
                    // Replaces any earlier entry for this version with the newly launched job.
                    jobs.put(app.getVersion(), job);
                    return Unit.INSTANCE;
                }
                case 12: {
                    Float current = (Float) first;
                    ValueSupplier callback = (ValueSupplier) second;
                    // The callback runs only when no value is present; a non-null Float does
                    // nothing.
                    if (current == null) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    ValueSupplier callback = (ValueSupplier) second;
                    ((Tracker) first).setValue("Account");
                    callback.invoke();
                    return Unit.INSTANCE;
                }
                case 14: {
                    Connection connection = (Connection) first;
                    Stream stream = (Stream) second;
                    try {
                        // lets the IOException be caught although the callee does not declare it
                        if (false) {
                            throw (IOException) null;
                        }
                        connection.reader.onStream(stream);
                    } catch (IOException e) {
                        // Listener failures are logged at level 4, and the stream is then closed
                        // with PROTOCOL_ERROR.
                        Logging.INSTANCE.log("Http2Connection.Listener failure for " + connection.name, 4, e);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            stream.close(ErrorCode.PROTOCOL_ERROR, e);
                        } catch (IOException ignored) {
                        }
                    }

                    return Unit.INSTANCE;
                }
                case 15: {
                    SettingsTask settingsTask = (SettingsTask) first;
                    Settings incomingSettings = (Settings) second;
                    Holder mergedHolder = new Holder();
                    Connection outerConnection = (Connection) settingsTask.connection;
                    Stream[] streamsToNotify = null;
                    long delta;
                    // Locks the writer first and the connection second; other code taking both
                    // locks needs the same order.
                    synchronized (outerConnection.writer) {
                        synchronized (outerConnection) {
                            Settings peerSettings = outerConnection.peerSettings;
                            Settings merged = new Settings();
                            peerSettings.getClass();
                            // Copies the peer's set values for ids 0 to 9, then lets incoming
                            // values override them, so an id set in both takes the incoming value.
                            for (int i = 0; i < 10; ++i) {
                                if ((1 << i & peerSettings.setFlags) != 0) {
                                    merged.set(i, peerSettings.values[i]);
                                }
                            }
                            for (int i = 0; i < 10; ++i) {
                                if ((1 << i & incomingSettings.setFlags) != 0) {
                                    merged.set(i, incomingSettings.values[i]);
                                }
                            }
                            mergedHolder.value = merged;
                            // Change in size() between old and merged settings, e.g. 65535 to
                            // 100000 gives a delta of 34465 that every open stream must absorb.
                            delta = (long) merged.size() - peerSettings.size();
                            if (delta != 0L && !outerConnection.streams.isEmpty()) {
                                // Streams are copied to an array under the lock so they can be
                                // adjusted after the lock is released.
                                streamsToNotify = (Stream[]) outerConnection.streams.values().toArray(new Stream[0]);
                            }
                            Settings mergedValue = (Settings) mergedHolder.value;
                            mergedValue.getClass();
                            // The merged settings are stored before the acknowledgement task is
                            // queued, so that task and later readers see the new values.
                            outerConnection.peerSettings = mergedValue;
                            String taskName = outerConnection.name + " onSettings";
                            ValueSupplier innerTask = new DispatchTask(16, outerConnection, mergedHolder);
                            // Queues a kind-16 task, named after the connection plus "
                            // onSettings", that passes the merged settings to the reader's ack.
                            Tasks.execute(outerConnection.executor, taskName, innerTask);
                        }

                        try {
                            // Writes the merged settings while still holding the writer lock; a
                            // write failure closes the whole connection with PROTOCOL_ERROR.
                            outerConnection.writer.apply((Settings) mergedHolder.value);
                        } catch (IOException e) {
                            ErrorCode connectionCode = ErrorCode.PROTOCOL_ERROR;
                            outerConnection.close(connectionCode, connectionCode, e);
                        }
                    }

                    if (streamsToNotify != null) {
                        for (Stream s : streamsToNotify) {
                            // Each stream is updated under its own monitor; only a growth in the
                            // window wakes threads waiting on that stream.
                            synchronized (s) {
                                s.windowBytes += delta;
                                if (delta > 0) {
                                    s.notifyAll();
                                }
                            }
                        }
                    }

                    return Unit.INSTANCE;
                }
                case 16: {
                    Connection connection = (Connection) first;
                    Holder holder = (Holder) second;
                    connection.reader.ack(connection, (Settings) holder.value);

                    return Unit.INSTANCE;
                }
                case 17: {
                    ViewModelState viewModelState = (ViewModelState) first;
                    Scoped scoped = (Scoped) second;

                    Data data = (Data) viewModelState.getValue();
                    // The store is read through the scoped holder's key reference on each call,
                    // not captured at construction.
                    Ref ref = (Ref) scoped.holder.key;
                    final Store store = (Store) ref.getValue();
                    Binding binding = new Binding(store, data);
                    return new Bound(scoped, data, binding);
                }
                case 18: {
                    Node node = (Node) first;
                    Modifier modifier = (Modifier) second;

                    return new Wrapper(node, Defaults.DEFAULT, modifier);
                }
                case 19: {
                    final EntryStore holder = (EntryStore) first;
                    Entry entry = (Entry) second;

                    // Throws NullPointerException for a null entry before the lock is taken.
                    entry.getClass();

                    synchronized (holder.lock) {
                        MutableState state = holder.state;
                        Iterable fromState = (Iterable) state.getValue();
                        ArrayList<Object> list = new ArrayList<Object>();

                        // keeps the entries that come before the given one
                        for (Object raw : fromState) {
                            Entry item = (Entry) raw;
                            // If the entry is not in the list, every entry is copied and the list
                            // stays as it was.
                            if (Compare.equal(item, entry)) {
                                break;
                            }
                            list.add(raw);
                        }

                        // Commits inside the lock so the read of the list and the write-back
                        // happen as one step.
                        state.commit(null, list);
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    Scroll scroll = (Scroll) first;
                    Fraction maxY = (Fraction) second;

                    float currentValue = scroll.animatable.current();
                    float max = maxY.value();
                    // Gives 1 - current/max; e.g. max 200 and current 50 give (50 - 200) / (0 -
                    // 200) = 0.75, then clamped to 0..1.
                    float normalized = (currentValue - max) / (0F - max);
                    return MathUtils.clamp(normalized, 0F, 1F);
                }
                case 21: {
                    Gate gate = (Gate) first;
                    Callback callback = (Callback) second;

                    // The callback runs only when the counter reads exactly 0; otherwise nothing
                    // happens.
                    if (((Counter) gate.counter).get() == 0) {
                        callback.run();
                        return Unit.INSTANCE;
                    }

                    return Unit.INSTANCE;
                }
                case 22: {
                    ((DelegatingSource) first).delegate = (Supplier) second;
                    return Unit.INSTANCE;
                }
                case 23: {
                    LongKeyMap map = (LongKeyMap) first;
                    Visitor visitor = (Visitor) second;
                    Object[] values = map.values;
                    long[] keys = map.keys;
                    // The last chunk index is keys.length - 2; an array shorter than 2 visits
                    // nothing.
                    int lastIndex = keys.length - 2;

                    if (lastIndex >= 0) {
                        for (int chunkIndex = 0; ; ++chunkIndex) {
                            long chunk = keys[chunkIndex];
                            // Skips a chunk only when every byte has its high bit set and its low
                            // bit clear, so no byte in it can pass the slot test below.
                            if ((((~chunk) << 7) & chunk & 0x8080808080808080L) != 0x8080808080808080L) {
                                // Gives 8 for every chunk before lastIndex and 7 for lastIndex
                                // itself; e.g. keys.length 3 gives lastIndex 1, so chunk 0 scans 8
                                // slots and chunk 1 scans 7.
                                int slotCount = 8 - (~(chunkIndex - lastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; ++slot) {
                                    // Only bytes below 128 lead to a visit; the value index is the
                                    // chunk index times 8 plus the slot.
                                    if (((chunk & 255) < 128)) {
                                        visitor.visit(values[(chunkIndex << 3) + slot]);
                                    }
                                    // Shifts the next byte of the chunk into the low eight bits.
                                    chunk = chunk >> 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (chunkIndex == lastIndex) {
                                break;
                            }
                        }
                    }

                    return Unit.INSTANCE;
                }
                case 24: {
                    Context context = (Context) first;
                    TextClassification classification = (TextClassification) second;

                    CharSequence text = classification.getText();
                    // The same text always gives the same request code, so FLAG_UPDATE_CURRENT
                    // reuses and updates the earlier PendingIntent; null text uses 0.
                    int requestCode = text != null ? text.hashCode() : 0;
                    Intent intent = classification.getIntent();
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // On API 34 and above, the send carries an options bundle and a cancelled
                    // intent is only logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        try {
                            pendingIntent.send(Options.from(ActivityOptions.makeBasic()).toBundle());
                            return Unit.INSTANCE;
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                            return Unit.INSTANCE;
                        }
                    }

                    // Below API 34 a CanceledException is not caught here and leaves through
                    // sneakyThrow.
                    pendingIntent.send();
                    return Unit.INSTANCE;
                }
                case 25: {
                    Scope scope = (Scope) first;
                    Sink sink = (Sink) second;

                    Coroutines.launch(scope, null, new Action(sink, null, 13), 1);
                    return Unit.INSTANCE;
                }
                default: {
                    Controller controller = (Controller) first;
                    long value = ((Offset) ((Tracker) second).getValue()).packed;

                    Delay geometry = controller.anchorPosition();
                    // both coordinates NaN: no position
                    long packedResult = 0x7FC000007FC00000L;
                    if (geometry != null) {
                        long geometryPacked = geometry.value;
                        Text text = controller.currentText();
                        if (text != null && text.content.length() != 0) {
                            Mode mode = (Mode) controller.state.getValue();
                            // A null mode maps to -1, which leaves the NaN result in place.
                            int modeIdx = mode == null ? -1 : ModeMappings.ORDER[mode.ordinal()];
                            if (modeIdx != -1) {
                                long rawAnchor;
                                // Modes 1 and 2 take the selection's high 32 bits as the anchor
                                // and mode 3 the low 32 bits; any other mode index fails and
                                // returns null.
                                if (modeIdx != 1 && modeIdx != 2) {
                                    if (modeIdx != 3) {
                                        Errors.fail();
                                        return null;
                                    }
                                    rawAnchor = controller.selection().range & 0xFFFFFFFFL;
                                } else {
                                    rawAnchor = controller.selection().range >> 32;
                                }

                                int docIndex = (int) rawAnchor;
                                DragState drag = controller.drag;
                                if (drag != null) {
                                    Geometry geom = drag.geometry();
                                    if (geom != null) {
                                        DragState state = controller.drag;
                                        if (state != null) {
                                            Text snapshot = (Text) state.textState.value;
                                            if (snapshot != null) {
                                                // Keeps the offset inside the snapshot text, e.g. an
                                                // offset of 12 in a 10-character text becomes 10.
                                                int offset = MathUtils.clampInt(controller.text.offsetAt(docIndex), 0, snapshot.content.length());

                                                float currentX = Float.intBitsToFloat((int) (geom.mapPosition(geometryPacked) >> 32));
                                                Metrics metrics = geom.metrics;
                                                Layout layout = metrics.layout;
                                                int line = layout.lineForOffset(offset);
                                                float left = metrics.lineLeft(line);
                                                float right = metrics.lineRight(line);

                                                // Keeps X within the line's horizontal extent,
                                                // whichever of left and right is smaller.
                                                float clampedX = MathUtils.clamp(currentX, Math.min(left, right), Math.max(left, right));

                                                // A position is produced when value is zero or when
                                                // X moved by no more than the limit taken from
                                                // value's high word; otherwise the result stays NaN.
                                                if (Offset.equals(value, 0L)
                                                        || !(Math.abs(currentX - clampedX) > (int) (value >> 32) / 2)) {
                                                    float layoutTop = layout.lineTop(line);
                                                    // Places Y in the vertical middle of the line, e.g.
                                                    // top 10 and bottom 30 give 20.
                                                    float finalY = (layout.lineBottom(line) - layoutTop) / 2.0F + layoutTop;

                                                    int highWord = Float.floatToRawIntBits(clampedX);
                                                    int lowWord = Float.floatToRawIntBits(finalY);
                                                    // The low word is masked so a negative Y bit pattern
                                                    // cannot sign-extend over the X bits in the high
                                                    // word.
                                                    packedResult = ((long) highWord << 32) | ((long) lowWord & 0xFFFFFFFFL);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new Delay(packedResult);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, so checked exceptions such as an encoding
            // failure from URLEncoder escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable be thrown as T, and the declared return type lets
        // callers write throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}
