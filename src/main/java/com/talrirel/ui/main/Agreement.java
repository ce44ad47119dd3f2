/*
 * Shows the user service agreement in a title-less window under the shared title bar, filling one
 * text view with the raw agreement resource decoded as GB2312.
 */
package com.talrirel.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

/**
 * 用户服务协议
 */

public class Agreement extends Activity
{
	private TextView mTV_text;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.agreement);
		CommFuncCls.AddPublicTitleBar(this,(LinearLayout)findViewById(R.id.LL_title),
				Common.gTitleBarHeight,"用户服务协议");
		mTV_text = (TextView)findViewById(R.id.text);
		String res = "";  
		try{  
		        InputStream in = getResources().openRawResource(R.raw.agreement);   
		        // The buffer is sized from available() and filled by one read call; if anything
		        // throws, res stays empty and the view shows blank text.
		        int length = in.available();  
		        byte [] buffer = new byte[length];    
		        in.read(buffer);    
		        res = EncodingUtils.getString(buffer, "gb2312");  
		        in .close();   
		    }  
		   catch(Exception e){   
		      e.printStackTrace();   
		  }
		// Dropping carriage returns turns CRLF line ends into single newlines.
		res = res.replace("\r", "");
		mTV_text.setText(res);
	}
}
