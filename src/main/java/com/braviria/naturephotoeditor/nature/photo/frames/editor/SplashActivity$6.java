/*
 * Completion listener that calls CloudDatabaseData whether or not the task succeeded. On success
 * it first reads natureAuth's current user, and that value is not kept. Because of this, the
 * remote data step runs even when the task fails.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SplashActivity$6 implements OnCompleteListener {
    public final SplashActivity activity;

    public SplashActivity$6(SplashActivity this$0) {
        this.activity = this$0;
    }
    @Override
    public void onComplete(@NonNull Task task) {
        if (task.isSuccessful()) {
            this.activity.natureAuth.getCurrentUser();
        }
        this.activity.CloudDatabaseData();
    }
}
