/*
 * Lets the user pick a password hint question from a fixed list of five prompts and passes the
 * choice back through the public static field ansr. The item click handler stores the tapped row's
 * text and finishes, and Register then reads ansr in its onActivityResult. The inner adapter
 * inflates one row for each string in the list.
 */
package com.talrirel.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.CommFuncCls;

import java.util.ArrayList;
import java.util.List;

public class Question extends Activity 
{

	/**
	 * Holds the last chosen prompt text. Nothing here clears it, so a previous pick remains after
	 * the screen is left with Back.
	 */
	public static String ansr;
	private ListView mLV_question;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		 super.onCreate(savedInstanceState);
		 super.requestWindowFeature(Window.FEATURE_NO_TITLE);
	     setContentView(R.layout.question);
	     mLV_question=(ListView) findViewById(R.id.LV_question);
	     CommFuncCls.AddPublicTitleBar(Question.this,
				(LinearLayout) findViewById(R.id.LL_title),
				Common.gTitleBarHeight, "提示问题");  
	     ArrayList<String> list=new ArrayList<String>();	     
	     list.add("爸爸的名字");
	     list.add("妈妈的名字");
	     list.add("爱人的名字");
	     list.add("偶像的名字");
	     list.add("毕业院校的名字");
	     QuestionLvAdapter a=new QuestionLvAdapter(Question.this, list);
	     mLV_question.setAdapter(a);
	     mLV_question.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long arg3) {
				// The text is read from the tapped row's own view, because the adapter's getItem
				// returns null for every position.
				TextView tv=(TextView) view.findViewById(R.id.textView1);
				ansr=tv.getText().toString();
				finish();
				
			}
		});
		
	}
	/**
	 * Maps a list of objects to rows, one row per entry in list order; with the list built above
	 * the count is five.
	 */
	public class QuestionLvAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        // 填充数据的list
        private List<?> mlist = null;
        // 上下文
        private Context mcontext = null;

        public QuestionLvAdapter(Context context, List<?> list)
        {
        	mlist = list;
           	mcontext = context;
        	inflater = LayoutInflater.from(mcontext);

        }

        @Override
        public int getCount() {
                return mlist.size();
        }

        @Override
        public Object getItem(int position) {
                return null;
        }

        @Override
        public long getItemId(int position) {
                return 0;
        }

        /**
         * Each call inflates a new lv_question row and sets its textView1 to the entry's toString.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                View view = inflater.inflate(R.layout.lv_question, null);
                TextView tv=(TextView) view.findViewById(R.id.textView1);
                tv.setText(mlist.get(position).toString());
                return view;
        }
	}
}
