/*
 * Completion listener for the Remote Config fetch. On success it activates the fetched values, and
 * when activation completes SplashActivity$7$1 copies them into the app. On failure it prints
 * "fail", and nothing further is started from here.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SplashActivity$7 implements OnCompleteListener {
    public final SplashActivity activity;

    public SplashActivity$7(SplashActivity this$0) {
        this.activity = this$0;
    }
    @Override
    public void onComplete(@NonNull Task task) {
        if (task.isSuccessful()) {
            this.activity.remoteConfig.activate()
                    .addOnCompleteListener(new SplashActivity$7$1(this));
        }
        else {
            System.out.println("fail");
        }
    }
}
