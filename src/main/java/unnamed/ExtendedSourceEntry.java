/*
 * Marker interface that extends SourceEntry and adds no methods.
 */
package unnamed;

public interface ExtendedSourceEntry extends SourceEntry {
}
