/*
 * Runs one composable pass for a transition. It compares the transition's current state and a
 * derived value with targetValue to get 0 or 1 endpoints, and builds a child float animation
 * between them. A layer lambda over that animation becomes the modifier of a box node whose
 * children come from content. The current state, the derived values and the layer lambda are
 * remembered in the composer and rebuilt only when their key changes. When the composer allows
 * skipping, the whole group is skipped.
 */
package unnamed;

public final class ComposableContentLambda extends LambdaBase implements BinaryFunction {
    public final StateTransition state;
    public final FiniteSpec animationSpec;
    public final Object targetValue;
    public final RestartableLambda content;

    public ComposableContentLambda(StateTransition state, FiniteSpec animationSpec,
                                   Object targetValue, RestartableLambda content) {
        super(2);
        this.state = state;
        this.animationSpec = animationSpec;
        this.targetValue = targetValue;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) flags).intValue();
        // Execution depends on the low bit of changed and on whether its two low bits equal 2; for
        // example changed = 2 passes false as the second argument, and changed = 0 passes true.
        if (composer.shouldExecute(changed & 0x00000001, (changed & 0x00000003) != 0x00000002)) {

            final ValueConverter floatToVector = Converters.floatToVector;
            StateTransition state = this.state;
            Object currentState;
            Object value;

            // Outside seeking, the current state is remembered per transition object, so later
            // passes reuse it until composer.changed(state) reports a different state.
            if (!state.isSeeking()) {
                composer.startGroup(1666573488);
                boolean cacheMiss = false;
                cacheMiss |= composer.changed(state);
                Object cached = composer.rememberedValue();
                if (!cacheMiss && cached != ComposerMarkers.EMPTY) {
                    currentState = cached;
                } else {
                    SnapshotFrame outerSnapshot = SnapshotSupport.current();
                    UnaryFunction readObserver;
                    if (outerSnapshot != null) {
                        readObserver = outerSnapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    // The read runs in a non-observable snapshot, so it is not observed, and the
                    // finally block restores the outer snapshot and its read observer even if the
                    // read throws.
                    SnapshotFrame nonObservableSnapshot = SnapshotSupport.enterNonObservable(outerSnapshot);
                    try {
                        TransitionStateHolder holder = state.stateHolder;
                        currentState = holder.current();
                    } finally {
                        SnapshotSupport.restore(outerSnapshot, nonObservableSnapshot, readObserver);
                    }
                    composer.updateRememberedValue(currentState);
                }
                composer.endGroup(false);
            } else {
                // While seeking, the state is read fresh on every pass; the empty group keeps
                // start and end calls paired as in the other branch.
                composer.startGroup(1666827533);
                composer.endGroup(false);
                TransitionStateHolder holder = state.stateHolder;
                currentState = holder.current();
            }

            composer.startGroup(1378811975);
            boolean isTarget = Equality.equal(currentState, this.targetValue);
            composer.endGroup(false);

            // from is 1 when the current state equals targetValue and 0 otherwise; a current state
            // equal to targetValue and a derived value that differs give endpoints 1 and 0.
            Float from = isTarget ? 1f : 0f;

            Object key1 = this.state;
            boolean hasChanged = composer.changed(key1);
            Object cached = composer.rememberedValue();
            // The derived value is remembered against this.state and rebuilt when the state object
            // changes or nothing is stored yet.
            if (hasChanged || cached == ComposerMarkers.EMPTY) {
                cached = DerivedStates.derive(new TransitionStateLambda(state, 0));
                composer.updateRememberedValue(cached);
            }
            value = ((ObservableValue) cached).getValue();

            composer.startGroup(1378811975);
            isTarget = Equality.equal(value, this.targetValue);
            composer.endGroup(false);

            Float to = isTarget ? 1f : 0f;

            Object key2 = this.state;
            boolean segmentKeyChanged = composer.changed(key2);
            Object cachedSegment = composer.rememberedValue();
            if (segmentKeyChanged || cachedSegment == ComposerMarkers.EMPTY) {
                cachedSegment = DerivedStates.derive(new TransitionStateLambda(state, 1));
                composer.updateRememberedValue(cachedSegment);
            }
            TransitionSegment segment = (TransitionSegment) ((ObservableValue) cachedSegment).getValue();

            composer.startGroup(955869654);
            composer.endGroup(false);

            ChildTransition transition = TransitionSupport.createChildAnimation(state, from, to, this.animationSpec, floatToVector, composer, 0);

            boolean animationsChanged = composer.changed(transition);
            Object cachedAnimations = composer.rememberedValue();
            // The layer lambda is rebuilt only when the child animation object changes, so
            // otherwise the same lambda is reused across passes.
            if (animationsChanged || cachedAnimations == ComposerMarkers.EMPTY) {
                cachedAnimations = new LayerLambda(11, transition);
                composer.updateRememberedValue(cachedAnimations);
            }

            UnaryFunction labelFn = (UnaryFunction) cachedAnimations;

            final UiModifier opacityModifier = Layers.withLayer(ModifierRoot.EMPTY, labelFn);

            MeasureRule boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int hashHint = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap = composer.currentLocals();
            final UiModifier mergedModifiers = TransitionSupport.materialize(composer, opacityModifier);
            final NodeFactory factory = NodeOps.create;
            // A new node is created only while the composer is inserting, otherwise the existing
            // one is reused, and then measure policy, locals, key hash and modifier are applied to
            // it.
            composer.startNode();

            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            NodeUpdates.set(NodeOps.setMeasurePolicy, composer, boxPolicy);
            NodeUpdates.set(NodeOps.setLocals, composer, localMap);
            NodeUpdates.setCompositeKey(composer, hashHint, NodeOps.setKeyHash);
            NodeUpdates.applyDefaults(composer, NodeOps.setModifierDefaults);
            NodeUpdates.set(NodeOps.setModifier, composer, mergedModifiers);

            // content receives targetValue inside the node, before endGroup(true) closes it.
            this.content.invoke(this.targetValue, composer, 0);

            composer.endGroup(true);

        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
