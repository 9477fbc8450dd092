/*
 * Core filters editor that uses this package's FiltersEditorHelper, with an empty initAdv so no
 * ads are set up; onDestroy only calls the superclass.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.FiltersEditorHelper;

public class FiltersEditorBaseActivity extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.FiltersEditorBaseActivity {

    @Override
    protected void createHelper() {
        helper = new FiltersEditorHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }//End of onDestroy()

    protected void initAdv() {
    }
}
