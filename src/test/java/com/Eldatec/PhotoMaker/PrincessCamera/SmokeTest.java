package com.Eldatec.PhotoMaker.PrincessCamera;

import android.content.Intent;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.MirrorEditorActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        File f = File.createTempFile("abc", ".jpg");
        Intent i = new Intent().putExtra("INTENT_FILES", new File[]{f}).putExtra("INTENT_FILE", new File(f.getParent(), "o.jpg"));
        MirrorEditorActivity a = Robolectric.buildActivity(MirrorEditorActivity.class, i).setup().get();
    }
}
