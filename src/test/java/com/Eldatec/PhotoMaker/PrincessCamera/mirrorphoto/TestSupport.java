package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Shared by the tests: photos on disk, playing the renderer host, and the GLSL check. */
public class TestSupport {

    public static File jpeg(File dir, String name) throws Exception {
        return jpeg(dir, name, 30, 20);
    }

    public static File jpeg(File dir, String name, int w, int h) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** The editor screen's surface, from its helper. */
    public static EditorBaseGLSV surface(Activity a) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(a, "helper"), "surfaceView");
    }

    /** A saved image's size, as "640x427". */
    public static String size(File f) {
        Bitmap b = BitmapFactory.decodeFile(f.getPath());
        return b.getWidth() + "x" + b.getHeight();
    }

    /** What a GL host does: create, size and draw one frame; then the UI thread runs the posts. */
    public static void render(EditorBaseGLSV sv) {
        sv.onSurfaceCreated(null, null);
        sv.onSurfaceChanged(null, 400, 300);
        sv.onDrawFrame(null);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Errors of Debian's glslangValidator for a fragment shader, or "" when it compiles. */
    public static String glslErrors(String source) throws Exception {
        File f = File.createTempFile("shader", ".frag");
        Files.write(f.toPath(), source.getBytes("UTF-8"));
        Process p = new ProcessBuilder("glslangValidator", f.getPath()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
        p.waitFor(30, TimeUnit.SECONDS);
        return p.exitValue() == 0 ? "" : out;
    }
}
