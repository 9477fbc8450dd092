/*
 * Alert dialog with a title and negative and positive buttons whose texts come from resource ids,
 * with this object listening to both buttons. A click writes the button constant, BUTTON_NEGATIVE
 * or BUTTON_POSITIVE, into the caller's Message arg1, sends that Message to its target Handler and
 * then dismisses the dialog.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;

public class AppAlertDialogWithAds extends AlertDialog implements DialogInterface.OnClickListener {

    private Message mResponse;

    public AppAlertDialogWithAds(Context context, int iconResId,
                                 int titleResId, int negativeTextResId, int positiveTextResId,
                                 Message response) {
        super(context);

        setTitle(titleResId);
        setButton(BUTTON_NEGATIVE,
                context.getString(negativeTextResId),
                this);
        setButton(BUTTON_POSITIVE,
                context.getString(positiveTextResId),
                this);

        mResponse = response;


        setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

            }
        });


    }


    public void onClick(DialogInterface dialog, int which) {
        mResponse.arg1 = which;
        mResponse.sendToTarget();
        dismiss();
    }
}
