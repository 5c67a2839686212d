// Stands in for the pieces MainActivity names under R8's names: androidx activity's ComponentActivity,
// its edge-to-edge set-up (SystemBarStyle, the EdgeToEdge forms per API level, the view that redoes
// it on a configuration change) and content layout params, kotlin's lazy, androidx's view-tree owner
// look-ups, play-services-tasks (handed on to the real library) and Firebase's app and message
// classes (PushMessage is RemoteMessage, NotificationContent its Notification, NotificationBundle
// its NotificationParams).
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Executor

open class BaseComponentActivity : ComponentActivity()

object CommonUtils {
    @JvmStatic fun findLifecycleOwner(v: View) = v.findViewTreeLifecycleOwner()
    @JvmStatic fun forException(e: Exception) = PendingTask(Tasks.forException(e))
    @JvmStatic fun setCompositeKeyHash(hash: Int, c: Composer, setter: NodeSetter, c2: Composer, action: NodeAction) = c.setNode(setter.kind, hash)
    @JvmStatic fun concat(a: String, b: String, c: String) = a + b + c
}

object ViewModelUtils {
    @JvmStatic fun findViewModelStoreOwner(v: View) = v.findViewTreeViewModelStoreOwner()
}

object SavedStateUtils {
    @JvmStatic fun findSavedStateOwner(v: View) = v.findViewTreeSavedStateRegistryOwner()
}

class LazyHolder(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

object ContentDefaults {
    @JvmField val defaultLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** SystemBarStyle.auto's default dark-mode check. */
class StyleLambda(@JvmField val kind: Int) : (Resources) -> Boolean {
    override fun invoke(r: Resources) = (r.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

class SystemBarStyle(@JvmField val lightScrim: Int, @JvmField val darkScrim: Int, @JvmField val detectDarkMode: StyleLambda)

object EdgeToEdgeDefaults {
    @JvmField val lightScrimColor = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
    @JvmField val darkScrimColor = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
    @JvmField var styler: SystemBarsStyler? = null
}

/** EdgeToEdgeImpl: draws behind the bars with each bar's scrim for the current mode. */
open class SystemBarsStyler {
    fun setUp(status: SystemBarStyle, nav: SystemBarStyle, window: Window, view: View, statusDark: Boolean, navDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = if (statusDark) status.darkScrim else status.lightScrim
        window.navigationBarColor = if (navDark) nav.darkScrim else nav.lightScrim
        WindowInsetsControllerCompat(window, view).run {
            isAppearanceLightStatusBars = !statusDark
            isAppearanceLightNavigationBars = !navDark
        }
    }

    open fun apply(window: Window) {}
}

open class SystemBarsStylerApi28 : SystemBarsStyler() {
    override fun apply(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

open class SystemBarsStylerApi29 : SystemBarsStylerApi28()

open class SystemBarsStylerApi30 : SystemBarsStylerApi29() {
    override fun apply(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}

class SystemBarsStylerApi35 : SystemBarsStylerApi30()

class BarStyleRunnable(
    private val styler: SystemBarsStyler, private val status: SystemBarStyle, private val nav: SystemBarStyle,
    private val activity: Activity, private val view: View, kind: Int,
) : Runnable {
    override fun run() = styler.setUp(status, nav, activity.window, view, status.detectDarkMode(view.resources), nav.detectDarkMode(view.resources))
}

/** Redoes the bar styling when the configuration (dark mode) changes. */
class StyleWatcherView(private val onChange: Runnable, context: Context) : View(context) {
    override fun onConfigurationChanged(c: Configuration?) = onChange.run()
}

class FirebaseAppHolder {
    companion object {
        private val app = FirebaseAppHolder()
        /**
         * Always returns the same holder with no set-up needed. FirebaseApp.getInstance, by
         * contrast, throws IllegalStateException when the default app has not been initialised.
         */
        @JvmStatic fun getDefault() = app
    }
}

class PendingTask(@JvmField val task: Task<Any?>) {
    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<Any?>) = PendingTask(task.addOnSuccessListener(executor, listener))
}

class TaskSource {
    private val source = TaskCompletionSource<Any?>()
    @JvmField val task = PendingTask(source.task)
    fun setResult(value: Any?) = source.setResult(value)
}

class ListenerAdapter(@JvmField val kind: Int, private val callback: ValueCallback) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}

object ListenerExecutors {
    @JvmField val DEFAULT: Executor = TaskExecutors.MAIN_THREAD
}

/** FirebaseMessaging's token request run on its executor: it completes the task with the token. */
class IndexedRunnable(@JvmField val kind: Int, private val messaging: FirebaseMessaging, private val source: TaskSource) : Runnable {
    override fun run() = source.setResult(messaging.blockingGetToken())
}

class PushMessage(@JvmField val data: Bundle) {
    /**
     * Stays null unless set from outside. RemoteMessage.getNotification, by contrast, builds the
     * notification from the data bundle when that bundle marks one.
     */
    @JvmField var notification: NotificationContent? = null
}

class NotificationBundle(@JvmField val data: Bundle) {
    fun get(key: String) = data.getString("gcm.n.$key") ?: data.getString("gcm.notification.$key")

    companion object {
        @JvmStatic fun isNotification(data: Bundle) = NotificationBundle(data).get("e").let { it == "1" || it == "true" }
    }
}

class NotificationContent(params: NotificationBundle) {
    @JvmField val title: String? = params.get("title")
    @JvmField val body: String? = params.get("body")
}
