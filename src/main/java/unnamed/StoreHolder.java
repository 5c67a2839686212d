/*
 * Builds static holders when the class loads: two stores from their default instances, and a
 * scheduler provider from default-value lambda 20. LocalBuilders.create is also called with lambda
 * kind 13, without keeping its result.
 */
package unnamed;

public abstract class StoreHolder {
    public static final PrimaryStore primaryStore = new PrimaryStore(PrimaryDefaults.INSTANCE);
    public static final SecondaryStore secondaryStore = new SecondaryStore(SecondaryDefaults.INSTANCE);
    public static final IndexedProvider scheduler;

    static {
        LocalBuilders.create(new DefaultValueLambda(13));
        DefaultValueLambda schedulerFactory = new DefaultValueLambda(20);
        scheduler = new IndexedProvider(1, schedulerFactory);
    }
}
