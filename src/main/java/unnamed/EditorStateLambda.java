/*
 * One-argument callback over a shared EditorState, where the kind fixed at construction picks the
 * action: record layout coordinates, apply a text value change, forward key events, or set focus.
 * Each branch casts the argument to the type its kind expects.
 */
package unnamed;

public final class EditorStateLambda implements OneArgFunction {
    public final int kind;
    public final EditorState state;

    public EditorStateLambda(EditorState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        EditorState state = this.state;
        switch (kind) {
            case 0: {
                NodeCoordinates coordinates = (NodeCoordinates) obj;
                // With no layout proxy, the coordinates are dropped.
                LayoutProxy layoutProxy = state.getLayoutProxy();
                if (layoutProxy != null) {
                    layoutProxy.coordinates = coordinates;
                }
                return unit;
            }
            case 1: {
                MutableValue showState = state.showState;
                TextValue value = (TextValue) obj;
                String newText = value.annotatedText.text;
                AnnotatedText current = state.currentText;
                // Only a real text change resets the selection handle to None. It then clears
                // showState if it is true, otherwise showAfterOnSelect; for example, showState
                // true becomes false while showAfterOnSelect is left untouched.
                if (!Equality.areEqual(newText, current != null ? current.text : null)) {
                    SelectionHandleState none = SelectionHandleState.None;
                    state.handleState.setValue(none);
                    if ((Boolean) showState.getValue()) {
                        showState.setValue(Boolean.FALSE);
                    } else {
                        state.showAfterOnSelect.setValue(Boolean.FALSE);
                    }
                }
                // Both highlights reset to the empty range on every value, including one with
                // unchanged text.
                long emptyRange = TextRanges.ZERO;
                state.setSelectionHighlight(emptyRange);
                state.setDeletionHighlight(emptyRange);
                // The listener sees the value after the internal state has been reset, and the
                // recompose scope is invalidated only when it has an owner.
                state.onValueChange.invoke(value);
                ScopeHandle scope = state.recomposeScope;
                ScopeOwner owner = scope.owner;
                if (owner != null) {
                    owner.invalidate(scope, null);
                }
                return unit;
            }
            case 2: {
                KeyEventWrapper event = (KeyEventWrapper) obj;
                // Kind 2 discards the handler's result and returns unit, while kind 3 returns that
                // result.
                state.keyHandler.processKeyEvent(event.nativeEvent);
                return unit;
            }
            case 3: {
                KeyEventWrapper event = (KeyEventWrapper) obj;
                return state.keyHandler.processKeyEvent(event.nativeEvent);
            }
            // Any kind other than 0 to 3 lands here and expects a Boolean.
            default: {
                Boolean flag = (Boolean) obj;
                state.focusedState.setValue(flag);
                return unit;
            }
        }
    }
}
