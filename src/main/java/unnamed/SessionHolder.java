/*
 * Abstract SessionAware base that requires subclasses to get and set a Session.
 */
package unnamed;

public abstract class SessionHolder implements SessionAware {
    public abstract Session getSession();

    public abstract void setSession(Session session);
}
