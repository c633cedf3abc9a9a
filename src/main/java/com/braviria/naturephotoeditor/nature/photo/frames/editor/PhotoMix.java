/*
 * Holds one freshly picked bitmap in selBmp, and fromOption decides in onActivityResult where it
 * goes. A foreground becomes a selected sticker and its path goes to forSel; a background becomes
 * the back view's drawable, its path goes to backSel, and its shape sets chosenOrient. The opacity
 * and soft-edge sliders act only on mCurrentView. Feathering masks the sticker's originalBitmap
 * with four edge gradients and marks the sticker locked, so later opacity changes start from the
 * feathered bitmap. Camera capture stores its temp file path through PhotoData before launching,
 * and the CAMERA_REQUEST result reads the image back from that path.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.utils.PhotoData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Portrait twin of PhotoMixLand. The user first picks a foreground and a background photo (gallery
 * or camera) and taps mixing ($4): a landscape background hands both paths to PhotoMixLand,
 * otherwise this screen shows the mixing frame, where the foreground is a sticker over the
 * background with opacity and soft-edge sliders. Save writes the frame to DCIM/&lt;app_name&gt; and
 * opens ShareFrame ($2).
 */
public class PhotoMix extends AppCompatActivity {
    /**
     * Request code for a gallery pick, compared in onActivityResult.
     */
    public static int RESULT_LOAD_IMAGE = 1;
    public final static int CAMERA_REQUEST = 1888;
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 201;

    public ImageView foreGround, backGround, emptyImg;
    /**
     * Only the value "fore" routes a pick to the foreground. Any other value, including the
     * initial empty string, makes the pick the background.
     */
    public String fromOption = "";
    /**
     * Set only when a background is picked: "landscape" when it is wider than tall, otherwise
     * "portrait". It is empty before that.
     */
    public String chosenOrient = "";
    /** File paths of the chosen foreground and background, handed to PhotoMixLand. */
    public String forSel, backSel;
    public String savedImage;
    /**
     * The file most recently created by saveImageToSDCard.
     */
    public File imageFileN = null;
    public FrameLayout frame;
    public TextView add_fpic, add_bpic, blend, go_to_save, mixing, choose_fore, choose_back;
    public LinearLayout menu, blend_layout;
    public SeekBar opacitybar, outerTrans;
    public float xCoOrdinate, yCoOrdinate;
    public float mScaleFactor = 1.0f;
    /**
     * Sticker views added by addPicStickerView, in the order they were added.
     */
    public ArrayList mViews;
    public StickerView mCurrentView;
    /**
     * Most recent decoded pick. Both result branches write it before it is shown.
     */
    public Bitmap selBmp;
    public ScaleGestureDetector scaleGestureDetector;
    public Dialog dialog_new;
    public PhotoData photoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_mix);
        mViews = new ArrayList();
        foreGround = findViewById(R.id.bottom);
        // Hidden from the start. changeOPacity and myMethod still update its bitmap.
        foreGround.setVisibility(View.GONE);
        backGround = findViewById(R.id.back);
        emptyImg = findViewById(R.id.emptyImg);
        mixing = findViewById(R.id.mixing);
        choose_fore = findViewById(R.id.choose_fore);
        choose_back = findViewById(R.id.choose_back);
        add_fpic = findViewById(R.id.addfpic);
        add_bpic = findViewById(R.id.back_pic);
        blend = findViewById(R.id.blend);
        blend_layout = findViewById(R.id.blend_layout);
        opacitybar = findViewById(R.id.opacitybar);
        outerTrans = findViewById(R.id.outerTrans);
        menu = findViewById(R.id.menu);
        frame = findViewById(R.id.frame);
        go_to_save = findViewById(R.id.go_to_save);
        photoData = new PhotoData(this);
        dialog_new = new Dialog(this);
        scaleGestureDetector = new ScaleGestureDetector(this, new PhotoMix$ScaleListener(this));
        // Lets the frame's rendered content be read back as a bitmap through its drawing cache.
        frame.setDrawingCacheEnabled(true);

        go_to_save.setOnClickListener(new PhotoMix$2(this));
        add_fpic.setOnClickListener(new PhotoMix$3(this));
        mixing.setOnClickListener(new PhotoMix$4(this));
        choose_fore.setOnClickListener(new PhotoMix$5(this));
        add_bpic.setOnClickListener(new PhotoMix$6(this));
        foreGround.setOnTouchListener(new PhotoMix$7(this));
        choose_back.setOnClickListener(new PhotoMix$8(this));
        blend.setOnClickListener(new PhotoMix$9(this));
        opacitybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user recolour the sticker; setting the progress from code does
                // not.
                if (fromUser) changeOPacity(progress);
            }
            public void onStartTrackingTouch(SeekBar seekBar) { }
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        outerTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 0 is skipped, so the sticker keeps its last feathering rather than
                // getting zero-width gradients.
                if (fromUser && progress > 0) myMethod(progress);
            }
            public void onStartTrackingTouch(SeekBar seekBar) { }
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the activity is fed to the scale detector and reported as
        // handled.
        scaleGestureDetector.onTouchEvent(event);
        return true;
    }

    public void addPicStickerView(Bitmap bitmap) {
        if (bitmap != null) {
            StickerView stickerView = new StickerView(this);
            stickerView.setStickerBitmap(bitmap);
            stickerView.operationListener = new PhotoMix$16(this, stickerView);
            // The sticker fills the frame and is added above the existing children.
            frame.addView(stickerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mViews.add(stickerView);
            // Only one sticker shows a border at a time: the previous selection's border is hidden
            // before the new sticker takes over.
            if (mCurrentView != null) {
                mCurrentView.showBorder = false;
                mCurrentView.invalidate();
            }
            mCurrentView = stickerView;
            stickerView.showBorder = true;
            stickerView.invalidate();
        }
    }

    public void reoveStickerBorders() {
        if (mCurrentView != null) {
            mCurrentView.showBorder = false;
            mCurrentView.invalidate();
        }
    }

    /** Opacity of the current sticker, as PhotoMixLand.changeOPacity. */
    void changeOPacity(int alpha) {
        if (mCurrentView == null) return;
        mCurrentView.isSelected = true;
        // After feathering (isLocked), opacity starts from the feathered unusedBitmap. Otherwise
        // it starts from the original, which is also recorded as unusedBitmap. Paint alpha
        // multiplies each pixel's own alpha, so at alpha 128 a feathered edge pixel at half alpha
        // ends near a quarter.
        Bitmap source = mCurrentView.isLocked ? mCurrentView.unusedBitmap : mCurrentView.originalBitmap;
        if (source == null) return;
        if (!mCurrentView.isLocked) mCurrentView.unusedBitmap = mCurrentView.originalBitmap;
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAlpha(alpha);
        new Canvas(bitmap).drawBitmap(source, 0.0F, 0.0F, paint);
        foreGround.setImageBitmap(bitmap);
        mCurrentView.setBlendBitmap(bitmap, "blend");
    }

    /** Feathers the four edges of the current sticker by radious pixels, as PhotoMixLand.myMethod. */
    void myMethod(int radious) {
        if (mCurrentView == null) return;
        // Always starts from originalBitmap, so moving the slider repeatedly replaces the
        // feathering instead of compounding it.
        Bitmap bitmap = mCurrentView.originalBitmap;
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // In each ComposeShader the gradient is the destination and the inner shader the source.
        // SRC_IN keeps the source colour and multiplies its alpha by the gradient's, so the four
        // masks multiply. With w = 400 and radious = 50, the right edge fades over x 350..400 and
        // the left over 0..50. A corner pixel gets the product of two fades.
        shader = new ComposeShader(new LinearGradient(w - radious, 0, w, 0, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP), shader, PorterDuff.Mode.SRC_IN);
        shader = new ComposeShader(new LinearGradient(0, 0, 0, radious, 0x00FFFFFF, Color.WHITE, Shader.TileMode.CLAMP), shader, PorterDuff.Mode.SRC_IN);
        shader = new ComposeShader(new LinearGradient(0, 0, radious, 0, 0x00FFFFFF, Color.WHITE, Shader.TileMode.CLAMP), shader, PorterDuff.Mode.SRC_IN);
        shader = new ComposeShader(new LinearGradient(0, h - radious, 0, h, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP), shader, PorterDuff.Mode.SRC_IN);
        Paint paint = new Paint();
        paint.setShader(shader);
        Bitmap finalBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(finalBitmap).drawRect(0, 0, w, h, paint);
        mCurrentView.unusedBitmap = finalBitmap;
        foreGround.setImageBitmap(finalBitmap);
        mCurrentView.setBlendBitmap(finalBitmap, "blend");
        // Marks the sticker so changeOPacity uses the feathered bitmap from now on.
        mCurrentView.isLocked = true;
    }

    public void showPicDialog() {
        // One dialog object is reused, and its listeners are set again each time it opens.
        if (dialog_new.isShowing()) return;
        dialog_new.getWindow().setBackgroundDrawableResource(R.drawable.popup_bg);
        dialog_new.setCancelable(true);
        dialog_new.setContentView(R.layout.pic_dialog);
        dialog_new.findViewById(R.id.iv_close).setOnClickListener(v -> dialog_new.dismiss());
        dialog_new.findViewById(R.id.camera).setOnClickListener(v -> {
            // The camera needs both the camera and the storage grants. If either is missing, all
            // of them are requested under code 201. The dialog closes in both cases.
            if (checkCameraPermission() && checkStoragePermission()) {
                launchCamera();
            } else {
                requestCameraPermission();
            }
            dialog_new.dismiss();
        });
        dialog_new.findViewById(R.id.gallery).setOnClickListener(v -> {
            // The read permission depends on the API level. Without the grant it is requested
            // under code 200, and the dialog stays open so the user can tap gallery again once it
            // is granted.
            String read = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(this, read) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{read}, 200);
                return;
            }
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE);
            dialog_new.dismiss();
        });
        dialog_new.show();
    }

    public boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkStoragePermission() {
        // From 33 on, the photos permission stands for storage, as PreHomeActivity asks for it.
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }
        // From 30 on, the manifest asks for no write grant, so reading stands for storage.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    public void requestCameraPermission() {
        // Asks for the same storage grants that checkStoragePermission tests at this API level,
        // together with the camera.
        ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA_REQUEST_CODE);
    }

    public void launchCamera() {
        try {
            // createTempFile gives a unique name in the app's own pictures folder. The
            // FileProvider authority is the package name plus ".provider".
            File photoFile = File.createTempFile("JPEG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The path is stored through PhotoData before launch, because the CAMERA_REQUEST
            // branch reads the image back from it rather than from the result intent.
            photoData.saveUriPath(photoFile.getAbsolutePath());
            // If no app can take the picture, nothing starts, and the temp file and stored path
            // remain.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The MediaStore DATA path of a picked image, or null. */
    public String getPath(Uri uri) {
        // Returns null when the query gives no cursor, no row, or no DATA column. The cursor is
        // closed on every path that opens one.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) return null;
        int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        String s = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;
        cursor.close();
        return s;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves every view and field unchanged.
        if (resultCode != RESULT_OK) return;
        String path = null;
        if (requestCode == RESULT_LOAD_IMAGE && data != null) {
            try {
                selBmp = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                path = getPath(data.getData());
                if (path != null) {
                    // EXIF rotation is read only when a file path was found, so a pick without a
                    // DATA path keeps the orientation it was decoded with. Tag values other than
                    // 90, 180 and 270 leave the bitmap as it is.
                    int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) selBmp = PhotoMixLand.rotateBitmap(selBmp, 90);
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_180) selBmp = PhotoMixLand.rotateBitmap(selBmp, 180);
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_270) selBmp = PhotoMixLand.rotateBitmap(selBmp, 270);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A decode failure returns before any view is touched.
                return;
            }
        } else if (requestCode == CAMERA_REQUEST) {
            path = photoData.getUriPath();
            // decodeFile gives null for a missing or unreadable file, and the check before the
            // views are updated then stops the update.
            selBmp = BitmapFactory.decodeFile(path);
            try {
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                // The EXIF tag is mapped to degrees, with 0 meaning no rotation.
                int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
                if (selBmp != null && degrees != 0) selBmp = PhotoMixLand.rotateBitmap(selBmp, degrees);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (selBmp == null) return;
        // emptyImg shows every successful pick, whether foreground or background.
        emptyImg.setImageBitmap(selBmp);
        if (fromOption.equals("fore")) {
            forSel = path;
            foreGround.setImageBitmap(selBmp);
            addPicStickerView(selBmp);
            // mCurrentView is the sticker just added, because addPicStickerView selects it. Its
            // originalBitmap is the unaltered pick that opacity and feathering start from.
            mCurrentView.originalBitmap = selBmp;
        } else {
            backSel = path;
            backGround.setBackground(new BitmapDrawable(getResources(), selBmp));
            // A wider than tall background is mixed on the landscape screen.
            chosenOrient = selBmp.getWidth() > selBmp.getHeight() ? "landscape" : "portrait";
        }
    }

    /** Saves the mixed frame as PhotoMixLand.saveImageToSDCard does: DCIM/&lt;app_name&gt;/&lt;app_name&gt;N.png. */
    public boolean saveImageToSDCard(Bitmap bitmap) {
        boolean isSaved = false;
        try {
            if (bitmap != null) {
                // Below API 30 the base is the root of external storage; from 30 on it is the
                // public DCIM folder.
                File path = (Build.VERSION.SDK_INT < 30) ? Environment.getExternalStorageDirectory() : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                // If the base folder is not writable, nothing is written and false is returned.
                if (path.canWrite()) {
                    File dir = new File(path, getString(R.string.app_name));
                    dir.mkdirs();
                    // Tries <app_name>0.png, <app_name>1.png and so on. createNewFile returns
                    // false for a name that already exists, so with 0 and 1 taken the file becomes
                    // <app_name>2.png.
                    for (int i = 0; ; i++) {
                        imageFileN = new File(dir, getString(R.string.app_name) + i + ".png");
                        if (imageFileN.createNewFile()) break;
                    }
                    savedImage = imageFileN.getAbsolutePath();
                    FileOutputStream fos = new FileOutputStream(imageFileN);
                    // The bytes are JPEG at quality 70, which matches the image/jpeg MIME type
                    // given to the media store below.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                    fos.close();
                    // Set once the file is written, so an exception from the media-store insert is
                    // caught and the method still returns true.
                    isSaved = true;
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, savedImage);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // Media stores from API 29 refuse a _data path; the file is saved all the same.
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
        } catch (Exception ex) {
            // Any exception before the file is written leaves isSaved false.
            ex.printStackTrace();
        }
        return isSaved;
    }
}
