/*
 * Places one decoded image inside a portrait frame. The image goes into bgLayout as a PhotoLayout
 * once that layout has been measured. Saving passes the rendered result to
 * PortraitFrameEditActivity through CommonMethods.INSTANCE.outputBitmap. onCreate asks for camera
 * permission and then storage or media permission, fills two static parallel URL lists from
 * SplashActivity.BlendList, and wires the frame strip, a camera/gallery chooser and the save
 * button. setBitmapfromAdapter rebuilds the same view with placement values taken by index from
 * three tables. Camera and gallery results store a path in CommonMethods.INSTANCE, chosen by
 * photoPosition, and then rebuild the view through setBitmap.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.braviria.naturephotoeditor.nature.photo.frames.editor.OccasionItemAdapter;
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

public class SinglePortFrameActivity extends AppCompatActivity {
   public static final int PERMISSION_CAMERA_REQUEST_CODE = 201;
   /**
    * Static handle to the most recently created instance, assigned in onCreate, so other classes
    * can reach the live activity without passing it around.
    */
   public static SinglePortFrameActivity spfa;
   public ImageView singlePortBack;
   public RecyclerView edit_recycle;
   public FrameLayout frameLayout;
   public LinearLayout addPic;
   public LinearLayout framesText;
   public LinearLayout bgLayout;
   public int pos;
   public String posName;
   public LinearLayout saveImage;
   public PhotoData photoData;
   /**
    * Parallel to yCoOrdinates and imageBackground: the same index in all three tables describes
    * one placement, and each table holds 28 entries.
    */
   public List xCoOrdinates ;
   public List yCoOrdinates ;
   /**
    * Placement offsets passed to every new PhotoLayout. They come from the launching intent
    * (default 0) and are overwritten by setBitmapfromAdapter from the tables.
    */
   public double xValue;
   public double yValue;
   public List imageBackground;
   /**
    * Source image for every PhotoLayout built here. It stays null unless posName is an https name
    * whose file decodes, and a null value makes the first layout pass finish the activity.
    */
   public Bitmap universalBitmap;
   public String fromMain;
   public static final int PERMISSION_REQUEST_CODE = 200;
   public static final int PERMISSION__STORAGE_REQUEST_CODE = 200;

   public static int RESULT_LOAD_IMAGE = 1;

   public static final int CAMERA_REQUEST = 1888;

   /**
    * Static and shared by every instance, so onCreate clears both lists before refilling them;
    * entry i here and entry i in the thumbnail list come from the same bean and count.
    */
   public static ArrayList occasionFramesShortList = new ArrayList<>();
   public static ArrayList occasionFramesShortListThumb = new ArrayList<>();
   public PhotoLayout mPhotoLayout;
   /**
    * Scale handed to PhotoLayout.setViewSize. It stays 1 until the first layout pass replaces it
    * with calculateOutputScaleFactor of the measured bgLayout.
    */
   public float mOutputScale = 1f;
   public Dialog dialog_new;

   /**
    * Selects which shared path a picked or captured photo is stored in: 1 writes photoPath1, any
    * other value writes photoPath2.
    */
   public int photoPosition = 1;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_for_single_port_editor);
      spfa = this;
      photoData = new PhotoData(SinglePortFrameActivity.this);
      xCoOrdinates = Arrays.asList(80.87,82.27,47.117,39.38,52.04,20.394,14.06,58.369,
              13.361,14.76,54.853,60.47,45.71,50.98,33.05,41.48,33.05,3.53,49.579,8.473,35.8656,47.82,64.698,
              37.97,-7.0609,63.066,48.52,46.601);
      yCoOrdinates = Arrays.asList(220.61,211.83,257.58,388.48,464.058,370.894,414.52,193.541,362.44,
              501.09,320.92,399.39,399.046,198.64,-37.67,405.97,33.077,0.73362,246.325,89.673,282.217,
              88.67,140.757,237.87,7.0609,127.91,95.01,104.5);
      imageBackground = Arrays.asList("single_trending_1","single_trending_1","single_trending_1",
              "single_trending_1","single_trending_1","single_trending_1","single_trending_1",
              "single_trending_1","single_trending_1","single_trending_1","single_trending_1",
              "single_trending_1","single_trending_1","single_trending_1","single_trending_1",
              "single_trending_1","single_trending_1","love_11","single_trending_1","love_9",
              "single_trending_1","single_trending_1","single_trending_1"
              ,"single_trending_1","love_4","single_trending_1",
              "single_trending_1","single_trending_1");


      // The camera request is issued first. Storage is requested once camera is granted, either
      // here or in onRequestPermissionsResult, where a camera denial leads to a dialog whose
      // cancel button finishes the activity.
      if (ContextCompat.checkSelfPermission(
              SinglePortFrameActivity.this,
              Manifest.permission.CAMERA)
              != PackageManager.PERMISSION_GRANTED) {
         ActivityCompat.requestPermissions(SinglePortFrameActivity.this,
                 new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
      } else {
         requestStoragePermissionIfNeeded();
      }

      // The help dialog appears only while the isDoublePop flag is unset, and changeImgWithDouble
      // sets that flag as soon as it shows.
      SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("N_Photo_Frames", Context.MODE_PRIVATE);
      Boolean isDialog = sharedPref.getBoolean("isDoublePop", false);
      if (!isDialog)
         changeImgWithDouble();

      this.addPic = findViewById(R.id.ll_addpic);
      dialog_new = new Dialog(this);
      this.bgLayout = findViewById(R.id.photo_frame_Layout);
      this.edit_recycle = findViewById(R.id.edit_recycle);
      this.framesText = findViewById(R.id.ll_frames);
      this.saveImage = findViewById(R.id.ll_saveImg);
      this.singlePortBack = findViewById(R.id.ivBack);
      this.frameLayout = findViewById(R.id.border_top);
      this.singlePortBack.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            onBackPressed();
         }
      });
      // Cleared before any early use because the lists are static and would otherwise keep the
      // previous screen's URLs.
      occasionFramesShortList.clear();
      occasionFramesShortListThumb.clear();
      this.pos = 1;
      // Without a POSITION extra, the other extras are never read, so posName stays null, no
      // bitmap is decoded and the layout pass finishes the activity.
      if (getIntent().hasExtra("POSITION")) {
         this.pos = getIntent().getIntExtra("POSITION", 1);
         posName = getIntent().getStringExtra("NAME");
         fromMain = getIntent().getStringExtra("fromFea");
          xValue = getIntent().getDoubleExtra("xValue",0);
          yValue = getIntent().getDoubleExtra("yValue",0);
      }
      // URLs are built only when a category name came in through fromFea and a png base URL is
      // set; otherwise the frame strip opens empty.
      if (SplashActivity.BlendList != null && SplashActivity.BlendList.size() > 0 && fromMain != null) {
         for (int i = 0; i < SplashActivity.BlendList.size(); i++) {
            BlendBean bean = SplashActivity.BlendList.get(i);
            if (CloudDatabase.INSTANCE.pngBaseUrl != null && !CloudDatabase.INSTANCE.pngBaseUrl.equals("")) {
               // The count string is parsed as a decimal integer, and a non-numeric value throws
               // NumberFormatException out of onCreate. The loop counts down, so a count of 3 with
               // prefix p adds p3, p2 and p1 in that order to both lists.
               int count = Integer.parseInt(bean.count);
               if (bean.type.equals("portrait")) {
                  while (count >= 1) {
                     // Each path has the form base + lowercased category + "/" + folder + "/" +
                     // prefix + number, plus .png for the full frame list and .jpg for the
                     // thumbnail list.
                     String pathPng = CloudDatabase.INSTANCE.pngBaseUrl + fromMain.toLowerCase() + "/" + bean.folder + "/" + bean.prefix + count + ".png";
                     String pathJpg = CloudDatabase.INSTANCE.jpgBaseUrl + fromMain.toLowerCase() + "/" + bean.folder + "/" + bean.prefix + count + ".jpg";
                     occasionFramesShortListThumb.add(pathJpg + "");
                     occasionFramesShortList.add(pathPng + "");
                     count--;
                  }
               }
            }
         }
      }
      this.framesText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

            Bundle param = NativeAdHelpers.createBundleTwoPairs("content_type", "frames_clicked", "Activity", "EditscreenEdit");

            if (SplashActivity.mFirebaseAnalytics != null) {
               SplashActivity.mFirebaseAnalytics.logEvent("frames_clicked_landscape", param);
            }
            openFrames();
         }
      });
      addPic.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

            Bundle param = NativeAdHelpers.createBundleTwoPairs("content_type", "addpick_clicked", "Activity", "EditscreenEdit");

            if (SplashActivity.mFirebaseAnalytics != null) {
               SplashActivity.mFirebaseAnalytics.logEvent("addpick_clicked_landscape", param);
            }

            // Hides the frame strip before the chooser opens. Passing 1 targets photoPath1 for the
            // result.
            reoveStickerBorders();
            openCamGaldialog(1);
         }
      });
      frameLayout.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            reoveStickerBorders();
         }
      });
      // Only URL-style names are looked up on disk. The last path segment becomes the file name
      // under getStoragePath("<package>/Files/<fromMain>/"), where the frame browser downloads.
      // If decoding yields null, the layout listener finishes
      // the activity.
      if (posName != null && posName.contains("https")) {
         String[] outer = posName.split("/");
         String fileName = outer[outer.length - 1];
         String extStorageDirectory = CommonMethods.getStoragePath(getApplicationContext().getPackageName() + "/Files/" + fromMain+"/");
         File file = new File(extStorageDirectory, fileName);
         universalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
      }

      // Sizing needs bgLayout's real width and height, which are known only after layout, so the
      // work waits for the first global layout callback.
      bgLayout.getViewTreeObserver().addOnGlobalLayoutListener(
              new ViewTreeObserver.OnGlobalLayoutListener() {
                 public void onGlobalLayout() {
                    SinglePortFrameActivity.this.mOutputScale = SinglePortFrameActivity.this.calculateOutputScaleFactor(SinglePortFrameActivity.this.bgLayout.getWidth(), SinglePortFrameActivity.this.bgLayout.getHeight());
                    if (universalBitmap != null)
                       setBitmap();
                    else {
                       finish();
                    }
                    // Removed after the first call so later layout passes do not rebuild the
                    // PhotoLayout or finish the activity again.
                    SinglePortFrameActivity.this.bgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                 }
              });
      saveImage.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // createOutputImage reads mPhotoLayout, so this click assumes setBitmap or
            // setBitmapfromAdapter has already built one.
            Bitmap outputFrame = createOutputImage();
            CommonMethods.INSTANCE.outputBitmap = outputFrame;
            Intent i = new Intent(SinglePortFrameActivity.this, PortraitFrameEditActivity.class);
            startActivity(i);
         }
      });
   }

   /**
    * Works like setBitmap, but first loads xValue, yValue and the background name for index po,
    * and publishes that name on CommonMethods.INSTANCE. Nothing happens when universalBitmap is
    * null or po is past the end of either coordinate table.
    */
   public void setBitmapfromAdapter(int po) {
      if (universalBitmap != null)
         if (xCoOrdinates.size() > po && yCoOrdinates.size() > po) {
            Bitmap mPhotoBitmap;
            int[] mPhotoSize;
             xValue = (double) xCoOrdinates.get(po);
             yValue = (double) yCoOrdinates.get(po);
            String background = (String) imageBackground.get(po);
            CommonMethods.INSTANCE.backgroundName = background;
            mPhotoBitmap = universalBitmap;
            mPhotoSize = calculateThumbnailSize(mPhotoBitmap.getWidth(), mPhotoBitmap.getHeight());
            mPhotoLayout = new PhotoLayout(SinglePortFrameActivity.this, mPhotoBitmap, xValue, yValue,false);
            mPhotoLayout.setViewSize(mPhotoSize[0], mPhotoSize[1], mOutputScale);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mPhotoSize[0], mPhotoSize[1]);
            bgLayout.removeAllViews();
            bgLayout.addView(mPhotoLayout, params);
         }
   }

   /**
    * Shows a non-cancelable help dialog that only its OK button closes. The preference flag is
    * written right after show() rather than on dismissal, so the dialog appears once, even if the
    * activity is left while it is open.
    */
   private void changeImgWithDouble() {
      final Dialog dialog = new Dialog(this);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setCancelable(false);
      dialog.setContentView(R.layout.custom_dialong_double_pop);
      TextView txt_desc = dialog.findViewById(R.id.tv_desc);
      TextView txt_title = dialog.findViewById(R.id.tv_title);
      txt_title.setText(getString(R.string.dialog_message_head));
      txt_desc.setText(getString(R.string.help_frames_occasion));
      Button btn_ok = dialog.findViewById(R.id.btn_alt_positive);
      btn_ok.setText(getString(R.string.ok_text));
      btn_ok.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            dialog.dismiss();
         }
      });
      dialog.show();

      SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("N_Photo_Frames", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPref.edit();
      editor.putBoolean("isDoublePop", true);
      editor.apply();
   }


   /**
    * Creates an empty file in the app's external Pictures directory, named from "JPEG_", a
    * yyyyMMdd_HHmmss timestamp and "_". File.createTempFile adds a unique number and ".jpg" to
    * that name. It throws IOException when the file cannot be created.
    */
   private File createImageFiles() throws IOException {
      @SuppressLint("SimpleDateFormat") String timeStamp =
              new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
      String imageFileName = NativeAdHelpers.concatThreeStrings("JPEG_", timeStamp, "_");
      File storageDir = getExternalFilesDir(
              Environment.DIRECTORY_PICTURES);
      File image = File.createTempFile(
              imageFileName,  /* prefix */
              ".jpg",         /* suffix */
              storageDir      /* directory */
      );
      return image;
   }

   private int getPhotoViewHeight() {
      return this.bgLayout.getHeight();
   }

   private int getPhotoViewWidth() {
      return this.bgLayout.getWidth();
   }

   /**
    * Fills the frame strip with the thumbnail and full-frame URL lists built in onCreate, using
    * adapter type 1201.
    */
   final void openFrames() {
      prepareList(occasionFramesShortListThumb, occasionFramesShortList, 1201);
   }

   /**
    * Shows the items as a horizontal strip and makes the RecyclerView visible; reoveStickerBorders
    * hides it again.
    */
   private void prepareList(ArrayList thumbnails, ArrayList pages, int type) {
      edit_recycle.setHasFixedSize(true);
      LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(SinglePortFrameActivity.this, RecyclerView.VERTICAL, false);
      OccasionItemAdapter occasionFramesAdapter = new OccasionItemAdapter(SinglePortFrameActivity.this, thumbnails, pages, type);
      edit_recycle.setLayoutManager(new LinearLayoutManager(SinglePortFrameActivity.this, RecyclerView.HORIZONTAL, false));
      edit_recycle.setItemAnimator(new DefaultItemAnimator());
      edit_recycle.setAdapter(occasionFramesAdapter);
      edit_recycle.setVisibility(View.VISIBLE);
   }

   /**
    * Non-cancelable, so the user must pick: OK asks for camera permission again, and Cancel closes
    * the dialog and finishes the activity.
    */
   private void showCamPermisionDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(getString(R.string.txt_perm_req));
      builder.setCancelable(false);
      builder.setTitle(getString(R.string.permission_required));
      builder.setPositiveButton(getString(R.string.ok_text),
              new DialogInterface.OnClickListener() {
                 public void onClick(DialogInterface dialog, int which) {
                    requestCameraPermission();
                 }
              });
      builder.setNegativeButton(getString(R.string.cancel),
              new DialogInterface.OnClickListener() {

                 public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                 }
              });
      AlertDialog alert1 = builder.create();
      alert1.show();

   }

   /**
    * Computes an upscale factor that lifts the shorter side of the view to 640. For a 480x800
    * view, the shorter side is 480 and 480/640 = 0.75, so the result is about 1.333. For a
    * 1080x1920 view, 1080/640 is at least 1, so the result is 1. A zero size also returns 1.
    */
   public float calculateOutputScaleFactor(int width, int height) {
      float cropLength = Math.min(height, width);
      float scale = cropLength / 640f;
      if (scale >= 1 || scale <= 0) {
         return 1;
      }
      return 1 / scale;
   }

   /**
    * Fits a bitmap inside bgLayout while keeping its aspect ratio, using the larger of the two
    * shrink ratios. For a 2000x3000 bitmap in a 1000x1200 view, the ratios are 2 (width) and 2.5
    * (height), so the result is 800x1200. When both ratios are equal, the width branch is taken.
    */
   public int[] calculateThumbnailSize(int width, int height) {
      float heightScale = height / (float) getPhotoViewHeight();
      float widthScale = width / (float) getPhotoViewWidth();
      float flag = Math.max(widthScale, heightScale);
      int[] mSize = new int[2];
      if (flag == widthScale) {
         mSize[0] = getPhotoViewWidth();
         mSize[1] = (int) (height / flag);
      } else {
         mSize[0] = (int) (width / flag);
         mSize[1] = getPhotoViewHeight();
      }
      return mSize;
   }

   /**
    * Returns true only when the camera permission is granted.
    */
   public boolean checkCameraPermission() {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == -1) {
         return false;
      }
      int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
      return result1 == PackageManager.PERMISSION_GRANTED;
   }

   /**
    * Returns true only when both legacy external storage permissions are granted.
    */
   public boolean checkStoragePermission() {
      int result = ContextCompat.checkSelfPermission(
              this,
              android.Manifest.permission.READ_EXTERNAL_STORAGE);
      int result1 = ContextCompat.checkSelfPermission(
              this,
              android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
      return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
   }

   /**
    * Copies PhotoLayout's output into a new ARGB_8888 bitmap of the same size, then recycles the
    * source. The bitmap from getOutputBitmap must not be drawn again after this call.
    */
   public Bitmap createOutputImage() {
      Bitmap bitmap = mPhotoLayout.getOutputBitmap();
      Bitmap outputBitmap = Bitmap.createBitmap(
              bitmap.getWidth(),
              bitmap.getHeight(),
              Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(outputBitmap);
      canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));
      bitmap.recycle();
      return outputBitmap;
   }

   /**
    * Reads the MediaStore DATA column for the uri and falls back to uri.getPath() when the query
    * returns no cursor.
    */
   public String getPathFromUri(Context context, Uri uri) {
      String[] projection = {MediaStore.Images.Media.DATA};
      Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

      if (cursor != null) {
         int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
         cursor.moveToFirst();
         String path = cursor.getString(columnIndex);
         cursor.close();
         return path;
      } else {
         return uri.getPath();
      }
   }

   /**
    * Does nothing without camera permission. The camera writes into the temp file through a
    * FileProvider uri whose authority is the package name plus ".provider", and no image comes
    * back in the result intent. The file path is therefore saved in photoData so onActivityResult
    * can recover it.
    */
   public void launchCamera() {
      if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
         Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

         try {
            File photoFile = createImageFiles();
            Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            String path = Uri.fromFile(photoFile).getPath();
            photoData.saveUriPath(path);
            // The capture activity starts only when some app can handle the intent; otherwise
            // nothing visible happens.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
               startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
         } catch (IOException e) {
            Toast.makeText(SinglePortFrameActivity.this, "Unable to open camera", Toast.LENGTH_SHORT).show();
         }
      }
   }


   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Gallery picks are resolved to a file path through FileUtilsAll. A null uri or null path
      // leaves the shared paths unchanged and skips the rebuild.
      if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
         if (data != null) {
            Uri selectedImage = data.getData();

            if (selectedImage != null) {
               String realPath = FileUtilsAll.getPath(this, selectedImage);
               if (realPath != null) {
                  if (photoPosition == 1) {
                     CommonMethods.INSTANCE.photoPath1 = realPath;
                  } else {
                     CommonMethods.INSTANCE.photoPath2 = realPath;
                  }
                  setBitmap();
               }
            }
         }
      }

      // A camera result carries no uri, so the path saved by launchCamera is read back from
      // photoData.
      if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
         if (photoPosition == 1) {
            CommonMethods.INSTANCE.photoPath1 = photoData.getUriPath();
         } else {
            CommonMethods.INSTANCE.photoPath2 = photoData.getUriPath();
         }
         setBitmap();
      }
   }


   @Override
   public void onBackPressed() {
      // The slide-right transition is applied after the system back handling has finished the
      // activity.
      super.onBackPressed();
      this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);

      // Only the camera request is handled. A grant moves on to the storage or media request, and
      // a denial or an empty result shows the dialog that can finish the activity. Storage results
      // are ignored.
      switch (requestCode) {
         case PERMISSION_CAMERA_REQUEST_CODE:
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
               showCamPermisionDialog();
            } else {
               requestStoragePermissionIfNeeded();
            }
            break;
      }
   }

   /**
    * Returns early while finishing or destroyed. A position of -1 keeps the current photoPosition.
    * The chooser's content and listeners are rebuilt each time the dialog is not already showing,
    * and both options dismiss it after they run.
    */
   public void openCamGaldialog(int position) {
      if (isFinishing() || isDestroyed()) {
         return;
      }
      if (isFinishing()) {
         return;
      }
      if (position != -1)
         photoPosition = position;

      if (dialog_new == null || !dialog_new.isShowing()) {

         dialog_new.getWindow().setBackgroundDrawableResource(R.drawable.dialog_change_bg);
         dialog_new.setCancelable(true);
         dialog_new.setContentView(R.layout.gal_cam_dialog_for_frames);

         RelativeLayout cam = dialog_new.findViewById(R.id.rl_camera);
         RelativeLayout galery = dialog_new.findViewById(R.id.rl_gallery);
         ImageView close = dialog_new.findViewById(R.id.iv_close);

         close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dialog_new.dismiss();
            }
         });

         galery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent i = new Intent(
                       Intent.ACTION_PICK,
                       android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
               // The pick activity starts only when some app can handle ACTION_PICK on external
               // images. The dialog is dismissed either way.
               if (i.resolveActivity(getPackageManager()) != null) {
                  try {
                     startActivityForResult(i, RESULT_LOAD_IMAGE);

                  } catch (ActivityNotFoundException e) {
                  }
               }
               if (dialog_new != null && dialog_new.isShowing()) {
                  dialog_new.dismiss();
               }
            }
         });

         cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Without camera permission, this click only requests it and does not open the
               // camera; the user has to tap again after granting.
               if (ContextCompat.checkSelfPermission(
                       SinglePortFrameActivity.this,
                       Manifest.permission.CAMERA)
                       != PackageManager.PERMISSION_GRANTED) {
                  ActivityCompat.requestPermissions(SinglePortFrameActivity.this,
                          new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
               } else
                  launchCamera();

               if (dialog_new != null && dialog_new.isShowing()) {
                  dialog_new.dismiss();
               }
            }
         });
         // Checked again because the activity may have started finishing while the dialog was
         // being built.
         if (!isFinishing() && !isDestroyed()) {
            if (dialog_new != null && !dialog_new.isShowing()) {
               dialog_new.show();
            }
         }
      }
   }

   /**
    * Only hides the frame strip. The add-photo button and taps on the border layout call it so the
    * strip closes before other interaction.
    */
   public void reoveStickerBorders() {
      edit_recycle.setVisibility(View.GONE);
   }


   public void requestCameraPermission() {
      ActivityCompat.requestPermissions(SinglePortFrameActivity.this,
              new String[]{android.Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
   }

   /**
    * Asks for both legacy storage permissions; a result under this code is not acted on by
    * onRequestPermissionsResult.
    */
   public void requestStoragePermission() {
      ActivityCompat.requestPermissions(SinglePortFrameActivity.this,
              new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                      android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION__STORAGE_REQUEST_CODE);
   }

   private void requestStoragePermissionIfNeeded() {
      // From TIRAMISU on, image access is requested as READ_MEDIA_IMAGES. Older releases request the
      // read/write external storage pair.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         if (ContextCompat.checkSelfPermission(
                 SinglePortFrameActivity.this,
                 Manifest.permission.READ_MEDIA_IMAGES)
                 != PackageManager.PERMISSION_GRANTED) {
            // No request is made when access is already granted.
            ActivityCompat.requestPermissions(SinglePortFrameActivity.this,
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION_REQUEST_CODE);
         }
      }else{
         if (ContextCompat.checkSelfPermission(
                 SinglePortFrameActivity.this,
                 Manifest.permission.WRITE_EXTERNAL_STORAGE)
                 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SinglePortFrameActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION__STORAGE_REQUEST_CODE);
         }
      }
   }

   /**
    * Unlike showCamPermisionDialog, this dialog can be dismissed and its OK button does nothing,
    * so only Cancel finishes the activity.
    */
   public void showPermisionDialog1() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(getString(R.string.txt_perm_req));
      builder.setTitle(getString(R.string.permission_required));
      builder.setPositiveButton(getString(R.string.ok_text),
              new DialogInterface.OnClickListener() {

                 public void onClick(DialogInterface dialog, int which) {
                 }
              });
      builder.setNegativeButton(getString(R.string.cancel),
              new DialogInterface.OnClickListener() {

                 public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                 }
              });
      AlertDialog alert1 = builder.create();
      alert1.show();

   }

   /**
    * Rebuilds the single PhotoLayout from universalBitmap at the current xValue and yValue. It
    * replaces whatever bgLayout held and sizes the view with calculateThumbnailSize and
    * mOutputScale, so it should run after the first layout pass. A null bitmap leaves the view
    * unchanged.
    */
   public void setBitmap() {
      Bitmap mPhotoBitmap;
      if (universalBitmap != null) {
         int[] mPhotoSize;
         mPhotoBitmap = universalBitmap;
         mPhotoSize = calculateThumbnailSize(mPhotoBitmap.getWidth(), mPhotoBitmap.getHeight());
         mPhotoLayout = new PhotoLayout(SinglePortFrameActivity.this, mPhotoBitmap, xValue, yValue,false);
         mPhotoLayout.setViewSize(mPhotoSize[0], mPhotoSize[1], mOutputScale);
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mPhotoSize[0], mPhotoSize[1]);
         bgLayout.removeAllViews();
         bgLayout.addView(mPhotoLayout, params);
      }
   }
}
