/*
 * Handles ACTION_CANCEL_DOWNLOAD broadcasts by passing the EXTRA_APP_ID string to the view model
 * held in the static cancelCallback.
 */
package com.joe.store.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Equality;
import unnamed.StoreViewModel;

public final class DownloadActionReceiver extends BroadcastReceiver {
    /**
     * While this is null, cancel broadcasts are dropped silently.
     */
    public static StoreViewModel cancelCallback;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Equality.areEqual(intent.getAction(), "ACTION_CANCEL_DOWNLOAD")) {
            String appId = intent.getStringExtra("EXTRA_APP_ID");
            // A broadcast with another action or without an app id does nothing.
            if (appId != null) {
                StoreViewModel viewModel = cancelCallback;
                if (viewModel != null) {
                    viewModel.cancelDownload(appId);
                }
            }
        }
    }
}
