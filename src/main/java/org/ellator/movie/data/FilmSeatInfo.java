/*
 * Groups the seat map for one showing. It holds a list of SeatInfo entries plus the cinema and
 * hall codes, which are kept as text in a string map under "cinemaNo" and "hallNo". The list and
 * the map are created by the constructor, and the accessors read and write them directly.
 */
package org.ellator.movie.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：电影的座位图集合信息
 */
public class FilmSeatInfo {

    /**
     * 电影的座位图信息
     */
    private List<SeatInfo> mSeatLists;

    /**
     * 返回信息
     */
    private ReturnInfo mReturnInfo;

    /**
     * Holds "cinemaNo" and "hallNo" as raw strings, with no numeric conversion.
     */
    private Map<String, String> mFilmSeatInfoAMap;

    public FilmSeatInfo() {
        mSeatLists = new ArrayList<SeatInfo>();
        mFilmSeatInfoAMap = new HashMap<String, String>();
    }

    /**
     * @描述：获取影院码
     * @return String
     */
    public String getmCinemaNo() {
        String mCinemaNo = null;
        if (mFilmSeatInfoAMap != null) {
            mCinemaNo = mFilmSeatInfoAMap.get("cinemaNo");
        }
        return mCinemaNo;
    }

    /**
     * @描述：设置影院码
     * @param mCinemaNo
     * @return void
     */
    public void setmCinemaNo(String mCinemaNo) {
        if (mFilmSeatInfoAMap != null) {
            mFilmSeatInfoAMap.put("cinemaNo", mCinemaNo);
        }
    }

    /**
     * @描述：获取影厅码
     * @param void
     * @return String
     */
    public String getmHallNo() {
        String mHallNo = null;
        if (mFilmSeatInfoAMap != null) {
            mHallNo = mFilmSeatInfoAMap.get("hallNo");
        }
        return mHallNo;
    }

    /**
     * @描述：设置影厅码
     * @param mHallNo
     * @return void
     */
    public void setmHallNo(String mHallNo) {
        if (mFilmSeatInfoAMap != null) {
            mFilmSeatInfoAMap.put("hallNo", mHallNo);
        }
    }

    /**
     * @描述：获取座位图集合
     * @param
     * @return List<SeatInfo>
     */
    public List<SeatInfo> getmSeatLists() {
        // Returns the live list, so callers add seats to it directly.
        return mSeatLists;
    }

    /**
     * @描述：设置座位图集合
     * @param mSeatLists
     * @return void
     */
    public void setmSeatLists(List<SeatInfo> mSeatLists) {
        // Replaces the whole list, null included; getmSeatLists then returns what was passed.
        this.mSeatLists = mSeatLists;
    }

    public Map<String, String> getmFilmSeatInfoAMap() {
        // Returns the live map, so writes through it reach getmCinemaNo and getmHallNo.
        return mFilmSeatInfoAMap;
    }

    public ReturnInfo getmReturnInfo() {
        return mReturnInfo;
    }
}
