/*
 * Application class adding nothing to the core CorePhotoApp; onCreate only calls the superclass.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

public class CorePhotoApp extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.CorePhotoApp {
    @Override
    public void onCreate() {

        super.onCreate();

    }//End of onCreate()
}
