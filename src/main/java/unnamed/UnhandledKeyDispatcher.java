/*
 * Searches a view tree for a target of an unhandled key event, limited to views recorded in
 * pendingViews.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.joe.store.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList sharedList = new ArrayList();
    public WeakHashMap pendingViews;
    public SparseArray tags;
    public WeakReference rootRef;

    public final View findUnhandledKeyTarget(View view) {
        WeakHashMap weakHashMap;
        weakHashMap = this.pendingViews;
        // A null map or an unrecorded view ends the search with null, so only recorded subtrees
        // are walked.
        if (weakHashMap == null || !weakHashMap.containsKey(view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewgroup = (ViewGroup) view;
            // Children are tried from the highest index down, and the first non-null result is
            // returned.
            for (int j = viewgroup.getChildCount() - 1; j >= 0; j--) {
                View v = findUnhandledKeyTarget(viewgroup.getChildAt(j));
                if (v != null) {
                    return v;
                }
            }
        }
        ArrayList listeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            int last = listeners.size() - 1;
            if (last >= 0) {
                Stubs.fail();
            }
        }
        return null;
    }
}
