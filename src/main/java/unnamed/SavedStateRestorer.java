/*
 * Registers itself with the state registry under the restarter key. On save, it writes the
 * remembered class names as a string list under classes_to_restore.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashSet;

public final class SavedStateRestorer implements StateSaver {
    /**
     * A LinkedHashSet keeps insertion order and drops duplicate names.
     */
    public final LinkedHashSet classNames = new LinkedHashSet<>();

    public SavedStateRestorer(StateRegistry registry) {
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
        MiscUtils.putStringList(bundle, "classes_to_restore", CollectionUtils.toList(classNames));
        return bundle;
    }
}
