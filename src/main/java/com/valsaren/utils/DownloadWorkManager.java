/*
 * Worker subclass for WorkManager. The constructor only forwards the context and work parameters
 * to Worker, and doWork() is the method WorkManager calls on a background thread.
 */
package com.valsaren.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class DownloadWorkManager extends Worker{
    public DownloadWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        return null;
    }
}
