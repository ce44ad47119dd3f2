/*
 * Wraps a MyProgressDialog so callers can show it, close it and ask whether it is showing. show
 * and close do nothing, and isShow returns false, when no dialog was built. setTask passes an
 * AsyncTask on, so a back press cancels that task.
 */
package com.talrirel.ui.common;

import android.content.Context;
import android.os.AsyncTask;

//----------------------------------------------------------------------
//等待框描述
//----------------------------------------------------------------------
public class DialogWaiting {
    private MyProgressDialog dialog = null;

    public DialogWaiting(Context context) {
        if (dialog != null)
            dialog.dismiss();
    }

    public DialogWaiting(Context context, int titleId, int msgId) {
        dialog = new MyProgressDialog(context);
        dialog.setTitle(titleId);
        // The message id is turned into a string here, while the title id goes straight to the
        // dialog.
        dialog.setMessage(context.getResources().getString(msgId));
    }

    public DialogWaiting(Context context, String szTitle, String szMessage) {
        dialog = new MyProgressDialog(context);
        dialog.setTitle("请等待");
        dialog.setMessage(szMessage);
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public void close() {
        if (dialog != null)
            dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void setTask(AsyncTask<String, Integer, String> task) {
        dialog.setTask(task);
    }
}
