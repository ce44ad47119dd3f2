/*
 * A progress dialog that, when closed with back, also cancels its attached AsyncTask with
 * interruption. It skips this when no task is set or the task is already cancelled.
 */
package com.talrirel.ui.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

class MyProgressDialog extends ProgressDialog {

    private AsyncTask<String, Integer, String> mTask = null;

    public MyProgressDialog(Context context) {
        super(context);
    }

    public void setTask(AsyncTask<String, Integer, String> task) {
        mTask = task;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (mTask == null)return;
        if (!mTask.isCancelled())
            mTask.cancel(true);
    }
}
