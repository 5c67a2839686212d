/*
 * Coroutine body with two behaviours chosen by kind, each using owner, input and output
 * differently. Kind 0 downloads an AppUpdate into a file while publishing per-version progress in
 * StoreViewModel's shared state and in an ongoing notification with a Cancel action. It then
 * installs the file and clears that version's entries, and on failure or cancellation it clears
 * the same entries and deletes the file. Kind 1 starts two coroutines in its scope from input and
 * output. invoke gets a fresh instance bound to a scope through create and runs its invokeSuspend
 * once with unit.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.joe.store.data.AppUpdate;
import com.joe.store.utils.DownloadActionReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class UpdateDownloadTask extends CoroutineLambda implements TwoArgFunction {
    /**
     * Assigned only by create on the new instance and read by invokeSuspend; an instance made
     * directly by the constructor has a null scope.
     */
    public Object scope;
    /**
     * 0 selects the download body; any other value selects the two-launch body.
     */
    public final int kind;
    /**
     * A StoreViewModel for kind 0 and a LaunchHost otherwise. input and output are the AppUpdate
     * and target File for kind 0, and the two launch inputs otherwise.
     */
    public final Object owner;
    public final Object input;
    public final Object output;

    public UpdateDownloadTask(Object owner, Object input, Object output, CoroutineContinuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.output = output;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        TaskScope scope = (TaskScope) scopeArg;
        CoroutineContinuation continuation = (CoroutineContinuation) continuationArg;
        // Both branches do the same thing: build a copy for this scope and continuation, then run
        // its body once with unit.
        switch (kind) {
            case 0: {
                ((UpdateDownloadTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((UpdateDownloadTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object scope) {
        // Copies kind, owner, input and output into a new instance and casts them to the kind's
        // types, so a mismatched owner or input throws ClassCastException here.
        switch (this.kind) {
            case 0: {
                UpdateDownloadTask updateDownloadTask = new UpdateDownloadTask((StoreViewModel) this.owner, (AppUpdate) this.input, (File) this.output, continuation, 0);
                updateDownloadTask.scope = scope;
                return updateDownloadTask;
            }
            default: {
                UpdateDownloadTask updateDownloadTask = new UpdateDownloadTask((LaunchHost) this.owner, (FirstLaunchInput) this.input, (SecondLaunchInput) this.output, continuation, 1);
                updateDownloadTask.scope = scope;
                return updateDownloadTask;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            UnitValue unit = UnitValue.INSTANCE;
            switch (this.kind) {
                case 0: {
                    File file = (File) this.output;
                    StoreViewModel storeViewModel = (StoreViewModel) this.owner;
                    StateHolder isOnline = storeViewModel.isOnline;
                    Context context = storeViewModel.context;
                    AppUpdate appUpdate = (AppUpdate) this.input;
                    TaskScope scope = (TaskScope) this.scope;
                    ResultUtils.throwOnFailure(result);
                    try {
                        RequestBuilder requestBuilder = new RequestBuilder(7);
                        requestBuilder.url(ApiClient.baseUrl() + "/downloadUpdate");
                        HttpRequest request = new HttpRequest(requestBuilder);
                        Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationManager notificationManager = (NotificationManager) systemService;
                        // The Cancel action broadcasts ACTION_CANCEL_DOWNLOAD to
                        // DownloadActionReceiver with this version in EXTRA_APP_ID. The version's
                        // hashCode serves as both the request code and the notification id, so
                        // each version has its own PendingIntent and notification.
                        // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent.
                        Intent intent = new Intent(context, DownloadActionReceiver.class);
                        intent.setAction("ACTION_CANCEL_DOWNLOAD");
                        intent.putExtra("EXTRA_APP_ID", appUpdate.getVersion());
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, appUpdate.getVersion().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        NotificationBuilder builder = new NotificationBuilder(context, "DOWNLOAD_CHANNEL");
                        ArrayList actions = builder.actions;
                        builder.notification.icon = android.R.drawable.stat_sys_download;
                        builder.contentTitle = NotificationBuilder.limitCharSequenceLength("Downloading storeUpdate");
                        actions.add(new NotificationAction(android.R.drawable.ic_menu_close_clear_cancel, "Cancel", broadcast));
                        // Ongoing keeps the notification from being swiped away, and
                        // only-alert-once keeps the per-chunk reposts below from alerting again.
                        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
                        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
                        builder.progressMax = 100;
                        builder.progress = 0;
                        NetworkClient httpClient = StoreViewModel.httpClient;
                        // The response is closed on every way out of the labeled block: after the
                        // early breaks, after a throw through closeFinally, and after a full
                        // download before the state is cleared.
                        HttpResponse response = new HttpCall(httpClient, request).execute();
                        // Leaving this block early means nothing was downloaded.
                        notDownloaded:
                        {
                            try {
                                // A failed status or a missing body only clears this version's
                                // active entry and sets isOnline to false. No progress entry has
                                // been written and the notification has not been posted yet, so
                                // neither needs clearing.
                                if (!response.isSuccessful) {
                                    StoreViewModel.activeDownloads.remove(appUpdate.getVersion());
                                    Boolean notOnline = Boolean.FALSE;
                                    isOnline.updateState(null, notOnline);
                                    break notDownloaded;
                                }
                                ResponseBody body = response.body;
                                if (body == null) {
                                    StoreViewModel.activeDownloads.remove(appUpdate.getVersion());
                                    Boolean notOnline = Boolean.FALSE;
                                    isOnline.updateState(null, notOnline);
                                    break notDownloaded;
                                }
                                // When contentLength is zero or negative, the fraction below stays
                                // at 0 for the whole download.
                                long contentLength = body.contentLength();
                                InputStream inputStream = body.source().inputStream();
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                // Copies in 8192-byte chunks; FileOutputStream overwrites the file
                                // from the start rather than appending.
                                byte[] buffer = new byte[8192];
                                long downloaded = 0;
                                try {
                                    try {
                                        while (true) {
                                            int read = inputStream.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            // Checked before each write, so a cancelled job throws
                                            // CancellationException here. That leaves a partial
                                            // file, which the cancellation handler deletes unless
                                            // a newer job for this version is active.
                                            JobUtils.ensureActive(scope.getContext());
                                            fileOutputStream.write(buffer, 0, read);
                                            downloaded += read;
                                            // For example, 4096 of 16384 bytes gives 0.25, which
                                            // is stored in the progress map and shown as 25 of 100
                                            // in the notification.
                                            final float fraction = contentLength > 0 ? (float) downloaded / ((float) contentLength) : 0.0f;
                                            StateHolder progressState = StoreViewModel.downloadProgress;
                                            // On every chunk the progress map is rebuilt from the
                                            // current value through MapUtils.toMutableMap, updated
                                            // under this version and published with updateState.
                                            Map progressMap = MapUtils.toMutableMap((Map) progressState.getValue());
                                            progressMap.put(appUpdate.getVersion(), Float.valueOf(fraction));
                                            progressState.updateState(null, progressMap);
                                            builder.progressMax = 100;
                                            builder.progress = (int) (fraction * 100);
                                            // Reposts under the same id on every chunk, replacing
                                            // the previous notification.
                                            notificationManager.notify(appUpdate.getVersion().hashCode(), builder.build());
                                        }
                                    } catch (Throwable th) {
                                        // On a failure, the file stream is closed through
                                        // closeFinally with the first throwable, which is then
                                        // rethrown to the outer handlers. The same pattern wraps
                                        // the input stream and the response, so file, input and
                                        // response close in that order.
                                        try {
                                            throw th;
                                        } catch (Throwable th2) {
                                            CloseableUtils.closeFinally(fileOutputStream, th);
                                            throw th2;
                                        }
                                    }
                                    // On success each resource is closed normally, innermost
                                    // first.
                                    fileOutputStream.close();
                                } catch (Throwable th5) {
                                    try {
                                        throw th5;
                                    } catch (Throwable th6) {
                                        CloseableUtils.closeFinally(inputStream, th5);
                                        throw th6;
                                    }
                                }
                                inputStream.close();
                            } catch (Throwable th3) {
                                try {
                                    throw th3;
                                } catch (Throwable th4) {
                                    CloseableUtils.closeFinally(response, th3);
                                    throw th4;
                                }
                            }
                            response.close();
                            // After a full download, the progress entry is removed and the same
                            // notification becomes a dismissible Download complete message with no
                            // progress bar or Cancel action, timing out after 3000 ms.
                            StateHolder progressState = StoreViewModel.downloadProgress;
                            Map progressMap = MapUtils.toMutableMap((Map) progressState.getValue());
                            progressMap.remove(appUpdate.getVersion());
                            progressState.updateState(null, progressMap);
                            builder.contentText = NotificationBuilder.limitCharSequenceLength("Download complete");
                            builder.subText = null;
                            builder.progressMax = 0;
                            builder.progress = 0;
                            builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
                            actions.clear();
                            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                            builder.timeoutAfter = 3000L;
                            notificationManager.notify(appUpdate.getVersion().hashCode(), builder.build());
                            // The notification is cancelled right after installApk returns, and
                            // only then are the active entry and isOnline reset. If installApk
                            // throws an Exception, the generic handler below deletes the file.
                            storeViewModel.installApk(file);
                            notificationManager.cancel(appUpdate.getVersion().hashCode());
                            StoreViewModel.activeDownloads.remove(appUpdate.getVersion());
                            Boolean notOnline = Boolean.FALSE;
                            isOnline.updateState(null, notOnline);
                            return unit;
                        }
                        // Reached only through the early breaks, which have already cleared this
                        // version's state.
                        response.close();
                        return unit;
                    } catch (CancellationException cancellation) {
                        // A second tap starts this version again into the same file; the file and
                        // the entries are the new download's then.
                        Cancellable current = (Cancellable) StoreViewModel.updateJobs.get(appUpdate.getVersion());
                        if (current != null && current.job.isActive()) {
                            return unit;
                        }
                        // Otherwise the cancelled download removes its progress entry, deletes its
                        // partial file, drops its active entry and sets isOnline to false.
                        StateHolder progressState = StoreViewModel.downloadProgress;
                        Map progressMap = MapUtils.toMutableMap((Map) progressState.getValue());
                        progressMap.remove(appUpdate.getVersion());
                        progressState.updateState(null, progressMap);
                        if (file.exists()) {
                            file.delete();
                        }
                        StoreViewModel.activeDownloads.remove(appUpdate.getVersion());
                        isOnline.updateState(null, Boolean.FALSE);
                        return unit;
                    } catch (Exception e) {
                        // Any other Exception, including I/O errors and an exception from
                        // installApk, clears progress, cancels the notification by the same id and
                        // deletes the partial or finished file.
                        e.printStackTrace();
                        StateHolder progressState = StoreViewModel.downloadProgress;
                        Map progressMap = MapUtils.toMutableMap((Map) progressState.getValue());
                        progressMap.remove(appUpdate.getVersion());
                        progressState.updateState(null, progressMap);
                        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(appUpdate.getVersion().hashCode());
                        if (file.exists()) {
                            file.delete();
                        }
                        StoreViewModel.activeDownloads.remove(appUpdate.getVersion());
                        Boolean notOnline = Boolean.FALSE;
                        isOnline.updateState(null, notOnline);
                        return unit;
                    }
                }
                default: {
                    // Builds each lambda from the host and one of the two inputs, hands both to
                    // Coroutines.launch in this task's scope, then returns unit from this body.
                    ResultUtils.throwOnFailure(result);
                    TaskScope scope = (TaskScope) this.scope;
                    LaunchHost host = (LaunchHost) this.owner;
                    Coroutines.launch(scope, null, new LaunchLambda(host, (FirstLaunchInput) this.input, null, 0), 1);
                    Coroutines.launch(scope, null, new SharedSuspendLambda(host, (SecondLaunchInput) this.output, null, 13), 1);
                    return unit;
                }
            }
        } catch (Throwable undeclared) {
            // Catches any Throwable left over, including Errors and checked exceptions from the
            // cases above, and rethrows it unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws the given Throwable without wrapping it. The cast to T is erased at runtime, so a
     * checked exception passes through without a throws clause, and the RuntimeException return
     * type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
