package unnamed;

public interface NestedScrollHandler {
    default float getDefaultValue() {
        return 0.0f;
    }

    void dispatchScroll(MeasureDensity density, int total, int[] sizes, LayoutDirectionInfo direction, int[] positions);
}
