package unnamed;

public final class ComposableContentLambda extends LambdaBase implements BinaryFunction {
    public final StateTransition state;
    public final FiniteSpec animationSpec;
    public final Object targetValue;
    public final RestartableLambda content;

    public ComposableContentLambda(StateTransition stateTransition, FiniteSpec contentTransform,
                                   Object initialState, RestartableLambda content) {
        super(2);
        this.state = stateTransition;
        this.animationSpec = contentTransform;
        this.targetValue = initialState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object objComposer, Object flags) {
        UiComposer composer = (UiComposer) objComposer;
        int i = ((Number) flags).intValue();
        // The low flag bit and the check that the two low bits are not exactly 2 decide whether to
        // run or skip this group.
        if (composer.shouldExecute(i & 0x00000001, (i & 0x00000003) != 0x00000002)) {

            final ValueConverter floatToVector = Converters.floatToVector;
            StateTransition state = this.state;
            Object floatAnimationSpec;
            Object value;

            // When not seeking, the current state is read once without observing it and cached
            // until the state object changes; while seeking it is read directly every time.
            if (!state.isSeeking()) {
                composer.startGroup(1666573488);
                boolean cacheMiss = false;
                cacheMiss |= composer.changed(state);
                Object cached = composer.rememberedValue();
                if (!cacheMiss && cached != ComposerMarkers.EMPTY) {
                    floatAnimationSpec = cached;
                } else {
                    SnapshotFrame deepPositionMap = SnapshotSupport.current();
                    UnaryFunction source;
                    if (deepPositionMap != null) {
                        source = deepPositionMap.readObserver();
                    } else {
                        source = null;
                    }
                    SnapshotFrame createdMap = SnapshotSupport.enterNonObservable(deepPositionMap);
                    try {
                        TransitionStateHolder holder = state.stateHolder;
                        floatAnimationSpec = holder.current();
                    } finally {
                        // The outer snapshot and its read observer are restored even if reading
                        // the holder throws.
                        SnapshotSupport.restore(deepPositionMap, createdMap, source);
                    }
                    composer.updateRememberedValue(floatAnimationSpec);
                }
                composer.endGroup(false);
            } else {
                composer.startGroup(1666827533);
                composer.endGroup(false);
                TransitionStateHolder holder = state.stateHolder;
                floatAnimationSpec = holder.current();
            }

            composer.startGroup(1378811975);
            boolean progress = Equality.equal(floatAnimationSpec, this.targetValue);
            composer.endGroup(false);

            // Progress goes from 1 if the current state equals this target, else 0, to 1 if the
            // derived value equals it, else 0.
            Float from = progress ? 1f : 0f;

            Object key1 = this.state;
            boolean hasChanged = composer.changed(key1);
            Object cached = composer.rememberedValue();
            // Each derived value is rebuilt only when the state object changes or nothing has been
            // stored yet.
            if (hasChanged || cached == ComposerMarkers.EMPTY) {
                cached = DerivedStates.derive(new TransitionStateLambda(state, 0));
                composer.updateRememberedValue(cached);
            }
            value = ((ObservableValue) cached).getValue();

            composer.startGroup(1378811975);
            progress = Equality.equal(value, this.targetValue);
            composer.endGroup(false);

            Float to = progress ? 1f : 0f;

            Object key2 = this.state;
            boolean hasChanged1 = composer.changed(key2);
            Object cached1 = composer.rememberedValue();
            if (hasChanged1 || cached1 == ComposerMarkers.EMPTY) {
                cached1 = DerivedStates.derive(new TransitionStateLambda(state, 1));
                composer.updateRememberedValue(cached1);
            }
            TransitionSegment offsetProgress = (TransitionSegment) ((ObservableValue) cached1).getValue();

            composer.startGroup(955869654);
            composer.endGroup(false);

            ChildTransition transition = TransitionSupport.createChildAnimation(state, from, to, this.animationSpec, floatToVector, composer, 0);

            boolean animationsChanged = composer.changed(transition);
            Object cachedAnimations = composer.rememberedValue();
            // The layer lambda is rebuilt only when the child transition changes.
            if (animationsChanged || cachedAnimations == ComposerMarkers.EMPTY) {
                cachedAnimations = new LayerLambda(11, transition);
                composer.updateRememberedValue(cachedAnimations);
            }

            UnaryFunction labelFn = (UnaryFunction) cachedAnimations;

            final UiModifier opacityModifier = Layers.withLayer(ModifierRoot.EMPTY, labelFn);

            MeasureRule offsetFn = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int hashHint = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap = composer.currentLocals();
            final UiModifier mergedModifiers = TransitionSupport.materialize(composer, opacityModifier);
            final NodeFactory content = NodeOps.create;
            composer.startNode();

            // A new node is created on first insertion, otherwise the existing one is reused; the
            // setters then update it in either case.
            if (composer.inserting) {
                composer.createNode(content);
            } else {
                composer.useNode();
            }

            NodeUpdates.set(NodeOps.setMeasurePolicy, composer, offsetFn);
            NodeUpdates.set(NodeOps.setLocals, composer, localMap);
            NodeUpdates.setCompositeKey(composer, hashHint, NodeOps.setKeyHash);
            NodeUpdates.applyDefaults(composer, NodeOps.setModifierDefaults);
            NodeUpdates.set(NodeOps.setModifier, composer, mergedModifiers);

            // Content is emitted inside the node group with the target value before that group is
            // closed.
            this.content.invoke(this.targetValue, composer, 0);

            composer.endGroup(true);

        } else {
            // When execution is not needed, the whole group is skipped and earlier output is kept.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
