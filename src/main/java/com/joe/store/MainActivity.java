/*
 * On creation, the activity starts an asynchronous Firebase Messaging token fetch, sets up
 * edge-to-edge system bar styling, and then installs the Compose content. The system-bar styler
 * depends on the API level. It is chosen once and cached in the static EdgeToEdgeDefaults.styler,
 * so later activities reuse it. A hidden watcher view, tagged with that styler and holding the
 * bar-style runnable, is added to the decor view only if no child already carries such a tag. For
 * content, the activity reuses a ComposeHostView that is already the first child of the content
 * root; otherwise it creates one and registers the owners it needs.
 */
package com.joe.store;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.BarStyleRunnable;
import unnamed.BaseComponentActivity;
import unnamed.CommonUtils;
import unnamed.ComposableContent;
import unnamed.ComposeHostView;
import unnamed.ContentDefaults;
import unnamed.ContentSingletons;
import unnamed.EdgeToEdgeDefaults;
import unnamed.FirebaseAppHolder;
import unnamed.IndexedCallback;
import unnamed.IndexedRunnable;
import unnamed.LazyHolder;
import unnamed.ListenerAdapter;
import unnamed.ListenerExecutors;
import unnamed.PendingTask;
import unnamed.SavedStateUtils;
import unnamed.SelectorLambda;
import unnamed.StyleLambda;
import unnamed.StyleWatcherView;
import unnamed.SystemBarStyle;
import unnamed.SystemBarsStyler;
import unnamed.SystemBarsStylerApi28;
import unnamed.SystemBarsStylerApi29;
import unnamed.SystemBarsStylerApi30;
import unnamed.SystemBarsStylerApi35;
import unnamed.TaskSource;
import unnamed.ViewModelUtils;

public final class MainActivity extends BaseComponentActivity {
    public static final int ZERO = 0;

    /**
     * Lazy holder built in the constructor from a selector lambda that captures this activity.
     */
    public final LazyHolder contentDelegate;

    public MainActivity() {
        SelectorLambda candidateRule = new SelectorLambda(15, this);
        LazyHolder lazyHolder = new LazyHolder(candidateRule);
        this.contentDelegate = lazyHolder;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base activity setup runs before anything touches the window, the decor view or the
        // content.
        super.onCreate(savedInstanceState);

        FirebaseMessaging firebaseMessaging;
        // The singleton lookup runs while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseAppHolder.getDefault());
        }
        PendingTask tokenTask;
        // When the API switch is disabled, the task is already failed with an
        // IllegalStateException, so the success listener below never runs.
        if (firebaseMessaging.apiSwitch.isDisabled()) {
            tokenTask = CommonUtils.forException(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
        } else {
            // Otherwise the task is returned at once, and a runnable on the token executor
            // completes it later through this TaskSource.
            TaskSource taskSource = new TaskSource();
            firebaseMessaging.tokenExecutor.execute(new IndexedRunnable(6, firebaseMessaging, taskSource));
            tokenTask = taskSource.task;
        }
        // The callback is bound to this activity and runs on the default listener executor only on
        // success; no failure listener is attached.
        IndexedCallback tokenCallback = new IndexedCallback(15, this);
        ListenerAdapter listener = new ListenerAdapter(4, tokenCallback);
        tokenTask.addOnSuccessListener(ListenerExecutors.DEFAULT, listener);

        // The status bar uses 0 for both scrim colors, while the navigation bar uses the shared
        // light and dark defaults.
        SystemBarStyle statusBarStyle = new SystemBarStyle(
                ZERO,
                ZERO,
                new StyleLambda((int)3)
        );
        SystemBarStyle navigationBarStyle = new SystemBarStyle(
                EdgeToEdgeDefaults.lightScrimColor,
                EdgeToEdgeDefaults.darkScrimColor,
                new StyleLambda((int)3)
        );
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // The styler is picked by SDK_INT from the highest matching level (35, 30, 29, 28, else
        // base) and cached for later calls; for example, an API 33 device gets the Api30 styler.
        SystemBarsStyler styler = EdgeToEdgeDefaults.styler;
        if (styler == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                styler = new SystemBarsStylerApi35();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                styler = new SystemBarsStylerApi30();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                styler = new SystemBarsStylerApi29();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                styler = new SystemBarsStylerApi28();
            } else {
                styler = new SystemBarsStyler();
            }
            EdgeToEdgeDefaults.styler = styler;
        }
        // This runnable bundles the styler, both bar styles, the activity and the decor view; it
        // is run directly below and also handed to the watcher view.
        BarStyleRunnable barStyleRunnable = new BarStyleRunnable(
                styler,
                statusBarStyle,
                navigationBarStyle,
                this,
                decorView,
                1
        );
        // The cast assumes the decor view is a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) decorView;
        int i = ZERO;
        // Adds the watcher view only when no child is tagged with a styler yet
        while (true) {
            if (i < viewGroup.getChildCount()) {
                View child = viewGroup.getChildAt(i);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                if (!(child.getTag() instanceof SystemBarsStyler)) {
                    i++;
                } else {
                    break;
                }
            } else {
                Context context = viewGroup.getContext();
                StyleWatcherView watcherView = new StyleWatcherView(barStyleRunnable, context);
                watcherView.setTag(styler);
                // GONE plus willNotDraw means the watcher takes no layout space and paints
                // nothing.
                watcherView.setVisibility(View.GONE);
                watcherView.setWillNotDraw(true);
                viewGroup.addView(watcherView);
                break;
            }

        }
        // The bar styles are applied immediately once, and then the styler applies its
        // window-level settings.
        barStyleRunnable.run();
        Window currentWindow = this.getWindow();
        styler.apply(currentWindow);
        ComposableContent content = ContentSingletons.mainContent;

        ViewGroup.LayoutParams layoutParams = ContentDefaults.defaultLayoutParams;
        // Only child 0 of the android.R.id.content root is checked for reuse.
        ViewGroup contentRoot = (ViewGroup)this.getWindow().getDecorView().findViewById(android.R.id.content);
        View existingView = contentRoot.getChildAt(0);
        ComposeHostView existingComposeView = null;
        if (existingView instanceof ComposeHostView) {
            existingComposeView = (ComposeHostView) existingView;
        }

        // On reuse, the existing host keeps its place and only its content is replaced; no owner
        // tags are set and setContentView is not called.
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(content);
        } else {
            ComposeHostView composeView = new ComposeHostView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View currentDecorView = this.getWindow().getDecorView();
            // Each owner tag is set on the decor view only when none is found, so owners already
            // registered are kept; the tags must be in place before setContentView attaches the
            // Compose view.
            if (CommonUtils.findLifecycleOwner(currentDecorView) == null) {
                currentDecorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelUtils.findViewModelStoreOwner(currentDecorView) == null) {
                currentDecorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateUtils.findSavedStateOwner(currentDecorView) == null) {
                currentDecorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            this.setContentView(composeView, layoutParams);

        }
    }
}
