/*
 * Composes one or two user photos under a frame bitmap and lets the user position them by touch.
 * Each photo has its own Matrix. setViewSize must be called once the target size is known: it fits
 * each photo to its slot, and until then the matrices are identity and the view measures normally.
 * Drawing and export share render, so the saved bitmap matches the screen except that empty slots
 * are left blank instead of grey. Touch input chooses a slot when the finger goes down, and later
 * moves or scales only that slot's matrix.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.DoubleFrameActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SinglePortFrameActivity;

/**
 * Draws the user's photo (two for a double frame) under the frame bitmap. Each photo starts at its
 * offset, given in an 854x480 reference layout (480x854 for a portrait frame) and scaled to the
 * view. One finger moves the touched photo, two fingers zoom it. In a double frame a tap on a
 * photo slot opens the activity's gallery/camera chooser for that slot. The photos are read from
 * CommonMethods: photoPath1/photoPath2 in the portrait editor, firstPhotoPath/secondPhotoPath
 * otherwise.
 */
public class PhotoLayout extends View {
    /**
     * The longest side a decoded photo may keep; larger files are subsampled by powers of two
     * until they are at or below it.
     */
    private static final int MAX_PHOTO_SIDE = 1600;

    private final Bitmap frame;
    private final boolean isDouble;
    /**
     * Index 0 holds the first slot's offset (x, y) and index 1 the second slot's (dx, dy), both in
     * reference-layout units.
     */
    private final double[] offsetX;
    private final double[] offsetY;
    private final Bitmap[] photos = new Bitmap[2];
    /**
     * Map each photo's pixels to view coordinates; gestures change them and setViewSize resets
     * them.
     */
    private final Matrix[] matrices = {new Matrix(), new Matrix()};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint emptyPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private int viewWidth, viewHeight;
    /**
     * Ratio of output pixels to view pixels, used only when exporting.
     */
    private float outputScale = 1f;
    /**
     * The slot whose matrix the current gesture changes; it is chosen on each finger down.
     */
    private int activeSlot = 0;
    private float lastX, lastY, downX, downY;
    /**
     * Becomes true once a drag passes the touch slop or a pinch scales; on finger up it decides
     * whether the touch was a tap.
     */
    private boolean moved;

    public PhotoLayout(Context context, Bitmap frame, double x, double y, boolean isDouble) {
        // The second slot's offset defaults to (0, 0).
        this(context, frame, x, y, 0, 0, isDouble);
    }

    public PhotoLayout(Context context, Bitmap frame, double x, double y, double dx, double dy, boolean isDouble) {
        super(context);
        this.frame = frame;
        this.isDouble = isDouble;
        offsetX = new double[]{x, dx};
        offsetY = new double[]{y, dy};
        emptyPaint.setColor(Color.rgb(176, 190, 197));
        // The hosting activity decides which pair of CommonMethods paths is read.
        boolean portraitEditor = context instanceof SinglePortFrameActivity;
        CommonMethods common = CommonMethods.INSTANCE;
        // A null path or an undecodable file leaves the slot empty, and the slot is then drawn as
        // a grey box.
        photos[0] = loadPhoto(portraitEditor ? common.photoPath1 : common.firstPhotoPath);
        if (isDouble) {
            photos[1] = loadPhoto(portraitEditor ? common.photoPath2 : common.secondPhotoPath);
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float f = detector.getScaleFactor();
                // Scaling happens about the pinch focus point, so the spot between the fingers
                // stays in place. Setting moved keeps a pinch from counting as a tap.
                matrices[activeSlot].postScale(f, f, detector.getFocusX(), detector.getFocusY());
                moved = true;
                invalidate();
                return true;
            }
        });
    }

    /**
     * Sets the on-screen size, places the photos at their offsets, and keeps the factor by which
     * the output bitmap is larger than the view.
     */
    public void setViewSize(int width, int height, float outputScale) {
        viewWidth = width;
        viewHeight = height;
        this.outputScale = outputScale;
        for (int i = 0; i < 2; i++) {
            Bitmap photo = photos[i];
            if (photo == null) continue;
            RectF box = slotBox(i);
            // Taking the larger ratio makes the photo cover the whole box, anchored at its
            // top-left corner. For example, a 1000x500 photo in a 600x480 box scales by max(0.6,
            // 0.96) = 0.96 to 960x480, which overflows to the right.
            float scale = Math.max(box.width() / photo.getWidth(), box.height() / photo.getHeight());
            matrices[i].reset();
            matrices[i].postScale(scale, scale);
            matrices[i].postTranslate(box.left, box.top);
        }
        // requestLayout makes onMeasure report the new size.
        requestLayout();
        invalidate();
    }

    /**
     * The area a slot's photo covers at first: its offset scaled to the view, 60% of the frame's
     * long side by its full short side.
     */
    private RectF slotBox(int slot) {
        // A null frame is handled as landscape.
        boolean landscape = frame == null || frame.getWidth() >= frame.getHeight();
        // One reference unit is the long side divided by 854. For a landscape view 1708 wide, the
        // unit is 2, so an x offset of 100 places the box at 200.
        float unit = landscape ? viewWidth / 854f : viewHeight / 854f;
        float left = (float) (offsetX[slot] * unit);
        float top = (float) (offsetY[slot] * unit);
        float w = landscape ? viewWidth * 0.6f : viewWidth;
        float h = landscape ? viewHeight : viewHeight * 0.6f;
        return new RectF(left, top, left + w, top + h);
    }

    private RectF slotBounds(int slot) {
        // An empty slot falls back to its starting box, so it can still be hit-tested.
        if (photos[slot] == null) return slotBox(slot);
        RectF r = new RectF(0, 0, photos[slot].getWidth(), photos[slot].getHeight());
        // mapRect gives the axis-aligned bounds of the photo after its pan and zoom.
        matrices[slot].mapRect(r);
        return r;
    }

    private static Bitmap loadPhoto(String path) {
        if (path == null) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This first pass reads only the image size, without allocating pixels.
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // A 4000x3000 file gives a sample size of 4 and decodes to about 1000x750. An unreadable
        // file has no positive size, so the loop stops at 1 and the decode below returns null.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_PHOTO_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        int rotation = 0;
        try {
            // Only the three plain rotation tags are applied; mirrored orientations and EXIF read
            // errors leave the photo as decoded.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotation = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotation = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotation = 270;
        } catch (Exception ignored) {
        }
        if (rotation == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until setViewSize supplies a size, the view measures normally.
        if (viewWidth > 0 && viewHeight > 0) {
            setMeasuredDimension(viewWidth, viewHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas, true);
    }

    private void render(Canvas canvas, boolean showEmptySlots) {
        int slots = isDouble ? 2 : 1;
        for (int i = 0; i < slots; i++) {
            if (photos[i] != null) {
                // The first slot is drawn before the second, so where they overlap the second
                // photo is on top.
                canvas.drawBitmap(photos[i], matrices[i], paint);
            } else if (showEmptySlots) {
                canvas.drawRect(slotBox(i), emptyPaint);
            }
        }
        // The frame is drawn last, stretched over the whole view, so its opaque parts cover the
        // photos; a recycled frame is skipped.
        if (frame != null && !frame.isRecycled()) {
            canvas.drawBitmap(frame, null, new RectF(0, 0, viewWidth, viewHeight), paint);
        }
    }

    /**
     * The composed picture at the view size times the output scale.
     */
    public Bitmap getOutputBitmap() {
        // Math.max keeps both sides at least 1 even before setViewSize. For example, a 540x960
        // view with outputScale 2 gives a 1080x1920 bitmap.
        int w = Math.max(1, Math.round(viewWidth * outputScale));
        int h = Math.max(1, Math.round(viewHeight * outputScale));
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Scaling the canvas lets render draw in view coordinates while filling the larger bitmap.
        canvas.scale(outputScale, outputScale);
        render(canvas, false);
        return output;
    }

    public Bitmap createBitmap() {
        return getOutputBitmap();
    }

    private int slotAt(float x, float y) {
        if (!isDouble) return 0;
        // Slot 1 is tested first, matching the drawing order, so where the photos overlap the one
        // on top is picked.
        if (slotBounds(1).contains(x, y)) return 1;
        if (slotBounds(0).contains(x, y)) return 0;
        // A touch outside both photos goes to the slot whose center is nearer by the sum of the x
        // and y distances; ties go to slot 0.
        RectF a = slotBounds(0), b = slotBounds(1);
        float da = Math.abs(a.centerX() - x) + Math.abs(a.centerY() - y);
        float db = Math.abs(b.centerX() - x) + Math.abs(b.centerY() - y);
        return db < da ? 1 : 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the scale detector first, so it can follow pinches across all
        // pointers.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeSlot = slotAt(event.getX(), event.getY());
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag moves the photo only with exactly one pointer and no pinch in progress.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float x = event.getX(), y = event.getY();
                    // Once set, moved stays true until the next finger down.
                    if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) moved = true;
                    // An empty slot is never moved.
                    if (moved && photos[activeSlot] != null) {
                        matrices[activeSlot].postTranslate(x - lastX, y - lastY);
                        invalidate();
                    }
                    // The last point is tracked even while under the slop, so the photo does not
                    // jump when the slop is passed.
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down continues the drag from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
                // A touch that neither passed the slop nor scaled counts as a tap.
                if (!moved) {
                    performClick();
                    // The chooser receives the slot numbered from one, so 1 or 2.
                    if (isDouble && getContext() instanceof DoubleFrameActivity) {
                        ((DoubleFrameActivity) getContext()).openCamGaldialog(activeSlot + 1);
                    }
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
