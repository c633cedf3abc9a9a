/*
 * Shows one downloaded frame bitmap inside bgLayout as a PhotoLayout, lets the user fill its two
 * photo slots from the gallery or the camera, and passes the composed picture on to
 * LandacepEditframesActivity. onCreate reads the frame's file name and placement values from the
 * launching intent, fills the static frame URL lists for the picker, requests permissions, and
 * waits until bgLayout has been measured before building the first layout. Each picked photo path
 * is stored in CommonMethods.INSTANCE, in the slot chosen by photoPosition, and setBitmap then
 * rebuilds the PhotoLayout from universalBitmap and the current xValue, yValue, dxValue, dyValue
 * and mOutputScale. setBitmapfromAdapter(i) swaps in those four values and the background name
 * from index i of the placement tables. Saving copies the layout's output bitmap and hands it over
 * through CommonMethods.INSTANCE.outputBitmap.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.ViewTreeObserver;
import android.view.Window;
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

/**
 * Holds the frame bitmap, its placement values and the current PhotoLayout as fields, so that the
 * dialogs, the activity results and the layout listener can all rebuild the same view.
 */
public class DoubleFrameActivity extends AppCompatActivity {
    /**
     * Shares the value 200 with PERMISSION__STORAGE_REQUEST_CODE, so a result for either one
     * carries the same request code.
     */
    public static final int PERMISSION_REQUEST_CODE = 200;
    public static final int PERMISSION__STORAGE_REQUEST_CODE = 200;
    /**
     * The only request code that onRequestPermissionsResult acts on; each camera permission
     * request in this class uses it.
     */
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 201;

    /**
     * Replaced by a new instance on every setBitmap or setBitmapfromAdapter call;
     * createOutputImage reads whichever instance is current, so it must not be called before the
     * first layout exists.
     */
    public PhotoLayout mPhotoLayout;
    /**
     * Frame image decoded in onCreate from the downloaded file. When it is null, no layout is
     * built and the layout listener closes the screen.
     */
    public Bitmap universalBitmap;
    public int pos;
    public PhotoData photoData;
    public RecyclerView edit_recycle;
    /**
     * Placement values passed to each new PhotoLayout. They start as intent extras (defaulting to
     * 0) and are overwritten by setBitmapfromAdapter.
     */
    public double xValue, yValue;
    /**
     * Extra scale passed to setViewSize. It stays 1.0 until the layout listener recomputes it from
     * bgLayout's measured size.
     */
    public float mOutputScale = 1.0F;
    public double dxValue;
    public double dyValue;
    /**
     * Created once in onCreate and reused by openCamGaldialog, which resets its content each time
     * it is shown.
     */
    public Dialog dialog_new;
    /**
     * Request code for the gallery picker. onActivityResult matches it to the picked image result.
     */
    public static int RESULT_LOAD_IMAGE = 1;

    /**
     * Static, so the frame URLs outlive a single instance; onCreate clears both lists before
     * filling them, which keeps frames from piling up across launches. Indexes in the two lists
     * match one to one.
     */
    public static ArrayList doubleFramesShortList = new ArrayList();
    public static ArrayList doubleFramesShortListThumb = new ArrayList();
    /**
     * Slot the next picked photo fills: 1 means firstPhotoPath, and any other value means
     * secondPhotoPath.
     */
    public int photoPosition =1;
    public FrameLayout frameLayout;
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static DoubleFrameActivity dfa ;
    public TextView framesText, saveImage;
    public String fromMain;
    public String posName;


    public LinearLayout bgLayout;
    /**
     * Per-frame placement tables filled in onCreate; setBitmapfromAdapter reads index i from each,
     * so values that share an index describe the same frame.
     */
    public List xCoOrdinates;
    public List dxCoOrdinates;
    public List yCoOrdinates;
    public List dyCoOrdinates;
    public List imageBackground;


    /**
     * Handles results for both photo sources. Each branch stores the new path in the slot chosen
     * by photoPosition and then calls setBitmap, so the rebuilt layout is created after the path
     * is in place.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        String filePath;
        super.onActivityResult(i, i2, intent);
        // A gallery result is used only when it succeeded and carries a data URI that FileUtilsAll
        // can turn into a file path; otherwise nothing changes.
        if (i == RESULT_LOAD_IMAGE && i2 == RESULT_OK && intent != null) {
            Uri selectedImage = intent.getData();
            if (selectedImage != null) {
                filePath = FileUtilsAll.getPath(this, selectedImage);

                if (filePath != null) {
                    if (photoPosition==1){
                        CommonMethods.INSTANCE.firstPhotoPath  = filePath;
                    }else {
                        CommonMethods.INSTANCE.secondPhotoPath  = filePath;
                    }
                    setBitmap();
                }
            }
        }

        // The camera writes into the file that launchCamera passed as EXTRA_OUTPUT, so the path
        // comes from photoData rather than from the result intent, which may be null here.
        if (i == CAMERA_REQUEST && i2 == RESULT_OK) {
            if (photoPosition==1){
                CommonMethods.INSTANCE.firstPhotoPath  = photoData.getUriPath();
            }else {
                CommonMethods.INSTANCE.secondPhotoPath = photoData.getUriPath();
            }
            setBitmap();
        }
    }

    /**
     * Switches to the placement values stored at index i while keeping the same frame bitmap. For
     * example, i = 0 gives x = -169.46, y = -32.48, dx = 358.69, dy = 7.766 and background
     * "mountainf_14".
     */
    public void setBitmapfromAdapter(int i){
        // If there is no bitmap, or i is past the end of any of the four numeric tables, the call
        // does nothing and the current layout stays.
        if (universalBitmap != null
                && xCoOrdinates.size() > i
                && yCoOrdinates.size() > i
                && dxCoOrdinates.size() > i
                && dyCoOrdinates.size() > i) {

            xValue = (Double) xCoOrdinates.get(i);
            yValue = (Double) yCoOrdinates.get(i);
            dxValue = (Double) dxCoOrdinates.get(i);
            dyValue = (Double) dyCoOrdinates.get(i);
            // Stored in the shared CommonMethods instance rather than passed to PhotoLayout.
            CommonMethods.INSTANCE.backgroundName = (String) imageBackground.get(i);

            // Depends on bgLayout having been measured, because the fitted size is computed from
            // its current width and height.
            int[] size = calculateThumbnailSize(universalBitmap.getWidth(),universalBitmap.getHeight());

            mPhotoLayout = new PhotoLayout(DoubleFrameActivity.this, universalBitmap, xValue, yValue,dxValue,dyValue,true);
            mPhotoLayout.setViewSize(size[0], size[1], mOutputScale);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);

            // Clearing first keeps exactly one PhotoLayout inside bgLayout.
            bgLayout.removeAllViews();
            bgLayout.addView(mPhotoLayout, params);
        }
    }

    /**
     * Request code for the camera capture intent, checked in onActivityResult.
     */
    public static final int CAMERA_REQUEST = 1888;

    /**
     * Shows the instruction dialog that onCreate opens until the "isDoublePop" flag is set.
     */
    private void changeImgWithDouble() {
        if (!isFinishing()) {
            Dialog dialog = new Dialog(DoubleFrameActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so only the OK button closes it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_dialog_without_internet);
            TextView dialog_text = dialog.findViewById(R.id.dialog_text);
            ((TextView) dialog.findViewById(R.id.text_title)).setText(R.string.double_frame_instruction_headings);
            dialog_text.setText(R.string.double_frame_instruction);
            Button ok = dialog.findViewById(R.id.ok);
            ok.setText(R.string.okk);
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!isFinishing()) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            });
            if (!isFinishing()) {
                dialog.show();
            }
            // The flag is written as soon as the dialog is shown, not when it is dismissed, so the
            // dialog appears at most once even if the screen is left without pressing OK.
            SharedPreferences.Editor editor_insta = getApplicationContext().getSharedPreferences("N_Photo_Frames", Context.MODE_PRIVATE).edit();
            editor_insta.putBoolean("isDoublePop", true);
            editor_insta.apply();
        }
    }

    /**
     * Creates an empty file for the camera to write into, returning it so launchCamera can share
     * it through FileProvider and record its path.
     */
    private File createImageFiles() throws IOException {

        // The name is "JPEG_" plus the current time as yyyyMMdd_HHmmss plus "_"; createTempFile
        // adds a unique suffix and ".jpg", so two captures in the same second still get different
        // files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // The file is created in the app's own Pictures directory. Any failure surfaces as
        // IOException to launchCamera.
        File imgaeFile = File.createTempFile(imageFileName,".jpg",getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        return imgaeFile;
    }


    /**
     * Both size helpers return 0 until bgLayout has been laid out.
     */
    private int getPhotoViewHeight() {
        return bgLayout.getHeight();
    }

    private int getPhotoViewWidth() {
        return bgLayout.getWidth();
    }

    /**
     * Fills the recycler with the current static frame lists and makes it visible.
     */
    final void openFrames() {
        prepareList(doubleFramesShortListThumb, doubleFramesShortList,1102);
    }
    /**
     * Builds a fresh vertical adapter on every call, so the list always reflects the lists'
     * current contents.
     */
    private void prepareList(ArrayList itemsThumb, ArrayList itemsFull, int count) {
        edit_recycle.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter receives the thumbnail list and the full-image list, which share indexes,
        // plus the count argument.
        ItemAdapter adapter = new ItemAdapter(this, itemsThumb, itemsFull,count);
        edit_recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        edit_recycle.setItemAnimator(new DefaultItemAnimator());
        edit_recycle.setAdapter(adapter);
        edit_recycle.setVisibility(View.VISIBLE);
    }

    /**
     * Shown after the camera permission is refused. OK asks again through requestCameraPermission,
     * and Cancel closes the whole activity.
     */
    private void showCamPermisionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.camera_permission_content));
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.permission_required));
        builder.setPositiveButton(getString(R.string.okk), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                requestCameraPermission();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Scales up only when the shorter side of the given size is below 640. Example: 1080 by 480
     * gives 480 / 640 = 0.75, so the result is 1 / 0.75 ≈ 1.333. A shorter side of 640 or more, or
     * of 0, gives 1.0.
     */
    public float calculateOutputScaleFactor(int i, int i2) {
        float min = (float) Math.min(i2, i);
        min /= 640.0f;
        if (min < 1.0f && min > 0.0f) {
            return 1.0f / min;
        }
        return 1.0f;
    }

    /**
     * Fits an image of i by i2 pixels into bgLayout while keeping its aspect ratio, using the
     * larger of the two shrink ratios.
     */
    public int[] calculateThumbnailSize(int i, int i2) {
        int[] iArr = new int[2];
        float f = (float) i;
        // Example with bgLayout at 1000 by 800. A 2000 by 1000 image gives ratios 2.0 and 1.25, so
        // the result is 1000 by 500. A 1000 by 2000 image gives 1.0 and 2.5, so the result is 400
        // by 800.
        float max = Math.max(f / ((float) getPhotoViewWidth()), ((float) i2) / ((float) getPhotoViewHeight()));
        // When the width ratio is the larger one, the width fills the view and the height is
        // scaled; otherwise the height fills it.
        if (max == f / ((float) getPhotoViewWidth())) {
            iArr[0] = getPhotoViewWidth();
            iArr[1] = (int) (((float) i2) / max);
        } else {
            iArr[0] = (int) (f / max);
            iArr[1] = getPhotoViewHeight();
        }
        return iArr;
    }

    /**
     * Returns true only when the camera permission is granted.
     */
    public boolean checkCameraPermission() {
        int permission_cam = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        // -1 is PackageManager.PERMISSION_DENIED.
        if (permission_cam == -1) {
            return false;
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both legacy storage permissions must be granted; 0 is PackageManager.PERMISSION_GRANTED.
     */
    public boolean checkStoragePermission() {
        int permRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permRead == 0 && permWrite == 0) {
            return true;
        }
        return false;
    }

    /**
     * Copies the current layout's output into a new ARGB_8888 bitmap of the same size and recycles
     * the source. The caller owns the returned copy.
     */
    public Bitmap createOutputImage() {
        Bitmap outputImage = mPhotoLayout.getOutputBitmap();
        Bitmap output = Bitmap.createBitmap(outputImage.getWidth(),
                outputImage.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(1);
        canvas.drawBitmap(outputImage, (float) 0, (float) 0, paint);
        // The source bitmap cannot be drawn after this, so the copy above must come first.
        outputImage.recycle();
        return output;
    }

    /**
     * Resolves a content URI to a file path through the "_data" column. If the query returns no
     * cursor, it falls back to the URI's own path.
     */
    public String getPathFromUri(Context context, Uri uri) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
            // "_data" column.
            cursor.moveToFirst();
            String absolutePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            cursor.close();
            return absolutePath;
        }
        return uri.getPath();
    }

    /**
     * Starts a full-size capture into a new file. Without the camera permission it returns without
     * doing anything. An IOException while creating the file shows a toast instead.
     */
    public void launchCamera() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                File tempFile = createImageFiles();
                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared in the manifest; otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri imageUri=FileProvider.getUriForFile(this,
                        getApplicationContext().getPackageName() + ".provider",tempFile);

                Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The plain file path is stored before the camera starts, because the
                // CAMERA_REQUEST branch of onActivityResult reads it back from photoData.
                photoData.saveUriPath(Uri.fromFile(tempFile).getPath());

                // If no app can handle the capture intent, nothing starts and no message is shown.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            } catch (IOException ex) {
                Toast.makeText(DoubleFrameActivity.this, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Order matters here: photoData and the tables come first, the views are looked up before use,
     * the frame bitmap is decoded before the layout listener runs, and that listener builds the
     * first PhotoLayout once bgLayout has a size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_frame);
        getWindow().addFlags(1024);
        // Created before anything else because launchCamera and onActivityResult both depend on
        // it.
        photoData = new PhotoData(DoubleFrameActivity.this);
        dfa = this;

        // Placement values per frame, indexed by the frame's position in the list
        xCoOrdinates = Arrays.asList(
                -169.46, 5.27, 17.33, 47.09, .75, -42.95, 15.824, -19.820, 7.065, 16.07,
                65.55, -7.14, -9.79, 15.07, .75, 17.33, 19.59, 6.02, 21.85, 6.780, 4.52, 24.86,
                12.81,  5.27, 30.390, 14.31, 5.27, 6.02, -0.753, -20.34, -28.63, -30.329,
                36.54, -45.96, -69.320, -58.77, -57.26, -59.90, -9.01, -34.28, 12.05, -93.430, -3.37,
                38.42, -47.47, 16.310, 17.601, 6.02, -52.74, 33.530, 7.04, 8.28, 23.35,
                3.39, -22.220, -25.62, 3.39, 24.860, 2.26, -24.110, 39.18, -27.88, -9.82, 6.78,
                -44.080, 15.56, 7.158, 21.57, -11.87, 44.33, -5.27, -2.09, 35.030,
                18.08, 30.83, 60.04, 2.2605, -4.521, 4.52, 4.84, 7.510, -1.86, 0.3767, 10.76,
                28.62, 6.02, -23.34, -372.78, -254.200, .37, 24.400, -54.55, -28.45, -123.93,
                -56.12, -3.53, -23.35, -38.79, .753, 24.860, 8.28, -22.600, -1.88,
                -60.67, -49.37, -60.55, -51.99, -45.21, -36.53,
                -36.92, -41.21, -44.850, 11.22, -7.150, 9.05, -111.52,
                12.05, -25.24, -18.83, 444.580, -59.59, -24.86, -49.56
                , -25.620, -55.550, -32.40, -17.55, 39.84, -2.63, -1.50, -2.63,
                42.95, -2.260, 56.15, 29.01, 1.130, 12.810, 8.28, 3.76, 398.610,
                12.810, 6.78, -17.330, -98.58, -15.82, 16.20, 92.68, 1.50, -77.99, 94.19, -61.410, -103.61, 37.67, 130.42);
        // Index i here pairs with index i of xCoOrdinates, dxCoOrdinates, dyCoOrdinates and
        // imageBackground.
        yCoOrdinates = Arrays.asList(
                -32.48, 39.15, 59.48, 142.80, 111.43, -108.001, -79.060, -52.707, -33.52, -64.75,
                -24.84, -31.624, -37.64, -54.96, 6.40, 102.49, 39.89, -6.020, 15.05, -19.570,
                22.588, -34.63, 144.56, 51.200, 41.410, 36.140, 128.003, -9.700, 111.81,
                -26.35, -112.567, -82.070, -91.86, -103.006, -87.343, -96.37, -131.01, -91.80,
                -94.12, -124.210, -88.639, -94.120, 3.760, 103.90, 43.67, 98.63, 133.27, 110.68, 48.55, 187.73, 130.260,
                53.52, 92.61, 198.020, 167.15, 161.88, 15.05, 39.9, 41.41, 91.100, 84.330,
                -68.510, -82.82, 140.80, 147.950, 61.390, 23.34, -9.2, -12.04, -26.35, 158.12,
                -27.100, 44.04, 50.44, -9.030, 54.96, -20.320,
                14.3, 2.25, -18.82, 8.67, -58.73, 18.82, 1.5, 88.09, 79.36, -47.43, -22.290,
                -20.001, 8.65, 12.8, 47.8, 79.810, -19.996, -75.29, 3.53, 73.19, 36.80, 6.02,
                34.63, 36.140, 145.32, 171.670, -49.88, -4.35, -49.580, 16.950, 176.190, 137.030,
                123.480, 166.40, -68.510, 37.620, -54.60, 123.84, -19.570, 159.230, -17.690,
                43.890, -69.270, -34.63, -9.780, -90.730, 85.080, -66.26, -58.31, -54.32, 54.96,
                47.810, 61.79, 103.155, 15.25, 173.180, 134.77, 11.71, -14.30, 10.54, -72.28,
                15.050, 190.49, -27.480, -36.890, 24.840, -58.73, 168.66, 130.26, 158.12,
                129.87, 74.910, 166.02, 67.76, -76.31, 169.410, 119.0);

        dxCoOrdinates = Arrays.asList(
                358.69, 401.25, 396.71, 485.79, 470.95, 477.51, 458.900, 421.97, 411.915, 411.420, 398.62, 453.62, 431.77, 427.68, 408.030,
                431.70, 451.98, 403.14, 453.62, 437.05, 412.23, 421.97, 432.520, 400.50, 415.58, 410.299, 421.22, 438.93, 443.07, 502.59,
                478.87, 478.494, 442.13, 479.24, 501.10, 523.70, 528.58, 453.62, 484.52, 376.76, 530.48, 443.078, 408.410, 416.70, 435.54,
                379.78, 405.4, 419.71, 458.9, 424.990, 457.44, 420.86, 391.08, 419.87, 454.87, 473.970, 451.36, 390.470, 422.90, 438.05,
                425.74, 461.16, 347.37, 442.187, 475.780, 413.66, 428.09, 434.78, 388.31, 437.42, 417.95, 404.640, 426.48, 404.64, 382.43,
                427.63, 439.31, 446.460, 431.77, 367.34, 419.710, 407.08, 429.890, 407.28, 382.75, 408.030, 433.27, 373.490, 431.420,
                384.60, 345.6, 448.350, 444.20, 339.25, 464.53, 388.35, 419.71, 445.810, 424.99, 393.70, 420.09, 494.31, 422.38, 490.174,
                493.29, 492.80, 464.93, 444.208, 441.57, 491.53, 477.360, 502.6, 444.58, 460.95, 431.940, 421.270, 483.670, 477.370,
                494.150, -59.520, 443.450, 497.70, 501.85, 489.79, 530.48, 555.710, 486.040, 382.90, 475.78, 426.50, 434.44, 432.890, 403.65,
                399.37, 397.11, 411.42, 422.34, 403.51, 403.14, -0.75, 408.43, 462.67, 397.110, 453.62, 513.15, 464.9300, 553.450,
                436.910, 446.84, 434.980, 428.70, 391.08, 480.760, 447.23);

        dyCoOrdinates = Arrays.asList(7.766, 33.020, 47.43, .75, -49.69, -6.890, -26.35, -59.480, -28.61, -51.45,
                24.84, -16.56, -37.64, -24.84, 54.570, 93.610, 34.25, 84.330, 71.890, 6.78, 33.880, -21.080,
                71.53, 109.93, 99.010, 22.58, 153.60, 42.165, -64.75, -45.17, -72.28, -66.26, -109.17,
                -64.001, -66.26, -79.06, -65.507, -69.930, -68.519, -85.83, -85.83, -59.480, 15.81, 76.8,
                7.520, 103.90, 140.000, 104.660, 48.94, 149.05, 134.020, 57.22, 90.170, 162.63, 68.120, 176.0,
                33.13, 19.57, 35.38, -72.61, -45.93, 122.73, -37.270, -44.83, -96.37, 86.59, -37.64, -13.55,
                27.85, -37.64, -47.81, -19.57, 30.11, 42.910, 139.290, 56.840, 149.080, -89.602, -18.820, -48.18,
                3.010, -78.3, 114.44, -23.340, 85.830, 76.040, 9.040, 95.425, -31.774, -8.28, -44.42, 62.49, 88.09,
                -62.799, -61.740, -4.942, 70.140, 37.100, 21.870, 31.240, 30.110, 200.28, -67.010, 125.360, 104.660,
                109.930, -62.49, -65.500, 150.830, 5.040, 148.61, 91.86, 48.75, -33.250, -8.28, 127.95, -48.94, -64.001,
                66.250, 119.72, 62.49, -83.57, -37.64, 153.210, -66.26, -70.02, -22.980, 57.22, 27.78, -5.28, 36.51, 46.48,
                -18.460, 45.17, -18.440, -30.87, 34.270, -91.100, 7.31, 183.720, -30.11, -39.90, 34.63, -58.330, 137.03, -99.78,
                203.470, -81.310, -36.14, -49.710, 73.79, 161.88, -79.810, -69.27);

        // Background name per frame index, copied into CommonMethods.INSTANCE.backgroundName by
        // setBitmapfromAdapter.
        imageBackground = Arrays.asList("mountainf_14","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","hoarding_double_11","hoarding_double_10","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","hoarding_double_5","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1","single_trending_1",
                "single_trending_1","single_trending_1","single_trending_1");

        // Camera and storage permissions are requested up front, in one request. A camera refusal
        // is handled in onRequestPermissionsResult.
        boolean needCamera = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED;
        // Collects only the permissions still missing, so nothing is requested when everything is
        // already granted.
        List<String> pendingPermissions = new ArrayList<>();
        if (needCamera) {
            pendingPermissions.add(Manifest.permission.CAMERA);
        }

        // Newer releases ask for READ_MEDIA_IMAGES and older ones for the write/read storage pair.
        // Without the camera the request uses code 200, which onRequestPermissionsResult does not
        // handle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(DoubleFrameActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        }else {
            if (ContextCompat.checkSelfPermission(DoubleFrameActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        // When the camera is among the missing permissions it is added first, so grantResults[0]
        // in onRequestPermissionsResult refers to the camera.
        if (!pendingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[0]),
                    needCamera ? PERMISSION_CAMERA_REQUEST_CODE : 200);
        }

        // The instruction dialog is shown until changeImgWithDouble sets the flag.
        if (!getApplicationContext().getSharedPreferences("N_Photo_Frames", Context.MODE_PRIVATE).getBoolean("isDoublePop", false)) {
            changeImgWithDouble();
        }

        // Created before any click can reach openCamGaldialog, which assumes it exists.
        dialog_new = new Dialog(DoubleFrameActivity.this);

        bgLayout = findViewById(R.id.center_photo);

        edit_recycle = findViewById(R.id.frame_items_rc_landscape);
        framesText = findViewById(R.id.landscape_single_frames);

        saveImage = findViewById(R.id.saveImageLandscape);

        frameLayout = findViewById(R.id.bottom_ad_id);

        // The static lists may still hold URLs from an earlier instance.
        doubleFramesShortList.clear();
        doubleFramesShortListThumb.clear();

        // Defaults used when the activity is started without a "POSITION" extra. In that case
        // posName stays null, no bitmap is decoded, and the layout listener finishes the screen.
        pos = 1;
        if (getIntent().hasExtra("POSITION")) {
            pos = getIntent().getIntExtra("POSITION", 1);
            posName = getIntent().getStringExtra("NAME");
            fromMain = getIntent().getStringExtra("fromFea");
            // Placement values for the first layout; each defaults to 0 when its extra is missing.
            xValue = getIntent().getDoubleExtra("xValue", 0);
            yValue = getIntent().getDoubleExtra("yValue", 0);
            dxValue = getIntent().getDoubleExtra("dxValue", 0);
            dyValue = getIntent().getDoubleExtra("dyValue", 0);
        }


        // Frame URLs are added only when the shared blend list has entries, fromMain was supplied
        // and the frame base URL is non-empty.
        if (SplashActivity.BlendList != null && SplashActivity.BlendList.size() > 0) {
            if (fromMain!=null){
                for (int k = 0; k < SplashActivity.BlendList.size(); k++) {
                    BlendBean blendBean = SplashActivity.BlendList.get(k);
                    if (CloudDatabase.getInstance().getFrameBaseUrl() != null && !CloudDatabase.getInstance().getFrameBaseUrl().equals("")) {
                        // getCount() must be a decimal string, since Integer.parseInt throws
                        // NumberFormatException otherwise. A count of 0 or less adds nothing.
                        int count = Integer.parseInt(blendBean.getCount());
                        // Only beans whose type is not "portrait" contribute frames to this
                        // screen.
                        if (!blendBean.getType().equals("portrait")) {
                            // Counts down, so a count of 3 adds files numbered 3, 2 and 1 in that
                            // order. Each full URL ends in ".png" and its thumbnail in ".jpg",
                            // both under the lower-cased fromMain folder.
                            while (count >= 1) {
                                String imgLink = CloudDatabase.getInstance().getFrameBaseUrl() +
                                        fromMain.toLowerCase() + "/" + blendBean.getFolder() + "/" + blendBean.getFilePrefix() + count + ".png";
                                String imgLinkThumb = CloudDatabase.getInstance().getThumbBaseUrl() +
                                        fromMain.toLowerCase() + "/" + blendBean.getFolder() + "/" + blendBean.getFilePrefix() + count + ".jpg";

                                // Both lists grow in the same step, which keeps their indexes
                                // paired for the adapter.
                                doubleFramesShortListThumb.add(imgLinkThumb);
                                doubleFramesShortList.add(imgLink);

                                count = count - 1;
                            }
                        }
                    }
                }
            }
        }

        // Logs an analytics event when the shared analytics instance exists, then opens the frame
        // list either way.
        framesText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "frames_clicked", "Activity", "EditscreenEdit");
                if (SplashActivity.mFirebaseAnalytics != null) {
                    SplashActivity.mFirebaseAnalytics.logEvent("frames_clicked_landscape", bundle);
                }
                openFrames();
            }
        });

        // Tapping the bottom area hides the frame list again.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                reoveStickerBorders();

            }
        });

        // Only an "https" name leads to a local file. The file name is the last URL segment,
        // looked up under the fromMain folder of the download location (getStoragePath). If the
        // file is missing or cannot be decoded,
        // universalBitmap stays null and the layout listener closes the screen.
        if (posName != null) {
            if (posName.contains("https")) {
                String[] arr = posName.split("/");
                // Builds the local path by combining the package name, "Files", fromMain and the
                // URL's last segment, then passing the result to CommonMethods.getStoragePath.
                File storageDirOther = new File(CommonMethods.getStoragePath(getApplicationContext().getPackageName() + "/" + "Files/" + fromMain + "/" + arr[arr.length - 1]));
                Bitmap myBitmap1 = BitmapFactory.decodeFile(storageDirOther.getAbsolutePath());
                universalBitmap = myBitmap1;
            }
        }

        // Build the photo layout once the container has been measured
        bgLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                // The scale is computed before setBitmap because setBitmap passes mOutputScale to
                // setViewSize.
                mOutputScale = calculateOutputScaleFactor(bgLayout.getWidth(), bgLayout.getHeight());
                if (universalBitmap != null) {
                    setBitmap();
                } else {
                    finish();
                }
                // The listener removes itself so it runs once; later layout passes do not rebuild
                // the view or close the screen.
                bgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Hands the composed picture to the next screen through the shared CommonMethods field
        // rather than through the intent.
        saveImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Needs mPhotoLayout, which exists only after the layout listener has called
                // setBitmap.
                Bitmap outputImage = createOutputImage();
                CommonMethods.INSTANCE.outputBitmap  = outputImage;
                Intent intent=new Intent(DoubleFrameActivity.this, LandacepEditframesActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Reacts only to the camera request code; results for code 200 pass through to the superclass
     * alone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode==PERMISSION_CAMERA_REQUEST_CODE) {
           // An empty result array, which the platform returns when the request is interrupted,
           // counts as a refusal, as does a denied camera permission at index 0. A grant does
           // nothing here.
           if(grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
               showCamPermisionDialog();
           }
        }
    }

    /**
     * Opens the gallery-or-camera chooser for a photo slot. A position of -1 keeps the current
     * photoPosition, and a dialog that is already showing is left alone.
     */
    public void openCamGaldialog(int position) {
        if (!isFinishing()) {
            if (!isDestroyed()) {
                if (!isFinishing()) {
                    if (position != -1) {
                        photoPosition = position;
                    }
                    // Returning early avoids resetting the content and listeners of a dialog that
                    // is already on screen.
                    if (dialog_new != null) {
                        if (dialog_new.isShowing()) {

                            return;
                        }
                    }

                    dialog_new.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog_new.setCancelable(true);
                    // The content is set again on every call, so the views below are fresh and
                    // their listeners are bound again each time.
                    dialog_new.setContentView(R.layout.image_option_dialog);

                    RelativeLayout galleryOption = dialog_new.findViewById(R.id.lnr_gallery);
                    RelativeLayout cameraOption = dialog_new.findViewById(R.id.lnr_camera);
                    ImageView buttonCancel = dialog_new.findViewById(R.id.cancel_image_options);

                    buttonCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_new.dismiss();
                        }
                    });


                    galleryOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picked image comes back to onActivityResult under
                            // RESULT_LOAD_IMAGE.
                            Intent i = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            if (i.resolveActivity(getPackageManager()) != null) {
                                try {
                                    startActivityForResult(i, RESULT_LOAD_IMAGE);
                                } catch (ActivityNotFoundException ignored) {
                                }
                            }

                            // The chooser closes whether or not a picker could be started.
                            if (dialog_new != null) {
                                if (dialog_new.isShowing()) {
                                    dialog_new.dismiss();
                                }
                            }
                        }
                    });


                    cameraOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without the permission it only asks for it; since
                            // onRequestPermissionsResult acts only on a refusal, the camera starts
                            // on the next tap of this option.
                            if(ContextCompat.checkSelfPermission(DoubleFrameActivity.this,
                                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(DoubleFrameActivity.this,
                                        new String[]{Manifest.permission.CAMERA},
                                        PERMISSION_CAMERA_REQUEST_CODE);
                            } else {
                                launchCamera();
                            }


                            if (dialog_new != null) {
                                if (dialog_new.isShowing()) {
                                    dialog_new.dismiss();
                                }
                            }

                        }
                    });

                    // The activity state is checked again because the dialog should not be shown
                    // on a closing activity.
                    if (!isFinishing()) {
                        if (!isDestroyed()) {
                            if (dialog_new != null) {
                                if (!dialog_new.isShowing()) {
                                    dialog_new.show();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the frame list; this is all the method does.
     */
    public void reoveStickerBorders() {
        edit_recycle.setVisibility(View.GONE);
    }

    /**
     * Uses the camera request code, so a refusal leads back to showCamPermisionDialog through
     * onRequestPermissionsResult.
     */
    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                PERMISSION_CAMERA_REQUEST_CODE);

    }

    /**
     * Uses code 200, which onRequestPermissionsResult does not handle, so no dialog follows a
     * refusal here.
     */
    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);

    }

    /**
     * Rebuilds the layout from the current frame bitmap and placement fields. Like
     * setBitmapfromAdapter, it needs a measured bgLayout and does nothing when universalBitmap is
     * null.
     */
    public void setBitmap() {
        if (universalBitmap != null) {
            int[] size = calculateThumbnailSize(universalBitmap.getWidth(), universalBitmap.getHeight());

            mPhotoLayout = new PhotoLayout(DoubleFrameActivity.this, universalBitmap, xValue, yValue, dxValue, dyValue, true);
            mPhotoLayout.setViewSize(size[0], size[1], mOutputScale);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);

            // Replaces the previous PhotoLayout, so bgLayout always holds at most one.
            bgLayout.removeAllViews();
            bgLayout.addView(mPhotoLayout, params);
        }
    }

    /**
     * Unlike showCamPermisionDialog, this dialog is cancelable and its OK button only closes it;
     * Cancel still finishes the activity.
     */
    public void showPermisionDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.camera_permission_content));
        builder.setTitle(getString(R.string.permission_required));
        builder.setPositiveButton(getString(R.string.okk), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
