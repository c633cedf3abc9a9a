/*
 * Editing screen for one frame image. onCreate reads the chosen frame from the Intent, decodes it
 * from the app's download folder into universalBitmap, and builds matching static lists of frame
 * and thumbnail paths from SplashActivity.BlendList. A global layout listener waits until bgLayout
 * has a size, then sets mOutputScale and calls setBitmap, which fits a PhotoLayout into bgLayout
 * at xValue and yValue. setBitmapfromAdapter replaces those coordinates and the background name by
 * list index. Gallery or camera paths go into CommonMethods.INSTANCE, and the save label passes
 * the rendered bitmap to the next screen through that same shared object.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.ItemAdapter;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.utils.FileUtilsAll;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.utils.PhotoData;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.views.PhotoLayout;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.widget.BlendBean;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.NativeAdHelpers;

public class SingleFrameActivity extends AppCompatActivity {

    /**
     * Holds the camera output path between launchCamera, which stores it, and onActivityResult,
     * which reads it back for CAMERA_REQUEST.
     */
    public PhotoData photoData;
    /**
     * The gallery-or-camera chooser. It is created once in onCreate and reconfigured by
     * openCamGaldialog on each opening, so it must exist before any add-picture click.
     */
    public Dialog dialog_new;
    /**
     * Host for the PhotoLayout. Its measured width and height drive both mOutputScale and the
     * fitted view size, and both read as 0 before the first layout pass.
     */
    public LinearLayout bgLayout;
    public PhotoLayout mPhotoLayout;
    public TextView addPic, framesText;
    public FrameLayout frameLayout;
    public RecyclerView edit_recycle;
    /**
     * Stays 1.0 until the layout listener replaces it with calculateOutputScaleFactor applied to
     * bgLayout's size.
     */
    public float mOutputScale = 1.0f;
    /**
     * Full frame paths and their thumbnails, kept at matching indices. The lists are static, so
     * each onCreate clears them before filling them to avoid appending to a previous screen's
     * entries.
     */
    public static ArrayList singleFramesShortList = new ArrayList();
    public static ArrayList singleFramesShortList_thumb = new ArrayList();
    /**
     * Request code for the gallery pick, checked in onActivityResult.
     */
    public static int RESULT_LOAD_IMAGE = 1;
    /**
     * PERMISSION_REQUEST_CODE and PERMISSION__STORAGE_REQUEST_CODE share the value 200, and
     * onRequestPermissionsResult takes no action for 200.
     */
    public static final int PERMISSION_REQUEST_CODE = 200;
    public static final int PERMISSION__STORAGE_REQUEST_CODE = 200;
    public static final int CAMERA_REQUEST = 1888;
    /**
     * onRequestPermissionsResult examines results with this code only, and a denial under it opens
     * showCamPermisionDialog.
     */
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 201;
    /**
     * Chooses the CommonMethods.INSTANCE slot for a picked image: 1 selects firstPhotoPath and any
     * other value selects secondPhotoPath. openCamGaldialog sets it.
     */
    public int photoPosition = 1;
    /**
     * Index in singleFramesShortList of the first frame whose path matches the chosen frame. It
     * stays 0 when nothing matches, and prepareList does not scroll for 0.
     */
    public int scrollTOPos;
    /**
     * The "fromFea" extra. It is used lowercased as a folder in the frame paths and unchanged as
     * the local file folder; when it is null no frame list is built.
     */
    public String fromMain;
    public int pos;
    /**
     * The "NAME" extra. An https value selects the local file to decode, and its last path segment
     * determines scrollTOPos.
     */
    public String posName;
    /**
     * Decoded frame image. When it stays null, the layout listener finishes the activity and
     * setBitmapfromAdapter returns early.
     */
    public Bitmap universalBitmap;
    public TextView saveImage;
    /**
     * xCoOrdinates, yCoOrdinates and imageBackground are read at the same index by
     * setBitmapfromAdapter.
     */
    public List xCoOrdinates;
    public double xValue;
    public double yValue;
    public List yCoOrdinates;
    public List imageBackground;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch needs a non-null Intent, a non-null URI, and a path FileUtilsAll can
        // resolve. If any of these is missing, the stored paths and the layout stay untouched.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                String finalPath = FileUtilsAll.getPath(SingleFrameActivity.this, imageUri);
                if (finalPath != null) {
                    if (photoPosition == 1) {
                        CommonMethods.INSTANCE.firstPhotoPath = finalPath;
                    } else {
                        CommonMethods.INSTANCE.secondPhotoPath = finalPath;
                    }
                    // setBitmap then rebuilds the PhotoLayout from universalBitmap and the current
                    // xValue and yValue.
                    setBitmap();
                }
            }
        }
        // The camera branch does not use data, since the image goes to the file named in
        // EXTRA_OUTPUT, whose path launchCamera saved in photoData.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            if (photoPosition == 1) {
                CommonMethods.INSTANCE.firstPhotoPath = photoData.getUriPath();
            } else {
                CommonMethods.INSTANCE.secondPhotoPath = photoData.getUriPath();
            }
            setBitmap();
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_frame_edit);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Publishes this instance in the static sfa field, which each new instance overwrites.
        sfa = this;

        // Literal coordinate lists that setBitmapfromAdapter passes unchanged to PhotoLayout as
        // xValue and yValue.
        xCoOrdinates = Arrays.asList(
                409.56, 231.335, 262.71, 8.81, 498.086,
                140.97, 468.69, 62.87, 478.49, 110.016,
                255.44, 440.81, 274.28, 9.79, 405.4,
                107.07, 214.75, -42.95, 242.63, -24.866,
                90.42, -40.1, -22.98, 457.018, 453.89,
                518.83, 394.47, 510.89, -24.866, 212.49,
                -39.18, -65.95, 441.571, 475.63, 12.668,
                449.1, -45.21, 437.411, 30.89, 446.45,
                445.33, 176.32, 404.63, 454.72, 464.66,
                412.35, 387.74, 180.09, 400.88, 196.67,
                349.35, 390.56, 379.02, 2.26, -6.78,
                47.48, 10.94, 394.09, -20.56, 257.68,
                218.52, 376.76, 431.449, 460.409, 32.48,
                262.6, 326.467, 258.46, 145.45, 196.3,
                30.69, 1.41, 193.28, 9.17, 197.42,
                128.1, 148.08, 164.27, -76.48, -94.215,
                348.91, 431.02, 426.5, -29.116, 426.76,
                452.12, -48.97, -11.98, 445.73, 434.036,
                34.45, 450.61, -16.3, 15.07, 340.99,
                413.91, 7.14, 429.9, 448.74, 358.53,
                412.56, 411.42, 450.62, 31.52, 489.79,
                -16.11, 41.39, 420.33, 365.75, -17.33,
                -19.96, 219.26, -3.014, 21.3, -24.11,
                342.1, 196.22, 373.36, 380.91, 218.9,
                2.82, 370.12, 101.67, 87.41, 164.3,
                293.87, 7.76, 410.78, -33.89, 207.59,
                155.22, 5.239, 61.39, -117.88, 387.31,
                395.46, 349.26, 402.38, 477.74, -150.729,
                0.32, 419.34, 366.97, 480.0, 397.112,
                430.268, 428.76, 433.65, 434.03, 420.11,
                390.88, 32.4, 411.94, 347.42, 25.99,
                476.23, 426.5, 419.13, -25.99, 440.28,
                -117.91, 48.58, 82.88, 342.85, 397.11,
                231.33, 47.07, 217.77, 15.07, 36.169,
                -7.53, 36.71, 31.72, 225.3, -25.62,
                -23.603
        );

        yCoOrdinates = Arrays.asList(
                35.389, -33.883, -11.698, 9.88, 149.83,
                -42.97, -24.84, -67.766, 212.7, -108.802,
                21.082, 13.55, -44.424, -45.93, 75.29,
                -47.43, -45.177, -51.2, -66.63, 174.58,
                112.94, -32.83, -29.36, -50.82, 213.2,
                99.38, -73.022, 170.477, 112.31, -79.81,
                -129.5, -51.39, -68.51, -64.001, -14.682,
                -16.57, 7.138, -48.18, 60.23, 27.1,
                -42.79, 67.013, 23.26, 24.71, -49.18,
                4.57, 102.1, -109.17, 84.33, 87.2,
                22.72, 18.98, 54.21, 2.25, -31.62,
                -23.35, -64.001, -18.82, 16.72, 6.77,
                -67.76, -51.95, -20.97, -32.37, -76.29,
                28.61, -0.75, 15.059, 26.08, -31.62,
                14.12, 3.53, 7.52, 16.94, 5.27,
                13.55, -10.54, 75.29, -67.76, -57.94,
                -4.51, 6.02, 7.16, -23.34, 7.16,
                -28.61, -62.87, 4.37, -17.31, 53.46,
                51.03, -30.87, 110.68, 128.37, 36.89,
                16.08, -14.3, 6.77, -43.67, 17.31,
                -49.69, -33.13, -6.023, 20.32, -70.02,
                -17.31, 23.96, -18.82, 29.65, -33.86,
                42.16, 33.11, 105.77, -73.84, 79.06,
                -40.57, 14.3, -21.83, -69.27, 55.71,
                -12.709, -50.61, 37.78, 38.68, -88.59,
                44.42, -26.83, 47.54, 8.098, -14.306,
                36.14, 62.09, 37.08, -128.042, 15.05,
                26.35, 5.64, -12.04, 54.96, -17.927,
                1.44, 133.2, -11.29, 130.05, 82.82,
                35.76, 55.71, 27.1, 136.64, 62.49,
                13.553, -35.38, 30.118, 57.6, -14.3,
                -62.872, 52.7, 7.52, -6.02, -32.37,
                -4.942, 30.11, 45.17, 43.67, 48.18,
                38.4, 40.65, -18.82, -38.4, -19.57,
                3.764, 35.29, -16.93, -10.54, 31.62,
                -44.269
        );

        imageBackground = Arrays.asList("single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "cakef_14",
                "single_trending_1", "single_trending_1", "single_trending_1", "cakef_10", "single_trending_1",
                "cakef_8", "cakef_7", "single_trending_1", "cakef_5", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "beachf_12", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "hoarding_14", "single_trending_1", "hoarding_12", "single_trending_1", "hoarding_10",
                "single_trending_1", "hoarding_8", "single_trending_1", "hoarding_6", "single_trending_1",
                "single_trending_1", "hoarding_3", "hoarding_2", "hoarding_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "waterfall_9",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "wild_2", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1", "single_trending_1",
                "single_trending_1"

        );

        photoData = new PhotoData(this);
        // One combined permission request fires on every onCreate without waiting for a result.
        // Only a camera denial gets handled, in onRequestPermissionsResult.
        boolean needCamera = ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED;
        List<String> pendingPermissions = new ArrayList<>();
        if (needCamera) {
            // CAMERA is added first, so when the request uses code 201, grantResults[0] is the
            // camera result that onRequestPermissionsResult checks.
            pendingPermissions.add(Manifest.permission.CAMERA);
        }
        // READ_MEDIA_IMAGES only exists from API 33 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            // Below API 33 both storage permissions are requested together.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        if (!pendingPermissions.isEmpty()) {
            // Code 201 is used whenever CAMERA is missing, which routes its denial to the camera
            // dialog. A storage-only request uses 200, whose result is ignored.
            ActivityCompat.requestPermissions(
                    this,
                    pendingPermissions.toArray(new String[0]),
                    needCamera ? PERMISSION_CAMERA_REQUEST_CODE : PERMISSION__STORAGE_REQUEST_CODE
            );
        }


        // The flag is false until changeImgWithDouble shows its notice and writes true straight
        // away, so later launches skip the notice.
        SharedPreferences settings = getApplicationContext().getSharedPreferences("N_Photo_Frames", Context.MODE_PRIVATE);
        boolean isDoublePop = settings.getBoolean("isDoublePop", false);
        if (!isDoublePop) {
            changeImgWithDouble();
        }

        addPic = findViewById(R.id.btn_gallery);
        // Created empty here; openCamGaldialog later fills in its window background, layout and
        // listeners.
        dialog_new = new Dialog(this);

        bgLayout = findViewById(R.id.photo_editor_view);
        edit_recycle = findViewById(R.id.cat_recycle);
        framesText = findViewById(R.id.frames_txt);
        saveImage = findViewById(R.id.savehere);
        frameLayout = findViewById(R.id.frameLayout);

        singleFramesShortList.clear();
        singleFramesShortList_thumb.clear();

        // Without a "POSITION" extra, posName and fromMain stay null. No frame list is built and
        // no bitmap is decoded, so the layout listener finishes the activity.
        pos = 1;
        if (getIntent().hasExtra("POSITION")) {
            pos = getIntent().getIntExtra("POSITION", 1);
            posName = getIntent().getStringExtra("NAME");
            fromMain = getIntent().getStringExtra("fromFea");
            xValue = getIntent().getDoubleExtra("xValue", 0);
            yValue = getIntent().getDoubleExtra("yValue", 0);
        }

        // The frame list is built only when BlendList has entries and the caller passed "fromFea".
        if (SplashActivity.BlendList != null && SplashActivity.BlendList.size() > 0 && fromMain != null) {
            boolean fil = false;

            for (int i = 0; i < SplashActivity.BlendList.size(); i++) {
                BlendBean b = SplashActivity.BlendList.get(i);
                // While the cloud frame prefix is null or empty, every entry is skipped.
                if (!(CloudDatabase.getInstance().getFramePathPrefix() == null) && !CloudDatabase.getInstance().getFramePathPrefix().equals("")) {
                    // getCount must be a decimal integer string; otherwise parseInt throws
                    // NumberFormatException and onCreate fails.
                    int c = Integer.parseInt(b.getCount());
                    String seasonName = b.getOrientation();

                    // Every orientation except "portrait" is listed.
                    if (!seasonName.equals("portrait")) {
                        // Counting down lists files from the highest number to 1. Example: frame
                        // prefix P, fromMain "Nature", folder "lake", file prefix "lake_" and
                        // count 3 give P + "nature/lake/lake_3.png", then lake_2 and lake_1. Each
                        // gets a matching .jpg thumbnail path under the thumb prefix.
                        for (int cnt = c; cnt >= 1; cnt--) {
                            String path = (CloudDatabase.getInstance().getFramePathPrefix() + fromMain.toLowerCase() + "/" + b.getFolderName() + "/" + b.getFilePrefix()) + cnt + ".png";
                            String tpath = (CloudDatabase.getInstance().getThumbPathPrefix() + fromMain.toLowerCase() + "/" + b.getFolderName() + "/" + b.getFilePrefix()) + cnt + ".jpg";
                            singleFramesShortList_thumb.add(tpath);
                            singleFramesShortList.add(path);

                            // posName must be non-null here. Example: ".../lake_2.png" gives the
                            // last segment "lake_2.png" and the key "lake". contains checks the
                            // whole path, so a match in the folder part also counts.
                            String[] splitfileName = posName.split("/");
                            if (splitfileName.length > 0) {
                                String fileNEwName = splitfileName[splitfileName.length - 1];
                                String[] cellName = fileNEwName.split("_");
                                if (path.contains(cellName[0])) {
                                    // fil keeps only the first match, so scrollTOPos points at the
                                    // highest-numbered file of the first matching group.
                                    if (!fil) {
                                        scrollTOPos = singleFramesShortList.size() - 1;
                                        fil = true;
                                    }
                                }

                            }
                        }

                    }
                }
            }


        }

        // The three handlers call back into openFrames, openCamGaldialog with position 1, and
        // reoveStickerBorders.
        framesText.setOnClickListener(new SingleFrameActivity$1(this));

        addPic.setOnClickListener(new SingleFrameActivity$2(this));

        frameLayout.setOnClickListener(new SingleFrameActivity$3(this));


        // An https posName is mapped to the downloaded file named by its last segment, in the
        // folder the frame browser downloads to (getStoragePath). decodeFile yields
        // null when that file is missing or unreadable, and the layout listener then finishes the
        // activity.
        if (posName != null) {
            if (posName.contains("https")) {
                String[] splitfileName = posName.split("/");

                universalBitmap = BitmapFactory.decodeFile(new File(CommonMethods.getStoragePath(getApplicationContext().getPackageName() + "/Files/" + fromMain + "/" + splitfileName[splitfileName.length - 1])).getAbsolutePath());

            }
        }
        // Layout work waits for this listener because bgLayout reports a size of 0 until it is
        // measured.
        bgLayout.getViewTreeObserver().addOnGlobalLayoutListener(new SingleFrameActivity$4(this));

        saveImage.setOnClickListener(new SingleFrameActivity$5(this));

    }

    /**
     * Returns 640 divided by the shorter side, so output is enlarged when the view is small and
     * never shrunk. Example: 1080×1920 gives 1080/640 = 1.6875, so the result is 1.0. 480×800
     * gives 0.75, so the result is about 1.333. A side of 0 gives 0, which the > 0 test turns into
     * 1.0.
     */
    public float calculateOutputScaleFactor(int width, int height) {
        int res = Math.min(height, width);
        final int XHDPI_RES = 640;
        float scaleFactor = (float) res / XHDPI_RES;
        return scaleFactor < 1.0f && scaleFactor > 0F ? 1.0f / scaleFactor : 1.0f;
    }


    /**
     * Fits a bitmap inside bgLayout while keeping its aspect ratio, scaling up as well as down.
     * Example with a 1000×1000 view: 2000×1000 gives ratios 2.0 and 1.0, so 1000×500. 1000×2000
     * gives 500×1000. 500×250 gives ratios 0.5 and 0.25, so 1000×500. When the ratios are equal,
     * the width branch wins.
     */
    public int[] calculateThumbnailSize(int width, int height) {
        int[] size = new int[2];
        float widthRatio = (float) width / (float) getPhotoViewWidth();
        float heightRatio = (float) height / (float) getPhotoViewHeight();
        float resr = Math.max(widthRatio, heightRatio);

        if (resr == widthRatio) {
            size[0] = getPhotoViewWidth();
            size[1] = ((int) (height / resr));
        } else {
            size[0] = ((int) (width / resr));
            size[1] = getPhotoViewHeight();
        }

        return size;
    }

    /**
     * Each call builds a new ItemAdapter over the thumbnail list and the full paths and shows the
     * list vertically. mPos is passed to the adapter unchanged.
     */
    private void prepareList(ArrayList arrayList, ArrayList path, int mPos) {
        edit_recycle.setHasFixedSize(true);
        final  LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(SingleFrameActivity.this, RecyclerView.VERTICAL, false);
        ItemAdapter itemAdapter = new ItemAdapter(SingleFrameActivity.this, arrayList, path, mPos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SingleFrameActivity.this, LinearLayoutManager.VERTICAL, false);
        edit_recycle.setLayoutManager(linearLayoutManager);
        edit_recycle.setItemAnimator(new DefaultItemAnimator());
        edit_recycle.setAdapter(itemAdapter);
        edit_recycle.setVisibility(View.VISIBLE);


        // Position 0 is already the top, so scrolling is needed only for later indices.
        if (scrollTOPos > 0) {
            edit_recycle.scrollToPosition(scrollTOPos);
        }
    }

    /**
     * Shows the frame list over the static thumbnail and path lists filled in onCreate, passing
     * 1101 through to ItemAdapter.
     */
    final void openFrames() {
        prepareList(singleFramesShortList_thumb, singleFramesShortList, 1101);

    }


    /**
     * Only hides the frame list and changes nothing else in the layout; both the add-picture
     * button and the frame-area tap use it.
     */
    public void reoveStickerBorders() {
        edit_recycle.setVisibility(View.GONE);

    }


    /**
     * Shows a non-cancelable notice whose one button dismisses it. isDoublePop is written right
     * after show, so the flag is stored even if the notice is never confirmed.
     */
    private void changeImgWithDouble() {
        final Dialog dialog = new Dialog(SingleFrameActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_dilog_box_delete_both);

        TextView text = dialog.findViewById(R.id.text);
        TextView heading = dialog.findViewById(R.id.heading);
        heading.setText(R.string.double_dialog_head);
        text.setText(R.string.double_dialog_txt);
        Button dialogButton = dialog.findViewById(R.id.dialogButtonOvertitle);

        dialogButton.setText(R.string.ok_txt);

        dialogButton.setOnClickListener(new SingleFrameActivity$6(this, dialog));

        dialog.show();
        SharedPreferences settings = getApplicationContext().getSharedPreferences("N_Photo_Frames",
                0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("isDoublePop", true);
        editor.apply();

    }

    /**
     * Creates an empty, uniquely named .jpg in the app's own Pictures directory: "JPEG_" +
     * yyyyMMdd_HHmmss + "_" + random characters from createTempFile. Throws IOException when the
     * directory cannot be written.
     */
    private File createImageFiles() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = NativeAdHelpers.concatThreeStrings("JPEG_", timeStamp,
                "_");
        File storageDir = getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * Asks for CAMERA alone with code 201. A denial comes back to onRequestPermissionsResult and
     * shows the camera dialog again.
     */
    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(SingleFrameActivity.this, new String[]{
                Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        // An empty grantResults array, which occurs when the request is interrupted, is treated as
        // a denial, and so is a refusal of the first permission in the request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showCamPermisionDialog();
            }
        }
    }

    /**
     * Requests both storage permissions with code 200, whose result onRequestPermissionsResult
     * does not act on.
     */
    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(SingleFrameActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    /**
     * -1 is PackageManager.PERMISSION_DENIED, so the early return and the final comparison agree.
     * The method returns true only when CAMERA is granted.
     */
    public boolean checkCameraPermission() {
        int read = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (read == -1) return false;
        return
                ContextCompat
                        .checkSelfPermission(
                                this,
                                Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when both the read and the write storage permissions are granted.
     */
    public boolean checkStoragePermission() {
        int read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return
                read == PackageManager.PERMISSION_GRANTED &&
                        write == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Set to the newest instance at the start of onCreate.
     */
    public static SingleFrameActivity sfa;

    /**
     * Requires setBitmap to have built mPhotoLayout. Copies the layout's bitmap into a new
     * ARGB_8888 bitmap of the same size, then recycles the source, so the caller owns the only
     * live copy.
     */
    public Bitmap createOutputImage() {
        Bitmap baseBitmap = mPhotoLayout.createBitmap();
        Bitmap finalBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(baseBitmap, 0f, 0f, new Paint(Paint.ANTI_ALIAS_FLAG));
        baseBitmap.recycle();
        return finalBitmap;
    }

    /**
     * A pos of -1 keeps the current photoPosition. The dialog is configured only while it is not
     * showing, and each configuration attaches fresh close, gallery and camera handlers. The
     * repeated lifecycle checks stop the dialog from being shown for a finishing or destroyed
     * activity.
     */
    public void openCamGaldialog(int pos) {
        if (!isFinishing() && !isDestroyed()) {
            if (!isFinishing()) {
                if (pos != -1)
                    photoPosition = pos;
                if (dialog_new == null || !dialog_new.isShowing()) {

                    dialog_new.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
                    dialog_new.setCancelable(true);
                    dialog_new.setContentView(R.layout.choose_image_option_dialog);
                    RelativeLayout gallery = dialog_new.findViewById(R.id.galelayout);
                    RelativeLayout camera = dialog_new.findViewById(R.id.cameralayout);
                    ImageView close = dialog_new.findViewById(R.id.close);

                    close.setOnClickListener(new SingleFrameActivity$7(this));

                    gallery.setOnClickListener(new SingleFrameActivity$8(this));


                    camera.setOnClickListener(new SingleFrameActivity$9(this));
                    if (!isFinishing() && !isDestroyed()) {
                        if (dialog_new != null && !dialog_new.isShowing()) {
                            dialog_new.show();
                        }
                    }


                }
            }
        }
    }

    /**
     * Reads the MediaStore DATA column from the first row for the URI. When the query returns no
     * cursor, the URI's own path is returned instead.
     */
    public String getPathFromUri(Context mContext, Uri mUri) {
        String mResults = null;
        String[] mProjection = {MediaStore.Images.Media.DATA};
        ContentResolver mResolver = mContext.getContentResolver();
        Cursor mCursor = mResolver.query(mUri, mProjection, null, null, null);
        if (mCursor == null) {
            mResults = mUri.getPath();
        } else {
            int mIndex = mCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            mCursor.moveToFirst();
            mResults = mCursor.getString(mIndex);
            mCursor.close();
        }
        return mResults;
    }


    /**
     * Does nothing without camera permission. On IOException the camera is not started and a
     * message is shown.
     */
    public void launchCamera() {
        if (ContextCompat
                .checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = null;
            try {
                photoFile = createImageFiles();
                // The file is shared with the camera app through a FileProvider URI whose
                // authority is the package name plus ".provider", which has to match the app's
                // declared provider.
                Uri photoURI = FileProvider.getUriForFile(
                        SingleFrameActivity.this,
                        getApplicationContext().getPackageName() + ".provider",
                        photoFile
                );
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The plain file path is saved before launching, because the CAMERA_REQUEST branch
                // of onActivityResult reads it back from photoData.
                photoData.saveUriPath(Uri.fromFile(photoFile).getPath());
                // Without an app that handles ACTION_IMAGE_CAPTURE, nothing is launched.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, CAMERA_REQUEST);
                }


            } catch (IOException ex) {
                Toast.makeText(SingleFrameActivity.this, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Needs bgLayout measured and mOutputScale set, which is why the layout listener calls it.
     * Builds a new PhotoLayout from universalBitmap at xValue and yValue, sizes it with
     * calculateThumbnailSize, and replaces whatever bgLayout held. A null bitmap leaves the layout
     * unchanged.
     */
    public void setBitmap() {

        if (universalBitmap != null) {
            int[] thumbSize = calculateThumbnailSize(
                    universalBitmap.getWidth(),
                    universalBitmap.getHeight()
            );

            mPhotoLayout = new PhotoLayout(this, universalBitmap, xValue, yValue, false);

            mPhotoLayout.setViewSize(
                    thumbSize[0],
                    thumbSize[1],
                    mOutputScale
            );

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    thumbSize[0], thumbSize[1]
            );

            bgLayout.removeAllViews();
            bgLayout.addView(mPhotoLayout, params);

        }

    }

    /**
     * Returns 0 until bgLayout has been laid out, and likewise for the height getter below.
     */
    private int getPhotoViewWidth() {
        return bgLayout.getWidth();
    }

    private int getPhotoViewHeight() {
        return bgLayout.getHeight();
    }


    /**
     * Repositions the frame for a list index. The coordinates and background name at that index
     * replace xValue, yValue and CommonMethods.INSTANCE.backgroundName, then the PhotoLayout is
     * rebuilt as in setBitmap. Example: index 0 gives 409.56, 35.389 and "single_trending_1".
     */
    public void setBitmapfromAdapter(int position) {
        // A missing bitmap, or an index beyond the x or y list, returns before anything changes.
        if (universalBitmap == null || xCoOrdinates.size() <= position || yCoOrdinates.size() <= position) return;
        xValue = (double) xCoOrdinates.get(position);
        yValue = (double) yCoOrdinates.get(position);


        String bg = (String) imageBackground.get(position);

        CommonMethods.INSTANCE.backgroundName = bg;

        if (universalBitmap != null) {
            int[] thumbSize = calculateThumbnailSize(
                    universalBitmap.getWidth(),
                    universalBitmap.getHeight()
            );

            mPhotoLayout = new PhotoLayout(this, universalBitmap, xValue, yValue, false);

            mPhotoLayout.setViewSize(
                    thumbSize[0],
                    thumbSize[1],
                    mOutputScale
            );

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    thumbSize[0], thumbSize[1]
            );

            bgLayout.removeAllViews();
            bgLayout.addView(mPhotoLayout, params);

        }

    }


    /**
     * Builds an alert with the builder's default cancelable setting. Its positive handler does
     * nothing, and its negative handler finishes the activity.
     */
    public void showPermisionDialog1() {
        AlertDialog.Builder alert = new AlertDialog.Builder(SingleFrameActivity.this);

        alert.setMessage(getString(R.string.permission_info));
        alert.setTitle(getString(R.string.permission_title));

        alert.setPositiveButton(getString(R.string.GotoSetting), new SingleFrameActivity$12(this));

        alert.setNegativeButton(getString(R.string.cancel_txt), new SingleFrameActivity$13(this));
        alert.create().show();
    }

    /**
     * Non-cancelable, so the user must choose: the positive button requests CAMERA again and the
     * negative button finishes the activity. Another denial shows this dialog once more.
     */
    private void showCamPermisionDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(SingleFrameActivity.this);

        alert.setMessage(getString(R.string.permission_info));
        alert.setCancelable(false);
        alert.setTitle(getString(R.string.permission_title));

        alert.setPositiveButton(getString(R.string.GotoSetting), new SingleFrameActivity$10(this));

        alert.setNegativeButton(getString(R.string.cancel_txt), new SingleFrameActivity$11(this));
        alert.create().show();
    }


}
