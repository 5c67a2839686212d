/*
 * Abstract base that fixes a content function at construction.
 */
package unnamed;

public abstract class ContentHolder {
    public final BinaryFunction content;

    public ContentHolder(final BinaryFunction content) {
        this.content = content;
    }
}
