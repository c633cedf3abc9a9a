/*
 * Lets the user crop and rotate a photo, checks the crop for faces with ML Kit, and saves it as a
 * JPEG whose path goes into a slot on CommonMethods.INSTANCE. onCreate loads selectedUri from that
 * shared object, downscales it into bitmapConverted and shows it in cropImageView. The rotate
 * button re-rotates that same base bitmap on a worker thread, and setImageToCropImageView advances
 * currentRotationIndex. The crop button takes the cropped image and shows a progress dialog, then
 * updateFaceDetection either calls moveNextActivity to save and finish or shows a bottom sheet.
 * The crop and rotate buttons are made unclickable while their work runs, so a second tap cannot
 * start a second job.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

/**
 * Views and dialogs declared lateinit are assigned in onCreate or in the method that shows them.
 * Reading one before that throws UninitializedPropertyAccessException, which is why
 * openNextActivity depends on savingImage having run first.
 */
@Suppress("SENSELESS_COMPARISON")
class CropperActivity : AppCompatActivity() {
    lateinit var crop: CardView
    private var imageUri: Uri? = null
    lateinit var cropImageView: CropImageView
    /**
     * Holds the most recent crop. Both savePhoto and openNextActivity read it.
     */
    var selectedBitmap: Bitmap? = null
    /**
     * Downscaled copy of the loaded photo. Rotation always starts from this bitmap, never from the
     * rotated one on screen, so each angle is measured from the original orientation.
     */
    var bitmapConverted: Bitmap? = null
    lateinit var cropBack: ImageView
    private var fileUri: Uri? = null
    private var savePath: String? = null
    private var result: String? = null
    lateinit var rotate: ImageView
    var progressDialog: ProgressDialog? = null
    var numFaces = 0
    lateinit var saving_image: Dialog
    /**
     * Set from the "faceChoice" extra. Values 1 to 4 pick faceOnePath to faceFourPath, and
     * anything else, including the default 0, writes facePath.
     */
    var faceChoice = 0
    lateinit var noFaceFound: Dialog
    lateinit var moreThanOneFace: Dialog
    /**
     * Read and reset to false by loadImage, so it only affects the next single load.
     */
    private var isOutSide = false
    /**
     * Called on the UI thread when detection finds several faces. It inflates the same
     * no_face_found layout as noFace, and its close icon dismisses the sheet and leaves the screen
     * through onBackPressed. Each call builds a new sheet.
     */
    internal fun moreThanOneFaces() {
        val bottomsheetView =
            this.layoutInflater.inflate(R.layout.no_face_found, null)
        moreThanOneFace = BottomSheetDialog(this, 0)
        moreThanOneFace.setContentView(bottomsheetView)
        moreThanOneFace.setCancelable(true)
        moreThanOneFace.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener { view: View? ->
            moreThanOneFace.dismiss()
            this.onBackPressed()
        }
        moreThanOneFace.show()
    }

    /**
     * Safe to call more than once and from any result path. It skips a finishing activity, a
     * dialog that was never created and one already dismissed.
     */
    internal fun dismissProcessingDialog() {
        if (isFinishing) {
            return
        }
        if (progressDialog == null || !progressDialog!!.isShowing) {
            return
        }
        progressDialog!!.dismiss()
    }

    /**
     * Shown when no face is found. The isFinishing checks stop the sheet from being shown or acted
     * on once the activity is closing, which would otherwise fail because the window is gone.
     */
    internal fun noFace() {
        val bottomSheet = layoutInflater.inflate(R.layout.no_face_found, null)
        noFaceFound = BottomSheetDialog(this, 0)
        noFaceFound.setContentView(bottomSheet)
        noFaceFound.setCancelable(true)
        noFaceFound.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
            if (!this.isFinishing && noFaceFound != null) {
                run {
                    noFaceFound.dismiss()
                    this.onBackPressed()
                }
            }
        }
        if (!this.isFinishing && noFaceFound != null) {
            run { noFaceFound.show() }
        }
    }

    companion object {
        @JvmStatic
        fun createBitmap(bitmap: Bitmap?, angle: Float): Bitmap? {
            val matrix = Matrix()
            matrix.postRotate(angle)
            return bitmap?.let {
                Bitmap.createBitmap(
                    it, 0, 0, bitmap.width, bitmap.height, matrix, true
                )
            }
        }
    }

    /**
     * Not cancelable, so the user cannot dismiss it while detection is running. Each call replaces
     * the progressDialog reference with a new dialog.
     */
    internal fun showProcessingDialog() {
        if (this.isFinishing()) {
            return
        }
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Running Face Detection...")
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }

    internal fun updateFaceDetection(bitmap: Bitmap?) {
        if (bitmap != null) {
            // A rotation of 0 tells ML Kit the pixels are already upright, which holds because
            // rotation is applied to the bitmap itself before cropping.
            val image = InputImage.fromBitmap(bitmap, 0)
            val faceScanner: FaceDetector = FaceDetection.getClient()
            // A client with default options is created for each call and closed in the complete
            // listener below, which runs after success or failure.
            faceScanner.process(image).addOnSuccessListener { faces: List<Face> ->
                val numberOfFaces = faces.size
                if (numberOfFaces == -1) {
                    return@addOnSuccessListener
                }
                // Exactly one face leads to moveNextActivity, which dismisses the progress dialog
                // itself. Zero faces or several faces dismiss it here and show a sheet instead.
                this.runOnUiThread {
                    if (numberOfFaces > 1) {
                        dismissProcessingDialog()
                        moreThanOneFaces()
                    } else if (numberOfFaces == 0) {
                        dismissProcessingDialog()
                        noFace()
                    } else {
                        if (numberOfFaces == 1) {
                            moveNextActivity(bitmap)
                        } else {
                            dismissProcessingDialog()
                            noFace()
                        }
                    }
                }
            }.addOnFailureListener {
                this.runOnUiThread {
                    moveNextActivity(
                        bitmap
                    )
                }
            }.addOnCompleteListener { faceScanner.close() }
        }
    }

    /**
     * Writes the crop to a JPEG, stores both the bitmap and the file path on
     * CommonMethods.INSTANCE, and finishes. If the write returns null, no path slot is changed and
     * the caller gets RESULT_CANCELED, but croppedBitmap is still set.
     */
    internal fun moveNextActivity(bitmap: Bitmap?) {
        if (bitmap != null && CommonMethods.INSTANCE != null) {
            val value = CommonMethods.INSTANCE
            val path = bitmapToUri(bitmap)
            value.croppedBitmap = bitmap
            dismissProcessingDialog()
            if (path != null) {
                if (faceChoice == 1) {
                    value.faceOnePath = path
                } else if (faceChoice == 2) {
                    value.faceTwoPath = path
                } else if (faceChoice == 3) {
                    value.faceThreePath = path
                } else if (faceChoice == 4) {
                    value.faceFourPath = path
                } else {
                    value.facePath = path
                }
            }
            crop.isClickable = true
            this.setResult(if (path != null) RESULT_OK else RESULT_CANCELED)
            this.finish()
        }
    }


    /**
     * Absolute angles applied in turn to bitmapConverted. The fourth press gives 360, which shows
     * the original orientation again.
     */
    val rotationAngles = intArrayOf(90, 180, 270, 360)
    /**
     * Index into rotationAngles for the next press. setImageToCropImageView advances it only after
     * a rotation has been displayed.
     */
    private var currentRotationIndex = 0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.flow_activity_cropper)
        crop = findViewById<CardView>(R.id.crop)!!
        cropImageView = findViewById<CropImageView>(R.id.cropImageView)!!
        cropBack = findViewById<ImageView>(R.id.back)!!
        rotate = findViewById<ImageView>(R.id.rotate)!!
        faceChoice = intent.getIntExtra("faceChoice", 0)
        // Without a selected URI nothing is loaded, bitmapConverted stays null and the rotate
        // button does nothing.
        if (CommonMethods.INSTANCE != null && CommonMethods.INSTANCE.selectedUri != null) {
            imageUri = CommonMethods.INSTANCE.selectedUri
            var bitmap = uriToBitmap(this, imageUri!!)
            bitmapConverted = bitmap
            if (bitmapConverted != null) {
                // Halve the image until it fits within 720x1080
                while (bitmap!!.width > 720 || bitmap.height > 1080) {
                    bitmapConverted =
                        Bitmap.createScaledBitmap(bitmapConverted!!, bitmapConverted!!.width / 2, bitmapConverted!!.height / 2, true)
                    bitmap = bitmapConverted
                }
                cropImageView.setImageBitmap(bitmapConverted!!)
            } else {
                Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show()
                this.finish()
            }
        }
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        readIntent()

        rotate.setOnClickListener { view: View? ->
            if (bitmapConverted != null) {
                // Disabled until setImageToCropImageView re-enables it, so rotations cannot
                // overlap and skip or repeat an index.
                rotate.isClickable = false
                if (bitmapConverted != null) {
                    if (currentRotationIndex != -1 && currentRotationIndex <= 3) {
                        if (rotationAngles.size == 4) {
                            rotateBitmap(
                                bitmapConverted,
                                rotationAngles[currentRotationIndex]
                            )
                        }
                    }
                }
            }
        }
        crop.setOnClickListener { view: View? ->
            crop.isClickable = false
            val value: CropImageView = cropImageView
            val bm: Bitmap?
            bm = value.getCroppedImage(
                0,
                0,
                CropImageView.RequestSizeOptions.RESIZE_INSIDE
            )
            selectedBitmap = bm
            if (selectedBitmap != null) {
                showProcessingDialog()
                // An immutable ARGB_8888 copy is handed to the detector and later saved, so later
                // changes to the cropper cannot alter it.
                val finalBitmap = selectedBitmap!!.copy(Bitmap.Config.ARGB_8888, false)
                // The thread only registers the detection task. The results come back through the
                // task listeners and runOnUiThread.
                Thread {

                    if (finalBitmap != null) {
                            updateFaceDetection(finalBitmap)
                    }
                }.start()
            } else {
                crop.isClickable = true
            }
        }
        cropBack.setOnClickListener {
            this.onBackPressed()
        }
    }

    /**
     * Returns null on any exception, which onCreate turns into a toast and finish. Decoding uses
     * the activity's contentResolver rather than the context argument.
     */
    fun uriToBitmap(context: Context, uri: Uri): Bitmap? {
        return try {
            MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Must follow savingImage, because saving_image is lateinit.
     */
    fun openNextActivity() {
        if (saving_image.isShowing) {
            saving_image.dismiss()
        }
        CommonMethods.INSTANCE.croppedBitmap = selectedBitmap
        // The result is acted on after 3 seconds. A numFaces of -1 does nothing, and exactly one
        // face returns RESULT_OK to the caller, as moveNextActivity does.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            if (numFaces != -1) {
                if (numFaces > 1) {
                    moreThanOneFaces()
                } else if (numFaces == 0) {
                    noFace()
                } else {
                    this.setResult(RESULT_OK)
                    this.finish()
                }
            }
        }, 3000)
    }

    /**
     * The isOutSide flag chooses how the URI becomes a file: as a file URI parsed directly, or as
     * a content URI resolved through getRealPathFromURI. The image is decoded through the stream's
     * file descriptor and scaled to the display size. It is then rotated by the EXIF Orientation
     * tag: 3 is 180 degrees, 6 is 90 and 8 is 270, and any other value leaves it unrotated.
     */
    private fun loadImage(uri: Uri?): Bitmap? {
        var bitmap: Bitmap? = null
        val options = BitmapFactory.Options()
        options.inDither = false
        options.inPurgeable = true
        options.inInputShareable = true
        var file: File? = null
        if (isOutSide) {
            try {
                file = File(URI(uri.toString()))
            } catch (e2: URISyntaxException) {
                e2.printStackTrace()
            }
            isOutSide = false
        } else if (uri != null) {
            file = File(getRealPathFromURI(uri))
        }
        var inputStream: FileInputStream? = null
        try {
            // A missing file is only logged, which leaves inputStream null and bitmap null.
            inputStream = FileInputStream(file)
        } catch (e3: FileNotFoundException) {
            e3.printStackTrace()
        }
        if (inputStream != null) {
            try {
                bitmap = BitmapFactory.decodeFileDescriptor(inputStream.fd, null, options)
            } catch (e: IOException) {
                e.printStackTrace()
                try {
                    inputStream.close()
                } catch (e4: IOException) {
                    e4.printStackTrace()
                }
            } catch (e: Throwable) {
                try {
                    inputStream.close()
                } catch (e5: IOException) {
                    e5.printStackTrace()
                }
                // Errors that are not IOException close the stream and are then rethrown to the
                // caller.
                throw e
            }
        }
        if (inputStream != null) {
            try {
                inputStream.close()
            } catch (e6: IOException) {
                e6.printStackTrace()
            }
        }
        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(file!!.canonicalPath)
        } catch (e7: IOException) {
            e7.printStackTrace()
        }
        val orientation = ei!!.getAttributeInt("Orientation", 1)
        var rotate = 0
        when (orientation) {
            3 -> rotate = 180
            6 -> rotate = 90
            8 -> rotate = 270
        }
        var rotatedbitmap: Bitmap =
            getResizedBitmap(bitmap!!, windowManager.defaultDisplay.width / 1, windowManager.defaultDisplay.height / 1)
        if (rotate != 0) {
            val matrix = Matrix()
            // preRotate then copy returns a mutable ARGB_8888 bitmap.
            matrix.preRotate(rotate.toFloat())
            rotatedbitmap =
                Bitmap.createBitmap(rotatedbitmap, 0, 0, rotatedbitmap.width, rotatedbitmap.height, matrix, false).copy(
                    Bitmap.Config.ARGB_8888, true
                )
        }
        return rotatedbitmap
    }

    @SuppressLint("Range")
    private fun getRealPathFromURI(uri: Uri): String? {
        @SuppressLint("Recycle") val cursor = contentResolver.query(uri, null, null, null, null)
            ?: return uri.path
        cursor.moveToFirst()
        return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
    }

    /**
     * Keeps the aspect ratio but uses the larger limit as the scaled edge. With a 1000x500 image,
     * maxWidth 1080 and maxHeight 2340, the result is 2340x1170. With the limits swapped, the
     * height becomes 2340 and the width 1000*2340/500 = 4680.
     */
    fun getResizedBitmap(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val width = image.width
        val height = image.height
        return if (maxHeight > maxWidth) {
            Bitmap.createScaledBitmap(image, maxHeight, height * maxHeight / width, true)
        } else {
            Bitmap.createScaledBitmap(image, width * maxWidth / height, maxWidth, true)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is passed through LocaleHelper.onAttach before the activity uses it, so
        // resources are resolved from the context that call returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    internal fun rotateBitmap(bitmap: Bitmap?, angle: Int) {
        if (bitmap != null) {
            val angled = angle.toFloat()
            Handler()
            // The rotation runs off the main thread, and the view is updated back on it.
            Thread {
                val newBitmap = createBitmap(bitmap, angled)
                runOnUiThread {
                    if (newBitmap != null) {
                        setImageToCropImageView(
                            newBitmap
                        )
                    }
                }
            }.start()
        }
    }

    internal fun setImageToCropImageView(bitmap: Bitmap?) {
        if (bitmap != null) {
            cropImageView.setImageBitmap(bitmap)
            // Advances the index cyclically: 0, 1, 2, 3, then back to 0. It also re-enables the
            // rotate button that the click handler disabled.
            if (currentRotationIndex != -1 && rotationAngles.size == 4) {
                currentRotationIndex = (currentRotationIndex + 1) %
                        rotationAngles.size
            }
            rotate.isClickable = true
        }
    }

    /**
     * Returns the absolute path of the written JPEG, or null when writing fails.
     */
    fun bitmapToUri(bitmap: Bitmap): String? {
        var path: String
        // This app-specific external directory needs no storage permission. It is created if
        // missing.
        val path1 = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyAppImages")
        if (!path1.exists()) {
            path1.mkdirs()
        }
        // Millisecond timestamps give each saved crop its own file name.
        val fileName: String = "image_" + System.currentTimeMillis() + ".jpg"
        val file = File(path1, fileName)

        try {
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)) {
                    throw IOException("JPEG write failed")
                }
                out.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        path = file.absolutePath
        return file.absolutePath
    }

    private fun readIntent() {
        result = intent.getStringExtra("DATA")
        fileUri = Uri.parse(result)
    }

    class saveAndGoimag : AsyncTask<Void, Void, String>() {
        fun saveImageToStorage(): String {
            return ""
        }

        @SuppressLint("WrongConstant")
        fun openSavedImage() {
        }

        override fun doInBackground(vararg voids: Void): String {
            return saveImageToStorage()
        }

        @SuppressLint("WrongConstant")
        override fun onPostExecute(result: String) {
            openSavedImage()
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    // The caller clears isCropReady when it opens a cropper; once this one is gone the next may open.
    override fun onDestroy() {
        super.onDestroy()
        CommonMethods.INSTANCE.isCropReady = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

    /**
     * Writes selectedBitmap as a lossless PNG under pathtoSave. Returns an empty string when there
     * is no bitmap or when an exception occurs.
     */
    fun savePhoto(): String {
        var savedPath = ""
        if (selectedBitmap != null) {
            try {
                val uuid = "FS" + System.currentTimeMillis() + ".png"
                val file = File(this.pathtoSave())
                if (!file.exists()) {
                    file.mkdirs()
                }
                val imageFile = File(file.absolutePath + File.separator + uuid)

                try {
                    FileOutputStream(imageFile).use { out ->
                        selectedBitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)

                        savedPath = file.absolutePath + File.separator + uuid

                        // Below API 29 the file is also registered with MediaStore through its
                        // DATA path, so gallery apps list it.
                        if (Build.VERSION.SDK_INT < 29) {
                            this.addImageGallery(savedPath)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } catch (e: java.lang.Exception) {
            }
        }

        return savedPath
    }
    fun pathtoSave(): String {
        val file: File
        val directoryPath: String
        // From Android 11 the public DCIM directory is used, and before it the root of external
        // storage. Both are followed by the fixed subfolder.
        directoryPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath()
        } else {
            Environment.getExternalStorageDirectory().toString()
        }
        file = File("$directoryPath/Nature_Cartoon/Cartoonface")

        return file.path
    }

    private fun addImageGallery(filePath: String){
        val values = ContentValues()
        // The row is keyed by the absolute file path in the DATA column.
        values.put(MediaStore.Images.Media.DATA, filePath)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        this.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
    }

    fun savingImage() {
        saving_image = Dialog(this)
        saving_image.requestWindowFeature(Window.FEATURE_NO_TITLE)
        saving_image.setContentView(R.layout.saving_dialog)
        saving_image.setCancelable(false)
        // A value of -1 is MATCH_PARENT and 17 is Gravity.CENTER, so the transparent dialog window
        // fills the screen with its layout centred.
        saving_image.window!!.setLayout(-1, -1)
        saving_image.window!!.setBackgroundDrawable(ColorDrawable(0))
        saving_image.window!!.setGravity(17)
        saving_image.show()
    }
}
