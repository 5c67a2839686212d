/*
 * Runs one of two coroutine bodies, chosen by kind and sharing generic fields. Kind 0 downloads a
 * file over HTTP with an optional bearer token. While it copies, it updates a shared progress map
 * and an ongoing notification with a cancel action, then hands the file to the view model for
 * install. Kind 1 acts only once a navigation transition has settled on its target: it marks the
 * held back-stack entries complete and drops every float-map entry whose key differs from the
 * target's id. For either kind, create copies the captured values into a new instance with a fresh
 * continuation, and invoke runs that copy's invokeSuspend at once.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.joe.store.data.AppModel;
import com.joe.store.utils.DownloadActionReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class DownloadAppCoroutine extends SuspendBlock implements Function2 {
    /**
     * Fixed by the constructor used: 0 for the download body and 1 for the navigation body; every
     * switch in this class treats any value other than 0 as the navigation case.
     */
    public final int kind;
    /**
     * Holds the coroutine scope for kind 0, assigned by create after construction, which is why it
     * is not final; for kind 1 it holds the TransitionState passed to the constructor.
     */
    public Object receiver;
    /**
     * first to fifth are untyped slots whose meaning depends on kind, and they are cast back to
     * the matching constructor's parameter types in create and invokeSuspend.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DownloadAppCoroutine(TransitionState transitionState, NavHostScope hostScope, BackStackEntry entry, FloatValueMap floatMap, ValueHolder entries, NavigatorOwner navigatorOwner, ContinuationHandle continuation) {
        super(2, continuation);
        this.kind = 1;
        this.receiver = transitionState;
        this.first = hostScope;
        this.second = entry;
        this.third = floatMap;
        this.fourth = entries;
        this.fifth = navigatorOwner;
    }

    /**
     * Leaves receiver null; a kind 0 instance only gets its scope when create builds the copy that
     * actually runs.
     */
    public DownloadAppCoroutine(String url, String token, StoreViewModel viewModel, AppModel appModel, File file, ContinuationHandle continuation) {
        super(2, continuation);
        this.kind = 0;
        this.first = url;
        this.second = token;
        this.third = viewModel;
        this.fourth = appModel;
        this.fifth = file;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object scope) {
        switch (this.kind) {
            case 0:
                DownloadAppCoroutine downloadAppCoroutine = new DownloadAppCoroutine((String) this.first, (String) this.second, (StoreViewModel) this.third, (AppModel) this.fourth, (File) this.fifth, continuation);
                downloadAppCoroutine.receiver = scope;
                return downloadAppCoroutine;
            default:
                return new DownloadAppCoroutine((TransitionState) this.receiver, (NavHostScope) this.first, (BackStackEntry) this.second, (FloatValueMap) this.third, (ValueHolder) this.fourth, (NavigatorOwner) this.fifth, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resume value before either body does any work.
        ResultUtils.throwOnFailure(result);
        switch (this.kind) {
            case 0:
                ComposeStateProvider scope = (ComposeStateProvider) this.receiver;
                String url = (String) this.first;
                String token = (String) this.second;
                StoreViewModel viewModel = (StoreViewModel) this.third;
                AppModel appModel = (AppModel) this.fourth;
                File file = (File) this.fifth;
                try {
                    RequestBuilder requestBuilder = new RequestBuilder(7);
                    requestBuilder.url(url);
                    // The Authorization header is added only when the token is non-null and not
                    // blank; otherwise the request goes out unauthenticated.
                    if (token != null && !TextUtil.isBlank(token)) {
                        ((HeadersBuilder) requestBuilder.headers).add("Authorization", "Bearer ".concat(token));
                    }
                    HttpRequest request = new HttpRequest(requestBuilder);
                    Object systemService = viewModel.context.getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationManager notificationManager = (NotificationManager) systemService;
                    String appId = appModel.get_id();
                    // Each missing AppModel field is replaced by an empty string before encoding,
                    // so that every path segment of the details URI is still present, only empty.
                    if (appId == null) {
                        appId = "";
                    }
                    String encodedId = URLEncoder.encode(appId, StandardCharsets.UTF_8.toString());
                    String name = appModel.getName();
                    if (name == null) {
                        name = "";
                    }
                    String encodedName = URLEncoder.encode(name, StandardCharsets.UTF_8.toString());
                    String packageName = appModel.getPackageName();
                    if (packageName == null) {
                        packageName = "";
                    }
                    String encodedPackageName = URLEncoder.encode(packageName, StandardCharsets.UTF_8.toString());
                    String apkUrl = appModel.getApkUrl();
                    if (apkUrl == null) {
                        apkUrl = "";
                    }
                    String encodedApkUrl = URLEncoder.encode(apkUrl, StandardCharsets.UTF_8.toString());
                    String icon = appModel.getIcon();
                    if (icon == null) {
                        icon = "";
                    }
                    String encodedIcon = URLEncoder.encode(icon, StandardCharsets.UTF_8.toString());
                    String version = appModel.getVersion();
                    if (version == null) {
                        version = "";
                    }
                    String encodedVersion = URLEncoder.encode(version, StandardCharsets.UTF_8.toString());
                    String description = appModel.getDescription();
                    if (description == null) {
                        description = "";
                    }
                    String encodedDescription = URLEncoder.encode(description, StandardCharsets.UTF_8.toString());
                    String category = appModel.getCategory();
                    // The details URI carries the app's fields as path segments in a fixed order:
                    // id, name, package, APK URL, icon, version, description, category, then the
                    // raw downloads value. Any reader of this link depends on that order.
                    Uri detailsUri = Uri.parse("https://apps.example/details/" + encodedId + "/" + encodedName + "/" + encodedPackageName + "/" + encodedApkUrl + "/" + encodedIcon + "/" + encodedVersion + "/" + encodedDescription + "/" + URLEncoder.encode(category != null ? category : "", StandardCharsets.UTF_8.toString()) + "/" + appModel.getDownloads());
                    // The id's hash code serves as the request code for both pending intents and
                    // as the notification id, so a second download of the same app updates the
                    // same notification.
                    int hashCode = appModel.get_id().hashCode();
                    Intent viewIntent = new Intent("android.intent.action.VIEW", detailsUri);
                    // Limiting the VIEW intent to this app's own package makes tapping the
                    // notification open the details screen here rather than in another handler.
                    viewIntent.setPackage(viewModel.context.getPackageName());
                    PendingIntent activity = PendingIntent.getActivity(viewModel.context, hashCode, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    Intent cancelIntent = new Intent(viewModel.context, (Class<?>) DownloadActionReceiver.class);
                    cancelIntent.setAction("ACTION_CANCEL_DOWNLOAD");
                    cancelIntent.putExtra("EXTRA_APP_ID", appModel.get_id());
                    // The cancel action is a broadcast to DownloadActionReceiver carrying the app
                    // id. FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent
                    // that has the same request code.
                    PendingIntent broadcast = PendingIntent.getBroadcast(viewModel.context, appModel.get_id().hashCode(), cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationBuilder builder = new NotificationBuilder(viewModel.context, "DOWNLOAD_CHANNEL");
                    ArrayList actions = builder.actions;
                    builder.notification.icon = android.R.drawable.stat_sys_download;
                    builder.contentTitle = NotificationBuilder.limitCharSequenceLength("Downloading " + appModel.getName());
                    builder.contentIntent = activity;
                    actions.add(new NotificationAction(android.R.drawable.ic_menu_close_clear_cancel, "Cancel", broadcast));
                    // An ongoing notification that alerts only once lets the per-chunk progress
                    // updates below replace it silently; the bar starts at 0 of 100.
                    builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
                    builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
                    builder.progressMax = 100;
                    builder.progress = 0;
                    // Runs the request synchronously, so the calling thread blocks until headers
                    // arrive.
                    HttpResponse response = new HttpCall(StoreViewModel.httpClient, request).execute();
                    ResponseBody body = null;
                    try {
                        // A failed status or a missing body only clears the active-download entry,
                        // with no notification shown; body stays null, so the method returns early
                        // after closing the response.
                        if (!response.isSuccessful) {
                            StoreViewModel.activeDownloads.remove(appModel.get_id());
                        } else {
                            body = response.body;
                            if (body == null) {
                                StoreViewModel.activeDownloads.remove(appModel.get_id());
                            } else {
                                // A length of 0 or less (unknown length) keeps the fraction at 0,
                                // so the bar stays empty for the whole download.
                                long contentLength = body.contentLength();
                                InputStream input = body.source().inputStream();
                                FileOutputStream output = new FileOutputStream(file);
                                byte[] buffer = new byte[8192];
                                long downloaded = 0;
                                try {
                                    try {
                                        while (true) {
                                            int read = input.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            // Checked after each read and before writing, so a
                                            // cancelled job stops with a CancellationException.
                                            // That exception is handled below, where the partial
                                            // file is deleted.
                                            JobUtils.ensureActive(scope.currentContext());
                                            output.write(buffer, 0, read);
                                            downloaded += read;
                                            // For example, 4096 bytes read of 16384 give a
                                            // fraction of 0.25, shown as progress 25.
                                            float fraction = contentLength > 0 ? ((float) downloaded) / ((float) contentLength) : 0.0f;
                                            StateHolder progressState = StoreViewModel.downloadProgress;
                                            // The current progress map is copied, changed and
                                            // written back as a new map rather than changed in
                                            // place.
                                            Map progressMap = MapUtils.toMutableMap((Map) progressState.getValue());
                                            progressMap.put(appModel.get_id(), new Float(fraction));
                                            progressState.updateState(null, progressMap);
                                            builder.progressMax = 100;
                                            builder.progress = (int) (fraction * 100);
                                            notificationManager.notify(appModel.get_id().hashCode(), builder.build());
                                        }
                                    } catch (Throwable t) {
                                        // On failure, closeFinally closes the output with the
                                        // original throwable attached before it is rethrown; on
                                        // success the output is closed before the input, and the
                                        // response last.
                                        CloseableUtils.closeFinally(output, t);
                                        throw t;
                                    }
                                    output.close();
                                } catch (Throwable t) {
                                    CloseableUtils.closeFinally(input, t);
                                    throw t;
                                }
                                input.close();
                            }
                        }
                    } catch (Throwable t) {
                        CloseableUtils.closeFinally(response, t);
                        throw t;
                    }
                    response.close();
                    // A null body here means the request failed or returned no body, so there is
                    // no file to install.
                    if (body == null) {
                        return Unit.INSTANCE;
                    }
                    StateHolder progressState = StoreViewModel.downloadProgress;
                    Map progressMap = MapUtils.toMutableMap((Map) progressState.getValue());
                    progressMap.remove(appModel.get_id());
                    progressState.updateState(null, progressMap);
                    // Turns the same notification into a completion notice: no progress bar, no
                    // longer ongoing, cancel action removed, dismissed on tap, and timed out after
                    // 3000 ms.
                    builder.contentText = NotificationBuilder.limitCharSequenceLength("Download complete");
                    builder.style = null;
                    builder.progressMax = 0;
                    builder.progress = 0;
                    builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
                    actions.clear();
                    builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                    builder.timeoutAfter = 3000L;
                    notificationManager.notify(appModel.get_id().hashCode(), builder.build());
                    viewModel.installApk(file);
                    // Cancels the completion notice as soon as installApk returns.
                    notificationManager.cancel(appModel.get_id().hashCode());
                    StoreViewModel.activeDownloads.remove(appModel.get_id());
                } catch (CancellationException e) {
                    StateHolder progressState = StoreViewModel.downloadProgress;
                    Map progressMap = MapUtils.toMutableMap((Map) progressState.getValue());
                    progressMap.remove(appModel.get_id());
                    progressState.updateState(null, progressMap);
                    if (file.exists()) {
                        file.delete();
                    }
                    StoreViewModel.activeDownloads.remove(appModel.get_id());
                } catch (Exception e) {
                    e.printStackTrace();
                    StateHolder progressState = StoreViewModel.downloadProgress;
                    Map progressMap = MapUtils.toMutableMap((Map) progressState.getValue());
                    progressMap.remove(appModel.get_id());
                    progressState.updateState(null, progressMap);
                    if (file.exists()) {
                        file.delete();
                    }
                    // Tells of the failure in place of the ongoing progress notification.
                    NotificationBuilder failed = new NotificationBuilder(viewModel.context, "DOWNLOAD_CHANNEL");
                    failed.notification.icon = android.R.drawable.stat_notify_error;
                    failed.contentTitle = NotificationBuilder.limitCharSequenceLength(appModel.getName());
                    failed.contentText = NotificationBuilder.limitCharSequenceLength("Download failed");
                    failed.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                    ((NotificationManager) viewModel.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(appModel.get_id().hashCode(), failed.build());
                    StoreViewModel.activeDownloads.remove(appModel.get_id());
                }
                return Unit.INSTANCE;
            default:
                TransitionState transitionState = (TransitionState) this.receiver;
                // Proceeds only when the transition's current value equals its target, that is,
                // once the transition has settled.
                if (Equality.areEqual(transitionState.transition.currentValue(), transitionState.targetState.getValue())) {
                    NavHostScope hostScope = (NavHostScope) this.first;
                    // The cleanup also requires either an empty back stack top or a target equal
                    // to the entry this coroutine was created for.
                    if (((BackStackEntry) hostScope.navigator.entryState.peek()) == null || Equality.areEqual(transitionState.targetState.getValue(), (BackStackEntry) this.second)) {
                        List<BackStackEntry> entries = (List<BackStackEntry>) ((ValueHolder) this.fourth).getValue();
                        NavigatorStateOwner owner = (NavigatorOwner) this.fifth;
                        for (BackStackEntry entry : entries) {
                            owner.state().markComplete(entry);
                        }
                        FloatValueMap floatMap = (FloatValueMap) this.third;
                        // Walks the map's open-addressing metadata in groups of eight one-byte
                        // slots. Groups that fail the bit test are skipped without looking at
                        // their slots, and only slots whose byte is below 128 are treated as
                        // holding an entry.
                        long[] metadata = floatMap.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                    // The count is 8 for every group before lastGroup and 7 for
                                    // lastGroup; for example, with lastGroup 3, groups 0 to 2 scan
                                    // 8 slots and group 3 scans 7, after which the loop breaks.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((255 & slots) < 128) {
                                            // Slot index is group times 8 plus slot; for example,
                                            // group 2, slot 3 gives index 19.
                                            int index = (group << 3) + slot;
                                            String key = (String) floatMap.keys[index];
                                            float value = floatMap.values[index];
                                            // Every key other than the target entry's id is
                                            // removed, so at most the target's value survives.
                                            if (!Equality.areEqual(key, ((BackStackEntry) transitionState.targetState.getValue()).id)) {
                                                floatMap.size--;
                                                long[] metadataArray = floatMap.metadata;
                                                int capacity = floatMap.capacity;
                                                int groupIndex = index >> 3;
                                                // The slot's byte sits at bit offset (index mod 8)
                                                // times 8; for index 19 that is group 2, shift 24.
                                                // The float value is left in place and only the key
                                                // is cleared.
                                                int shift = (index & 7) << 3;
                                                // marks the slot as deleted, in its group and in the cloned group
                                                metadataArray[(index - 7 & capacity) + (capacity & 7) >> 3] = metadataArray[groupIndex] = metadataArray[groupIndex] & ~(255L << shift) | 254L << shift;
                                                floatMap.keys[index] = null;
                                            }
                                        }
                                        // Moves the next slot's byte into the low 8 bits for the
                                        // below-128 test.
                                        slots >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                DownloadAppCoroutine downloadCoroutine = (DownloadAppCoroutine) create((ContinuationHandle) continuation, (ComposeStateProvider) scope);
                Unit unit = Unit.INSTANCE;
                downloadCoroutine.invokeSuspend(unit);
                return unit;
            default:
                DownloadAppCoroutine navigationCoroutine = (DownloadAppCoroutine) create((ContinuationHandle) continuation, (ComposeStateProvider) scope);
                Unit navigationUnit = Unit.INSTANCE;
                navigationCoroutine.invokeSuspend(navigationUnit);
                return navigationUnit;
        }
    }
}
