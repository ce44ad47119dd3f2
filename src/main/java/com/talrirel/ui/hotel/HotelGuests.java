/*
 * Collects a contact name, a contact phone and a list of guest names, prefilled from the Intent
 * extras "ContactName", "ContactPhone" and "GuestsNames", and returns them as the result under the
 * same keys. onCreate reads the extras and posts a Runnable that builds the title bar and a
 * scrollable body holding the contact inputs, the guest list, the name input and a confirm button.
 * mGuestNames is the one list shared by all the handlers: the add button appends to it, the delete
 * dialog removes from it, and each change rebuilds the list adapter through RefreshGuestLv. The
 * confirm handler reads the two inputs, checks that all three values are present, and sends the
 * same list back with RESULT_OK.
 */
package com.talrirel.ui.hotel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.common.BlockItem;
import com.talrirel.ui.common.BlockItemType;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CpitButton;
import com.talrirel.ui.common.CpitButtonClickListener;
import com.talrirel.ui.common.WhiteBlock;

import java.util.ArrayList;
import java.util.List;

//酒店入住人信息Activity
public class HotelGuests extends Activity
{
  private LinearLayout MainLayout = null; 	//主Layout
  private LinearLayout TitleLayout = null;	//标题栏Layout
  private LinearLayout GuestsLayout = null; //内容Layout
  
  private WhiteBlock mContactBlock;	//联系人Layout
  private String mContactName;		//联系人姓名
  private String mContactPhone;		//联系人电话
  private ArrayList<String> mGuestNames = new ArrayList<String>();		//入住人信息容器
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    //不显示标题栏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The no-title request is made before setContentView, because window features have to be
    // requested before any content is added.
    super.onCreate(savedInstanceState);
    
    MainLayout = new LinearLayout(this);
    MainLayout.setOrientation(LinearLayout.VERTICAL);
    MainLayout.setBackgroundResource(R.drawable.home_bg);
    MainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    
    setContentView(MainLayout);
    
    //从Intent中获取参数
    try
    {
    	// getStringExtra returns null rather than throwing when the key is absent, so mContactName
    	// can be null here and is handed to the name item unchanged.
    	mContactName = getIntent().getStringExtra("ContactName");
    }
    catch (Exception e)
    {
    	mContactName = "";
    }
    
    try
    {
    	mContactPhone = getIntent().getStringExtra("ContactPhone");
    }
    catch (Exception e)
    {
    	mContactPhone = "";
    }
    
    try
    {
    	// This replaces the initial empty list with whatever the Intent holds, or with null if the
    	// key is absent, which is why the null check below is needed.
    	mGuestNames = getIntent().getStringArrayListExtra("GuestsNames");
    }
    catch (Exception e)
    {
    	mGuestNames.clear();
    }
    //未传入入住人时使用空列表
    if (mGuestNames == null)
    	mGuestNames = new ArrayList<String>();
    
    // The Runnable runs on the UI thread after onCreate returns. Common.setScreenSize is called
    // first because the builders below read Common's size fields.
    MainLayout.post(new Runnable(){
    	public void run(){
    		//初始化通用变量
        	Common.setScreenSize(HotelGuests.this);
            
            //初始化标题
        	TitleLayout = new LinearLayout(HotelGuests.this);
    		TitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    		MainLayout.addView(TitleLayout);
    		
    		ScrollView svGuests = new ScrollView(HotelGuests.this);
    		// With FILL_PARENT height, the scroll view takes the space left under the title row.
    		MainLayout.addView(svGuests, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    		
    		//初始化GuestsLayout
    		GuestsLayout = new LinearLayout(HotelGuests.this);
    		LinearLayout.LayoutParams RemarkParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    		GuestsLayout.setLayoutParams(RemarkParams);
    		// A ScrollView holds a single child, so all the content is placed inside GuestsLayout.
    		svGuests.addView(GuestsLayout);
    		
    		// Both builders add views to TitleLayout and GuestsLayout, so those two layouts have
    		// to exist before these calls.
    		InitTitleBar();
    	    InitGuestsLayout();
    	}
    });
  }

	//标题
	private void InitTitleBar()
	{
		CommFuncCls.AddPublicTitleBar(this, TitleLayout, Common.gTitleBarHeight, "增加入住人信息");
	}

  //初始化姓名区域
	private void InitGuestsLayout()
	{
		// Children are stacked top to bottom in the order they are added: contact block, guest
		// list with its input row, then the button row.
		GuestsLayout.setOrientation(LinearLayout.VERTICAL);
		
		//联系人
		InitContactLayout();
		
		//入住人列表
		InitAllGuestsLayout();
		
		//按钮
		LinearLayout BtnLayout = new LinearLayout(this);
		BtnLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		BtnLayout.setGravity(Gravity.CENTER);
		GuestsLayout.addView(BtnLayout);
		
		CpitButton SubmitBtn = new CpitButton(this, Common.gScreenWidth - 50, Common.gButtonHeight);
		SubmitBtn.setBackgroundNormalRes(R.drawable.button);
		SubmitBtn.setText("确     定");
		SubmitBtn.setTextColor(android.R.color.white);
		SubmitBtn.setTextSize(20);
		BtnLayout.addView(SubmitBtn);
		SubmitBtn.setOnClickListener(new CpitButtonClickListener()
		{
			@Override
			public void onClick(Object data)
			{
				Intent intent = new Intent();
				
				// Index 0 and index 1 follow the order in which InitContactLayout adds the name
				// item and the phone item. Reordering those items would swap the two values.
				mContactName = mContactBlock.getEditText(0).getText().toString();
				mContactPhone = mContactBlock.getEditText(1).getText().toString();			
				
				// The checks run in order and only the first failure is reported. For example, an
				// empty name together with an empty guest list shows only the name message, and
				// the return keeps the activity open.
				try
				{
				if (null == mContactName || mContactName.length() <= 0)
					throw new Exception("请输入联系人姓名");
				
				if (null == mContactPhone || mContactPhone.length() <= 0)
					throw new Exception("请输入联系人电话");
				
				if (null == mGuestNames || mGuestNames.size() <= 0)
					throw new Exception("请填写入住人信息");
				}
				catch (Exception e)
				{
					CommFuncCls.ShowHintMessage(HotelGuests.this, "错误", e.getMessage());
					return;
				}
				
				//将姓名放入Intent开口回传前一页
				intent.putExtra("ContactName", mContactName);
				intent.putExtra("ContactPhone", mContactPhone);
				// The list that is sent back is mGuestNames itself, including every add and delete
				// made on this screen.
				intent.putStringArrayListExtra("GuestsNames", mGuestNames);
				
				// The result is set before finish so the caller receives RESULT_OK together with
				// this Intent.
				HotelGuests.this.setResult(Activity.RESULT_OK, intent);
				
				HotelGuests.this.finish();
			}
		});
	}
	
	//联系人信息
	private void InitContactLayout()
	{
		//联系人姓名
		LinearLayout ContactLayout = new LinearLayout(this);
		LinearLayout.LayoutParams ContactParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ContactLayout.setLayoutParams(ContactParams);
		GuestsLayout.addView(ContactLayout);
		
		List<BlockItem> ContactItems = new ArrayList<BlockItem>();
		
		BlockItem NameItem = new BlockItem(this);
		NameItem.setItemHeight(Common.gWhiteBlockHeight);
		NameItem.setText("联系人姓名：");
		NameItem.setInfo(mContactName);
		NameItem.setType(BlockItemType.INPUT_TEXT);
		ContactItems.add(NameItem);
		
		BlockItem PhoneItem = new BlockItem(this);
		PhoneItem.setItemHeight(Common.gWhiteBlockHeight);
		PhoneItem.setText("联系人电话：");
		PhoneItem.setInfo(mContactPhone);
		PhoneItem.setType(BlockItemType.INPUT_TEXT);
		ContactItems.add(PhoneItem);
		
		// WhiteBlock receives the items in list order, and that order is the one the confirm
		// handler relies on when it calls getEditText(0) and getEditText(1).
		mContactBlock = new WhiteBlock(this, ContactItems, Common.gScreenWidth);
		ContactLayout.addView(mContactBlock);
	}
	
	//显示入住人详细列表
	private void InitAllGuestsLayout()
	{
		//布局
		LinearLayout AllGuestsLayout = new LinearLayout(this);
		AllGuestsLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = 20;
		params.rightMargin = 20;
		AllGuestsLayout.setLayoutParams(params);		
		GuestsLayout.addView(AllGuestsLayout);
		
		//入住人列表
		final ListView GuestsLv = new ListView(this);
		// The list has a fixed height of one fifth of the screen height. For example, an 800 px
		// screen gives a 160 px list, which scrolls internally when it holds more names.
		AllGuestsLayout.addView(GuestsLv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Common.gScreenHeight/5));
		GuestsLv.setCacheColorHint(Color.TRANSPARENT);
		// The first adapter is built by RefreshGuestLv too, so rows passed in can be deleted
		// from the start.
		RefreshGuestLv(GuestsLv);
		
		//输入框和按钮
		LinearLayout NameLayout = new LinearLayout(this);
		NameLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams NameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		NameParams.leftMargin = 20;
		NameParams.rightMargin = 20;
		NameParams.topMargin = 10;
		NameParams.bottomMargin = 10;
		NameLayout.setLayoutParams(NameParams);
		AllGuestsLayout.addView(NameLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		//输入框
	    final EditText etName = new EditText(this);
	    // AllGuestsLayout has 20 px margins on each side, so the row is 40 px narrower than the
	    // screen. The button takes 2/5 of the screen and the input takes the rest. For example, at
	    // 480 px the button is 960/5 = 192 px and the input is 480 - 192 - 40 = 248 px.
	    NameLayout.addView(etName, new LinearLayout.LayoutParams(Common.gScreenWidth - Common.gScreenWidth * 2/5 - 40, LinearLayout.LayoutParams.WRAP_CONTENT));
	    
	    //按钮
	    Button AddBtn = new Button(this);
	    AddBtn.setText("增加入住人");
	    NameLayout.addView(AddBtn, new LinearLayout.LayoutParams(Common.gScreenWidth * 2/5, LinearLayout.LayoutParams.FILL_PARENT));
	    AddBtn.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v) 
	        {
	        	String szName = etName.getText().toString();
	        	// Names that are blank after trimming are ignored, but the untrimmed text is what
	        	// gets stored. Duplicate names are accepted.
	        	if (szName.trim().length() > 0)
	        	{
	        		mGuestNames.add(szName);
	        		// The list is refreshed by building a new adapter over the same mGuestNames,
	        		// after which the input is cleared for the next name.
	        		RefreshGuestLv(GuestsLv);
	        		etName.setText("");
	        	}
	        }
	    });
	}
	
	//刷新入住人列表
	private void RefreshGuestLv(final ListView GuestsLv)
	{
		// Each call builds a fresh adapter over the shared mGuestNames and attaches a delete
		// handler that acts only when the clicked data is a String.
		GuestAdapter adapter = new GuestAdapter(this, mGuestNames);
		//设置点击事件
		adapter.setClickEvent(new CpitButtonClickListener()
		{
			@Override
			public void onClick(final Object data)
			{
				if (data instanceof String)
				{
					AlertDialog.Builder dialog = new AlertDialog.Builder(HotelGuests.this);
					dialog.setMessage(R.string.del_rec_confirm);
					dialog.setTitle(R.string.del_rec);
					dialog.setPositiveButton(R.string.ok_str, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(
										DialogInterface dialog,
										int which)
								{
									// List.remove(Object) drops the first equal entry. With two
									// guests both named "Li", one confirm removes the earlier "Li"
									// whichever row was tapped.
									mGuestNames.remove((String)data);
									RefreshGuestLv(GuestsLv);
								}
							});
					// A null listener makes the cancel button just dismiss the dialog and leave
					// the list unchanged.
					dialog.setNegativeButton(R.string.cancel_str, null);
					dialog.show();
				}
			}
		});
		GuestsLv.setAdapter(adapter);
	}
}
