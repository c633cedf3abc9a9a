/*
 * Builds a photo mix: a background picture set on the backGround view, with foreground pictures
 * layered over it as StickerView objects inside frame. Pictures come from the gallery or the
 * camera through onActivityResult, which turns them by their EXIF orientation and routes them by
 * fromOption: "fore" adds a sticker, and any other value sets the background. The opacity bar and
 * the outerTrans bar change the current sticker through changeOPacity and myMethod. Both methods
 * read and write the sticker's originalBitmap, unusedBitmap, isSelected and isLocked, so the
 * result depends on which bar was moved first. Saving hides the sticker border, takes frame's
 * drawing cache, writes it as a JPEG and opens ShareFrame with the saved path. Camera and storage
 * permissions are checked before each capture or pick, and a denied camera request leads to a
 * dialog that can close the activity.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.graphics.Matrix;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.utils.PhotoData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.NativeAdHelpers;

public class PhotoMixLand extends AppCompatActivity {
    /**
     * Request code for the gallery pick that onActivityResult matches against. It is static but
     * not final, and its value of 1 differs from CAMERA_REQUEST.
     */
    public static int RESULT_LOAD_IMAGE = 1;
    public ImageView foreGround, backGround;
    /**
     * Set to "fore" or "back" by the two add buttons before the picker dialog opens. While it is
     * still empty, a returned picture goes to the background branch.
     */
    public String fromOption = "";
    /**
     * The output file picked by saveImageToSDCard, which then writes the JPEG data into it.
     */
    public File imageFileN = null;
    public FrameLayout frame;
    public TextView add_fpic, go_to_save, add_bpic, blend;
    public LinearLayout menu, blend_layout;
    /**
     * Offset between the dragged view's position and the raw touch point, recorded on ACTION_DOWN
     * and reused on each ACTION_MOVE.
     */
    public float xCoOrdinate, yCoOrdinate;
    /**
     * Raw list of the StickerView objects in the order they were added; onBringToFront reorders
     * this list only.
     */
    public ArrayList mViews;
    /**
     * The sticker that the opacity and feather controls act on. It is null until the first sticker
     * is added, and nothing in this class sets it back to null.
     */
    public StickerView mCurrentView;
    public Bitmap selBmp;
    public ScaleGestureDetector scaleGestureDetector;
    public SeekBar opacitybar, outerTrans;
    public Dialog dialog_new;
    public AlertDialog dialog;
    public PhotoData photoData;
    public final static int CAMERA_REQUEST = 1888;
    public static final int PERMISSION_REQUEST_CODE = 200;
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 201;
    /**
     * Absolute path of the last saved picture, passed to ShareFrame as "SAVED_IMG".
     */
    public String savedImage;
    /**
     * Becomes true once any foreground or background picture is loaded; the blend button checks it
     * when no sticker exists.
     */
    public Boolean imageChoose = false;
    public String chosenOrient = "";
    public float mScaleFactor = 1.0f;


    /**
     * Feathers all four edges of the current sticker by radious pixels, taken from the outerTrans
     * bar and always above zero there. Once an opacity change has set isSelected, the feather
     * also starts from originalBitmap, so repeated seek bar steps do not feather twice. Either
     * way the result is stored in unusedBitmap.
     */
    void myMethod(int radious)
    { Bitmap finalBitmap=null;
        // Without a current sticker there is nothing to feather.
        if (mCurrentView == null) {
            return;
        }
        if (mCurrentView.isSelected) {
            Bitmap bitmap = mCurrentView.originalBitmap;
            if (bitmap == null) {
                return;
            }
            Paint paint = new Paint();
            // Right-edge mask: opaque white at width minus radious, fading to fully transparent at
            // the right edge, and clamped white to the left of the ramp. For example, with width
            // 400 and radious 50, the alpha falls from full at x=350 to zero at x=400.
            Shader shader1 = new LinearGradient(bitmap.getWidth() - radious, 0, bitmap.getWidth(), 0, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
            Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Top-edge mask, transparent at y=0 and opaque from y=radious down; shader3 does the
            // same for the left edge and shader4 for the bottom edge.
            Shader shader2 = new LinearGradient(0, 0, 0, radious, 0x00FFFFFF, Color.WHITE, Shader.TileMode.CLAMP);
            Shader shader3 = new LinearGradient(0, 0, radious, 0, 0x00FFFFFF, Color.WHITE, Shader.TileMode.CLAMP);
            Shader shader4 = new LinearGradient(0, bitmap.getHeight() - radious, 0, bitmap.getHeight(), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);

            // In each ComposeShader the first shader is the destination and the second the source,
            // so SRC_IN keeps the source colour scaled by the destination's alpha. Nesting applies
            // the four edge masks to the bitmap one after another, so the corners get the product
            // of two ramps.
            ComposeShader composeShader2 = new ComposeShader(shader1, shader, PorterDuff.Mode.SRC_IN);
            ComposeShader composeShader3 = new ComposeShader(shader2, composeShader2, PorterDuff.Mode.SRC_IN);
            ComposeShader composeShader4 = new ComposeShader(shader3, composeShader3, PorterDuff.Mode.SRC_IN);
            ComposeShader composeShader = new ComposeShader(shader4, composeShader4, PorterDuff.Mode.SRC_IN);
            paint.setShader(composeShader);

            finalBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            // Filling the whole bitmap-sized rectangle with the composed shader paints the masked
            // copy of the picture into finalBitmap.
            canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);

            mCurrentView.unusedBitmap = finalBitmap;
        } else {
            Bitmap bitmap1 = mCurrentView.originalBitmap;
            if (bitmap1 == null) {
                return;
            }
            Paint paint1 = new Paint();
            // In this branch the right-edge ramp and the output size follow stickerBitmap, while
            // the picture and the other three ramps follow originalBitmap. When the two bitmaps
            // have the same size, the result matches the other branch.
            Shader shader5 = new LinearGradient(mCurrentView.stickerBitmap.getWidth() - radious, 0, mCurrentView.stickerBitmap.getWidth(), 0, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
            Shader shader6 = new BitmapShader(bitmap1, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Shader shader7 = new LinearGradient(0, 0, 0, radious, 0x00FFFFFF, Color.WHITE, Shader.TileMode.CLAMP);
            Shader shader8 = new LinearGradient(0, 0, radious, 0, 0x00FFFFFF, Color.WHITE, Shader.TileMode.CLAMP);
            Shader shader9 = new LinearGradient(0, bitmap1.getHeight() - radious, 0, bitmap1.getHeight(), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);

            ComposeShader composeShader6 = new ComposeShader(shader5, shader6, PorterDuff.Mode.SRC_IN);
            ComposeShader composeShader7 = new ComposeShader(shader7, composeShader6, PorterDuff.Mode.SRC_IN);
            ComposeShader composeShader8 = new ComposeShader(shader8, composeShader7, PorterDuff.Mode.SRC_IN);
            ComposeShader composeShader9 = new ComposeShader(shader9, composeShader8, PorterDuff.Mode.SRC_IN);
            paint1.setShader(composeShader9);

            finalBitmap = Bitmap.createBitmap(mCurrentView.stickerBitmap.getWidth(), mCurrentView.stickerBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(finalBitmap);
            canvas1.drawRect(0, 0, bitmap1.getWidth(), bitmap1.getHeight(), paint1);

            mCurrentView.unusedBitmap = finalBitmap;
        }
        // finalBitmap is non-null here, because both branches either return or assign it.
        // foreGround is the hidden preview view set up in onCreate.
        foreGround.setImageBitmap(finalBitmap);
        mCurrentView.setBlendBitmap(finalBitmap, "blend");
        // Once locked, changeOPacity starts from the feathered unusedBitmap instead of
        // originalBitmap, so a later opacity change keeps the feathered edges.
        mCurrentView.isLocked = true;
    }

    //marks the given sticker as the one being edited
    @SuppressLint("ClickableViewAccessibility")
    private void setCurrentEdit(StickerView stickerView) {
        // Clears the border of the previous selection first, so only the newly chosen sticker
        // shows one.
        if (mCurrentView != null) {
            mCurrentView.showBorder = false;
            mCurrentView.invalidate();
        }
        mCurrentView = stickerView;
        stickerView.showBorder = true;
        stickerView.invalidate();
    }

    //providing touch and and events to stickerView

    public void addPicStickerView(final Bitmap bitmap) {
        // A null bitmap is ignored, for example when decodeFile fails on an intent path, and then
        // no sticker or selection change happens.
        if (bitmap != null) {

            final StickerView stickerView = new StickerView(this);
            stickerView.setStickerBitmap(bitmap);
            stickerView.operationListener = new StickerView.OperationListener() {
                @Override
                public void onDelete() {
                    // Removes the sticker from both the bookkeeping list and the view tree.
                    mViews.remove(stickerView);
                    frame.removeView(stickerView);
                }


                @Override
                public void onBringToFront(StickerView stickerView1) {
                    // Returns early when the sticker is already last or is not in the list. For
                    // example, [A, B, C] with B touched becomes [A, C, B]. The child order inside
                    // frame is not changed here.
                    int findex = mViews.indexOf(stickerView1);
                    if (findex == mViews.size() - 1 || findex < 0 || findex >= mViews.size()) {
                        return;
                    }
                    StickerView stickerView2 = (StickerView) mViews.remove(findex);
                    mViews.add(mViews.size(), stickerView2);
                }

                @Override
                public void onTouched(StickerView stickerView) {
                    // mCurrentView is non-null here, because adding any sticker sets it through
                    // setCurrentEdit before its listener can fire.
                    StickerView stickerView1 = mCurrentView;
                    stickerView1.showBorder = false;
                    stickerView1.invalidate();
                    mCurrentView = stickerView;
                    stickerView.showBorder = true;
                    stickerView.invalidate();
                }


            };
            // Each sticker view covers the whole frame.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The sticker is added to frame, recorded in mViews and made current, in that order,
            // so the new sticker gets the border.
            frame.addView(stickerView, layoutParams);
            mViews.add(stickerView);
            setCurrentEdit(stickerView);
        }
    }



    /**
     * Only the current sticker can have a visible border, because every switch of selection clears
     * the old one, so clearing this one leaves a capture without borders.
     */
    public void reoveStickerBorders()
    {
        if (mCurrentView != null) {
            mCurrentView.showBorder = false;
            mCurrentView.invalidate();
        }

    }


    //change opacity of image added as forground
    void changeOPacity(int i1) {
        // With no sticker, the opacity bar has no effect.
        if (mCurrentView != null) {
            Bitmap bitmap = null;
            // Set on every call, so any later feather from myMethod takes its isSelected branch.
            mCurrentView.isSelected = true;
            // isLocked is only set by myMethod right after it stores unusedBitmap, so unusedBitmap
            // is non-null here. Paint alpha runs from 0 to 255; for example, 128 draws the picture
            // at about half opacity.
            if (mCurrentView.isLocked) {
                bitmap = Bitmap.createBitmap(mCurrentView.unusedBitmap.getWidth(), mCurrentView.unusedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAlpha(i1);
                canvas.drawBitmap(mCurrentView.unusedBitmap, 0.0F, 0.0F, paint);
            } else {
                // If no original was recorded, bitmap stays null and nothing is shown or blended.
                if (mCurrentView.originalBitmap != null) {
                    bitmap = Bitmap.createBitmap(mCurrentView.originalBitmap.getWidth(), mCurrentView.originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint();
                    paint.setAlpha(i1);
                    canvas.drawBitmap(mCurrentView.originalBitmap, 0.0F, 0.0F, paint);
                    // Records the unfeathered original as the working copy for this sticker.
                    mCurrentView.unusedBitmap = mCurrentView.originalBitmap;
                }
            }


            if (bitmap != null) {
                foreGround.setImageBitmap(bitmap);
                mCurrentView.setBlendBitmap(bitmap, "blend");
            }
        }

    }



    private File createImageFiles()
            throws IOException {
        // The timestamp keeps the file names apart. createTempFile also adds its own unique part
        // before the ".jpg" suffix, in the app's own external pictures directory.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = NativeAdHelpers.concatThreeStrings("JPEG_", stamp, "_");
        return File.createTempFile(fileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));

    }

    //landscape,portrail
    private String getOrientation(Bitmap bitmap) {
        // A square picture counts as portrait. For a landscape picture, the rotated copy is not
        // kept and the input bitmap is recycled, so callers must not draw the passed bitmap
        // afterwards.
        String chosenOrient = "portrait";
        if (bitmap.getWidth() > bitmap.getHeight()) {
            chosenOrient = "landscape";
            Matrix k = new Matrix();
            k.postRotate(90);
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), k, true);
            bitmap.recycle();
        }
      return chosenOrient;
    }

    
    /**
     * Shown when the camera request is denied. It cannot be cancelled: the positive button asks
     * again, and the negative button closes the dialog and finishes the activity.
     */
    private void showCamPermisionDialog() {

        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage(getString(R.string.permission_message));
        b.setCancelable(false);
        b.setTitle(getString(R.string.marsh_str_title_1));
        b.setPositiveButton(getString(R.string.marsh_str_camera), (dialog, which) -> requestCameraPermission());
        b.setNegativeButton(getString(R.string.exitt), (dialog1, which) -> {
            dialog1.dismiss();
            finish();
        });
        b.create().show();


    }
    public boolean checkCameraPermission() {
        // checkSelfPermission returns only granted or denied, so this is true exactly when the
        // camera is granted.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result != PackageManager.PERMISSION_DENIED;
    }

    public boolean checkStoragePermission() {
        // From 33 on, the photos permission stands for storage, as PreHomeActivity asks for it.
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // From 30 on, the manifest asks for no write grant, so reading stands for storage.
        return result == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || result2 == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Reads the file path from the media store's DATA column. A null uri gives "", and a null
     * cursor gives null. The cursor is closed in finally whether or not a path is read.
     */
    public String getPath(Uri uri) {
        if (uri != null) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) return null;
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        } else {
            return "";
        }

    }

    public void launchCamera() {

        // Without the camera grant, nothing happens; the caller has already asked for permissions
        // in that case.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                File photoFile = createImageFiles();
                // The authority built here must match a FileProvider declared for this package, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider",
                        photoFile);

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The plain file path is stored in photoData, so the CAMERA_REQUEST result branch
                // can decode the captured file from it.
                String uri3 = Uri.fromFile(photoFile).getPath();
                photoData.saveUriPath(uri3);


                // With no app able to take pictures, nothing starts and the temp file stays empty.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                }
            } catch (IOException e) {

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results leave every image and flag unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == RESULT_LOAD_IMAGE) {
                if (data != null) {
                    Uri pickedImage = data.getData();
                    try {
                        // The bitmap from the content resolver is not turned by EXIF, so the
                        // orientation is read from the file path below. Any failure there leaves
                        // exifInterface null, and the picture stays unrotated.
                        selBmp = MediaStore.Images.Media.getBitmap
                                (this.getContentResolver(), pickedImage);
                        ExifInterface exifInterface = null;
                        try {
                            File pictureFile = new File(getPath(pickedImage));
                            exifInterface = new ExifInterface(pictureFile.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        int orientation = 1;
                        if (exifInterface != null)
                            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                        // Only the three plain rotations are applied; mirrored and transposed
                        // orientation values fall to default and stay as decoded.
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                selBmp = rotateBitmap(selBmp, 90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                selBmp = rotateBitmap(selBmp, 180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                selBmp = rotateBitmap(selBmp, 270);
                                break;
                            case ExifInterface.ORIENTATION_NORMAL:
                            default:
                                break;
                        }

                        // addPicStickerView makes the new sticker current, so originalBitmap is
                        // attached to that new sticker.
                        if (fromOption.equals("fore")) {
                            foreGround.setImageBitmap(selBmp);
                            addPicStickerView(selBmp);
                            if (mCurrentView != null) {
                                mCurrentView.originalBitmap = selBmp;
                            }
                            imageChoose = true;
                        } else {
                            // Any fromOption other than "fore" replaces the background drawable.
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), selBmp);
                            backGround.setBackground(bitmapDrawable);
                            imageChoose = true;

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            } else if (requestCode == CAMERA_REQUEST) {
                // Decodes the file whose path launchCamera stored before starting the camera.
                Bitmap srcBitmap = BitmapFactory.decodeFile(photoData.getUriPath());
                Matrix matrix = new Matrix();
                if (srcBitmap != null) {
                    // The matrix turns the photo by its EXIF orientation, as for a gallery pick. If
                    // decoding fails, selBmp keeps whatever image was chosen before.
                    try {
                        int orientation = new ExifInterface(photoData.getUriPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                        matrix.postRotate(orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    selBmp = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
                }
                // If decoding failed and no picture was chosen before, selBmp is null, and
                // addPicStickerView then adds nothing.
                if (fromOption.equals("fore")) {
                    foreGround.setImageBitmap(selBmp);
                    addPicStickerView(selBmp);
                    if (mCurrentView != null) {
                        mCurrentView.originalBitmap = selBmp;
                    }
                } else {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), selBmp);
                    backGround.setBackground(bitmapDrawable);
                }
                imageChoose = true;
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_scapephoto_mix);
        mViews = new ArrayList();
        // The foreground preview stays hidden, although myMethod and changeOPacity still set its
        // bitmap.
        foreGround = findViewById(R.id.bottom);
        foreGround.setVisibility(View.GONE);
        backGround = findViewById(R.id.back);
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



        // A single dialog instance is reused, and showPicDialog rebuilds its content each time.
        dialog_new = new Dialog(PhotoMixLand.this);
        // The drawing cache must be enabled before the save button reads frame's cache.
        frame.setDrawingCacheEnabled(true);

        add_fpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blend_layout.setVisibility(View.GONE);
                fromOption = "fore";
                showPicDialog();
            }
        });

        go_to_save.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // Borders are hidden before the cache is built, so they are not captured.
                // ShareFrame opens and this activity finishes only when the save succeeds.
                reoveStickerBorders();
                frame.buildDrawingCache();
                if (saveImageToSDCard(frame.getDrawingCache())) {
                    startActivity(new Intent(PhotoMixLand.this, ShareFrame.class).putExtra("SAVED_IMG", savedImage));
                    finish();
                }
                frame.setDrawingCacheEnabled(false);

            }
        });


        foreGround.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // ACTION_DOWN stores the offset, and ACTION_MOVE places the view at the raw point
                // plus that offset. For example, with the view at x=100 and a touch at rawX=250,
                // the offset is -150; moving the finger to 300 puts the view at 150.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xCoOrdinate = view.getX() - motionEvent.getRawX();
                        yCoOrdinate = view.getY() - motionEvent.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        view.animate().x(motionEvent.getRawX() + xCoOrdinate).y(motionEvent.getRawY() + yCoOrdinate).setDuration(0).start();
                        break;
                }
                return false;
            }
        });

        //choose the background image
        add_bpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blend_layout.setVisibility(View.GONE);
                fromOption = "back";
                showPicDialog();
            }
        });

        //apply blend effect
        blend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a sticker present, the blend controls always open. Otherwise they need a
                // foreground drawable and a loaded picture, or a toast asks the user to choose
                // one.
                if (mCurrentView != null) {
                    blend_layout.setVisibility(View.VISIBLE);




                } else {
                    if (foreGround.getDrawable() != null && imageChoose)
                        blend_layout.setVisibility(View.VISIBLE);


                    else
                        Toast.makeText(PhotoMixLand.this, getString(R.string.choose_imgg), Toast.LENGTH_SHORT).show();

                }
            }
        });

        opacitybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags apply, and the progress value is used directly as the paint
                // alpha.
                if (fromUser) {
                    changeOPacity(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        outerTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A zero radius would make every gradient start and end at the same point, so it
                // is skipped.
                if (fromUser && progress > 0) {


                    myMethod(progress);


                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        // Optional file paths passed in by the caller. The foreground path becomes a sticker in
        // the same way a gallery pick does, while the background path fills the background view.
        if (getIntent().hasExtra("foreB")) {

            Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("foreB"));
            foreGround.setImageBitmap(bitmap);
            addPicStickerView(bitmap);
            if (mCurrentView != null) {
                mCurrentView.originalBitmap = bitmap;
            }
            imageChoose = true;

        }
        // If decoding fails, the drawable wraps a null bitmap, yet imageChoose is still set to
        // true.
        if (getIntent().hasExtra("backB")) {

            Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("backB"));
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            backGround.setBackground(bitmapDrawable);
            imageChoose = true;

        }
    }


    @Override
    public void onRequestPermissionsResult(int i1, @NonNull String[] strings, @NonNull int[] ints) {
        super.onRequestPermissionsResult(i1, strings, ints);
        // Only the camera request is handled, and only the first result, the camera grant, is
        // checked. A grant does nothing further, so the user taps the camera again; a denial or an
        // empty result opens the dialog.
        if (i1 == PERMISSION_CAMERA_REQUEST_CODE) {

            if (ints.length > 0 && ints[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                showCamPermisionDialog();
            }
        }
    }

    public void requestCameraPermission() {
        // The permission lists match what checkStoragePermission tests for each API level, so a
        // full grant lets the camera button launch next time.
        ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA_REQUEST_CODE);
    }


    /**
     * createBitmap with the matrix shifts the result to fit the rotated bounds, so width and
     * height swap for 90 and 270. For example, a 400x300 picture rotated by 90 becomes 300x400.
     * The filter flag smooths the result.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    //save image to sd card
    public boolean saveImageToSDCard(Bitmap bitmap2) {
        boolean isSaved = false;
        try {
            if (bitmap2 != null) {
                // Below API 30, the folder sits under the external storage root; from 30 on, it
                // sits under the public DCIM directory.
                String str2 = (Build.VERSION.SDK_INT < 30) ? Environment.getExternalStorageDirectory().toString() : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
                File path = new File(str2);

                // If the folder cannot be written, nothing is saved and false is returned.
                if (path.canWrite()) {

                    File file = new File(path, getString(R.string.app_name));
                    file.mkdirs();

                    // Takes the first index whose file does not exist yet. For example, if index 0
                    // and index 1 are taken, the picture is saved with index 2.
                    for (int i = 0; i < 2147483647; i++) {
                        this.imageFileN =
                                new File(file, (getString(R.string.app_name) + i) + ".png");
                        if (!this.imageFileN.exists()) {
                            this.imageFileN.createNewFile();
                            ContentValues values = new ContentValues();
                            this.savedImage = this.imageFileN.getAbsolutePath();
                            values.put(MediaStore.Images.Media.DATA, this.imageFileN.getAbsolutePath());
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                            try {
                                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            } catch (IllegalArgumentException e) {
                                // Media stores from API 29 refuse a _data path; the file is saved all the same.
                            }
                            break;
                        }
                    }

                    // Writes into the file reserved by the loop; any exception from here on is
                    // caught below and leaves isSaved false.
                    FileOutputStream fos = new FileOutputStream(this.imageFileN);

                    // Compressed as JPEG at quality 70; isSaved turns true only after the stream
                    // closes without an exception.
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                    fos.close();

                    isSaved = true;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isSaved;
    }

    public void showPicDialog() {
        // Only builds and shows the dialog when it is not already visible, so repeated taps do not
        // stack listeners on a shown dialog.
        if (dialog_new == null || !dialog_new.isShowing()) {
            dialog_new.getWindow().setBackgroundDrawableResource(R.drawable.popup_bg);
            dialog_new.setCancelable(true);
            dialog_new.setContentView(R.layout.pic_dialog);

            RelativeLayout gallery = dialog_new.findViewById(R.id.gallery);
            RelativeLayout camera = dialog_new.findViewById(R.id.camera);

            ImageView iv_close = dialog_new.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_new.dismiss();
                }
            });

            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The camera starts only when both camera and storage access are held;
                    // otherwise both are requested. The dialog closes either way.
                    if (checkCameraPermission() && checkStoragePermission()) {
                        launchCamera();
                    } else {
                        requestCameraPermission();
                    }
                    dialog_new.dismiss();
                }
            });


            gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The read permission depends on the API level: the photos permission from 33,
                    // external storage below.
                    String read = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                    if ((ContextCompat.checkSelfPermission(PhotoMixLand.this, read) != PackageManager.PERMISSION_GRANTED)) {

                       // Request code 200 is not handled in onRequestPermissionsResult, so after
                       // granting, the user taps the gallery again. The dialog stays open on this
                       // path because of the early return.
                       ActivityCompat.requestPermissions(PhotoMixLand.this, new String[]{read},
                                200);
                        return;
                    }

                    // The picked item's uri comes back through onActivityResult under
                    // RESULT_LOAD_IMAGE.
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);


                    startActivityForResult(i, RESULT_LOAD_IMAGE);
                    dialog_new.dismiss();
                }
            });

            dialog_new.show();

        }

    }
}
