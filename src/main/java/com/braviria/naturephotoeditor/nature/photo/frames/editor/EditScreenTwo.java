/*
 * Lets the user pick a gallery photo, decodes it at a size derived from the display, corrects its
 * EXIF rotation and hands it to a SandboxView. onCreate builds the sandbox and adds it to
 * mainLayout. showDialog offers the gallery choice, EditScreenTwo$1 starts the picker, and
 * onActivityResult decodes the result through convertBitmap into the sandbox's bitmap and redraws
 * it. saveImageToSDCard writes a bitmap as a numbered file in a WeddingPhotoFrames folder and
 * registers it with MediaStore.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class EditScreenTwo extends AppCompatActivity {
    /**
     * Request code for the camera result; onActivityResult answers it by decoding the static
     * imageUri instead of reading the returned Intent.
     */
    public static final int CAMERA_REQUEST = 1888;
    /**
     * Request code for the gallery picker, passed by EditScreenTwo$1 and matched in
     * onActivityResult; both ends read this one static value.
     */
    public static int RESULT_LOAD_IMAGE = 1;
    public static Uri imageUri;
    public AlertDialog dialog;
    /**
     * Sandbox that receives decoded images; onCreate sets it, and showDialog may replace it with
     * the sandbox that asked for a photo.
     */
    public SandboxView global;
    public File imageFile;
    /**
     * One-shot switch: when true, convertBitmap reads the Uri as a file URI instead of querying
     * the resolver, then clears it.
     */
    public boolean isOutSide = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_screen_two);
        LinearLayout editorLayout = findViewById(R.id.mainLayout);
        LinearLayout toolsBar = findViewById(R.id.mainLayout_bg_bar);
        FrameLayout backLayout = findViewById(R.id.editor_items_back_hori);
        LinearLayout eraseBar = findViewById(R.id.mainLayout_erase_bar);
        // Created in code rather than inflated, and given this activity through editScreenTwo
        // before being added to mainLayout.
        SandboxView view = new SandboxView(this, null, 0);
        view.editScreenTwo = this;
        this.global = view;
        editorLayout.addView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker can return with no Intent, hence the null check before reading data.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {"_data"};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
            }
            imageUri = selectedImage;
            // global is the sandbox made in onCreate, so it is set even when the screen was
            // recreated while the picker was open.
            this.global.bitmap = convertBitmap(selectedImage, true);
            this.global.invalidate();
        }
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            this.global.bitmap = convertBitmap(imageUri, true);
            this.global.invalidate();
        }
    }

    /**
     * Falls back to the URI's own path when the resolver gives no cursor or no "_data" value.
     * Otherwise it reads "_data" from the first row.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        }
        String path = null;
        if (cursor.moveToFirst()) {
            int idx = cursor.getColumnIndex("_data");
            // getColumnIndex returns -1 when there is no _data column, so this guard keeps the
            // fallback to the URI's own path.
            if (idx >= 0) {
                path = cursor.getString(idx);
            }
        }
        cursor.close();
        return path != null ? path : contentUri.getPath();
    }

    /**
     * Resolves the Uri to a file, decodes it, scales it with getResizedBitmap to fit half the
     * display, then rotates it by its EXIF orientation. Returns null when the file cannot be
     * opened or decoded.
     */
    public Bitmap convertBitmap(Uri data, boolean isGallery) {
        BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
        FileInputStream fileInput = null;
        scaleOptions.inDither = false;
        scaleOptions.inPurgeable = true;
        scaleOptions.inInputShareable = true;
        File photoFile = null;
        if (this.isOutSide) {
            try {
                photoFile = new File(new URI(data.toString()));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            this.isOutSide = false;
        } else {
            photoFile = new File(getRealPathFromURI(data));
        }
        // A missing file is only logged: fileInput stays null, nothing is decoded, and the method
        // returns null below.
        try {
            fileInput = new FileInputStream(photoFile);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        }
        Bitmap bitmap = null;
        if (fileInput != null) {
            try {
                bitmap = BitmapFactory.decodeFileDescriptor(fileInput.getFD(), null, scaleOptions);
            } catch (IOException e3) {
                e3.printStackTrace();
                if (fileInput != null) {
                    try {
                        fileInput.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (fileInput != null) {
                    try {
                        fileInput.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
                throw th;
            }
        }
        if (fileInput != null) {
            try {
                fileInput.close();
            } catch (IOException e6) {
                e6.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(photoFile.getCanonicalPath());
        } catch (IOException e7) {
            e7.printStackTrace();
        }
        // Orientation defaults to 1, upright, when EXIF cannot be read, so such images are not
        // rotated.
        int orientation = exif != null ? exif.getAttributeInt("Orientation", 1) : 1;
        int rotate = 0;
        // Standard EXIF codes: 3 is upside down, 6 needs a 90° turn and 8 a 270° turn. Any other
        // value, including mirrored ones, leaves rotate at 0.
        if (orientation == 3) {
            rotate = 180;
        } else if (orientation == 6) {
            rotate = 90;
        } else if (orientation == 8) {
            rotate = 270;
        }
        // Half the display width and height form the target for getResizedBitmap; a 1080×2340
        // display gives 540×1170.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;
        Bitmap resizedBitmap = getResizedBitmap(bitmap, screenWidth, screenHeight);
        // Rotation happens after resizing, so a quarter turn swaps the sides: 1170×877 turned 90°
        // becomes 877×1170. The copy returns a mutable ARGB_8888 bitmap.
        if (rotate != 0) {
            int w = resizedBitmap.getWidth();
            int h = resizedBitmap.getHeight();
            Matrix mtx = new Matrix();
            mtx.preRotate(rotate);
            return Bitmap.createBitmap(resizedBitmap, 0, 0, w, h, mtx, false).copy(Bitmap.Config.ARGB_8888, true);
        }
        return resizedBitmap;
    }

    /**
     * Scales bm keeping its aspect ratio, with one side set to the larger target. If newHeight >
     * newWidth, the width becomes newHeight: a 4000×3000 bitmap with targets 540×1170 gives
     * 1170×877 (3000·1170/4000, truncated). Otherwise the height becomes newWidth: targets
     * 1170×540 give 1560×1170. Equal targets take the second branch.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        if (newHeight > newWidth) {
            int newWidth2 = newHeight;
            return Bitmap.createScaledBitmap(bm, newWidth2, (height * newWidth2) / width, true);
        }
        int newHeight2 = (width * newWidth) / height;
        return Bitmap.createScaledBitmap(bm, newHeight2, newWidth, true);
    }

    /**
     * Writes the bitmap into a WeddingPhotoFrames folder under DCIM (API 30 and up) or under the
     * external storage root. It uses the first unused name WeddingPhotoFrames<n>.png, registers
     * the file with MediaStore as image/jpeg, and fills it with JPEG data at quality 70. A null
     * bitmap or an unwritable base folder returns false before anything is created.
     */
    public boolean saveImageToSDCard(Bitmap bitmap) {
        String path = null;
        if (bitmap == null) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            } else {
                path = Environment.getExternalStorageDirectory().toString();
            }
            FileOutputStream fOut = null;
            File file = new File(path);
            if (!file.canWrite()) {
                return false;
            }
            File direct = new File(file, "WeddingPhotoFrames");
            // If the folder cannot be made, createNewFile below throws IOException and the catch
            // block's fallback runs.
            direct.mkdirs();
            int count = 0;
            // Counts up from 0 to the first free name: with WeddingPhotoFrames0.png and
            // WeddingPhotoFrames1.png present, the new file is WeddingPhotoFrames2.png.
            while (true) {
                if (count >= Integer.MAX_VALUE) {
                    break;
                }
                this.imageFile = new File(direct, "WeddingPhotoFrames" + count + ".png");
                if (this.imageFile.exists()) {
                    count++;
                } else {
                    // The empty file is created and its MediaStore row inserted before any image
                    // bytes are written.
                    this.imageFile.createNewFile();
                    ContentValues values = new ContentValues();
                    values.put("_data", this.imageFile.getAbsolutePath());
                    values.put("mime_type", "image/jpeg");
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    break;
                }
            }
            fOut = new FileOutputStream(this.imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fOut);
            fOut.close();
            return true;
        } catch (Exception e) {
            String str = "IOUtility - Error - " + e;
            e.printStackTrace();
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "WeddingPhotoFrames", "edited by WeddingPhotoFrames");
            return false;
        }
    }

    /**
     * Opens the gallery chooser unless the dialog from an earlier call is still showing, so
     * repeated taps do not stack dialogs. The passed sandbox becomes global, so the picked image
     * is drawn into the sandbox that asked for it.
     */
    public void showDialog(SandboxView backlayoutsandbox) {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog == null || !alertDialog.isShowing()) {
            this.global = backlayoutsandbox;
            String[] items = {"Select from Gallery"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select Option");
            // The listener starts the picker for item 0, the only entry.
            builder.setAdapter(adapter, new EditScreenTwo$1(this));
            AlertDialog create = builder.create();
            this.dialog = create;
            create.show();
        }
    }
}
