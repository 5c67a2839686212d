/*
 * Factory contract that builds a ContextProvider from a ContextWrapper and a ModelStore.
 */
package unnamed;

import android.content.ContextWrapper;

public interface ContextBoundProviderFactory {
  ContextProvider create(ContextWrapper contextWrapper, ModelStore viewModelStore);
}
