package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class ImgActivity extends Activity {
    /** Called when the activity is first created. */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new TouchView(this));
    }

    public class TouchView extends View {
        private Paint erasePaint;
        /**
         * Holds the last touch point in view pixels. The fractional part of the event position is
         * dropped.
         */
        private int touchX=-100,touchY=-100;
        private Bitmap bitmap;
        private Bitmap mask;
        private Canvas maskCanvas;


        public TouchView(Context context) {
            super(context);
            bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.frame_single_single);//this is the bitmap with image/artwork
            mask=Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            maskCanvas=new Canvas(mask);
            erasePaint=new Paint(Paint.ANTI_ALIAS_FLAG);//create a new paint for the eraser
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));//set it to "erase" mode
            erasePaint.setColor(0x00000000);//the alpha here DOES matter. So the color can b "transparent"
            erasePaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));//softens the edge of the erased circle
        }
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            maskCanvas.drawBitmap(bitmap,0, 0, null);
            maskCanvas.drawCircle(touchX,touchY,200,erasePaint);
            canvas.drawBitmap(mask,0, 0, null);


        }

        public boolean onTouchEvent(MotionEvent event) {
            //only the initial touch and touch moves are processed
            if(event.getAction()==MotionEvent.ACTION_DOWN || event.getAction()==MotionEvent.ACTION_MOVE)
            {
                touchX = (int)event.getX();
                touchY = (int)event.getY();
                invalidate();
            }
            // Returning true for every event keeps MOVE events coming after the first DOWN.
            return true;
        }
    }
}
