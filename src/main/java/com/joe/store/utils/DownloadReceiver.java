/*
 * On each DOWNLOAD_COMPLETE broadcast, the receiver looks up the finished download by id in
 * DownloadManager. If the download succeeded and its local file exists, it launches a VIEW intent
 * of package-archive type through a FileProvider content URI, which opens the installer. A missing
 * id, null cursor, empty result, absent column, null path or missing file each end with no action
 * and no error.
 */
package com.joe.store.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import unnamed.CloseableUtils;

public final class DownloadReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
            // -1 is the default returned when the extra is absent, and it stops processing.
            long downloadId = intent.getLongExtra("extra_download_id", -1);
            if (downloadId != -1) {
                Object downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE);
                Cursor cursor = ((DownloadManager) downloadManager).query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int statusIndex = cursor.getColumnIndex("status");
                            int successfulInt = DownloadManager.STATUS_SUCCESSFUL;
                            // getColumnIndex returns -1 for an absent column. Only
                            // STATUS_SUCCESSFUL continues, so failed or paused downloads produce
                            // nothing.
                            if (statusIndex != -1 && successfulInt == cursor.getInt(statusIndex)) {
                                int localUriIndex = cursor.getColumnIndex("local_uri");
                                if (localUriIndex != -1) {
                                    String downloadedPath = cursor.getString(localUriIndex);
                                    if (downloadedPath != null) {
                                        // local_uri holds a URI string, and only its path part is
                                        // used to build the File.
                                        String filePath = Uri.parse(downloadedPath).getPath();
                                        if (filePath != null) {
                                            File downloadedFile = new File(filePath);
                                            if (downloadedFile.exists()) {
                                                Intent installIntent = new Intent("android.intent.action.VIEW");
                                                // NEW_TASK is needed because a receiver's context is
                                                // not an Activity. The read grant lets the handling
                                                // app open the content URI.
                                                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                // The authority is the package name plus
                                                // ".fileprovider". It must match a FileProvider
                                                // declared for this app whose paths cover the file;
                                                // otherwise getUriForFile throws
                                                // IllegalArgumentException.
                                                Uri apkUri = FileProvider.getUriForFile(context,
                                                        context.getPackageName() + ".fileprovider",
                                                        downloadedFile);
                                                installIntent.setDataAndType(apkUri,
                                                        "application/vnd.android.package-archive");
                                                context.startActivity(installIntent);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // On any throwable, the cursor is closed with the error attached and the
                        // error is rethrown, so the close below is skipped on that path.
                        CloseableUtils.closeFinally(cursor, e); throw e;
                    }
                    cursor.close();
                }
            }
        }
    }
}
