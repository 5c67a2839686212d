// Stands in for kotlin.jvm.functions.Function2 under a second R8 name.
package unnamed;

public interface TwoArgFunction extends Function2 {
}
