/*
 * Shows the saved-pictures album by putting AlbumBackFrag into R.id.album_container, and deletes
 * the pictures the list asks to remove. It registers itself with the Datastore remote as the
 * delete handler, so the list can call deletemyImage with a media Uri. That call goes through
 * AndroidXI, which is given deleteLauncher. When the system confirmation comes back with
 * RESULT_OK, the registered position listener, if there is one, gets updatePosition(0).
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.AlbumBackFrag;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.interfaces.DelgalleryImage;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.utils.AndroidXI;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.utils.Datastore;

/**
 * "My album": hosts AlbumBackFrag (frames, occasion and cartoon tabs) and deletes the pictures its
 * list hands over by media Uri.
 */
public class AlbumActivity extends AppCompatActivity implements DelgalleryImage {
    public ActivityResultLauncher<IntentSenderRequest> deleteLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered here in onCreate, before the activity starts. Registering it
        // later would throw.
        setContentView(R.layout.activity_album);
        // Answer of the system delete request AndroidXI makes when a direct delete is refused.
        deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Nothing happens if the user declines or no position listener is
                        // registered.
                        if (result.getResultCode() == RESULT_OK && Datastore.getOurRemote().getUpPosition() != null) {
                            Datastore.getOurRemote().getUpPosition().updatePosition(0);
                        }
                    }
                });
        Datastore.getOurRemote().setDelgalleryImage(this);
        // On recreation the FragmentManager restores the existing fragment. Adding it again would
        // stack a second AlbumBackFrag in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.album_container, new AlbumBackFrag()).commit();
        }
    }

    @Override
    public void deletemyImage(Uri uri) {
        AndroidXI.getInstance().with(this).delete(deleteLauncher, uri);
    }
}
