/*
 * Feeds an expandable list from one AreasAndCinemasDataByArea object: groups are areas, children
 * are the cinemas at the same index. It uses the holder pattern. The first inflation of a row
 * looks up its views once and stores them in the row's tag, and recycled rows read them back.
 * Group headers show "city>area" and the cinema count, and child rows show a prompt icon, name and
 * address. The data and its lists must be non-null, and all lookups index directly without bounds
 * checks.
 */
package org.ellator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.modify.AreasAndCinemasDataByArea;
import org.ellator.movie.link.EllatorResLink;

/**
 * 
 * 电影院信息Adapter,用在显示电影院信息的ExpandableListView中
 */
public class CinemaInformationAdapter extends BaseExpandableListAdapter {

    private List<AreaData> areaDataList;
    private List<List<CinemaInfo>> cinemaInfoList;
    private LayoutInflater layoutInflater;
    private Context context;
    private String cityName;
    /**
     * Holds the holder of the group row being bound. It is only meaningful within a single
     * getGroupView call.
     */
    private GroupHolder groupHolder;
    /**
     * Holds the holder of the child row being bound, reassigned on every getChildView call.
     */
    private ChildHolder childHolder;

    public CinemaInformationAdapter(Context context,
            AreasAndCinemasDataByArea cinemasData, String cityName) {
        super();
        this.context = context;
        this.cityName = cityName;
        layoutInflater = LayoutInflater.from(context);
        // The two lists are referenced, not copied, and must stay index-aligned: area i owns
        // cinema list i.
        areaDataList = cinemasData.getmAreaDatas();
        cinemaInfoList = cinemasData.getmCinemaInfoLists();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupCount()
     */
    @Override
    public int getGroupCount() {
        return areaDataList.size();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if the cinema list for the group is null.
        return cinemaInfoList.get(groupPosition).size();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroup(int)
     */
    @Override
    public Object getGroup(int groupPosition) {
        // Returns the boxed position, not the AreaData, so callers wanting the area must look it
        // up themselves.
        return groupPosition;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChild(int, int)
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child position, not the CinemaInfo.
        return childPosition;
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
        return childPosition;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#hasStableIds()
     */
    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they stay stable only while the underlying lists do not
        // change.
        return true;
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
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = layoutInflater.inflate(
                    EllatorResLink.layout.get_cinema_expand_list_group(),
                    null);
            groupHolder.cinemaLocale = ((TextView) convertView
                    .findViewById(EllatorResLink.id.get_cinema_locale()));
            groupHolder.cinemaNumber = ((TextView) convertView
                    .findViewById(EllatorResLink.id.get_cinema_number()));
            groupHolder.expandFlagImage = ((ImageView) convertView
                    .findViewById(EllatorResLink.id.get_expand_flag_img()));
            // The tag links the holder to this view so the recycled branch can cast it back. A
            // convertView must therefore come from this method.
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        if (isExpanded) {
            groupHolder.expandFlagImage
                    .setBackgroundResource(EllatorResLink.drawable
                            .get_gourp_list_prompt_flod());
        } else {
            groupHolder.expandFlagImage
                    .setBackgroundResource(EllatorResLink.drawable
                            .get_gourp_list_prompt_unflod());
        }
        // For example, a cityName of "A" and area "B" give "A>B". A null cityName appends the text
        // "null".
        StringBuilder sb = new StringBuilder();
        sb.append(cityName).append(">").append(
                areaDataList.get(groupPosition).getmAreaName());
        groupHolder.cinemaLocale.setText(sb.toString());
        // The count is the size of the area's cinema list, passed as the format argument.
        groupHolder.cinemaNumber.setText(context.getString(EllatorResLink.string
                .get_cinema_number(), cinemaInfoList.get(groupPosition).size()));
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
        CinemaInfo cinemaInfo = cinemaInfoList.get(groupPosition).get(
                childPosition);
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = layoutInflater.inflate(
                    EllatorResLink.layout.get_cinema_expand_list_child(),
                    null);
            childHolder.cinemaChildPrompt = ((ImageView) convertView
                    .findViewById(EllatorResLink.id
                            .get_cinema_child_prompt()));
            childHolder.cinemaChildType = ((TextView) convertView
                    .findViewById(EllatorResLink.id.get_cinema_child_type()));
            childHolder.cinemaName = ((TextView) convertView
                    .findViewById(EllatorResLink.id.get_cinema_name()));
            childHolder.cinemaDetailLocale = ((TextView) convertView
                    .findViewById(EllatorResLink.id
                            .get_cinema_detail_locale()));
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Mode 3 hides the prompt, so a recycled view does not keep a visible icon from an
        // earlier row.
        if (cinemaInfo.getmTicketmode() != 3) {
            // Every mode except 3 shows the buy icon, regardless of the schedule flag.
            childHolder.cinemaChildPrompt.setVisibility(View.VISIBLE);
            childHolder.cinemaChildPrompt
                    .setBackgroundResource(EllatorResLink.drawable
                            .get_voucher_ticket_buy_img());
        } else {
            childHolder.cinemaChildPrompt.setVisibility(View.INVISIBLE);
        }
        // The type text is hidden on every row, so its content is never set here.
        childHolder.cinemaChildType.setVisibility(View.INVISIBLE);
        childHolder.cinemaName.setText(cinemaInfo.getmCinemaName());
        childHolder.cinemaDetailLocale.setText(cinemaInfo.getmCinemaAddress());

        return convertView;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.ExpandableListAdapter#isChildSelectable(int, int)
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {

        TextView cinemaLocale;
        TextView cinemaNumber;
        ImageView expandFlagImage;
    }

    class ChildHolder {
        ImageView cinemaChildPrompt;
        TextView cinemaChildType;
        TextView cinemaName;
        TextView cinemaDetailLocale;
    }

}
