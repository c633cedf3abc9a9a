/*
 * Holds bitmap drawing routines on a screen with a blend seek bar. On creation it decodes a frame
 * drawable and paints two white-to-black gradient bands onto a blank bitmap of the same size. It
 * also crops a 500 by 500 region from the drawable. getCroppedBitmap masks a bitmap to a circle,
 * and setFramePaint sets up a paint that fades one edge of whatever it is drawn over.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

public class ImageWorkActivity extends AppCompatActivity {
    public SeekBar blend_bar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_work_activity);
        blend_bar=findViewById(R.id.blend_bar);
        myMethod();

        Bitmap bmOverlay = BitmapFactory.decodeResource(getResources(),R.drawable.frame_single_single);

        // A new ARGB_8888 bitmap starts fully transparent and matches the decoded frame's size.
        Bitmap bmp2 = Bitmap.createBitmap(bmOverlay.getWidth(), bmOverlay.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp2);


        // Runs vertically from white at y 0 to black at y 100; CLAMP keeps any row past 100 black.
        LinearGradient rightToLeftGradient = new LinearGradient(0.f, 0.f, 0, 100, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        // Runs diagonally from the origin to x 100 at full height, and REPEAT tiles the ramp
        // beyond that end point.
        LinearGradient topToBottomGradient = new LinearGradient(0.f, 0.f, 100.f, bmp2.getHeight(), Color.WHITE,
                Color.BLACK,
                Shader.TileMode.REPEAT);


        LinearGradient leftToRightGradient = new LinearGradient(0.f, 0.f, 0, 100, Color.WHITE,
                Color.BLACK,
                Shader.TileMode.CLAMP);
        LinearGradient bottomToTopGradient = new LinearGradient(0.f, 0.f, 0, 100.f, Color.WHITE,
                Color.BLACK,
                Shader.TileMode.CLAMP);


        Paint paint = new Paint();

        paint.setShader(rightToLeftGradient);



        Paint paint1 = new Paint();

        paint1.setShader(topToBottomGradient);

        // A top band 100 pixels high across the full width.
        RectF r0 = new RectF(0.f, 0.f, bmp2.getWidth(), 100);

        // A left band 100 pixels wide down the full height; it is drawn second, so it covers the
        // corner the two bands share.
        RectF r1 = new RectF(0.f, 0.f, 100.f, bmp2.getHeight());

        canvas.drawRect(r0, paint);
        canvas.drawRect(r1, paint1);


        System.out.println("canvas");

        // Bitmap.createBitmap throws IllegalArgumentException if the decoded frame is narrower or
        // shorter than 500 pixels.
        Bitmap bitmap1 = Bitmap.createBitmap(bmOverlay, 0, 0, 500, 500);

        System.out.println(bitmap1);
    }

    public Bitmap getCroppedBitmap(Bitmap srcBitmap) {

        // Draws the source bitmap clipped to a circle
        Bitmap bmp2 = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp2);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());

        paint.setAntiAlias(true);
        // Clears the output to transparent, so pixels outside the circle end up with zero alpha.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);

        int radius=0;

        // The radius is half the width and the circle is centred, so a 400 by 300 source gets a
        // 200 radius circle cut off at the top and bottom edges.
        radius=srcBitmap.getWidth()/2;

        canvas.drawCircle(srcBitmap.getWidth() / 2, srcBitmap.getHeight() / 2,
                radius, paint);
        // SRC_IN keeps source pixels only where the circle was painted; the grey colour supplies
        // only the coverage alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rectangle serves as source and destination, so the image is copied unscaled.
        canvas.drawBitmap(srcBitmap, rect, rect, paint);

        return bmp2;
    }


    private void myMethod() {
        Paint paint = new Paint();
    }


    /**
     * Sets a DST_IN transfer mode and a linear gradient on the given paint. Content under a shape
     * drawn with it keeps its pixels where the gradient is opaque and loses them where it is
     * transparent. Border types 1 to 4 fade the left, top, right and bottom edge; any other value
     * takes the default branch.
     */
    private void setFramePaint(Paint paint, int frameBorderType,
                               float width, float height) {

        paint.setShader(null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        Shader lg = null;

        float x1;
        float y1;

        float x2;
        float y2;

        int c1;
        int c2;

        //Checking which of the two values is larger
        boolean isWidthLarger = (width > height);

        // The fade length is this fraction of the height, even for the left and right edges; a
        // 1000-pixel-high frame fades over 100 pixels on any side.
        float displacement = 0.1f; //constant

        switch (frameBorderType) {
            case 1: {
                x1 = 0;
                y1 = height / 2f;

                x2 = height * displacement;
                y2 = height / 2f;

                c1 = Color.BLACK;
                c2 = Color.TRANSPARENT;
            }
            break;

            case 2: {
                x1 = width / 2f;
                y1 = 0;

                x2 = width / 2f;
                y2 = height * displacement;

                c1 = Color.BLACK;
                c2 = Color.TRANSPARENT;
            }
            break;

            case 3: {
                x1 = width;
                y1 = height / 2f;

                // For a frame 800 wide and 1000 high, the fade runs from x 800 back to x 700.
                x2 = width - height * displacement;
                y2 = height / 2f;

                c1 = Color.BLACK;
                c2 = Color.TRANSPARENT;
            }
            break;

            case 4: {
                x1 = width / 2f;
                y1 = height;

                x2 = width / 2f;
                y2 = height - height * displacement;

                c1 = Color.BLACK;
                c2 = Color.TRANSPARENT;

            }
            break;

            default: {
                // No border: a fully transparent, zero-length gradient
                x1 = 0;
                y1 = 0;

                x2 = 0;
                y2 = 0;

                c1 = Color.TRANSPARENT;
                c2 = Color.TRANSPARENT;
            }
        }

        // Colours are passed as c2 then c1, so the edge point is transparent and the inner point
        // black. CLAMP keeps everything past the inner point opaque, and the content fades in from
        // the edge.
        lg = new LinearGradient(x1, y1, x2, y2, c2, c1, Shader.TileMode.CLAMP);
        paint.setShader(lg);
    }
}
