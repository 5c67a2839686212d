/*
 * A drawing node whose overlay depends on three public flags. onAttach launches an
 * InteractionCollector, given this node, on the node's coroutine scope. draw reads the pressed,
 * hovered and dragged flags each time it paints.
 */
package unnamed;

/** Draws a translucent overlay while pressed, and a fainter one while hovered or dragged. */
public final class PressFeedbackNode extends NodeBase implements DrawingNode {
    public final InteractionStream scope;

    public boolean pressed;

    public boolean hovered;

    public boolean dragged;

    @Override
    public final void onAttach() {
        InteractionCollector collector = new InteractionCollector(this, null, 1);
        Coroutines.launch(this.getCoroutineScope(), null, collector, 3);
    }

    @Override
    public final void draw(ContentDrawer contentScope) {
        // The content is drawn first so that the tint sits on top of it.
        contentScope.drawContent();
        DrawingScope drawScope = contentScope.canvasScope;
        // The pressed state takes precedence: a pressed node gets only the 0.3-alpha tint, even if
        // it is also hovered or dragged. Both rectangles start at offset 0 and cover the full
        // canvas size.
        if (pressed) {
            DrawingScope.drawRect(contentScope, ColorValue.withAlpha(0.3F, ColorValue.BASE_COLOR), 0L, drawScope.getSize(), 0.0F, 122);
        } else if (hovered || dragged) {
            DrawingScope.drawRect(contentScope, ColorValue.withAlpha(0.1F, ColorValue.BASE_COLOR), 0L, drawScope.getSize(), 0.0F, 122);
        }
    }

    public PressFeedbackNode(InteractionStream interactionSource) {
        scope = interactionSource;
    }
}
