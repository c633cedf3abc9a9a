// Stand-in for ML Kit face detection, not served here: see README "Stand-ins (stubs/)".
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

/** Every image holds exactly one face, spanning the whole (upright) image. */
public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new FaceDetector() {
            @Override
            public Task<List<Face>> process(InputImage image) {
                boolean turned = image.getRotationDegrees() == 90 || image.getRotationDegrees() == 270;
                int width = turned ? image.getHeight() : image.getWidth();
                int height = turned ? image.getWidth() : image.getHeight();
                return Tasks.forResult(Collections.singletonList(new Face(new Rect(0, 0, width, height))));
            }

            @Override
            public void close() {
            }
        };
    }
}
