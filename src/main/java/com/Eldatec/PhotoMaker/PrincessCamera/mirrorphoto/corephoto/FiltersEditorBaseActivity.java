package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

/**
 * The filters editor used for one photo of the blender.
 */
public class FiltersEditorBaseActivity extends PhotoFiltersBaseActivity {

    @Override
    protected void createHelper() {
        helper = new com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.FiltersEditorHelper(this);
    }
}
