/*
 * Final RectSpec that adds nothing, passing an optional SpecSource straight to its parent.
 */
package unnamed;

public final class DefaultRectSpec extends RectSpec {
  public DefaultRectSpec() {
    super();
  }

  public DefaultRectSpec(SpecSource source) {
    super(source);
  }
}
