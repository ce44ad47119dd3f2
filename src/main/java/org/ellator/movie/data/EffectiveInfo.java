/*
 * Holds the validity of a hall showing. A date is kept as raw text in a string map under the key
 * "date" and is parsed only when read. A time-section object is created alongside it.
 */
package org.ellator.movie.data;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.FormatUtil;

/**
 * @描述：有效期的数据
 */
public class EffectiveInfo {

    /**
     * 有效日期
     */
    private Map<String, String> mEffectiveInfoAMap;

    /**
     * 影厅放映的时间段
     */
    private SectionInfo mSectionInfo;

    public EffectiveInfo() {
        mSectionInfo = new SectionInfo();
        mEffectiveInfoAMap = new HashMap<String, String>();
    }

    /**
     * @ 描述：获取有效日期
     * @return Date
     */
    public Date getmEffectiveDate() {
        Date mEffectiveDate = null;
        if (mEffectiveInfoAMap != null) {
            // Parses with the pattern yyyy-MM-dd. Unlike the film and hall date getters, there is
            // no null check first, so an unset date is also handed to FormatUtil.
            mEffectiveDate = FormatUtil.formatString2Date(mEffectiveInfoAMap.get("date"),
                    "yyyy-MM-dd");
        }
        return mEffectiveDate;
    }

    /**
     * @描述：设置有效日期
     * @param mEffectiveDate
     */
    public void setmEffectiveDate(String mEffectiveDate) {
        if (mEffectiveInfoAMap != null) {
            mEffectiveInfoAMap.put("date", mEffectiveDate);
        }
    }

    /**
     * @描述：获取时间段
     * @return SectionInfo
     */
    public SectionInfo getmSectionInfo() {
        return mSectionInfo;
    }

    /**
     * @描述：设置时间段
     * @param mSectionInfo
     */
    public void setmSectionInfo(SectionInfo mSectionInfo) {
        this.mSectionInfo = mSectionInfo;
    }

    /**
     * @描述：获取有效日期集合
     * @return Map<String,String>
     */
    public Map<String, String> getmEffectiveInfoAMap() {
        // Returns the live map, so a put through it is seen by getmEffectiveDate.
        return mEffectiveInfoAMap;
    }

}
