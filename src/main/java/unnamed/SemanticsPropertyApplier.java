/*
 * Fills a semantics property sink for a text field from the stored value, displayed text, keyboard
 * config and the singleLine and enabled flags. It registers action lambdas bound to this applier,
 * so they read its fields when run. emitInputText applies new text to an editor either through its
 * input session or directly through the value callback.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class SemanticsPropertyApplier extends NodeDelegator implements SemanticsProvider {
    public SelectionManager clipboardEditor;
    public InputSessionState imeState;
    public KeyboardConfig textStyleConfig;
    public FocusHandle cursorState;
    public DisplayedText measurer;
    public TextValue value;
    public EditorState readOnlyEditor;
    public boolean singleLine;
    public boolean enabled;

    public static void emitInputText(EditorState editor, String str, boolean isReadOnly) {
        // Nothing happens unless isReadOnly is true.
        if (!isReadOnly) return;
        TextInputSession session = editor.inputSession;
        ValueChangeHandler onValueChange = editor.onValueChange;
        int i = 4;
        // With a session, the text is cleared and str inserted through the processor, and the
        // result goes to both the session and the value callback.
        if (session != null) {
            TextEditOp correctionAbbrMap = new ClearTextOp();
            TextEditOp heightMap = new InsertTextOp(str, 1);
            List entries = Lists.listOf(new TextEditOp[]{correctionAbbrMap, heightMap});
            TextValue ntResult = editor.processor.applyAll(entries);
            session.update(null, ntResult);
            onValueChange.accept(ntResult);
            return;
        }
        int len = str.length();
        // Without a session the new value has a collapsed selection at the end; for "abc" both
        // ends are 3.
        TextValue parseResult = new TextValue(str, TextRanges.pack(len, len), i);
        onValueChange.accept(parseResult);
    }


    @Override
    public final boolean isSkippable() {
        return true;
    }

    @Override
    public final void applyProperties(PropertySink sink) {

        // isReadOnly is just enabled here; a true value adds the password marker and blocks the
        // copy and cut actions.
        boolean isReadOnly = this.enabled;

        final AnnotatedText potentialAutofillTypes = this.value.text;

        sink.set(PropertyKeys.editableText, potentialAutofillTypes);
        sink.set(PropertyKeys.inputText, this.measurer.text);
        TextRangeValue selectionRange = new TextRangeValue(this.value.selection);
        sink.set(PropertyKeys.textSelection, selectionRange);
        sink.set(PropertyKeys.contentType, ContentTypes.defaultType);

        final AutofillData containerSetter = new AutofillData(AutofillValue.forText(this.value.text));
        sink.set(PropertyKeys.contentData, containerSetter);

        final EditActionLambda autofillMode = new EditActionLambda(this, 0);
        sink.set(ActionKeys.textLayout, new ActionEntry(null, autofillMode));

        // keyboardType 6 maps to email, 7 or 8 to password and 4 to phone; any other type sets no
        // input kind.
        if (this.textStyleConfig.keyboardType == 6) {
            ContentKind d1 = InputKinds.email;
            sink.set(PropertyKeys.inputKind, d1);
        } else {
            if (textStyleConfig.keyboardType == 7 || textStyleConfig.keyboardType == 8) {
                ContentKind b1 = InputKinds.password;
                sink.set(PropertyKeys.inputKind, b1);
            } else {
                if (textStyleConfig.keyboardType == 4) {
                    ContentKind d = InputKinds.phone;
                    sink.set(PropertyKeys.inputKind, d);
                }
            }
        }

        // The disabled marker is set when singleLine is false, while editable mirrors singleLine.
        if (!this.singleLine) {
            sink.set(PropertyKeys.disabled, UnitResult.INSTANCE);
        }

        if (isReadOnly) {
            sink.set(PropertyKeys.password, UnitResult.INSTANCE);
        }

        final boolean singleLineKey = this.singleLine;
        sink.set(PropertyKeys.editable, singleLineKey);

        final EditActionLambda textProperty = new EditActionLambda(this, 1);
        SemanticsProps.setLayoutAction(sink, textProperty);

        // Set-text and insert-text actions are offered only when singleLine is true.
        if (singleLineKey) {
            sink.set(ActionKeys.setText, new ActionEntry(null, new EditActionLambda(this, 2)));
            sink.set(ActionKeys.insertText, new ActionEntry(null, new EditActionLambda(this, sink)));
        }

        final FieldActionLambda getterSetter = new FieldActionLambda(3, this);
        sink.set(ActionKeys.setSelection, new ActionEntry(null, getterSetter));

        sink.set(PropertyKeys.imeAction, new ImeActionValue(this.textStyleConfig.imeAction));

        final SelectionActionLambda startOffsetGetter = new SelectionActionLambda(this, 6);
        sink.set(ActionKeys.imeAction, new ActionEntry(null, startOffsetGetter));

        final SelectionActionLambda selectAllAction = new SelectionActionLambda(this, 7);
        sink.set(ActionKeys.click, new ActionEntry(null, selectAllAction));

        final SelectionActionLambda cutAction = new SelectionActionLambda(this, 1);
        sink.set(ActionKeys.longClick, new ActionEntry(null, cutAction));

        // Copy needs a non-collapsed selection and enabled false; cut needs both plus singleLine.
        if (!TextRangeValue.isCollapsed(this.value.selection) && !isReadOnly) {
            final SelectionActionLambda onFocusAction = new SelectionActionLambda(this, 2);
            sink.set(ActionKeys.copy, new ActionEntry(null, onFocusAction));
            if (this.singleLine) {
                final SelectionActionLambda autofillRequestAction = new SelectionActionLambda(this, 3);
                sink.set(ActionKeys.cut, new ActionEntry(null, autofillRequestAction));
            }
        }

        // Paste is registered only when singleLine is true.
        if (this.singleLine) {
            final SelectionActionLambda clearFocusAction = new SelectionActionLambda(this, 5);
            sink.set(ActionKeys.paste, new ActionEntry(null, clearFocusAction));
        }
    }
}
