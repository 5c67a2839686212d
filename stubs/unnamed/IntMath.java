// Stands in for the owner class of the max(II)I function that IntMaxFunction references (kotlin's
// math helpers as R8 renamed them).
package unnamed;

public final class IntMath {
}
