/*
 * Abstract BaseComponent subtype that declares no members of its own.
 */
package unnamed;

public abstract class ServiceBase extends BaseComponent {}
