package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

/**
 * The grid collage opened with no photos, so the layout is chosen first.
 */
public class TemplateActivity extends PhotoCollageBaseActivity {
}
