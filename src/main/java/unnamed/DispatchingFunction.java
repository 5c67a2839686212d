/*
 * Packs many unrelated one-argument callbacks into one type: id picks the branch, first and second
 * are fixed at construction, and arg comes from each call. Each branch casts first, second and
 * sometimes arg to the types it expects, so an id paired with the wrong objects fails with
 * ClassCastException. Most branches return UnitResult.INSTANCE; branches 15, 16, 21 and 28 return
 * a DisposeAction, 22 a DisposeLambda, 17 a new StateRegistry, and 6 and 7 a Boolean. Branches 20
 * and 28 return null after reporting an error, and any id above 28 takes the default branch.
 */
package unnamed;

import com.joe.store.data.AppModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchingFunction implements UnaryFunction {
    public final int id;
    public final Object first;
    public final Object second;

    public DispatchingFunction(int n, Object object, Object object2) {
        this.id = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.id) {
            case 0: {
                // Branch 0 unregisters the captured entry from the captured list and ignores arg.
                RemovableList list = (RemovableList) first;
                CancellableEntry entry = (CancellableEntry) second;
                list.remove(entry);
                return UnitResult.INSTANCE;
            }
            case 1: {
                ScrollableNode node = (ScrollableNode) first;
                ScrollChannel channel = (ScrollChannel) second;
                // velocity is a packed pair of floats; it is negated when the node is reversed,
                // then the vertical axis takes the low 32 bits and any other axis the high 32 bits
                // as the float delta.
                long velocity = ((VelocityValue) arg).packed;
                long scaled = PackedFloats.scale(node.isReversed() ? -1.0F : 1.0F, velocity);
                float delta = Float.intBitsToFloat((int) (node.orientation == ScrollAxis.Vertical ? scaled & 0xffffffffL
                        : scaled >> 32));
                // The node's scroll logic consumes the delta, and its result is sent on the
                // channel.
                ScrollChannel.send(channel, node.scrollLogic.consume(delta));
                return UnitResult.INSTANCE;
            }
            case 2: {
                InputSessionNode node = (InputSessionNode) first;
                InputSessionHost host = (InputSessionHost) second;
                CancelHandle job = node.job;
                // Cancelling and nulling the job, then calling and nulling onDispose, makes a
                // repeated call do nothing, since both fields are null after the first.
                if (job != null) {
                    job.cancel();
                }
                node.job = null;
                Callback onDispose = host.onDispose;
                if (onDispose != null) {
                    onDispose.call(UnitResult.INSTANCE);
                }
                host.onDispose = null;
                return UnitResult.INSTANCE;
            }
            case 3: {
                ShapePath path = (ShapePath) first;
                FillBrush brush = (FillBrush) second;
                CanvasScope canvas = (CanvasScope) arg;
                // Content is drawn first, so the shape fill lands on top of it.
                canvas.drawContent();
                DrawHelpers.fillShape(canvas, path, brush, 0.0F, null, 60);
                return UnitResult.INSTANCE;
            }
            case 4: {
                ShapeHolder holder = (ShapeHolder) first;
                FillBrush brush = (FillBrush) second;
                CanvasScope canvas = (CanvasScope) arg;
                canvas.drawContent();
                DrawHelpers.fillShape(canvas, holder.outline, brush, 0.0F, null, 60);
                return UnitResult.INSTANCE;
            }
            case 5: {
                ListenerHost host = (ListenerHost) first;
                Waiter waiter = (Waiter) second;
                ((EntrySet) host.listeners).removeEntry(waiter);
                return UnitResult.INSTANCE;
            }
            case 6: {
                KeyInput input = (KeyInput) first;
                BooleanHolder handled = (BooleanHolder) second;
                // Branches 6 and 7 fold this target's result into the shared flag, so once any
                // target has handled the event the flag stays true; the return is true only while
                // nothing has handled it yet.
                boolean result = ((EventTarget) arg).handleKeyEvent(input);
                boolean any = handled.value || result;
                handled.value = any;
                return !any;
            }
            case 7: {
                ScrollInput input = (ScrollInput) first;
                BooleanHolder handled = (BooleanHolder) second;
                boolean result = ((EventTarget) arg).handleScrollEvent(input);
                boolean any = handled.value || result;
                handled.value = any;
                return !any;
            }
            case 8: {
                EditorState state = (EditorState) first;
                FillBrush brush = (FillBrush) second;
                CanvasScope canvas = (CanvasScope) arg;
                canvas.drawContent();
                // The brush fills the area over the content only while the cursor or the selection
                // is shown.
                if ((Boolean) state.cursorShown.getValue() || (Boolean) state.selectionShown.getValue()) {
                    DrawHelpers.fillArea(canvas, brush, 0L, 0L, 0.0F, null, 126);
                }
                return UnitResult.INSTANCE;
            }
            case 9: {
                PageSelector selector = (PageSelector) first;
                Tracker tracker = (Tracker) second;
                // arg is the page index; after selecting it the tracker is set to true.
                selector.select((Integer) arg);
                tracker.setValue(Boolean.TRUE);
                return UnitResult.INSTANCE;
            }
            case 10: {
                StoreViewModel viewModel = (StoreViewModel) first;
                AppModel model = (AppModel) second;
                // arg is a Boolean, and the download starts only when it is true.
                if ((Boolean) arg) {
                    viewModel.downloadApp(model);
                }
                return UnitResult.INSTANCE;
            }
            case 11: {
                List items = (List) first;
                Tracker tracker = (Tracker) second;
                ListContentScope scope = (ListContentScope) arg;
                // Registers one item per element of items, with keys from a list lambda over the
                // same list and a restartable body built from items and the tracker.
                int size = items.size();
                ListLambda keys = new ListLambda(1, items);
                ItemContent content = new ItemContent(items, tracker);
                scope.items(size, keys, new RestartableLambda(2039820996, content, true));
                return UnitResult.INSTANCE;
            }
            case 12: {
                RemovableList list = (RemovableList) first;
                CancellableTask task = (CancellableTask) second;
                list.remove(task);
                return UnitResult.INSTANCE;
            }
            case 13: {
                FrameScheduler scheduler = (FrameScheduler) first;
                PostedTask task = (PostedTask) second;
                // Removes any pending posts of the task from the scheduler's handler.
                scheduler.handler.removeCallbacks(task);
                return UnitResult.INSTANCE;
            }
            case 14: {
                ShapePath path = (ShapePath) first;
                IndicatorNode node = (IndicatorNode) second;
                CanvasScope canvas = (CanvasScope) arg;
                canvas.drawContent();
                AnimatedValue color = node.colorAnimation;
                // The fill color is the animation's current packed value, read at draw time, so
                // each draw uses the latest value.
                long packed = ((ColorValue) color.currentValue()).packed;
                DrawHelpers.fillShape(canvas, path, new SolidBrush(packed), 0.0F, null, 60);
                return UnitResult.INSTANCE;
            }
            case 15: {
                InteractionTracker tracker = (InteractionTracker) first;
                InteractionEntry entry = (InteractionEntry) second;
                // Adds the interaction and marks the tracker active before returning a
                // DisposeAction that holds tracker and entry.
                tracker.interactions.add(entry);
                tracker.active.setValue(Boolean.TRUE);
                return new DisposeAction(1, tracker, entry);
            }
            case 16: {
                StateRegistry registry = (StateRegistry) first;
                registry.entries.register(second);
                return new DisposeAction(2, registry, second);
            }
            case 17: {
                // arg must be a Map here; it is passed to the new registry together with the
                // holder and config.
                return new StateRegistry((SaveableHolder) first, (Map) arg, (SaveableConfig) second);
            }
            case 18: {
                ObserverRegistry registry = (ObserverRegistry) first;
                TrackedState state = (TrackedState) second;
                // Queues a read record pairing arg with the captured state.
                registry.pending.add(new ObservedRead(arg, state));
                return UnitResult.INSTANCE;
            }
            case 19: {
                Set keys = (Set) first;
                ObserverRegistry registry = (ObserverRegistry) second;
                // Only keys in the captured set are looked up; the stored value is either one
                // TrackedState or a HashSlotSet of them, and every state found is added to
                // readSet.
                if (keys.contains(arg)) {
                    HashSlotMap valueMap = registry.valueMap;
                    HashSlotSet readSet = registry.readSet;
                    Object found = valueMap.get(arg);
                    if (found != null) {
                        if (found instanceof HashSlotSet) {
                            HashSlotSet set = (HashSlotSet) found;
                            Object[] elements = set.elements;
                            long[] metadata = set.metadata;
                            // metadata holds one control byte per slot, eight per long; lastGroup
                            // is metadata.length - 2, so a three-long array scans groups 0 and 1.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // groups whose eight slots are all free are skipped
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // slots is 8 before lastGroup and 7 at it: for group <
                                        // lastGroup the complement of a negative difference is
                                        // non-negative and >>> 31 gives 0, while for group ==
                                        // lastGroup ~0 >>> 31 gives 1.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // A control byte below 128 has its high bit clear and
                                            // marks a filled slot; group 2, slot 3 reads
                                            // elements[19].
                                            if ((0xffL & word) < 128L) {
                                                readSet.add((TrackedState) elements[(group << 3) + slot]);
                                            }
                                            word >>= 8;
                                        }
                                        // Only the last group is short, so the scan ends there.
                                        if (slots != 8) {
                                            return UnitResult.INSTANCE;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        return UnitResult.INSTANCE;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            readSet.add((TrackedState) found);
                        }
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 20: {
                Destination start = (Destination) first;
                RouteCore core = ((RouteController) second).core;
                RouteOptions options = (RouteOptions) arg;
                TransitionIds animations = options.animations;
                // Enter and exit animation ids are reset to 0 before any pop target is chosen.
                animations.enter = 0;
                animations.exit = 0;
                // Only graph destinations are checked: the loop walks start's hierarchy for the
                // current destination's parent and leaves the pop options unset if it finds it.
                if (start instanceof DestinationGraph) {
                    Iterator iterator = DestinationSequences.hierarchy(start).iterator();
                    Destination candidate;
                    Destination current;
                    do {
                        if (!iterator.hasNext()) {
                            // If the hierarchy runs out without a match, the options pop up to and
                            // including the last destination of the sequence generated from
                            // core.graph.
                            DestinationGraph graph = core.graph;
                            if (graph == null) {
                                Errors.illegalState("You must call setGraph() before calling getGraph()");
                                return null;
                            }
                            Iterator nested = SequenceUtils.generate(graph, new SelectorLambda(26)).iterator();
                            if (!nested.hasNext()) {
                                Errors.noSuchElement("Sequence is empty.");
                                return null;
                            }
                            // The sequence is walked to its end so last holds its final element;
                            // an empty sequence is reported instead.
                            Object last = nested.next();
                            while (nested.hasNext()) {
                                last = nested.next();
                            }
                            options.popUpToId = ((Destination) last).key.id;
                            options.popUpInclusive = true;
                            break;
                        }
                        candidate = (Destination) iterator.next();
                        current = core.currentDestination();
                    } while (!Equality.equal(candidate, current != null ? current.parent : null));
                }
                return UnitResult.INSTANCE;
            }
            case 21: {
                ObservableValue value = (ObservableValue) first;
                EffectHandle handle = (EffectHandle) second;
                return new DisposeAction(3, value, handle);
            }
            case 22: {
                RouteController controller = (RouteController) first;
                OwnerScope owner = (OwnerScope) second;
                RouteCore core = controller.core;
                RouteObserver observer = core.lifecycleObserver;
                // The observer moves only when the owner differs: it leaves the previous owner's
                // lifecycle, if there is one, and joins the new owner's.
                if (!owner.equals(core.lifecycleOwner)) {
                    OwnerScope previous = core.lifecycleOwner;
                    if (previous != null) {
                        LifecycleHub hub = previous.lifecycle();
                        if (hub != null) {
                            hub.removeObserver(observer);
                        }
                    }
                    core.lifecycleOwner = owner;
                    owner.lifecycle().addObserver(observer);
                }
                return new DisposeLambda(2);
            }
            case 23: {
                String label = (String) first;
                NoArgFunction onClick = (NoArgFunction) second;
                PropertySink sink = (PropertySink) arg;
                SemanticsProps.setDescription(sink, label);
                ActionLambda action = new ActionLambda(9, onClick);
                // Sets label as the description and registers a click action that calls onClick.
                sink.set(ActionKeys.click, new ActionEntry(null, action));
                return UnitResult.INSTANCE;
            }
            case 24: {
                OffsetNode node = (OffsetNode) first;
                MeasuredChild child = (MeasuredChild) second;
                PlacingScope scope = (PlacingScope) arg;
                // The provider returns a packed offset with x in the high 32 bits and y in the low
                // 32.
                long offset = ((PackedIntOffset) node.offsetProvider.invoke(scope)).packed;
                // rtlAware nodes place relative to layout direction; others place with a layer at
                // the same coordinates.
                if (node.rtlAware) {
                    PlacingScope.placeRelativeDefault(scope, child, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                } else {
                    PlacingScope.placeWithLayerDefault(scope, child, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
                }
                return UnitResult.INSTANCE;
            }
            case 25: {
                OffsetXYNode node = (OffsetXYNode) first;
                MeasuredChild child = (MeasuredChild) second;
                PlacingScope scope = (PlacingScope) arg;
                boolean rtlAware = node.rtlAware;
                float offsetX = node.offsetX;
                if (rtlAware) {
                    // Both offsets are rounded to whole pixels by the scope before placing.
                    PlacingScope.placeRelativeAt(scope, child, scope.roundToPx(offsetX), scope.roundToPx(node.offsetY));
                } else {
                    scope.placeAt(child, scope.roundToPx(offsetX), scope.roundToPx(node.offsetY), 0.0F);
                }
                return UnitResult.INSTANCE;
            }
            case 26: {
                BinaryFunction callback = (BinaryFunction) first;
                GestureNode node = (GestureNode) second;
                // Passes the packed pointer position and the node's current bounds size to the
                // callback.
                callback.invoke(((PointerPosition) arg).packed, node.bounds().size);
                return UnitResult.INSTANCE;
            }
            case 27: {
                ObservableValue value = (Tracker) first;
                ArrayList placeables = (ArrayList) second;
                PlacingScope scope = (PlacingScope) arg;
                PlaceListLambda placeAll = new PlaceListLambda(0, placeables);
                // recording is true only while the placeables are placed, and is reset before the
                // tracked value is read and its result discarded.
                scope.recording = true;
                placeAll.invoke(scope);
                scope.recording = false;
                value.getValue();
                return UnitResult.INSTANCE;
            }
            case 28: {
                BackHandlerBinding binding = (BackHandlerBinding) first;
                CallbackPair pair = (CallbackPair) second;
                Dispatcher dispatcher = binding.dispatcher;
                // With a dispatcher the callback registers directly; otherwise a wrapper is added
                // to the host's callbacks and registered with the owner registry's dispatcher.
                if (dispatcher != null) {
                    Dispatcher.register(dispatcher, pair.callback);
                } else {
                    DispatcherOwner owner = binding.owner;
                    if (owner == null) {
                        // Having neither a dispatcher nor an owner is reported as unreachable, and
                        // null is returned.
                        Errors.illegalState("Unreachable");
                        return null;
                    }
                    CallbackHost host = pair.host;
                    CallbackAdapter adapter = new CallbackAdapter(host, null);
                    CallbackWrapper wrapper = new CallbackWrapper(host, adapter);
                    host.callbacks.add(wrapper);
                    Dispatcher.register(owner.registry().dispatcher, wrapper);
                }
                // The returned DisposeAction holds binding and pair.
                return new DisposeAction(4, binding, pair);
            }
            default: {
                ObjectRecorder recorder = (ObjectRecorder) first;
                HashSlotSet set = (HashSlotSet) second;
                // arg is recorded on every call; the set is optional and receives arg only when
                // present.
                recorder.record(arg);
                if (set != null) {
                    set.add(arg);
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
