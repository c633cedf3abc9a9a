package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.bumptech.glide.Glide;

/**
 * Shows the chosen template ("selected_image_url") beside the cropped face. "Try this" hands the
 * crop file and the template name ("selected_image_url_Filter", the API endpoint) to
 * ProcessingActivity through CommonMethods.
 */
public class TrythisActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceswap_activity_trythis);
        String templateUrl = getIntent().getStringExtra("selected_image_url");
        String templateName = getIntent().getStringExtra("selected_image_url_Filter");
        Glide.with(this).load(templateUrl).into((ImageView) findViewById(R.id.template_image));
        ((ImageView) findViewById(R.id.face_image)).setImageBitmap(CommonMethods.INSTANCE.croppedBitmap);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.try_this_btn).setOnClickListener(v -> {
            CommonMethods common = CommonMethods.INSTANCE;
            common.userBitmap = common.croppedBitmap;
            common.userImageName = common.faceOnePath;
            common.userSelectedImageName = templateName;
            // The four flags the upload task clears when no request id comes back.
            common.sendingRequest = true;
            common.faceSwapPending = true;
            common.showProcessing = true;
            common.resultPending = true;
            startActivity(new Intent(this, ProcessingActivity.class));
            finish();
        });
    }
}
