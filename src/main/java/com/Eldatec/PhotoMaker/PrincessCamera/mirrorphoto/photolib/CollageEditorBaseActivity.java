/*
 * Core collage editor that uses this package's CollageEditorBaseHelper and an initAdv calling
 * Utils.initAds with a null second argument; onDestroy only passes through to the superclass.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import com.Eldatec.PhotoMaker.PrincessCamera.effect.utils.Utils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.collage.CollageEditorBaseHelper;

public class CollageEditorBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CollageEditorBaseActivity {

    @Override
    protected void createHelper() {
        helper = new CollageEditorBaseHelper(this);
    }

    protected void initAdv() {
        Utils.initAds(this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }//End of onDestroy()
}
