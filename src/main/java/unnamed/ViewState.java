/*
 * Plain mutable record of a view's value, content, tree links and status flags, with no logic of
 * its own.
 */
package unnamed;

public final class ViewState {
    public Object value;
    public BinaryFunction content;
    public ParentContext parent;
    public boolean dirty;
    public boolean forced;
    public NodeRef node;
    public ObserverHandle observer;
    public boolean active;
}
