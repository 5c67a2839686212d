/*
 * Two-argument function whose kind picks one of eight actions on a captured object. Kinds 0, 1 and
 * 6 are composable bodies that take a composer and a changed-flags int and skip to the group end
 * when the composer declines to execute. Kinds 3, 5 and 7 always run the captured host view's
 * content with update flag 1. Kind 2 compares two transition phases, and kind 4 folds one modifier
 * element into an accumulated modifier.
 */
package unnamed;

import java.util.List;

public final class TwoArgComposeLambda extends LambdaBase implements TwoArgFunction {
    public final int kind;
    public final Object captured;

    public TwoArgComposeLambda(int kind, Object captured) {
        super(2);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object one, Object two) {
        int kind = this.kind;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                SlotComposer composer = (SlotComposer) one;
                int changed = ((Number) two).intValue();
                // The composer gets the low changed bit and whether the low two bits differ from
                // 2; for example, changed = 2 gives (0, false) and changed = 3 gives (1, true).
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ((ContentWrapper) captured).content(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                SlotComposer composer = (SlotComposer) one;
                int changed = ((Number) two).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The EMPTY marker means nothing is remembered yet, so the semantics lambda is
                    // stored once and the same instance is reused by later compositions.
                    Object forceExpand = composer.rememberedValue();
                    if (forceExpand == ComposerMarkers.EMPTY) {
                        forceExpand = SharedLambdas.emptyProperties;
                        composer.updateRememberedValue(forceExpand);
                    }
                    // The content is the tracker's current value, laid out inside a semantics
                    // modifier on the empty modifier.
                    SimpleLayouts.layout(SemanticsModifiers.semantics(modifier, false, (OneArgFunction) forceExpand), (TwoArgFunction) ((Tracker) captured).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                TransitionPhase source = (TransitionPhase) one;
                TransitionPhase target = (TransitionPhase) two;
                TransitionPhase postExit = TransitionPhase.PostExit;
                // True only when both phases are PostExit and the transition state is no longer
                // active.
                return source == postExit && target == postExit && !((VisibilityTransition) captured).transitionState.active;
            }
            case 3: {
                // The changed flags are read but not used, and the content always receives
                // UpdateFlags.update(1).
                SlotComposer composer = (SlotComposer) one;
                ((Number) two).intValue();
                ((ComposeHostView) captured).content(UpdateFlags.update(1), composer);
                return unit;
            }
            case 4: {
                UiModifier accumulated = (UiModifier) one;
                UiModifier element = (UiModifierElement) two;
                SlotComposer composer = (SlotComposer) captured;
                // A composed element is materialized in this composer from its arity-3 factory,
                // called with the empty modifier, the composer and 0. Any other element is
                // appended as it is.
                if (element instanceof ComposedUiModifier) {
                    ThreeArgFunction factory = ((ComposedUiModifier) element).factory;
                    ArityChecks.checkArity(3, factory);
                    element = ModifierMaterializer.materialize(composer, (UiModifier) factory.invoke(modifier, composer, 0));
                }
                return accumulated.then(element);
            }
            case 5: {
                SlotComposer composer = (SlotComposer) one;
                ((Number) two).intValue();
                ((DialogContentView) captured).content(UpdateFlags.update(1), composer);
                return unit;
            }
            case 6: {
                SlotComposer composer = (SlotComposer) one;
                int changed = ((Number) two).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    List list = (List) captured;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        TwoArgFunction child = (TwoArgFunction) list.get(i);
                        // Each child gets its own reusable node, created while inserting and
                        // reused otherwise. The composer's compound key hash is set on that node
                        // before the child runs, and end(true) closes the node.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        NodeConstructor constructor = NodeFactories.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Integer keyHash = hashCode;
                        NodeUpdater.set(NodeFactories.setCompositeKeyHash, composer, keyHash);
                        child.invoke(composer, 0);
                        composer.end(true);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 7 and any other unlisted kind land here, with the captured object cast to a
            // popup view.
            default: {
                SlotComposer composer = (SlotComposer) one;
                ((Number) two).intValue();
                ((PopupContentView) captured).content(UpdateFlags.update(1), composer);
                return unit;
            }
        }
    }

    /**
     * Stores the wrapper as the captured object, which kind 0 calls as content.
     */
    public TwoArgComposeLambda(ContentWrapper wrapper, int defaultViewId, int kind) {
        super(2);
        this.kind = kind;
        this.captured = wrapper;
    }
}
