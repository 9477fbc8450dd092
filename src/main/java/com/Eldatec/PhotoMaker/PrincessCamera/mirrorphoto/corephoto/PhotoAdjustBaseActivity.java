package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

/**
 * The photo editor as it is.
 */
public class PhotoAdjustBaseActivity extends PhotoEditorBaseActivity {
}
