// Stands in for androidx savedstate's provider interface and core's bundleOf as R8 renamed them. The
// provider extends the real SavedStateProvider; bundleOf is plain (core-ktx is not served).
package unnamed

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

interface StateSaver : SavedStateRegistry.SavedStateProvider

class KeyValuePair(@JvmField val first: String, @JvmField val second: Any?)

object Bundles {
    @JvmStatic fun bundleOf(pairs: Array<KeyValuePair>) = Bundle().apply {
        // Numbers go in as Serializable here, not typed as core-ktx does.
        for (p in pairs) when (val v = p.second) {
            is String? -> putString(p.first, v)
            is Bundle -> putBundle(p.first, v)
            else -> putSerializable(p.first, v as java.io.Serializable)
        }
    }
}
