/*
 * Deletes a media item through the content resolver, and asks the user for consent when scoped
 * storage refuses the direct delete. Callers chain getInstance().with(context) before delete,
 * because delete reads the context field. After a direct delete succeeds, it resets the shared
 * Datastore position listener to 0. When consent is needed, it only launches the system prompt, so
 * the result reaches the caller's launcher callback.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.utils;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.ArrayList;

public class AndroidXI {

    public Context context;

    /**
     * Returns a new instance on every call, not a shared one.
     */
    public static AndroidXI getInstance() {
        return new AndroidXI();
    }

    public AndroidXI with(android.content.Context context) {
        this.context = context;
        return this;
    }


    public void delete(ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, Uri uri) {
        android.content.IntentSender intentSender = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            contentResolver.delete(uri, null, null);
            // The position listener is optional, so this check skips the reset when no listener is
            // registered.
            if (Datastore.getOurRemote().getUpPosition() != null) {
                Datastore.getOurRemote().getUpPosition().updatePosition(0);
            }
        } catch (SecurityException securityException) {
            // Scoped storage: ask the user for permission to delete the media item
            PendingIntent pendingIntent = null;
            // On API 30 and above, createDeleteRequest builds a system consent dialog for this
            // single URI, whatever kind of SecurityException was thrown.
            if (Build.VERSION.SDK_INT >= 30) {
                ArrayList<Uri> uriList = new ArrayList();
                uriList.add(uri);
                pendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList);
            } else if (Build.VERSION.SDK_INT >= 29 && (securityException instanceof RecoverableSecurityException)) {
                pendingIntent = ((RecoverableSecurityException) securityException).getUserAction().getActionIntent();
            }

            // With no pending intent (below API 29, or a non-recoverable exception on 29), the
            // failure is swallowed and nothing is deleted.
            if (pendingIntent != null) {
                intentSender = pendingIntent.getIntentSender();
                IntentSenderRequest build = new IntentSenderRequest.Builder(intentSender).build();
                activityResultLauncher.launch(build);
            }
        }
    }
}
