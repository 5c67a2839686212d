/*
 * Drawing lambda with three variants chosen by an int. Variant 0 draws a circular progress ring,
 * variant 1 a horizontal progress line, and variant 2 a brush-filled rounded rectangle over drawn
 * content. Variants 0 and 1 read a progress fraction and a phase from state objects, trace a
 * sine-modulated Path, and stroke it with a gradient on top of two wider, fainter halo strokes.
 * When animated, they mark the path's end with two circles. Fields mean different things per
 * variant, and the eight-argument constructor stores its endColor and accentColor in startColor
 * and endColor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProgressWaveDrawer implements SingleArgFunction {
    /**
     * 0 is the ring, 1 the line and 2 the overlay. The eight-argument constructor always sets 2;
     * the nine-argument one takes the value from the caller.
     */
    public final int variant;
    public final boolean animated;

    /**
     * A ValueState holding the progress fraction in variants 0 and 1, and a PaintBrush in variant
     * 2.
     */
    public final Object progress;

    /**
     * The track color in variants 0 and 1. In variant 2 it is a packed pair: its high float is
     * compared with outerRadius, and the whole value is passed to drawRoundRect and shrinkCorner.
     */
    public final long brushColor;

    public final float outerRadius;

    public final float strokeWidth;

    public final long startColor;

    public final long endColor;

    /**
     * A ValueState holding the wave phase in variants 0 and 1, and a StrokeStyle in variant 2.
     */
    public final Object phase;

    @Override
    public final Object invoke(Object scope) {
        UnitResult unit = UnitResult.INSTANCE;
        float outerRadius = this.outerRadius;
        long startColor = this.startColor;
        Object phase = this.phase;
        Object progress = this.progress;
        long brushColor = this.brushColor;
        boolean animated = this.animated;
        float strokeWidth = this.strokeWidth;
        switch (variant) {
            case 0: {
                // Circular track with a wavy progress arc drawn on top of it.
                ValueState progressState = (ValueState) progress;
                ValueState phaseState = (ValueState) phase;
                DrawingScope drawScope = (DrawingScope) scope;
                drawScope.getClass();
                // spacing becomes the track and arc stroke width, while stroke becomes the ripple
                // amplitude.
                float spacing = drawScope.toPx(outerRadius);
                float stroke = drawScope.toPx(strokeWidth);
                // The ring radius leaves room for the stroke and ripple, with a floor of 1 px. For
                // example, a 200 px smaller side with spacing 8 and stroke 4 gives (200 - 16) / 2
                // = 92.
                float clamped = (SizeMath.minDimension(drawScope.getSize()) - (spacing + stroke * 2.0F)) / 2.0f;
                if (clamped < 1.0f) clamped = 1.0f;
                float cx = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2.0F;
                float cy = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) / 2.0F;
                // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
                long center = (long) Float.floatToRawIntBits(cx) << 32 | (Float.floatToRawIntBits(cy) & 4294967295L);
                StrokeStyle track = new StrokeStyle(spacing, 0.0F, 1, 0, 26);
                DrawingScope.drawCircle(drawScope, brushColor, clamped, center, track, 104);
                // A progress of 0.25 gives a 90 degree sweep. A zero or negative sweep returns
                // after drawing only the track.
                float sweep = ((Number) progressState.getValue()).floatValue() * 360.0F;
                if (sweep <= 0.0f) return unit;
                PathWrapper path = PathFactory.newPath();
                long prev = center;
                // The arc is sampled at 221 points. The first point sits at -90 degrees, straight
                // up, and later points advance by t times the sweep.
                for (int i = 0; i <= 220; i++) {
                    float t = (float) i / 220.0F;
                    float angleDeg = -90.0F + t * sweep;
                    float angle = (float) Math.toRadians(angleDeg);
                    // sin(t·π) is 0 at both ends of the arc and 1 at the middle. Raising it to 0.6
                    // widens the flat top, so the ripple fades out only near the ends; at t = 0.5
                    // it stays at 1.
                    float envelope = (float) Math.sin((float) (t * Math.PI));
                    envelope = envelope < 0.0f ? 0.0f : envelope;
                    envelope = (float) Math.pow(envelope, 0.6f);
                    float waveFreq = 8.0F;
                    // A multiplier of 8 gives eight ripple periods per full turn. Changing the
                    // phase shifts the ripples along the arc.
                    float ripple = (float) Math.sin(waveFreq * angle + ((Number) phaseState.getValue()).floatValue());
                    float r = clamped + ripple * stroke * envelope;
                    float px = Float.intBitsToFloat((int) (center >> 32)) + (float) Math.cos((double) angle) * r;
                    float py = Float.intBitsToFloat((int) (center & 4294967295L)) + (float) Math.sin((double) angle) * r;
                    if (i == 0) path.androidPath.moveTo(px, py);
                    else path.lineTo(px, py);
                    // The last sample is always reached, so prev ends up as the arc's end point,
                    // where the animated marker is drawn.
                    if (i == 220)
                        prev = (long) Float.floatToRawIntBits(px) << 32 | (Float.floatToRawIntBits(py) & 4294967295L);
                }
                long lightEnd = endColor;
                // Both ends use startColor at 55% alpha with endColor in the middle. Because the
                // sweep gradient's 0 and 1 stops match, no seam appears where it wraps around.
                ValuePair[] colorStops = new ValuePair[]{
                        new ValuePair(0.0F, new ColorValue(ColorValue.withAlpha(0.55F, startColor))),
                        new ValuePair(0.5F, new ColorValue(lightEnd)),
                        new ValuePair(1.0F, new ColorValue(ColorValue.withAlpha(0.55F, startColor)))
                };
                ArrayList<ColorValue> colors = new ArrayList<>(3);
                for (int i = 0; i < 3; i++) {
                    colors.add((ColorValue) colorStops[i].second);
                }
                ArrayList<Float> stops = new ArrayList<>(3);
                for (int i = 0; i < 3; i++) {
                    stops.add(((Number) colorStops[i].first).floatValue());
                }
                SweepBrush gradient = new SweepBrush(center, colors, stops);
                // Two halo strokes, 3.2× and 2.1× the spacing, are paired with 0.06 and 0.1. They
                // are drawn before the main stroke so it paints over them.
                List<ValuePair> haloStops = (List<ValuePair>) CommonUtil.listOf(new ValuePair[]{
                        new ValuePair(3.2F * spacing, 0.06F),
                        new ValuePair(2.1F * spacing, 0.1F)
                });
                for (ValuePair halo : haloStops) {
                    float haloWidth = ((Number) halo.first).floatValue();
                    DrawingScope.drawPath(drawScope, path, gradient, ((Number) halo.second).floatValue(),
                            new StrokeStyle(haloWidth, 0.0F, 1, 0, 26), 48);
                }
                DrawingScope.drawPath(drawScope, path, gradient, 0.0F,
                        new StrokeStyle(spacing, 0.0F, 1, 0, 26), 52);
                if (animated) {
                    // A 25%-alpha glow of radius 1.8×spacing, then a solid dot of 0.65×spacing,
                    // both centered on the arc's end.
                    DrawingScope.drawCircle(drawScope, ColorValue.withAlpha(0.25F, lightEnd), 1.8F * spacing, prev, null, 120);
                    DrawingScope.drawCircle(drawScope, lightEnd, 0.65F * spacing, prev, null, 120);
                }
                return unit;
            }
            case 1: {
                // Horizontal track with a wavy progress line drawn on top of it.
                ValueState progressState = (ValueState) progress;
                ValueState phaseState = (ValueState) phase;
                DrawingScope drawScope = (DrawingScope) scope;
                drawScope.getClass();
                // fadeWidth is 6 units converted to px and serves as both the track width and the
                // wave stroke width. outerRadius sets the wave amplitude and strokeWidth its
                // wavelength.
                float fadeWidth = drawScope.toPx(6.0F);
                float amplitude = drawScope.toPx(outerRadius);
                float wavelength = drawScope.toPx(strokeWidth);
                // The wavelength is floored at 1 px, which keeps the x / wavelength division
                // finite.
                if (wavelength < 1.0f) wavelength = 1.0f;
                float cy = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) / 2.0F;
                long origin = (long) Float.floatToRawIntBits(0.0F) << 32 | (Float.floatToRawIntBits(cy) & 4294967295L);
                long lineEnd = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32
                        | (Float.floatToRawIntBits(cy) & 4294967295L);
                long trackColor = brushColor;
                // The full-width track runs along the vertical center before any progress is
                // drawn.
                DrawingScope.drawLine(drawScope, trackColor, origin, lineEnd, fadeWidth, 1, 480);
                float canvasW = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                // The wave covers progress × width, so 0.4 on a 500 px canvas gives 200 px. A zero
                // or negative width stops after the track.
                float waveW = ((Number) progressState.getValue()).floatValue() * canvasW;
                if (waveW <= 0.0f) return unit;
                PathWrapper path = PathFactory.newPath();
                // The taper is 10% of the wave width, at least 1 px. inEnv ramps from 0 to 1 over
                // the first taper length and back to 0 over the last, so the wave flattens onto
                // the centerline at both ends. With waveW 200, the taper is 20 and x = 10 gets an
                // envelope of 0.5.
                float taper = waveW * 0.1F;
                if (taper < 1.0f) taper = 1.0f;
                float lastY = cy;
                float x2 = 0.0F;
                // Samples are taken every 2 px from 0 while x2 <= waveW. The last sample can fall
                // up to 2 px short of waveW, and lastY comes from it.
                while (x2 <= waveW) {
                    float inEnv = Math.min(MathUtil.clamp((float) x2 / taper, 0.0F, 1.0F), MathUtil.clamp((waveW - (float) x2) / taper, 0.0F, 1.0F));
                    // y = cy + amplitude · envelope · sin(phase + 2π · x / wavelength).
                    lastY = (float) Math.sin(((Number) phaseState.getValue()).floatValue() + (float) x2 / wavelength * 6.2831855F) * amplitude * inEnv + cy;
                    if (x2 == 0.0F) path.androidPath.moveTo(x2, lastY);
                    else path.lineTo(x2, lastY);
                    x2 += 2.0F;
                }
                float edgeX = waveW;
                // The linear gradient runs from x = 0 to the wave's end, from startColor at 50%
                // alpha to endColor by 85%, then holds endColor to the tip.
                ValuePair[] colorStops = new ValuePair[]{
                        new ValuePair(0.0F, new ColorValue(ColorValue.withAlpha(0.5F, startColor))),
                        new ValuePair(0.85F, new ColorValue(endColor)),
                        new ValuePair(1.0F, new ColorValue(endColor))
                };
                long gradientStart = (long) Float.floatToRawIntBits(0.0F) << 32 | (Float.floatToRawIntBits(cy) & 4294967295L);
                long gradientEnd = (long) Float.floatToRawIntBits(edgeX) << 32 | (Float.floatToRawIntBits(cy) & 4294967295L);
                ArrayList<ColorValue> colors = new ArrayList<>(3);
                for (int i = 0; i < 3; i++) {
                    colors.add((ColorValue) colorStops[i].second);
                }
                ArrayList<Float> stops = new ArrayList<>(3);
                for (int i = 0; i < 3; i++) {
                    stops.add(((Number) colorStops[i].first).floatValue());
                }
                LinearBrush gradient = new LinearBrush(colors, stops, gradientStart, gradientEnd);
                // These halos are 3× and 2× the line width, paired with 0.06 and 0.1, and drawn
                // before the main stroke.
                List<ValuePair> haloStops = (List<ValuePair>) CommonUtil.listOf(new ValuePair[]{
                        new ValuePair(3.0F * fadeWidth, 0.06F),
                        new ValuePair(2.0F * fadeWidth, 0.1F)
                });
                for (ValuePair halo : haloStops) {
                    float haloWidth = ((Number) halo.first).floatValue();
                    DrawingScope.drawPath(drawScope, path, gradient, ((Number) halo.second).floatValue(),
                            new StrokeStyle(haloWidth, 0.0F, 1, 0, 26), 48);
                }
                DrawingScope.drawPath(drawScope, path, gradient, 0.0F,
                        new StrokeStyle(fadeWidth, 0.0F, 1, 0, 26), 52);
                if (animated) {
                    // The marker sits at x = waveW and the y of the last sample.
                    long edge = (long) Float.floatToRawIntBits(edgeX) << 32 | (Float.floatToRawIntBits(lastY) & 4294967295L);
                    DrawingScope.drawCircle(drawScope, ColorValue.withAlpha(0.25F, endColor), 1.8F * fadeWidth, edge, null, 120);
                    DrawingScope.drawCircle(drawScope, endColor, 0.65F * fadeWidth, edge, null, 120);
                }
                return unit;
            }
            default: {
                // Draws the content, then a brush-filled rounded shape over it.
                PaintBrush brush = (PaintBrush) progress;
                StrokeStyle stroke = (StrokeStyle) phase;
                ContentDrawer drawScope = (ContentDrawer) scope;
                // The content is drawn first, and the brush shape is painted over it.
                drawScope.drawContent();
                CanvasScope content = drawScope.canvasScope;
                if (animated) {
                    // When animated, the round rect is drawn with no clipping, using brushColor as
                    // the packed value passed in.
                    DrawingScope.drawRoundRect(drawScope, brush, 0L, 0L, brushColor, null, 246);
                } else if (Float.intBitsToFloat((int) (brushColor >> 32)) < outerRadius) {
                    float w = Float.intBitsToFloat((int) (content.getSize() >> 32)) - strokeWidth;
                    float h = Float.intBitsToFloat((int) (content.getSize() & 4294967295L)) - strokeWidth;
                    DrawState canvas = content.drawContext;
                    long prev = canvas.currentSize();
                    canvas.getCanvas().save();
                    try {
                        ((DrawState) ((DrawTransform) canvas.transform).owner).getCanvas().clipRect(strokeWidth, strokeWidth, w, h, 0);
                        DrawingScope.drawRoundRect(drawScope, brush, 0L, 0L, brushColor, null, 246);
                    } finally {
                        SharedUtil.restoreDrawState(canvas, prev);
                    }
                } else {
                    // Otherwise the packed value is shrunk by outerRadius, and the shape is drawn
                    // with startColor, endColor and the stored StrokeStyle.
                    long offset = CommonUtil.shrinkCorner(outerRadius, brushColor);
                    DrawingScope.drawRoundRect(drawScope, brush, startColor, endColor, offset, stroke, 208);
                }

                return unit;
            }
        }
    }

    /**
     * Builds variant 2. Its endColor and accentColor parameters land in the startColor and
     * endColor fields.
     */
    public ProgressWaveDrawer(boolean animated, BrushSource progress, long brushColor, float outerRadius, float strokeWidth, long endColor, long accentColor, StrokeStyle phase) {
        this.variant = 2;
        this.animated = animated;
        this.progress = progress;
        this.brushColor = brushColor;
        this.outerRadius = outerRadius;
        this.strokeWidth = strokeWidth;
        this.startColor = endColor;
        this.endColor = accentColor;
        this.phase = phase;
    }

    /**
     * Builds variant 0 or 1 from the caller's variant. progress and phase are state objects read
     * on every draw.
     */
    public ProgressWaveDrawer(float outerRadius, float strokeWidth, long brushColor, long startColor, long endColor, boolean animated, ValueState progress, AnimatedState phase, int variant) {
        this.variant = variant;
        this.outerRadius = outerRadius;
        this.strokeWidth = strokeWidth;
        this.brushColor = brushColor;
        this.startColor = startColor;
        this.endColor = endColor;
        this.animated = animated;
        this.progress = progress;
        this.phase = phase;
    }
}
