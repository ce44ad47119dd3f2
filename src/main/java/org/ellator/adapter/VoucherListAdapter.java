/*
 * Supplies an Android list widget with one row per voucher taken from a list given at
 * construction. getCount and getItem tolerate a null list, reporting zero rows and null items.
 * getView reuses a recycled row or inflates a new one, finds its child views by ids from
 * EllatorResLink, and fills them from the voucher's end date, number, info type, ticket type and
 * read flag.
 */
package org.ellator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.ellator.movie.data.VoucherBean;
import org.ellator.movie.link.EllatorResLink;

public class VoucherListAdapter extends BaseAdapter {

	private int mLayoutRowId;
	private LayoutInflater mInflater;
	private List<VoucherBean> mVoucherBeans;

	/**
	 * The layout's root must be a RelativeLayout, because getView casts the freshly inflated view
	 * to one.
	 */
	public VoucherListAdapter(Context context, int layoutResourceId , List<VoucherBean> movieBeans) {
		mVoucherBeans = movieBeans;
		mLayoutRowId = layoutResourceId;
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		int count=0;
		if(mVoucherBeans!=null){
			count=mVoucherBeans.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		VoucherBean mVoucherBean=null;
		if(mVoucherBeans!=null){
			// A position outside the list makes List.get throw rather than return null.
			mVoucherBean=mVoucherBeans.get(position);
		}
		return mVoucherBean;
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position itself, so it does not follow a voucher when the list
		// changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// There is no null check on the list here. With a null list getCount reports zero rows, so
		// the widget never asks for a position.
		VoucherBean mVoucherBean=mVoucherBeans.get(position);
		if(mVoucherBean!=null){
			RelativeLayout loading_layout=null;
			ImageView ticket_type_view= null;
			TextView num_start_view= null;
			TextView voucher_code_num_view= null;
			ImageView movie_type_view= null;
			ImageView new_or_read_view = null;
			TextView end_date_view =null;
			// A recycled row keeps whatever text, image and visibility it showed before. Only
			// fields that are set on every pass get reset, so an info type other
			// than 0 or 1 leaves the old row's value showing.
			if (convertView==null){
				// Passing false inflates against the parent's layout params without attaching the
				// row, since the widget adds the returned view itself.
				loading_layout = (RelativeLayout)mInflater.inflate(mLayoutRowId, parent,false);
				convertView=loading_layout;
			}
			ticket_type_view= (ImageView)convertView.findViewById(EllatorResLink.id.get_right_voucher_ticket_type_img_view());
			num_start_view= (TextView)convertView.findViewById(EllatorResLink.id.get_num_start_view());
			voucher_code_num_view= (TextView)convertView.findViewById(EllatorResLink.id.get_voucher_code_num_view());
			movie_type_view= (ImageView)convertView.findViewById(EllatorResLink.id.get_left_voucher_ticket_type_img_view());
			new_or_read_view=(ImageView)convertView.findViewById(EllatorResLink.id.get_voucher_new_or_read_view());
			end_date_view=(TextView)convertView.findViewById(EllatorResLink.id.get_voucher_end_date_view());
			
			String end_date = mVoucherBean.getmEndDate();
			if(null!=end_date_view){
				end_date_view.setText(end_date);
			}
			
			String voucherNo = mVoucherBean.getmVoucherNo();
			if(voucher_code_num_view!=null){
				voucher_code_num_view.setText(voucherNo);
			}
			
			int mParType = mVoucherBean.getmInfoType();
			// Unlike the end date and code views, this view is used without a null check, so the
			// layout must contain it.
			switch(mParType){
				case 0:
					num_start_view.setText(EllatorResLink.string.get_voucher_num_start_text());
					break;
				case 1:
					num_start_view.setText(EllatorResLink.string.get_get_num_start_text());
					break;
				default: 
					break;
			}
		
			int ticket_type = mVoucherBean.getmTicketType();
			// Types 31 and 33 share the same image and 32 uses the other one. Any other type keeps
			// whatever image the row already had.
			switch(ticket_type){
			   case 31:
				   ticket_type_view.setImageResource(EllatorResLink.drawable.get_voucher_ticket_type_img2());
				   break;
			   case 32:
				   ticket_type_view.setImageResource(EllatorResLink.drawable.get_voucher_ticket_type_img1());
				   break;
			   case 33:
				   ticket_type_view.setImageResource(EllatorResLink.drawable.get_voucher_ticket_type_img2());
				   break;
			   default: break;
			}
			movie_type_view.setImageResource(EllatorResLink.drawable.get_voucher_movie_type_img());
			
			int read_type = mVoucherBean.getmHasRead();
			// Any value other than 1 or -1 leaves the badge's visibility and image as they were.
			if(read_type==1 ){
				new_or_read_view.setVisibility(View.GONE);
			}else if(read_type==-1) {
				new_or_read_view.setVisibility(View.VISIBLE);
				new_or_read_view.setImageResource(EllatorResLink.drawable.get_voucher_new_img());
			}
		}
		
		return convertView;
	}
}
