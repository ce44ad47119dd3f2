/*
 * Drives a two-level list: each group is an area, and its children are the cinemas at the same
 * index in the parallel child list. At construction it resolves the current city's area, using the
 * preset area or else a default. Each group header shows "city>area", the cinema count from
 * getChildrenCount and a fold or unfold icon. Each child row picks a prompt icon and ticket-type
 * text from the cinema's ticket mode and schedule flag, then shows its name and address. Ids are
 * positions and hasStableIds returns false.
 */
package org.ellator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 影院列表的Adepter
 */
public class CinemaExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Kept for resolving format strings when rows are bound.
     */
    private Context mContext;
    private LayoutInflater layoutInflater;
    //GroupList的数据
    private List<AreaData> mGroupDatas;
    //ChildList的数据
    private List<List<CinemaInfo>> mChildDatas;
    //当前城市的AreaData
    private AreaData mCityAreaData;

    public CinemaExpandableListAdapter(Context mContext,
            List<AreaData> mGroupDatas, List<List<CinemaInfo>> mChildDatas) {
        super();
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mGroupDatas = mGroupDatas;
        this.mChildDatas = mChildDatas;
        // The city is resolved once here, so a later change to the preset is not seen by this
        // adapter.
        this.mCityAreaData = MovieDataUtil.getPreSettedAreaData(mContext);
        if (mCityAreaData==null) {
            this.mCityAreaData=MovieDataUtil.getDefaultAreaData(mContext);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupCount()
     */
    @Override
    public int getGroupCount() {
        int mGroupSize = 0;
        if (mGroupDatas != null) {
            mGroupSize = mGroupDatas.size();
        }
        return mGroupSize;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int mChildSize = 0;
        // An out-of-range group or a null inner list yields 0 children rather than an exception.
        if ((mChildDatas != null) && (groupPosition >= 0)
                && (groupPosition < mChildDatas.size())) {
            List<CinemaInfo> mTempCinemaInfos = mChildDatas.get(groupPosition);
            if (mTempCinemaInfos != null) {
                mChildSize = mTempCinemaInfos.size();
            }
        }
        return mChildSize;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroup(int)
     */
    @Override
    public Object getGroup(int groupPosition) {
        AreaData mAreaData = null;
        if (mGroupDatas != null) {
            mAreaData = mGroupDatas.get(groupPosition);
        }
        return mAreaData;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChild(int, int)
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        CinemaInfo mCinemaInfo = null;
        if ((mChildDatas != null) && (groupPosition >= 0)
                && (groupPosition < mChildDatas.size())) {
            List<CinemaInfo> mTempCinemaInfos = mChildDatas.get(groupPosition);
            if (mTempCinemaInfos != null) {
                mCinemaInfo = mTempCinemaInfos.get(childPosition);
            }
        }
        return mCinemaInfo;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupId(int)
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildId(int, int)
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is unique only within a group, and the same value repeats across groups. This
        // agrees with hasStableIds returning false.
        return childPosition;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#hasStableIds()
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.ExpandableListAdapter#getGroupView(int, boolean,
     * android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        // Without a city area or a valid group index, the convertView is handed back untouched,
        // possibly null.
        if ((mCityAreaData != null) && (mGroupDatas != null)
                && (groupPosition >= 0)
                && (groupPosition < mGroupDatas.size())) {
            View clearView = convertView;
            if (clearView == null) {
                RelativeLayout mRelativeLayout = (RelativeLayout) layoutInflater
                        .inflate(EllatorResLink.layout
                                .get_cinema_expand_list_group(), null);
                clearView = mRelativeLayout;
            }
            TextView mAreaView = (TextView) clearView
                    .findViewById(EllatorResLink.id.get_cinema_locale());
            TextView mNumView = (TextView) clearView
                    .findViewById(EllatorResLink.id.get_cinema_number());
            ImageView mExpandImg = (ImageView) clearView
                    .findViewById(EllatorResLink.id.get_expand_flag_img());
            AreaData mAreaData = mGroupDatas.get(groupPosition);
            if (mAreaData != null) {
                // Builds the header label by joining the city area and the group area with ">".
                // For example, a city named "A" and an area named "B" give "A>B".
                StringBuffer mStringBuffer = new StringBuffer();
                mStringBuffer.append(mCityAreaData.getmAreaName());
                mStringBuffer.append(">");
                mStringBuffer.append(mAreaData.getmAreaName());
                if (mAreaView != null) {
                    mAreaView.setText(mStringBuffer);
                }
                // Reuses getChildrenCount, so a group whose cinema list is null reports 0.
                int mChildSize = this.getChildrenCount(groupPosition);
                // The count is passed as the format argument of the string resource.
                String mCinemaNumText = mContext.getString(
                        EllatorResLink.string.get_cinema_number_text(),
                        mChildSize);
                if ((mNumView != null) && (mCinemaNumText != null)) {
                    mNumView.setText(mCinemaNumText);
                }
            }
            if (mExpandImg != null) {
                // The icon is chosen from isExpanded on every bind, so recycled headers track the
                // current fold state.
                if (isExpanded) {
                    mExpandImg.setBackgroundResource(EllatorResLink.drawable
                            .get_gourp_list_prompt_flod());
                } else {
                    mExpandImg.setBackgroundResource(EllatorResLink.drawable
                            .get_gourp_list_prompt_unflod());
                }
            }
            return clearView;
        }
        return convertView;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.ExpandableListAdapter#getChildView(int, int, boolean,
     * android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        // The same bounds guard as getChildrenCount. On failure the incoming view is returned as
        // is.
        if ((mChildDatas != null) && (groupPosition >= 0)
                && (groupPosition < mChildDatas.size())) {
            View clearView = convertView;
            if (clearView == null) {
                RelativeLayout mRelativeLayout = (RelativeLayout) layoutInflater
                        .inflate(EllatorResLink.layout
                                .get_cinema_expand_list_child(), null);
                clearView = mRelativeLayout;
            }
            ImageView mChildPrompt = (ImageView) clearView
                    .findViewById(EllatorResLink.id.get_cinema_child_prompt());
            ImageView mChildFlag = (ImageView) clearView
                    .findViewById(EllatorResLink.id.get_cinema_child_flag_img());
            TextView mTypeView = (TextView) clearView
                    .findViewById(EllatorResLink.id.get_cinema_child_type());
            TextView mNameView = (TextView) clearView
                    .findViewById(EllatorResLink.id.get_cinema_name());
            TextView mDetailView = (TextView) clearView
                    .findViewById(EllatorResLink.id.get_cinema_detail_locale());
            List<CinemaInfo> mCinemaInfos = mChildDatas.get(groupPosition);
            if (mCinemaInfos != null) {
                CinemaInfo mCinemaInfo = mCinemaInfos.get(childPosition);
                if (mCinemaInfo != null) {
                    int mIsHasPaiQi = mCinemaInfo.getmIsHasPaiQi();
                    int mTicketMode = mCinemaInfo.getmTicketmode();
                    String mCinemaName = mCinemaInfo.getmCinemaName();
                    String mCinemaAddress = mCinemaInfo.getmCinemaAddress();
                    int mShowCounts = mCinemaInfo.getmShowCounts();
                    // The formatted show count is built for every child but used only in the first
                    // branch below.
                    String mShowNumText = mContext.getString(
                            EllatorResLink.string.get_show_number_text(),
                            mShowCounts);
                    // Mode 0 or 2 with schedule flag 1 shows the seat icon and the show count. For
                    // example, mode 2, flag 1 and 5 shows gives a visible icon and text formatted
                    // with 5. Mode 3 with flag 1 takes the second branch. Any other case,
                    // including flag 0 in any mode, takes the last branch.
                    if (((mTicketMode == 0) || (mTicketMode == 2))
                            && (mIsHasPaiQi == 1)) {
                        if (mChildPrompt != null) {
                            mChildPrompt.setVisibility(View.VISIBLE);
                            mChildPrompt
                                    .setImageResource(EllatorResLink.drawable
                                            .get_voucher_ticket_seat_img());
                        }
                        if (mTypeView != null) {
                            mTypeView.setText(mShowNumText);
                        }
                    } else if ((mTicketMode == 3) && (mIsHasPaiQi == 1)) {
                        if (mChildPrompt != null) {
                            // INVISIBLE rather than GONE keeps the icon's space, so the text
                            // beside it does not shift between rows.
                            mChildPrompt.setVisibility(View.INVISIBLE);
                        }
                        if (mTypeView != null) {
                            mTypeView.setText(EllatorResLink.string
                                    .get_only_show_ticket_type_text());
                        }
                    } else {
                        if (mChildPrompt != null) {
                            // The prompt is hidden here as well, so a recycled row from the first
                            // branch does not keep its icon.
                            mChildPrompt.setVisibility(View.INVISIBLE);
                        }
                        if (mTypeView != null) {
                            mTypeView.setText(EllatorResLink.string
                                    .get_common_ticket_type_text());
                        }
                    }
                    if (mNameView != null) {
                        mNameView.setText(mCinemaName);
                    }
                    if (mDetailView != null) {
                        mDetailView.setText(mCinemaAddress);
                    }
                    if (mChildFlag != null) {
                        // Set on every bind even though it never varies between rows.
                        mChildFlag.setImageResource(EllatorResLink.drawable
                                .get_child_list_prompt());
                    }
                }
            }
            return clearView;
        }
        return convertView;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.ExpandableListAdapter#isChildSelectable(int, int)
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every cinema row can be selected.
        return true;
    }
}
