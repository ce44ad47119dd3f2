/*
 * Shows a wheel picker over the strings passed in the "select_items" intent extra and returns the
 * chosen string to the caller under "Result" with RESULT_OK.
 */
package com.talrirel.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.talrirel.R;

public class CommonChooseActivity extends Activity {

    WheelView mWheelView = null;

    Button mButton = null;

    String mSelectData;

    String [] select_items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_choose);

        Intent getParams = getIntent();
        // The caller must supply this extra, because the adapter and length calls below
        // dereference it.
        select_items = getParams.getStringArrayExtra("select_items");

        mWheelView = (WheelView) findViewById(R.id.data_list);
        mButton = (Button) findViewById(R.id.permit);

        mWheelView.setAdapter(new ArrayWheelAdapter<String>(select_items));
        mWheelView.setVisibleItems(7);
        // Starts in the middle: five items select index 2, and four items also select index 2.
        mWheelView.setCurrentItem(select_items.length/2);

        mButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The wheel position is read only when the user confirms; leaving with back keeps
                // the default cancelled result.
                mSelectData = select_items[mWheelView.getCurrentItem()];
                Intent intent = new Intent();
                intent.putExtra("Result", mSelectData);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
