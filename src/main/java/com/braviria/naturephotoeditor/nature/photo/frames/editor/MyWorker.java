/*
 * WorkManager job enqueued by MyFirebaseMessagingService for data messages; doWork reports success
 * at once, so each enqueued job finishes on its first run.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {
    public MyWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    @NonNull
    public Result doWork() {
        return Result.success();
    }
}
