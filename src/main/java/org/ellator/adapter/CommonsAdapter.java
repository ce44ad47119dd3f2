/*
 * Shows common ticket vouchers in a simple list. Each row displays the voucher's name, end date
 * and a price formatted by CommonOpptionUtil with a two-decimal pattern. Rows are recycled, and
 * missing views or null strings are skipped rather than failing.
 */
package org.ellator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.ellator.movie.data.modify.CommonTicketData;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 
 * 电影通兑券Adapter
 */
public class CommonsAdapter extends BaseAdapter {

    /**
     * Only the reference is kept, so changes to the caller's list appear on the next bind.
     */
    private List<CommonTicketData> mCommonTicketDatas;
    private int mLayoutRowId;
    private LayoutInflater mInflater;

    public CommonsAdapter(Context mContext, int mLayoutRowId,
            List<CommonTicketData> mCommonTicketDatas) {
        super();
        this.mCommonTicketDatas = mCommonTicketDatas;
        this.mLayoutRowId = mLayoutRowId;
        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        int count = 0;
        if (mCommonTicketDatas != null) {
            // A null list reports 0 rows, so getView is not called for it.
            count = mCommonTicketDatas.size();
        }
        return count;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        CommonTicketData mCommonTicketData = null;
        if (mCommonTicketDatas != null) {
            mCommonTicketData = mCommonTicketDatas.get(position);
        }
        return mCommonTicketData;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Unlike getCount, this reads the list without a null check. It relies on getCount
        // returning 0 for a null list.
        CommonTicketData mCommonTicketData = mCommonTicketDatas.get(position);
        // For a null entry, the incoming convertView is returned unchanged and may be null.
        if (mCommonTicketData != null) {
            if (convertView == null) {
                // The cast requires the row layout's root to be a LinearLayout.
                convertView = (LinearLayout) mInflater.inflate(mLayoutRowId,
                        parent, false);
            }
            String commonNameStr = mCommonTicketData.getmCommTicketName();
            String commonEndDateStr = mCommonTicketData.getmEndDate();
            // The price is formatted before any view lookup and is set even when the name or date
            // is null.
            String mPriceStr = CommonOpptionUtil.numberFormat(mCommonTicketData
                    .getmCommTicketPrice(), "##0.00");
            TextView mCommonNameShowView = ((TextView) convertView
                    .findViewById(EllatorResLink.id
                            .get_movie_common_listing_row_name()));
            TextView mCommonDateView = ((TextView) convertView
                    .findViewById(EllatorResLink.id
                            .get_movie_common_listing_row_date()));
            TextView mPriceView = ((TextView) convertView
                    .findViewById(EllatorResLink.id
                            .get_movie_common_listing_row_price()));
            // A null name or date leaves whatever text a recycled row already held.
            if (mCommonNameShowView != null && commonNameStr != null) {
                mCommonNameShowView.setText(commonNameStr);
            }
            if (mCommonDateView != null && commonEndDateStr != null) {
                mCommonDateView.setText(commonEndDateStr);
            }
            if (mPriceView != null) {
                mPriceView.setText(mPriceStr);
            }
        }
        return convertView;
    }
}
