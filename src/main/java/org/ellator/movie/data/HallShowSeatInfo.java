/*
 * Describes the seat plan of one hall. It keeps the cinema code, hall code, hall name, and row and
 * column counts as raw text in a string map, plus an EffectiveInfo giving the dates the plan
 * applies to. Setters store text unchecked. getmLineNum and getmRankNum parse the counts to int on
 * read, returning 0 for absent or rejected text. Both members are created in the constructor, so a
 * new instance has an empty map and an EffectiveInfo with its own empty date map.
 */
package org.ellator.movie.data;

import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * @描述：放映厅座位图
 */
public class HallShowSeatInfo {

    /**
     * 有效期
     */
    private EffectiveInfo mEffectiveInfo;

    /**
     * 影厅座位图
     */
    private Map<String, String> mSeatPlanAMap;

    public HallShowSeatInfo() {
        // The map is assigned only here in this class, so the null checks in the accessors pass
        // for instances built this way.
        mSeatPlanAMap = new HashMap<String, String>();
        mEffectiveInfo = new EffectiveInfo();
    }

    /**
     * @描述：获取影院号
     * @param
     * @return String
     */
    public String getmCinemaNo() {
        String mCinemaNo = null;
        if (mSeatPlanAMap != null) {
            mCinemaNo = mSeatPlanAMap.get("cinemaNo");
        }
        return mCinemaNo;
    }

    /**
     * @描述：设置影院号
     * @param mCinemaNo
     * @return void
     */
    public void setmCinemaNo(String mCinemaNo) {
        if (mSeatPlanAMap != null) {
            mSeatPlanAMap.put("cinemaNo", mCinemaNo);
        }
    }

    /**
     * @描述：获取影厅号
     * @param
     * @return String
     */
    public String getmHallNo() {
        String mHallNo = null;
        if (mSeatPlanAMap != null) {
            // The key is "hallNo", matching FilmInfo and FilmSeatInfo but not the "No" key used by
            // HallInfo.
            mHallNo = mSeatPlanAMap.get("hallNo");
        }
        return mHallNo;
    }

    /**
     * @描述：设置影厅号
     * @param mHallNo
     * @return void
     */
    public void setmHallNo(String mHallNo) {
        if (mSeatPlanAMap != null) {
            mSeatPlanAMap.put("hallNo", mHallNo);
        }
    }

    /**
     * @描述：获取影厅名称
     * @param
     * @return String
     */
    public String getmHallName() {
        String mHallName = null;
        if (mSeatPlanAMap != null) {
            mHallName = mSeatPlanAMap.get("hallName");
        }
        return mHallName;
    }

    /**
     * @描述：设置影厅名称
     * @param mHallName
     * @return void
     */
    public void setmHallName(String mHallName) {
        if (mSeatPlanAMap != null) {
            mSeatPlanAMap.put("hallName", mHallName);
        }
    }

    /**
     * @描述：获取行数量
     * @param
     * @return int
     */
    public int getmLineNum() {
        int mLineNum = 0;
        if (mSeatPlanAMap != null) {
            String mLineNumStr = mSeatPlanAMap.get("lineNum");
            // For example, a stored "12" gives 12 rows when the check accepts it. When the count
            // is unset or rejected the result is 0, so a zero row count also stands for missing
            // data.
            if (CommonOpptionUtil.isNumberData(mLineNumStr)) {
                mLineNum = Integer.parseInt(mLineNumStr);
            }
        }
        return mLineNum;
    }

    /**
     * @描述：设置行数
     * @param mLineNum
     * @return void
     */
    public void setmLineNum(String mLineNum) {
        if (mSeatPlanAMap != null) {
            mSeatPlanAMap.put("lineNum", mLineNum);
        }
    }

    /**
     * @描述：获取列数量
     * @param
     * @return int
     */
    public int getmRankNum() {
        int mRankNum = 0;
        if (mSeatPlanAMap != null) {
            String mRankNumStr = mSeatPlanAMap.get("rankNum");
            // Columns are read from "rankNum" the same way, independently of the rows. Nothing
            // here requires both counts to be set together.
            if (CommonOpptionUtil.isNumberData(mRankNumStr)) {
                mRankNum = Integer.parseInt(mRankNumStr);
            }
        }
        return mRankNum;
    }

    /**
     * @描述：设置列数量
     * @param mRankNum
     * @return void
     */
    public void setmRankNum(String mRankNum) {
        if (mSeatPlanAMap != null) {
            mSeatPlanAMap.put("rankNum", mRankNum);
        }
    }

    /**
     * @描述：获取影厅放映可用的日期
     * @param
     * @return EffectiveInfo
     */
    public EffectiveInfo getmEffectiveInfo() {
        return mEffectiveInfo;
    }

    /**
     * @描述：设置影厅放映可用的日期
     * @param mEffectiveInfo
     * @return void
     */
    public void setmEffectiveInfo(EffectiveInfo mEffectiveInfo) {
        // Replaces the whole EffectiveInfo; passing null makes getmEffectiveInfo return null.
        this.mEffectiveInfo = mEffectiveInfo;
    }

    /**
     * @描述：获取影厅的座位图集合
     * @param
     * @return Map<String,String>
     */
    public Map<String, String> getmSeatPlanAMap() {
        // Returns the live map, so direct puts bypass the setters but are still seen by the
        // getters.
        return mSeatPlanAMap;
    }
}
