package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto;

import android.app.Application;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.CfManager;

/**
 * Sets up settings and the root folder when the app starts.
 */
public class CorePhotoApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        CfManager.init(this);
        AppUtils.init(this);
    }
}
