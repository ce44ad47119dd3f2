/*
 * Shows the sale entries from DiscountData.rsp as a scrollable list and opens InfoDetail for the
 * tapped entry. onCreate loads the layout, posts the title-bar setup, and binds the inner Adapter
 * to the list that GetSaleInfoList returns. On a tap, the entry's detail text goes into the static
 * InfoDetail.gDetail before InfoDetail starts. The Intent carries no extras, so the next screen
 * reads the text from that field.
 */
package com.talrirel.ui.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.common.DiscountData;
import com.talrirel.struct.discount.SaleInfo;
import com.talrirel.ui.common.CommFuncCls;

import java.util.List;

public class Discount extends Activity 
{
	// ListView类与Activity相关联，用来呈现一系列可以滚动的item。 
	// Adapter 在ListView与底层数据的之间，起适配作用。 
	private ListView mLV_discount;
	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.discount);
        
		LinearLayout title = (LinearLayout)findViewById(R.id.LL_title);
		// Deferred with post so it runs on the UI thread after the title view is attached;
		// setScreenSize is called before AddPublicTitleBar reads Common.gTitleBarHeight.
		title.post(new Runnable() 
		{
			@Override
			public void run() 
			{
				Common.setScreenSize(Discount.this);
				String temp_title = "优惠活动";
				CommFuncCls.AddPublicTitleBar(Discount.this,
						(LinearLayout) findViewById(R.id.LL_title),
						Common.gTitleBarHeight,
						temp_title
					);
			}
		});        
                        
		
		mLV_discount = (ListView)findViewById(R.id.LV_discount);
		
		// The adapter and the click handler both index GetSaleInfoList() by position, so both must
		// see the same order: a tap at position 2 reads the third SaleInfo in each.
		Adapter adapter = new Adapter(this, DiscountData.rsp.GetSaleInfoList());
		
		// 设置适配器
		mLV_discount.setAdapter(adapter);
			
		// 点击事件
		mLV_discount.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			
			@Override
			// position：点击的头部数目相对(header+content)数据的偏移，也就是第几个视图(item)
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				// No header views are added, so position equals the list index the adapter used to
				// draw this row.
				InfoDetail.gDetail = DiscountData.rsp.GetSaleInfoList().get(position).getDetailInfo();
				Intent intent = new Intent(Discount.this, InfoDetail.class);
				startActivity(intent);				
			}
		});
    }
    
    
	/**
	 * Binds a list of SaleInfo to rows: each row shows the entry's bitmap bm, when present, and
	 * its simple info text.
	 */
	class Adapter extends BaseAdapter
	{
		private Context mContext;
		private LayoutInflater mInflater;//布局装载器对象
		private List<SaleInfo> mList;
		
		public Adapter(Context context, List<SaleInfo> list)
		{
			mContext = context;
			mList = list;
			
			mInflater = LayoutInflater.from(mContext);//给成员赋值
		}
		
		//绘制Item的个数
		@Override
		public int getCount() 
		{
			return mList.size();
		}

		//Item的内容
		@Override
		public Object getItem(int position) 
		{
			return null;
		}

		@Override
		public long getItemId(int position) 
		{
			return 0;
		}

		//Item的View视图
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Inflates lv_discount with no parent and then fills its text and image views for this
			// position.
			View view = mInflater.inflate(R.layout.lv_discount, null);
			TextView tv_s = (TextView) view.findViewById(R.id.TV_s);//显示内容 
			ImageView iv = (ImageView) view.findViewById(R.id.imageView1);
			Bitmap Image = mList.get(position).bm;
			// A null bitmap leaves the image view showing whatever lv_discount itself defines.
			if(Image != null)
			{
				iv.setImageBitmap(Image);
			}
			
			tv_s.setText(mList.get(position).getSimpleInfo());
				
			return view;
		}
		
	}    
}
