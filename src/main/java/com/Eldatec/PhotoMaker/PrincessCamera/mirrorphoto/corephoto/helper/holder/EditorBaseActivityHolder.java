/*
 * Runs the Activity base of the editor screens. onCreate sets up AppUtils, shows the editor
 * layout, and has the subclass's createHelper() assign helper before helper.init() runs. After
 * that, every button click and every activity result is passed on to that helper.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.Eldatec.PhotoMaker.PrincessCamera.R;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.PhotoEditorBaseHelper;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.support.AppUtils;

/**
 * Base of every editor screen: the editor layout, a helper made by createHelper() that gets the
 * button clicks and activity results.
 */
public abstract class EditorBaseActivityHolder extends Activity {
    protected PhotoEditorBaseHelper helper;

    /**
     * Must assign helper; onCreate calls helper.init() right after this, so leaving it null throws
     * there.
     */
    protected abstract void createHelper();

    /**
     * Empty hook, run last in onCreate after the helper is initialised.
     */
    protected void initAdv() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout and the helper, so code they run can use AppUtils.getInstantce().
        AppUtils.init(this);
        setContentView(R.layout.activity_editor);
        createHelper();
        helper.init();
        initAdv();
    }

    /**
     * Takes a View, the signature a layout's onClick attribute needs; the helper gets only the
     * view's id.
     */
    public void onBtnClick(View view) {
        helper.onBtnClick(view.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the helper after the framework call.
        helper.onActivityResult(requestCode, resultCode, data);
    }
}
