/*
 * Describes one cinema hall as a string map holding the hall code under "No", the name, seat
 * count, VIP flag, and creation and change times. Each setter stores raw text. Getters convert on
 * read: the seat count becomes an int, defaulting to 0 when absent or rejected by
 * CommonOpptionUtil.isNumberData, and the two times become Date values, or null when unset.
 */
package org.ellator.movie.data;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.FormatUtil;

/**
 * @描述：影厅信息
 */
public class HallInfo {

    /**
     * 影厅的键值对的集合
     */
    private Map<String, String> mHallAMap;

    /**
     * The map is created here and assigned nowhere else in this class, so the null checks below
     * pass for every instance built by this constructor.
     */
    public HallInfo() {
        mHallAMap = new HashMap<String, String>();
    }

    /**
     * @描述：获取影厅码
     * @param
     * @return String
     */
    public String getmHallNo() {
        String mHallNo = null;
        if (mHallAMap != null) {
            // The key is "No" with a capital N, not "hallNo" as in the film and seat classes. Code
            // copying values between these maps must translate the key.
            mHallNo = mHallAMap.get("No");
        }
        return mHallNo;
    }

    /**
     * @描述：设置影厅码
     * @param mHallNo
     * @return void
     */
    public void setmHallNo(String mHallNo) {
        if (mHallAMap != null) {
            mHallAMap.put("No", mHallNo);
        }
    }

    /**
     * @描述：获取影厅名
     * @return String
     */
    public String getmHallName() {
        String mHallName = null;
        if (mHallAMap != null) {
            mHallName = mHallAMap.get("name");
        }
        return mHallName;
    }

    /**
     * @描述：设置影厅名
     * @param mHallName
     * @return void
     */
    public void setmHallName(String mHallName) {
        if (mHallAMap != null) {
            mHallAMap.put("name", mHallName);
        }
    }

    /**
     * @描述：获取座位数
     * @param
     * @return int
     */
    public int getmSeatCount() {
        int mSeatCount = 0;
        if (mHallAMap != null) {
            String mSeatCountStr = mHallAMap.get("seatCount");
            // For example, "120" gives 120 if the check accepts it. An unset count gives 0, the
            // same as a hall with zero seats.
            if (CommonOpptionUtil.isNumberData(mSeatCountStr)) {
                mSeatCount = Integer.parseInt(mSeatCountStr);
            }
        }
        return mSeatCount;
    }

    /**
     * @描述：座位数
     * @param mSeatCount
     * @return void
     */
    public void setmSeatCount(String mSeatCount) {
        if (mHallAMap != null) {
            mHallAMap.put("seatCount", mSeatCount);
        }
    }

    /**
     * @描述：是否是VIP厅
     * @param
     * @return String
     */
    public String getmVipFlag() {
        String mVipFlag = null;
        if (mHallAMap != null) {
            // The flag is returned as stored text, with no boolean conversion, so callers compare
            // the string themselves.
            mVipFlag = mHallAMap.get("vipFlag");
        }
        return mVipFlag;
    }

    /**
     * @描述：是否是VIP厅
     * @param mVipFlag
     * @return void
     */
    public void setmVipFlag(String mVipFlag) {
        if (mHallAMap != null) {
            mHallAMap.put("vipFlag", mVipFlag);
        }
    }

    /**
     * @描述：获取创建时间
     * @param
     * @return Date
     */
    public Date getmCreateDate() {
        Date mCreateDate = null;
        if (mHallAMap != null) {
            String mCreateDateStr = mHallAMap.get("createDate");
            if (mCreateDateStr != null) {
                // The pattern yyyy-MM-dd HH-mm-ss separates hour, minute and second with hyphens,
                // so stored text must use hyphens there rather than colons to fit this pattern.
                mCreateDate = FormatUtil.formatString2Date(mCreateDateStr, "yyyy-MM-dd HH-mm-ss");
            }
        }
        return mCreateDate;
    }

    /**
     * @描述：创建时间
     * @param mCreateDate
     * @return void
     */
    public void setmCreateDate(String mCreateDate) {
        if (mHallAMap != null) {
            mHallAMap.put("createDate", mCreateDate);
        }
    }

    /**
     * @描述：获取最后一次修改放映厅的时间
     * @param
     * @return Date
     */
    public Date getmChangeDate() {
        Date mChangeDate = null;
        if (mHallAMap != null) {
            String mChangeDateStr = mHallAMap.get("changeDate");
            if (mChangeDateStr != null) {
                // Uses the same pattern and the same null check as the creation time, so a hall
                // never changed returns null.
                mChangeDate = FormatUtil.formatString2Date(mChangeDateStr, "yyyy-MM-dd HH-mm-ss");
            }
        }
        return mChangeDate;
    }

    /**
     * @描述：最后一次修改放映厅的时间
     * @param mChangeDate
     * @return void
     */
    public void setmChangeDate(String mChangeDate) {
        if (mHallAMap != null) {
            mHallAMap.put("changeDate", mChangeDate);
        }
    }

    public Map<String, String> getmHallAMap() {
        // Returns the live map, so entries put through it are read by every getter above.
        return mHallAMap;
    }
}
