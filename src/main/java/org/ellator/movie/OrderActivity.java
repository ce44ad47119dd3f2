/*
 * Shows the current user's ticket orders in a paged list that loads the next page when the user
 * scrolls to the bottom. onCreate builds the views and starts an OrderTask for page 1, passing
 * this activity as its listener. doTaskComplete then either rebuilds the list through
 * showOrderList for page 1 or appends through updateOrderList for later pages. mAllOrders is
 * shared by reference with OrderAdapter, so appending to it and notifying the adapter is enough to
 * show a new page. mPageIndex and mIsLoading link the scroll callback to the task, and the back
 * button and a close broadcast both go through finish, which cancels any running task.
 */
package org.ellator.movie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ellator.movie.data.modify.OrderDatas;
import org.ellator.movie.data.modify.OrderInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.OrderTask;
import org.ellator.movie.task.TaskCompleteListener;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 用户订单
 * 
 * 
 */
public class OrderActivity extends Activity implements View.OnClickListener,TaskCompleteListener,AbsListView.OnScrollListener {

	private ListView orderListView;

	private TextView noOrderList;
	
	private OrderAdapter mOrderAdapter;
	
	/**
	 * Orders of the most recently returned page only; they are copied into mAllOrders rather than
	 * shown directly.
	 */
	private List<OrderInfo> mPageOrders;
	
	/**
	 * Every order loaded since the last page-1 load; the adapter holds this same list, so it is
	 * cleared and refilled in place and never reassigned.
	 */
	private List<OrderInfo> mAllOrders = new ArrayList<OrderInfo>();
	
	private int totalPageNumber;
	
	/**
	 * One-based page number sent with the next OrderTask; the refresh button resets it to 1 and
	 * the scroll callback raises it.
	 */
	private int mPageIndex = 1;
	
	/**
	 * True from the start of a task until its result arrives, so the repeated onScroll calls at
	 * the bottom do not request the same page twice.
	 */
	private boolean mIsLoading = false;
	
	private OrderTask mOrderTask;
	
	private View mFootView;
	
	private MoviePauseReceiver mPauseReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EllatorResLink.layout.get_movie_my_order());
		mPauseReceiver = new MoviePauseReceiver();
		initView();
		initTheDataThread();
	}
	/**
	 * 初始化页面控件
	 * 
	 */
	private void initView(){
		Button orderRefresh = (Button) findViewById(EllatorResLink.id.get_my_order_refresh());
		//点击事件
		orderRefresh.setOnClickListener(this);
		//数据列表
		orderListView = (ListView) findViewById(EllatorResLink.id.get_my_order_list());
		//监听滚动事件
		if(orderListView!=null){
			orderListView.setOnScrollListener(this);
		}
		
		
		noOrderList = (TextView) findViewById(EllatorResLink.id.get_no_order_list());
		//返回按钮
		Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
		mTurnToPre.setVisibility(View.VISIBLE);
		mTurnToPre.setText(EllatorResLink.string.get_return_back_text());
		mTurnToPre.setOnClickListener(this);
		//页面标题
		TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
		mTitleMiddleText.setVisibility(View.VISIBLE);
		mTitleMiddleText.setText(EllatorResLink.string.get_order_ticket_information());		
		//当前用户手机号码
		TextView mMobileNumber = (TextView) findViewById(EllatorResLink.id.get_current_mobile_number());			
		mMobileNumber.setText(MovieDataUtil.getSharedUserInfo(OrderActivity.this).getmUserPhoneNum());
	}

	@Override
	public void doTaskComplete(Object data) {
		OrderDatas mOrderDatas = (OrderDatas) data;
		// Reset before the null check so that a failed request does not stop later loads.
		mIsLoading = false;
		if(mOrderDatas!=null&&orderListView!=null){
			mPageOrders = mOrderDatas.getmOrderInfos();
			totalPageNumber = mOrderDatas.getmPageNum();
			// Reattaches the current adapter on the first page only; showOrderList then replaces it
			// with a newly built one. On later pages the attached adapter is kept and updateOrderList
			// notifies it.
			if(mPageIndex == 1){
				orderListView.setAdapter(mOrderAdapter);
			}

			totalPageNumber = mOrderDatas.getmPageNum();
			if(mPageIndex == 1){
				//显示订单列表
				showOrderList();
			}else{
				//更新订单列表
				updateOrderList();
			}
			
		}else{
			CommonOpptionUtil.showCustomToast(OrderActivity.this,EllatorResLink.layout.get_custom_dialog(), 
					EllatorResLink.drawable.get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(),
					EllatorResLink.string.get_data_get_error_text());
		}			
	}
	/**
	 * 点击事件
	 * 
	 */
	public void onClick(View v) {
		int viewId = v.getId();
		// Restarting from page 1 makes doTaskComplete rebuild the list and adapter rather than
		// append.
		if(viewId == EllatorResLink.id.get_my_order_refresh()){
			//重置当前页数
			mPageIndex = 1;
			//列表获取初始化
			initTheDataThread();
		}else if(viewId==EllatorResLink.id.get_title_left_button()){
			//退出当前页面
			finish();
		}
		
	}

	@Override
	protected void onDestroy() {
		// The receiver is unregistered before clearAllDatas, which nulls the reference that
		// unregisterReceiver needs.
		super.onDestroy();
		//删除广播接收
		unregisterReceiver(mPauseReceiver);
		//清空数据列表
		clearAllDatas();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		//接收自定义广播
		IntentFilter mfilter = new IntentFilter();
		// A broadcast with this action closes the screen through MoviePauseReceiver; registration
		// happens on every onStart, and unregistration happens only in onDestroy.
		mfilter.addAction("org.ellator.CLOSE_CLENT");
		//注册接收广播
		registerReceiver(mPauseReceiver, mfilter);
		
	}
	/**
	 * 更新订单列表
	 * 
	 */
	private void updateOrderList() {
		// Appending is enough because the adapter built in showOrderList reads this same list.
		if(mAllOrders!=null){
			//添加订单列表
			mAllOrders.addAll(mPageOrders);
			//刷新数据
			mOrderAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * 显示订单列表
	 * 
	 */
	private void showOrderList() {
		//设置订单列表
		mAllOrders.clear();
		// A null or empty page hides the list and shows the no-order text instead.
		if(orderListView!=null&&mPageOrders != null && mPageOrders.size()>0){
			// The footer is added before setAdapter because older Android releases accept footer
			// views only before an adapter is set; it is added only when there is more than one
			// page and no footer is attached yet.
			try {
				//添加订单列表
				mAllOrders.addAll(mPageOrders);
				//初始化Adapter
				mOrderAdapter = new OrderAdapter(OrderActivity.this,mAllOrders);
				
				//加载中
				mFootView = LayoutInflater.from(this)
						.inflate(EllatorResLink.layout.get_list_dialog_loading() , null);

				//多个页数，并且页面Footer条数为0时
				if(totalPageNumber>1&&orderListView.getFooterViewsCount() == 0){
					//显示加载状态
					orderListView.addFooterView(mFootView, null, false);
				}
				//设置可显示
				orderListView.setVisibility(View.VISIBLE);
				//设置Adapter
				orderListView.setAdapter(mOrderAdapter);
				//无订单是隐藏
				if(noOrderList!=null){
					noOrderList.setVisibility(View.GONE);
				}
				
				// The scroll listener set after this replaces the activity's own listener from
				// initView. It counts the list as being at the bottom when the first visible index
				// plus the visible count equals the total, footer included, for example 5 + 5 ==
				// 10.
				orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						mOrderAdapter.setItemClick(position);
						mOrderAdapter.notifyDataSetChanged();
					}
				});
				
				//监听滚动状态改变
				orderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
					
					//当滚动状态改变时回调
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
					}
					//列表可见项发生变化时
					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
						// 可见条目的末尾位置
						int lastVisibleItem = firstVisibleItem + visibleItemCount;
						//滚动到最后一条
						if (lastVisibleItem == totalItemCount && !mIsLoading) {
							//页面大于1页时
							if(totalPageNumber>1){
								//页数+1
								mPageIndex += 1;
								//判断页数是否在范围内
								if (mPageIndex <= totalPageNumber) {
									//初始化数据列表
									initTheDataThread();
								}else{
									// With 3 pages, the bottom scroll after page 3 arrives raises
									// mPageIndex to 4, which is past the total, so the loading
									// footer is dropped and no further request is made.
									orderListView.removeFooterView(mFootView);
								}	
							}
						}
						
					}
				});
				
			} catch (Exception e) {
				// An exception here is only printed, and the views stay in whatever state had been
				// reached.
				e.printStackTrace();
			}
			
		}else{
			if(orderListView!=null){
				orderListView.setVisibility(View.GONE);
			}
			//显示无订单
			if(noOrderList!=null){
				noOrderList.setVisibility(View.VISIBLE);
			}
			
		}
	}
	/**
	 * 订单列表适配器
	 * 
	 */
	class OrderAdapter extends BaseAdapter{
		
		private LayoutInflater layoutInflater;
		private List<OrderInfo> lists;
		private Context context;
		private int idColorGray;
		private int idColorOrange;
		private int idColorBlack;
		private Holder holder;
		
		private HashMap<Integer, Boolean> map;
		
		private int clickPosition = 0;
		
		/**
		 * Keeps the caller's list by reference, so changes to it show after notifyDataSetChanged;
		 * the three text colours are looked up once here and not for each row.
		 */
		public OrderAdapter(Context context, List<OrderInfo> list){
			layoutInflater = LayoutInflater.from(context);
			this.lists = list;
			this.context = context;
			this.idColorGray = context.getResources().getColor(EllatorResLink.color.get_gray_color());
			this.idColorOrange = context.getResources().getColor(EllatorResLink.color.get_orange_color());
			this.idColorBlack = context.getResources().getColor(EllatorResLink.color.get_black_color());
			map = new HashMap<Integer, Boolean>();
		}

		@Override
		public int getCount() {
			return lists.size();
		}

		@Override
		public Object getItem(int position) {
			return lists.get(position);
		}
		
		/**
		 * A position's first click stores true, and each later click flips the stored value;
		 * clickPosition holds the latest position and starts at 0.
		 */
		public void setItemClick(int position){
			//查看当前 Map 中是否存在某 Key 值
			if (map.get(position)==null) {
				//不存在就插入
				map.put(position, true);
			}else if(map.get(position)){
				map.put(position, false);
			}else{
				map.put(position, true);
			}
			clickPosition = position;
			
		}
		
		public int getItemClick(){
			return clickPosition;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			OrderInfo orderInfo = (OrderInfo) lists.get(position);

			// A view is inflated only when none is offered for reuse, and the Holder kept as its
			// tag saves the findViewById lookups on recycled rows.
			if (convertView == null) {
				holder = new Holder();
				convertView = layoutInflater.inflate(
						EllatorResLink.layout.get_movie_my_order_list_item(), null);
				
				// 订单列表各个子项
				holder.orderName = (TextView) convertView
						.findViewById(EllatorResLink.id.get_my_order_ticket_name());
				holder.orderNumber = (TextView) convertView
						.findViewById(EllatorResLink.id.get_my_order_number());
				holder.orderMoney = (TextView) convertView
						.findViewById(EllatorResLink.id.get_my_order_price());
				holder.orderTime = (TextView) convertView
						.findViewById(EllatorResLink.id.get_my_order_time());
				holder.orderState = (TextView) convertView
						.findViewById(EllatorResLink.id.get_my_order_state());
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
	
			holder.orderNumber.setText(orderInfo.getmOrderNo());
			holder.orderName.setText(orderInfo.getmProdName());
			// The price keeps at most two decimals and drops trailing zeros before the unit text
			// is appended, for example 35.50 becomes 35.5 and 40.0 becomes 40.
			DecimalFormat df=new DecimalFormat("#.##");
			StringBuilder sb = new StringBuilder();
			sb.append(df.format(orderInfo.getmPrice()));
			sb.append(context.getString(EllatorResLink.string.get_ticket_price_unit_text()));
			holder.orderMoney.setText(sb.toString());
			holder.orderTime.setText(orderInfo.getmOrderTime());

			// 取订单中的状态
			int mOrderStatus = orderInfo.getmStatus();

			// 该笔订单当前状态（1：待支付 ；2：已支付 ；3：已取消；4：已过期；）
			switch (mOrderStatus) {
			case 1:
				// 待付款
				holder.orderState.setText(EllatorResLink.string.get_order_wait_to_pay_text());
				break;
			case 2:
				// 已付款
				holder.orderState.setText(EllatorResLink.string.get_order_has_been_pay_text());
				break;
			case 3:
				// 已取消
				holder.orderState.setText(EllatorResLink.string.get_order_has_been_cancle_text());
				break;
			case 4:
				// 已过期
				holder.orderState.setText(EllatorResLink.string.get_order_has_been_overdue_text());
				break;
			// Any other status leaves the state text that the recycled row already showed.
			default:
				break;
			}

			// 已取消的订单或者已过期的订单显示为灰色
			if (mOrderStatus == 3 || mOrderStatus == 4) {
				// 变为灰色
				holder.orderName.setTextColor(idColorGray);
				holder.orderNumber.setTextColor(idColorGray);
				holder.orderMoney.setTextColor(idColorGray);
				holder.orderTime.setTextColor(idColorGray);
				holder.orderState.setTextColor(idColorGray);
				//正常颜色显示
			} else {
				// Both branches set every colour because a recycled row may still carry the grey
				// of a cancelled or expired order.
				holder.orderName.setTextColor(idColorBlack);
				holder.orderNumber.setTextColor(idColorOrange);
				holder.orderMoney.setTextColor(idColorBlack);
				holder.orderTime.setTextColor(idColorBlack);
				holder.orderState.setTextColor(idColorOrange);
			}

			return convertView;
		}

		class Holder {
			TextView orderName;
			TextView orderNumber;
			TextView orderMoney;
			TextView orderTime;
			TextView orderState;
		}
	}

	/**
	 * Runs only until showOrderList installs its own scroll listener; it turns the vertical scroll
	 * bar back on once scrolling stops.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//滚动停止时
		if(scrollState == SCROLL_STATE_IDLE){
			//显示滚动条
			orderListView.setVerticalScrollBarEnabled(true);
		}
		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}
	/**
	 * 初始化数据列表
	 * 
	 */
	private void initTheDataThread(){
		// Each call starts a new task for the current mPageIndex, and mOrderTask keeps only the
		// latest one so that finish can cancel it.
		mIsLoading = true;
		mOrderTask = new OrderTask(OrderActivity.this, OrderActivity.this, mPageIndex);
		mOrderTask.execute();
	}
	/**
	 * 退出动作
	 * 
	 */
	@Override
	public void finish() {
	  	// Cancels with interruption a task that is not already cancelled; the back button and the
	  	// close broadcast both reach here.
	  	if(mOrderTask != null && !mOrderTask.isCancelled()){
				mOrderTask.cancel(true);
				mOrderTask = null;
	  	}
	  	super.finish();
	 }
	/**
	 * 清空所有数据
	 * 
	 */
	private void clearAllDatas(){
		// After this, doTaskComplete finds orderListView null, so a result that arrives late only
		// shows the error toast.
		orderListView = null;
		noOrderList = null;
		mPauseReceiver = null;
	}
	/**
	 * 
	 * 	广播接收
	 * 
	 */
	public class MoviePauseReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// Goes through the overridden finish, so the running order task is cancelled as well.
			finish();	
		}
	}
}
