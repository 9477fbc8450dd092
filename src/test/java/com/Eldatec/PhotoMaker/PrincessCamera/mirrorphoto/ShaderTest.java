/*
 * Builds every fragment shader the app can assemble and runs each one through glslangValidator via
 * TestSupport.glslErrors, failing on any error output. OpenGLUtils.composeShader places the
 * operation lists into the camera or edit template in the order they are passed, under both
 * half-effect settings. The four collage overlays supply their finished source directly. The same
 * effect and frame instances are reused in every combination.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto;

import static org.junit.Assert.assertEquals;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.CameraBlenderHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.CameraGLSV;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.IOperation;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.blender.IBlender;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.filter.FilterHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.frame.Frame;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.pattern.Pattern;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.OpenGLOverlay;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.overlay.collage.*;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLESConstants;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.util.OpenGLUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.helper.MirrorCameraHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.mirrorphoto.surface.operation.mirror.AbstractMirror;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every fragment shader the app composes compiles under glslangValidator: each mirror and blender in
 * edit and camera mode, half effect on and off, with an effect and a frame in the chain, and the
 * collage overlays. (The edit-mode blenders are checked through their screen in BlenderTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ShaderTest {

    @Test
    public void composedShadersCompile() throws Exception {
        // Takes the second entry of the filter list loaded from R.array.filters as the one effect
        // in every chain, so get(1) needs that array to hold at least two items.
        IOperation effect = (IOperation) new FilterHelper(RuntimeEnvironment.getApplication()).getFilters(R.array.filters).get(1);
        IOperation frame = new Frame("1");
        for (boolean h : new boolean[] {false, true}) {
            // Blenders are composed only with the camera template, always ahead of the effect and
            // frame.
            for (Object b : CameraBlenderHelper.loadBlenders(true)) {
                ((IBlender) b).setHalfEffect(h);
                check(CameraGLSV.SHADER_CAMERA_FRAG_TEMPLATE, (IOperation) b, effect, frame);
            }
            for (Object m : MirrorCameraHelper.loadMirrors()) {
                AbstractMirror mirror = (AbstractMirror) m;
                mirror.setHalfEffect(h);
                // Each mirror is flagged for camera mode and then edit mode before composing, and
                // the template chosen below follows the same flag so the two agree.
                for (boolean camera : new boolean[] {true, false}) {
                    mirror.setIsCamera(camera);
                    String template = camera ? CameraGLSV.SHADER_CAMERA_FRAG_TEMPLATE : OpenGLESConstants.SHADER_EDIT_FRAG_TEMPLATE;
                    // With half effect on, the effect comes before the mirror, otherwise after it,
                    // so both orders get compiled.
                    if (h) check(template, effect, mirror, frame);
                    else check(template, mirror, effect, frame);
                }
            }
        }
        // Collage overlays are not composed from a template; their own getFragmentSource output is
        // checked, with a pattern behind the background and the shared effect on the stencil.
        BackgroundOverlay bg = new BackgroundOverlay();
        bg.setOperations(new IOperation[] {new Pattern(1)});
        StencilOverlay s = new StencilOverlay(0);
        s.setOperations(new IOperation[] {effect});
        for (OpenGLOverlay o : new OpenGLOverlay[] {bg, new MaskOverlay(), new BorderOverlay(), s})
            assertEquals("", TestSupport.glslErrors(o.getFragmentSource()));
    }

    private static void check(String template, IOperation... ops) throws Exception {
        String s = OpenGLUtils.composeShader(template, ops);
        // The composed source is the failure message, so a broken shader prints beside
        // glslangValidator's errors.
        assertEquals(s, "", TestSupport.glslErrors(s));
    }
}
