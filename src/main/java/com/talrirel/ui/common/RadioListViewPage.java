/*
 * Shows a dialog with a single-choice list of strings. Tapping a row checks it, records its index,
 * closes the dialog and then passes the index to the callback. Row 0 starts checked, and calling
 * setSelIndex before show changes the preselected row.
 */
package com.talrirel.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

//----------------------------------------------------------------------
//各Common页面
//----------------------------------------------------------------------
public class RadioListViewPage {
    private Dialog dialog = null;
    private ListView lv = null;
    private int iSelIndex = 0;
    private ListViewSelCallBack mLvClick = null;

    public RadioListViewPage(Context context, int titleId, List<String> dataList) {
        dialog = new Dialog(context);
        dialog.setTitle(titleId);
        lv = new ListView(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, dataList);
        lv.setAdapter(adapter);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // iSelIndex is still 0 here, so the first row stays checked until setSelIndex is called.
        lv.setItemChecked(iSelIndex, true);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is stored before the callback runs, so getSelIndex inside the callback
                // already returns the new row.
                setSelIndex(position);
                dialog.dismiss();
                if (mLvClick != null)
                    mLvClick.execute(iSelIndex);
            }
        });
        dialog.setContentView(lv);
    }

    public void setSelIndex(int selindex) {
        if (lv != null) {
            iSelIndex = selindex;
            lv.setItemChecked(iSelIndex, true);
        }
    }

    public void setClickCallBack(ListViewSelCallBack lvcb) {
        mLvClick = lvcb;
    }

    public int getSelIndex() {
        return iSelIndex;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
