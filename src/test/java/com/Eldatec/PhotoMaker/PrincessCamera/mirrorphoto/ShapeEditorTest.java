/*
 * Drives the photo shape editor end to end under Robolectric against a local sticker server,
 * covering categories from a fresh reply, a kept reply or the bundled set, picking a sticker
 * through the menus, and saving. start stores the server address, opens the editor on a small JPEG
 * and waits for categories. pick then walks the shape menu down to the drawn overlay, and names
 * summarises what was loaded. await and TestSupport take the place of background threads and a GL
 * host by polling and draining the main looper.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.effect.utils.Utils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.EditorBaseGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.Overlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.StencilOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.model.ShapeSticker;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.GalleryActivity;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.PhotoShapeBaseActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stickerserver.StickerServer;

@RunWith(RobolectricTestRunner.class)
public class ShapeEditorTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Output path handed to the editor as INTENT_FILE; the save test decodes it for its size and
     * expects it back in the gallery intent.
     */
    private final File out = new File(app.getCacheDir(), "out.jpg");

    private static void await(BooleanSupplier done) throws Exception {
        // Polls at most 200 times, 50 ms apart, so for about ten seconds; on timeout it returns
        // quietly and the caller's next assertion is what fails.
        for (int t = 0; t < 200 && !done.getAsBoolean(); t++) {
            Thread.sleep(50);
            TestSupport.idle();
        }
    }

    private PhotoShapeBaseActivity start(String server) throws Exception {
        // Saved before the activity is built so the server address is in place when the editor
        // loads its categories.
        Utils.saveValue(app, "sticker_server", server);
        File src = TestSupport.jpeg(app.getCacheDir(), "src.jpg");
        Intent i = new Intent().putExtra("INTENT_FILES", new File[] {src}).putExtra("INTENT_FILE", out);
        PhotoShapeBaseActivity a = Robolectric.buildActivity(PhotoShapeBaseActivity.class, i).setup().get();
        // Waits for at least one category before drawing the first frame; if the list stays empty
        // this times out.
        await(() -> !a.shapeStickers.isEmpty());
        TestSupport.render(TestSupport.surface(a));
        return a;
    }

    private static String url(HttpServer s) {
        // The port is read from the bound address because the servers are started on port 0, which
        // picks a free one.
        return "http://127.0.0.1:" + s.getAddress().getPort();
    }

    /** Category names with their sticker counts. */
    private static String names(PhotoShapeBaseActivity a) {
        StringBuilder b = new StringBuilder();
        for (ShapeSticker c : a.shapeStickers) b.append(c.getCategoryName()).append(c.getArrayListThumbURLs().size()).append(' ');
        return b.toString().trim();
    }

    /** Shape menu -> category list -> sticker grid -> pick; returns the overlay drawn last. */
    private static Overlay pick(PhotoShapeBaseActivity a, int cat, int sticker) throws Exception {
        ((ViewGroup) a.findViewById(R.id.editor_menu_ll)).getChildAt(4).performClick();
        ViewGroup modal = a.findViewById(R.id.modal_container);
        // The category list sits three levels down under the modal's first child, so this path is
        // tied to the modal's view nesting.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) modal.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(a.shapeStickers.size(), list.getChildCount());
        list.getChildAt(cat).performClick();
        // Advances the main looper by a second so delayed posts from the category click run and
        // the modal switches to the sticker grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView grid = (GridView) ((ViewGroup) modal.getChildAt(0)).getChildAt(0);
        grid.getAdapter().getView(sticker, null, grid).performClick();
        EditorBaseGLSV sv = TestSupport.surface(a);
        List<Overlay> o = sv.getOverlays();
        // The picked sticker is expected at index 1, so the wait is for the overlay list to grow
        // past one entry.
        await(() -> o.size() > 1);
        TestSupport.render(sv);
        assertTrue(o.get(1).isLoaded());
        return o.get(1);
    }

    @Test
    public void serverStickersDrawnSavedAndKept() throws Exception {
        HttpServer s = StickerServer.start(0, new File("stubs/sticker-server"));
        PhotoShapeBaseActivity a = start(url(s));
        assertEquals("Circles1 Diamonds1", names(a));
        assertEquals("2026-12-01T10:00:00", Utils.getValue(app, "datetimeCollage"));
        Overlay st = pick(a, 1, 0);
        assertTrue(st instanceof StencilOverlay);
        // The stencil's image size is compared after rounding its float width and height.
        assertEquals("267x267", Math.round(st.imageWidth) + "x" + Math.round(st.imageHeight));
        a.findViewById(R.id.btn_save).performClick();
        // Draws one more frame and drains the main looper so the save started by the click
        // completes before the file is decoded.
        TestSupport.surface(a).onDrawFrame(null);
        TestSupport.idle();
        assertEquals("1024x683", TestSupport.size(out));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(out, next.getSerializableExtra("INTENT_FILE"));
        // same datetime next time: "Unchanged", so the kept reply (marked here) is shown
        Utils.saveValue(app, "StickerJsonResponce", Utils.getValue(app, "StickerJsonResponce").replace("Circles", "Kept"));
        assertEquals("Kept1 Diamonds1", names(start(url(s))));
        s.stop(0);
    }

    @Test
    public void unreachableServerShowsKeptElseBundled() throws Exception {
        int port;
        // Binds a free port and closes it at once, leaving an address where connections are
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        PhotoShapeBaseActivity a = start("http://127.0.0.1:" + port);
        // With no reply kept and the server unreachable, the bundled categories are listed.
        assertEquals("Basic2 Star1", names(a));
        assertTrue(pick(a, 0, 1) instanceof StencilOverlay);
        // A kept reply whose only category has an empty sub_category list then replaces the
        // bundled set and shows as Old0.
        Utils.saveValue(app, "StickerJsonResponce", "{\"category\":[{\"name\":\"Old\",\"sub_category\":[]}]}");
        assertEquals("Old0", names(start("http://127.0.0.1:" + port)));
    }

    @Test
    public void categoryWithoutStickersOrStickerWithoutImageLeavesTheRest() throws Exception {
        File dir = new File(app.getCacheDir(), "srv");
        dir.mkdirs();
        Files.write(new File(dir, "data.json").toPath(), ("{\"datetime\":\"d1\",\"category\":[{\"name\":\"A\"},{\"name\":\"B\","
                + "\"sub_category\":[{\"preview\":\"p\"},{\"preview\":\"p\",\"full_image\":\"assets://shapes/3.png\"}]}]}").getBytes());
        HttpServer s = StickerServer.start(0, dir);
        PhotoShapeBaseActivity a = start(url(s));
        // Category A has no sub_category and stays with zero stickers; in B the entry without
        // full_image is dropped, leaving one.
        assertEquals("A0 B1", names(a));
        assertTrue(pick(a, 1, 0) instanceof StencilOverlay);
        s.stop(0);
    }
}
