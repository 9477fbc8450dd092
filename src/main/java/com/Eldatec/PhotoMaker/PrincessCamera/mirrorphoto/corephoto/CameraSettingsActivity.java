/*
 * Lists four photo widths as radio buttons and checks the saved one. A tapped width is stored in
 * the shared settings under PREF_PHOTO_WIDTH, which the camera helper reads when it shoots. The
 * intent extra changes only the title.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.CfManager;

/**
 * Picks the width the cameras save their photos at; INTENT_CAMERA_SETTINGS 2 titles it for the
 * collage cameras.
 */
public class CameraSettingsActivity extends Activity {
    public static final String PREF_PHOTO_WIDTH = "PREF_PHOTO_WIDTH";
    protected static final int[] WIDTHS = {640, 1024, 1600, 2048};

    protected void initAdv() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_settings);
        // A missing extra counts as 1, which gives the plain photo-size title.
        boolean collage = getIntent().getIntExtra("INTENT_CAMERA_SETTINGS", 1) == 2;
        ((TextView) findViewById(R.id.settings_title)).setText(collage ? R.string.collage_photo_size : R.string.photo_size);
        RadioGroup group = (RadioGroup) findViewById(R.id.settings_sizes);
        // 1024 is used when nothing has been saved. It is the same default the camera helper uses
        // at shot time.
        int cur = CfManager.getInstantce().getPrefValue(PREF_PHOTO_WIDTH, 1024);
        for (final int w : WIDTHS) {
            RadioButton b = new RadioButton(this);
            b.setText(w + " px");
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The width is saved the moment the button is tapped; there is no confirm
                    // step.
                    CfManager.getInstantce().setPrefValue(PREF_PHOTO_WIDTH, w);
                }
            });
            group.addView(b);
            // A saved width that is not in WIDTHS leaves every button unchecked.
            b.setChecked(w == cur);
        }
        initAdv();
    }
}
