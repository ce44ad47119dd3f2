/*
 * Builds one framed settings panel as a vertical stack of rows, one per BlockItem, with a 1-pixel
 * divider between neighbouring rows. The constructor picks each row's widgets from the item's
 * BlockItemType and records the row in mItemLayout. It also records the row's editable field in
 * etList and its display text in tvList, so callers can later read or change them by item position
 * through getEditText and getTextView. Rows without input fields highlight while pressed and pass
 * clicks to the item's click callback along with the item's result. setAllEnabled later walks the
 * recorded rows to enable or grey out their direct children.
 */
package com.talrirel.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;

import java.util.ArrayList;
import java.util.List;

/*
 * 该类用于Setting功能页面的一块区域(白色区域或需要使用组别设置的)
 * 目前内部实现使用LinearLayout.
 * 主要的显示方式包括：
 * 文字,输入框；文字:输入框；文字，凭证图片
 * */
public class WhiteBlock extends LinearLayout{

	/**
	 * Builds an empty block: no rows are added and the lists stay empty, so getEditText and
	 * getTextView only hand back new detached views.
	 */
	public WhiteBlock(Context context){
		super(context);
		mContext = context;
	}

	/*
	 * 构造函数，传入参数包括：Block的Context，该区域的所有元素，Mainactivity层宽度
	 * */		
	public WhiteBlock(Context context, List<BlockItem> items, int width){
		
		super(context);
		mContext = context;
		mBlockItems = items;
		// Subtracts the 20-pixel left and right margins set below, so the block plus its margins
		// fills width. For width 720 the block is 680 wide, and later rows size their text against
		// this value.
		iBlockWidth = width - 2 * 20;
		
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(iBlockWidth,LayoutParams.WRAP_CONTENT);
		
		//设置组件布局参数
		layout.leftMargin = 20;
		layout.rightMargin = 20;
		layout.topMargin = 10;
		layout.bottomMargin = 10;
		setLayoutParams(layout);
		//设置组件排列方向
		setOrientation(VERTICAL);
		//设置背景
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.setting_bk));
	  
		
		// etList and tvList each gain one entry per item in this loop, null where the row has no
		// such view, so index i normally maps to item i. A USER_DEFINE item breaks this for
		// etList: it adds one entry per EditText found in its view tree, possibly none.
		for(int index = 0; index < items.size(); index++){
			BlockItem item = items.get(index);
			BlockItemType nType = item.getType();
			LinearLayout tempLayout = new LinearLayout(context);
			// A label and its input sit side by side.
			tempLayout.setOrientation(LinearLayout.HORIZONTAL);
			tempLayout.setGravity(Gravity.CENTER_VERTICAL);
			LinearLayout.LayoutParams subParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			subParam.leftMargin = iSubItemMargin;
			subParam.rightMargin = iSubItemMargin;
			subParam.topMargin = iSubItemMargin;
			tempLayout.setLayoutParams(subParam);
			mItemLayout.add(tempLayout);
			
			//输入文本框方式
			if(nType == BlockItemType.INPUT_TEXT){
				//名称
				TextView tv = new TextView(context);
				tv.setText(item.getText());
				tv.setHeight(item.getItemHeight());
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setTextSize(Common.gTableFontSize);
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tempLayout.addView(tv);
				
				//输入框
				EditText et = new EditText(context);
				et.setSingleLine(true);
				// The item's view-click listener is attached as a focus-change listener, so it
				// runs when the field gains or loses focus rather than on a tap.
				if(item.getViewClick() != null){
					et.setOnFocusChangeListener(item.getViewClick());
				}
				
	
				tempLayout.addView(et,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,  LayoutParams.WRAP_CONTENT));
				// A disabled item gets an empty field with no hint and a grey label. Calling
				// setAllEnabled(true) later re-enables the field but does not restore the info
				// text.
				if(item.getEnable()){
					tv.setTextColor(Color.BLACK);
					et.setText(item.getInfo());
					et.setHint(item.getHint());
				}
				else{
					tv.setTextColor(Color.GRAY);
					et.setEnabled(false);
				}
				etList.add(et);
				tvList.add(null);
			}
			//输入密码的方式，以密文显示
			else if(nType == BlockItemType.INPUT_PASS){
				TextView tv = new TextView(context);
				tv.setText(item.getText());
				tv.setHeight(item.getItemHeight());
				tv.setGravity(Gravity.CENTER);
				tv.setTextColor(context.getResources().getColor(android.R.color.black));
				tv.setTextSize(Common.gTableFontSize);
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tempLayout.addView(tv);
				
				// The password field only receives the hint, never the item info, so it always
				// starts empty.
				EditText et = new EditText(context);
				et.setTransformationMethod(PasswordTransformationMethod.getInstance());
				et.setHint(item.getHint());
				et.setSingleLine(true);
				

				tempLayout.addView(et,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,  LayoutParams.WRAP_CONTENT));
				etList.add(et);
				tvList.add(null);
			}
			//下拉框方式
			else if(nType == BlockItemType.INPUT_DROPDOWN){
				TextView tv = new TextView(context);
				tv.setText(item.getText());
				tv.setHeight(item.getItemHeight());
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setTextSize(Common.gTableFontSize);
				tv.setTextColor(Color.BLACK);
				
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tempLayout.addView(tv);
				
				
				// AutoCompleteTextView is an EditText, so getEditText returns this field and
				// setAllEnabled clears it like a plain input.
				AutoCompleteTextView et = new AutoCompleteTextView(context);			
				et.setText(item.getInfo());
				et.setSingleLine(true);
				et.setAdapter(item.getAdapter());

				tempLayout.addView(et,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,  LayoutParams.WRAP_CONTENT));
				etList.add(et);
				tvList.add(null);
			}
			//可点击查看内容方式(名称、内容、进入图标)
			else if(nType == BlockItemType.CLICKABLE_VIEW){
				
				TextView tv = new TextView(context);
				tv.setText(item.getText());
				tv.setHeight(item.getItemHeight());
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setTextColor(context.getResources().getColor(android.R.color.black));
				tv.setTextSize(Common.gTableFontSize);
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tempLayout.addView(tv);
				
				
				// The content and the arrow sit one level below the row. setAllEnabled only visits
				// a row's direct children, so it does not grey tvContent.
				LinearLayout SubLayout = new LinearLayout(context);
				SubLayout.setOrientation(LinearLayout.HORIZONTAL);
				// The content and arrow sit at the right edge of the row.
				SubLayout.setGravity(Gravity.RIGHT);
				tempLayout.addView(SubLayout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,  LayoutParams.WRAP_CONTENT));
				
				LinearLayout ContentLayout = new LinearLayout(context);
				LayoutParams ContentParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
				ContentParams.leftMargin = 30;
				ContentLayout.setLayoutParams(ContentParams);
				SubLayout.addView(ContentLayout);
				
				LinearLayout IntoLayout = new LinearLayout(context);	
				LayoutParams IntoParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);				
				IntoParams.rightMargin = 5;
				IntoLayout.setLayoutParams(IntoParams);
				IntoLayout.setGravity(Gravity.CENTER|Gravity.RIGHT);
				SubLayout.addView(IntoLayout);

				
				TextView tvContent = new TextView(context);
				tvContent.setText(item.getInfo());
				tvContent.setHeight(item.getItemHeight());
				tvContent.setGravity(Gravity.CENTER_VERTICAL);
				tvContent.setTextColor(context.getResources().getColor(android.R.color.black));
				tvContent.setTextSize(Common.gTableFontSize);
		
				ContentLayout.addView(tvContent);
				
				ImageView ivInto = new ImageView(context);
				ivInto.setBackgroundResource(R.drawable.into_icon);
				IntoLayout.addView(ivInto,15,15);

				// tvList records the content view rather than the label, so getTextView at this
				// position changes the displayed value.
				etList.add(null);
				tvList.add(tvContent);
				
			}
			//可点击进入方式
			else if(nType == BlockItemType.SETTING_CLICK){
				// iPicWidth stays 0, so the label width is iBlockWidth minus 20 minus the 5-pixel
				// row margin. For a 680-wide block the label is 655 wide.
				int iPicWidth = 0;
				
				ImageView ivImage = new ImageView(context);
				Drawable dPic = item.getPicture();
				// With a null picture the ImageView is left out of the row, so the label starts
				// the row.
				if(dPic != null){
					ivImage.setBackgroundDrawable(dPic);
					tempLayout.addView(ivImage);
				}
				
				TextView tv = new TextView(context);
				tv.setText(item.getText());
				tv.setHeight(item.getItemHeight());
				tv.setWidth(iBlockWidth - 5 * 4 - iPicWidth - iSubItemMargin);
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setTextColor(context.getResources().getColor(android.R.color.black));
				tv.setTextSize(Common.gTableFontSize);
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tempLayout.addView(tv);

				ImageView ivInto = new ImageView(context);
				ivInto.setBackgroundResource(R.drawable.into_icon);
				tempLayout.addView(ivInto,15,15);
				
				etList.add(null);
				tvList.add(tv);
			}
			//不可点击的显示方式
			else if(nType == BlockItemType.SETTING_UNCLICK){
				TextView tv = new TextView(context);
				tv.setText(item.getText());
				tv.setHeight(item.getItemHeight());
				tv.setWidth(item.getTextWidth());
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setTextColor(context.getResources().getColor(android.R.color.black));
				tv.setTextSize(Common.gTableFontSize);
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tempLayout.addView(tv);

				
				TextView tvContent = new TextView(context);
				tvContent.setText(item.getInfo());
				tvContent.setHeight(item.getItemHeight());
				// The label and the content split iBlockWidth: with a block 680 wide and a text
				// width of 200, the content gets 480.
				tvContent.setWidth(iBlockWidth - item.getTextWidth());
				tvContent.setGravity(Gravity.CENTER_VERTICAL);
				tvContent.setTextColor(context.getResources().getColor(android.R.color.black));
				
				tempLayout.addView(tvContent);
				
				etList.add(null);
				// Here tvList records the label, not the content.
				tvList.add(tv);
			}	
			//文字后接多张图片的显示方式
			else if(nType == BlockItemType.TEXT_BEFORE_MULTIIMAGE){
				TextView tv = new TextView(context);
				tv.setText(item.getText());
				tv.setHeight(item.getItemHeight());
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setTextColor(context.getResources().getColor(android.R.color.black));
				tv.setTextSize(Common.gTableFontSize);
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tempLayout.addView(tv);
				
				
				LinearLayout ImgLayout = new LinearLayout(context);
				LayoutParams ImgParams = new LayoutParams(LayoutParams.FILL_PARENT,  LayoutParams.WRAP_CONTENT);
				
				ImgLayout.setLayoutParams(ImgParams);
				// The images line up against the right edge.
				ImgLayout.setGravity(Gravity.RIGHT);
				ImgLayout.setOrientation(LinearLayout.HORIZONTAL);

				tempLayout.addView(ImgLayout);
				
				List<Integer> idList = item.getImgIdList();
				int nImageCount = idList.size();
				
				// Walks the id list backwards, so for ids [a, b, c] the images appear as c, b, a
				// from left to right, packed against the right edge.
				for(int i = nImageCount; i > 0 ; i--){
					int id = idList.get(i-1);
					ImageView iv = new ImageView(context);
					iv.setBackgroundResource(id);
					ImgLayout.addView(iv);
				}
				etList.add(null);
				tvList.add(tv);
			}
			
			//"自由添加"的显示方式，可使用在该方式下面
			else if(nType == BlockItemType.USER_DEFINE){
				// The caller's view is added directly. Android lets a view have only one parent,
				// so the same view cannot go into a second block unless it is removed from this
				// one first.
				tempLayout.addView(item.getView(),new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
				tvList.add(null);
				
				View view = item.getView();
				// etList gains nothing here unless the view is a LinearLayout that contains
				// EditTexts.
				if(view instanceof LinearLayout){
					LinearLayout vLayout = (LinearLayout)view;
					AddToEditList(vLayout);
				}
			}
			
			else{
				// Types not handled above still get an empty row and null entries, which keeps
				// item positions aligned.
				etList.add(null);
				tvList.add(null);
			}
			
			//设定组件touch触发事件
			tempLayout.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// The row only sees touches its children did not take. Returning true for
					// input rows consumes the touch, so the row's own click handling, and
					// therefore onClick below, never runs for those types. Other rows return
					// false, so the default handling still produces the click.
					boolean bReturn = false;
					
					//如果包含EditText，则不处理Touch事件
					if(nType == BlockItemType.INPUT_TEXT || nType == BlockItemType.INPUT_PASS || nType == BlockItemType.USER_DEFINE){
						bReturn = true;
					}
					else{
						if(event.getAction() == MotionEvent.ACTION_DOWN){
							v.setBackgroundColor(0xffadd7ff);
						}
						else{
							// Any action other than the first press, including a move, clears the
							// highlight.
							v.setBackgroundDrawable(null);
						}
					}
					
					return bReturn;
				}
			});
			
			//设定Click事件
			tempLayout.setOnClickListener(new OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// item and nType are locals of this iteration captured by the listeners, so
					// each row reports its own item.
					if(item.getClickEvent() != null){
						item.getClickEvent().onClick(item.getResult());
					}
					
				}
			});
			
			addView(tempLayout);
			
			// Dividers go only between rows, so n items give n-1 lines and WhiteBlock's children
			// alternate row, line, row.
			if(index != items.size() - 1){
				View vLine = new View(context);
				vLine.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.setting_line));
				LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
				vLine.setLayoutParams(lineParam);
				addView(vLine);
			}
		}
	}
	
	/*
	 * 将BlockItem的EditText添加到链表中
	 * */
	private void AddToEditList(LinearLayout vLayout){
		// Searches depth-first through nested LinearLayouts and appends each EditText in child
		// order. EditTexts inside other kinds of ViewGroup are not found.
		for(int index = 0 ; index < vLayout.getChildCount(); index++){
			View v = vLayout.getChildAt(index);
			if(v instanceof EditText){
				etList.add((EditText)v);
			}
			else if(v instanceof LinearLayout){
				AddToEditList((LinearLayout)v);
			}
			
		}
	}
	
	/*
	 * 返回Block中第Location个Element的EditText控件
	 * */
	public EditText getEditText(int location){
		// An index past the end yields a new EditText that is not in the layout, so reads give
		// empty text and writes show nothing. A negative index still throws, and an index in range
		// can return null for rows without a field.
		if(location >= etList.size()){
			return new EditText(mContext);
		}
		
		return etList.get(location);
	}
	
	public TextView getTextView(int location){
		// Follows the same rules as getEditText: a fallback view past the end, and possibly null
		// for rows with no recorded text view.
		if(location >= tvList.size()){
			return new TextView(mContext);
		}
		
		return tvList.get(location);
	}
	/*
	 * 将Block中所有元素是否可用设置为bEnabled
	 * */
	public void setAllEnabled(boolean bEnabled){
		// Only each row's direct children are visited, so views nested in sub-layouts keep their
		// state.
		for(int index = 0 ; index < mItemLayout.size(); index++){
			LinearLayout layout = mItemLayout.get(index);
			
			layout.setClickable(bEnabled);
			layout.setEnabled(bEnabled); 
			for(int j = 0; j < layout.getChildCount(); j++){
				View view = layout.getChildAt(j); 
				// EditText is tested first because it is a TextView subclass, and this order keeps
				// input fields out of the colour branch.
				if(view instanceof EditText){
					EditText etText = (EditText)view;
					etText.setEnabled(bEnabled);
					etText.setClickable(bEnabled);
					// Disabling wipes the text and hint, and enabling again does not bring them
					// back.
					if(!bEnabled){
						etText.setText("");
						etText.setHint("");
					}
				}  
				else if(view instanceof TextView){
					TextView tvText = (TextView)view;
					if(bEnabled){
						tvText.setTextColor(Color.BLACK);
					}  
					else{
						tvText.setTextColor(Color.GRAY);
					}
				}
			}
		}
	}
	
	/**
	 * Kept so the getters can create fallback views.
	 */
	Context mContext;
	private int iBlockWidth;
	/**
	 * Used as the left, right and top margin of every row, and subtracted in the SETTING_CLICK
	 * label width.
	 */
	private final int iSubItemMargin = 5;
	/**
	 * Holds one entry per item position, null for rows without an input field, plus any EditTexts
	 * found inside USER_DEFINE views.
	 */
	private List<EditText> etList = new ArrayList<EditText>();
	private List<TextView> tvList = new ArrayList<TextView>();
	private List<BlockItem> mBlockItems = new ArrayList<BlockItem>();
	/**
	 * Holds every row the constructor builds, in order, for setAllEnabled to walk.
	 */
	private List<LinearLayout> mItemLayout = new ArrayList<LinearLayout>(); 
}
