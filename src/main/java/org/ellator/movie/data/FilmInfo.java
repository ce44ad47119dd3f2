/*
 * Describes one film available in a cinema chain as a string-to-string map. Each setter stores raw
 * text under a fixed key, and each getter reads that key back, converting it on the way out.
 * Numeric getters return 0 when the text is absent or rejected by CommonOpptionUtil.isNumberData,
 * and the date getter returns null when the date is unset. Setters take strings even for numeric
 * and date fields, so nothing is checked on write, and a bad value shows up only as a default on
 * read. A ThroughFilmInfo object is held separately beside the map.
 */
package org.ellator.movie.data;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.FormatUtil;

/**
 * @描述：每个院线下的可使用的电影的数据
 */
public class FilmInfo {

    /**
     * 电影数据集合的
     */
    private Map<String, String> mFilmInfoAMap;

    /**
     * 可以通兑的电影码
     */
    private ThroughFilmInfo mThroughFilmInfo;

    /**
     * Both members are created here, so a new instance never starts with a null map. The map is
     * private and assigned nowhere else in this class, so the null checks in the accessors below
     * pass for every instance built this way.
     */
    public FilmInfo() {
        mThroughFilmInfo = new ThroughFilmInfo();
        mFilmInfoAMap = new HashMap<String, String>();
    }

    /**
     * @描述：获取影片码
     * @param void
     * @return String
     */
    public String getmFilmNo() {
        String mFilmId = null;
        if (mFilmInfoAMap != null) {
            // Reads the key "filmNo". A missing key yields null, not an empty string.
            mFilmId = mFilmInfoAMap.get("filmNo");
        }
        return mFilmId;
    }

    /**
     * @描述：设置影片码
     * @param mFilmNo
     * @return void
     */
    public void setmFilmNo(String mFilmNo) {
        if (mFilmInfoAMap != null) {
            // A map keeps one value per key, so a second call replaces the earlier film code
            // instead of adding to it.
            mFilmInfoAMap.put("filmNo", mFilmNo);
        }
    }

    /**
     * @描述：获取影厅码
     * @param
     * @return String
     */
    public String getmHallNo() {
        String mHallNo = null;
        if (mFilmInfoAMap != null) {
            // Uses the key "hallNo", the same key text used by FilmSeatInfo and HallShowSeatInfo.
            mHallNo = mFilmInfoAMap.get("hallNo");
        }
        return mHallNo;
    }

    /**
     * @描述：设置影厅码
     * @param mHallNo
     * @return void
     */
    public void setmHallNo(String mHallNo) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("hallNo", mHallNo);
        }
    }

    /**
     * @描述：获取电影的中文名称
     * @return String
     */
    public String getmCFilmName() {
        String mCFilmName = null;
        if (mFilmInfoAMap != null) {
            // The Chinese and English names sit under separate keys, "cname" and "ename", so
            // setting one leaves the other untouched.
            mCFilmName = mFilmInfoAMap.get("cname");
        }
        return mCFilmName;
    }

    /**
     * @描述：设置电影的中文名称
     * @param mCFilmName
     * @return void
     */
    public void setmCFilmName(String mCFilmName) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("cname", mCFilmName);
        }
    }

    /**
     * @描述：获取电影的英文名称
     * @return String
     */
    public String getmEFilmName() {
        String mEFilmName = null;
        if (mFilmInfoAMap != null) {
            mEFilmName = mFilmInfoAMap.get("ename");
        }
        return mEFilmName;
    }

    /**
     * @描述：设置电影的英文名称
     * @param mEFilmName
     * @return void
     */
    public void setmEFilmName(String mEFilmName) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("ename", mEFilmName);
        }
    }

    /**
     * @描述：获取电影语种
     * @return String
     */
    public String getmFilmLanguage() {
        String mFilmLanguage = null;
        if (mFilmInfoAMap != null) {
            mFilmLanguage = mFilmInfoAMap.get("language");
        }
        return mFilmLanguage;
    }

    /**
     * @描述：设置电影语种
     * @param mFilmLanguage
     * @return void
     */
    public void setmFilmLanguage(String mFilmLanguage) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("language", mFilmLanguage);
        }
    }

    /**
     * @描述：获取电影时长
     * @return int
     */
    public int getmFilmDuration() {
        int mFilmDuration = 0;
        if (mFilmInfoAMap != null) {
            // The stored text is parsed only when the check accepts it; an absent key sends null
            // to the check. For example, setmFilmDuration("120") followed by this getter gives 120
            // if accepted. If the text is rejected, the default 0 remains, so 0 also means "not
            // set".
            String mFilmDurationStr = mFilmInfoAMap.get("duration");
            if (CommonOpptionUtil.isNumberData(mFilmDurationStr)) {
                mFilmDuration = Integer.parseInt(mFilmDurationStr);
            }
        }
        return mFilmDuration;
    }

    /**
     * @描述：设置电影时长
     * @param mFilmDuration
     * @return void
     */
    public void setmFilmDuration(String mFilmDuration) {
        if (mFilmInfoAMap != null) {
            // Stores the text as given, with no validation. For example, "abc" is stored and later
            // reads back as 0 if the numeric check rejects it.
            mFilmInfoAMap.put("duration", mFilmDuration);
        }
    }

    /**
     * @描述：获取电影制作公司
     * @return String
     */
    public String getmFilmByCompany() {
        String mFilmByCompany = null;
        if (mFilmInfoAMap != null) {
            mFilmByCompany = mFilmInfoAMap.get("byCompany");
        }
        return mFilmByCompany;
    }

    /**
     * @描述：设置电影制作公司
     * @param mFilmByCompany
     * @return void
     */
    public void setmFilmByCompany(String mFilmByCompany) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("byCompany", mFilmByCompany);
        }
    }

    /**
     * @描述：获取导演信息
     * @return mFilmDirector
     */
    public String getmFilmDirector() {
        String mFilmDirector = null;
        if (mFilmInfoAMap != null) {
            // Director, actors, memo, address and image and video paths are all returned as the
            // stored text, with no parsing or trimming.
            mFilmDirector = mFilmInfoAMap.get("director");
        }
        return mFilmDirector;
    }

    /**
     * @描述：设置导演信息
     * @param mFilmDirector
     * @return void
     */
    public void setmFilmDirector(String mFilmDirector) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("director", mFilmDirector);
        }
    }

    /**
     * @描述：获取电影的主要演员
     * @return String
     */
    public String getmFilmActors() {
        String mFileActors = null;
        if (mFilmInfoAMap != null) {
            mFileActors = mFilmInfoAMap.get("actors");
        }
        return mFileActors;
    }

    /**
     * @描述：设置电影的主要演员
     * @param mFileActors
     * @return void
     */
    public void setmFilmActors(String mFileActors) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("actors", mFileActors);
        }
    }

    /**
     * @描述获取电影的相关描述
     * @return String
     */
    public String getmFilmMemo() {
        String mFilmMemo = null;
        if (mFilmInfoAMap != null) {
            mFilmMemo = mFilmInfoAMap.get("memo");
        }
        return mFilmMemo;
    }

    /**
     * @描述：设置电影的相关描述
     * @param mFilmMemo
     * @return void
     */
    public void setmFilmMemo(String mFilmMemo) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("memo", mFilmMemo);
        }
    }

    /**
     * @描述：获取电影的放映日期
     * @return Date
     */
    public Date getmFirstDate() {
        Date mFirstDate = null;
        if (mFilmInfoAMap != null) {
            String mFirstDateStr = mFilmInfoAMap.get("firstDate");
            // The null check comes before parsing, so a film with no "firstDate" key returns null.
            // The pattern yyyy-MM-dd expects a four-digit year followed by a two-digit month and a
            // two-digit day.
            if (mFirstDateStr != null) {
                mFirstDate = FormatUtil.formatString2Date(mFirstDateStr, "yyyy-MM-dd");
            }
        }
        return mFirstDate;
    }

    /**
     * @描述：设置电影的放映日期
     * @param mFirstDate
     * @return void
     */
    public void setmFirstDate(String mFirstDate) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("firstDate", mFirstDate);
        }
    }

    /**
     * @描述：获取电影的放映地点
     * @return String
     */
    public String getmFirstAddress() {
        String mFirstAddress = null;
        if (mFilmInfoAMap != null) {
            mFirstAddress = mFilmInfoAMap.get("firstAddress");
        }
        return mFirstAddress;
    }

    /**
     * @描述：设置电影的放映地点
     * @param mFirstAddress
     * @return void
     */
    public void setmFirstAddress(String mFirstAddress) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("firstAddress", mFirstAddress);
        }
    }

    /**
     * @描述：获取电影的大图路径
     * @return String
     */
    public String getmBigImageUrl() {
        String mBigImageUrl = null;
        if (mFilmInfoAMap != null) {
            mBigImageUrl = mFilmInfoAMap.get("bigImage");
        }
        return mBigImageUrl;
    }

    /**
     * @描述：设置电影的大图路径
     * @param mBigImageUrl
     * @return void
     */
    public void setmBigImageUrl(String mBigImageUrl) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("bigImage", mBigImageUrl);
        }
    }

    /**
     * @描述：获取电影的小图路径
     * @param
     * @return String
     */
    public String getmSmallImageUrl() {
        String mSmallImageUrl = null;
        if (mFilmInfoAMap != null) {
            mSmallImageUrl = mFilmInfoAMap.get("smallImage");
        }
        return mSmallImageUrl;
    }

    /**
     * @描述：设置电影的小图路径
     * @param mSmallImageUrl
     * @return void
     */
    public void setmSmallImageUrl(String mSmallImageUrl) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("smallImage", mSmallImageUrl);
        }
    }

    /**
     * @描述：获取电影的视频路径
     * @param
     * @return String
     */
    public String getmVideoUrl() {
        String mVideoUrl = null;
        if (mFilmInfoAMap != null) {
            mVideoUrl = mFilmInfoAMap.get("video");
        }
        return mVideoUrl;
    }

    /**
     * @描述：设置电影的视频路径
     * @param mVideoUrl
     * @return void
     */
    public void setmVideoUrl(String mVideoUrl) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("video", mVideoUrl);
        }
    }

    /**
     * @描述：获取电影的状态
     * @return int
     */
    public int getmFilmStatus() {
        int mFilmStatus = 0;
        if (mFilmInfoAMap != null) {
            String mFilmStatusStr = mFilmInfoAMap.get("status");
            // Parsed like duration. The default 0 is returned both when the status is unset and
            // when it is rejected, so a stored "0" cannot be told apart from a missing value.
            if (CommonOpptionUtil.isNumberData(mFilmStatusStr)) {
                mFilmStatus = Integer.parseInt(mFilmStatusStr);
            }
        }
        return mFilmStatus;
    }

    /**
     * @描述：设置电影状态
     * @param mFilmStatus
     * @return void
     */
    public void setmFilmStatus(String mFilmStatus) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("status", mFilmStatus);
        }
    }

    /**
     * @描述：获取电影的评分
     * @param
     * @return double
     */
    public double getmFilmDegree() {
        double mFilmDegree = 0;
        if (mFilmInfoAMap != null) {
            String mFilmDegreeStr = mFilmInfoAMap.get("degree");
            // Parsed as a double. For example, "8.5" gives 8.5 and "8" gives 8.0, when the check
            // accepts them.
            if (CommonOpptionUtil.isNumberData(mFilmDegreeStr)) {
                mFilmDegree = Double.parseDouble(mFilmDegreeStr);
            }
        }
        return mFilmDegree;
    }

    /**
     * @描述：设置电影的评分
     * @param mFilmDegree
     * @return void
     */
    public void setmFilmDegree(String mFilmDegree) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("degree", mFilmDegree);
        }
    }

    /**
     * @描述：获取电影的IMDB评分
     * @param
     * @return double
     */
    public double getmIMDBDegree() {
        double mIMDBDegree = 0;
        if (mFilmInfoAMap != null) {
            String mIMDBDegreeStr = mFilmInfoAMap.get("imdbDegree");
            // The IMDB score follows the same rules under its own key, "imdbDegree", independent
            // of "degree".
            if (CommonOpptionUtil.isNumberData(mIMDBDegreeStr)) {
                mIMDBDegree = Double.parseDouble(mIMDBDegreeStr);
            }
        }
        return mIMDBDegree;
    }

    /**
     * @描述：设置电影的IMDB评分
     * @param mIMDBDegree
     * @return void
     */
    public void setmIMDBDegree(String mIMDBDegree) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("imdbDegree", mIMDBDegree);
        }
    }

    /**
     * @描述：获取电影的标准票信息
     * @return double
     */
    public double getmStandardPrice() {
        double mStandardPrice = 0;
        if (mFilmInfoAMap != null) {
            String mStandardPriceStr = mFilmInfoAMap.get("standard");
            // Parsed as a double. For example, "35.5" gives 35.5 when accepted. The currency or
            // unit is kept separately under "priceUnit" and is not applied here.
            if (CommonOpptionUtil.isNumberData(mStandardPriceStr)) {
                mStandardPrice = Double.parseDouble(mStandardPriceStr);
            }
        }
        return mStandardPrice;
    }

    /**
     * @描述：设置电影的标准票信息
     * @param mStandardPrice
     * @return void
     */
    public void setmStandardPrice(String mStandardPrice) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("standard", mStandardPrice);
        }
    }

    /**
     * @描述：获取电影的当前最低票价
     * @return double
     */
    public double getmLowestPrice() {
        double mLowestPrice = 0;
        if (mFilmInfoAMap != null) {
            String mLowestPriceStr = mFilmInfoAMap.get("lowest");
            // Read with the same defaults as the standard price. No comparison between the lowest
            // and standard prices is made here.
            if (CommonOpptionUtil.isNumberData(mLowestPriceStr)) {
                mLowestPrice = Double.parseDouble(mLowestPriceStr);
            }
        }
        return mLowestPrice;
    }

    /**
     * @描述：设置电影的当前最低票价
     * @param mLowestPrice
     * @return void
     */
    public void setmLowestPrice(String mLowestPrice) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("lowest", mLowestPrice);
        }
    }

    /**
     * @描述：获取价格单位
     * @return String
     */
    public String getmPriceUnit() {
        String mPriceUnit = null;
        if (mFilmInfoAMap != null) {
            // The unit is returned as raw text, with no conversion.
            mPriceUnit = mFilmInfoAMap.get("priceUnit");
        }
        return mPriceUnit;
    }

    /**
     * @描述：设置价格单位
     * @param mPriceUnit
     * @return void
     */
    public void setmPriceUnit(String mPriceUnit) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("priceUnit", mPriceUnit);
        }
    }

    /**
     * @描述：获取序号
     * @return int
     */
    public int getmThroughSeq() {
        int mThroughSeq = 0;
        if (mFilmInfoAMap != null) {
            // The key is "seq", not a name matching the getter. Code that fills the map directly
            // must use "seq".
            String mThroughSeqStr = mFilmInfoAMap.get("seq");
            if (CommonOpptionUtil.isNumberData(mThroughSeqStr)) {
                mThroughSeq = Integer.parseInt(mThroughSeqStr);
            }
        }
        return mThroughSeq;
    }

    /**
     * @描述：设置序号
     * @param mThroughSeq
     * @return void
     */
    public void setmThroughSeq(String mThroughSeq) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("seq", mThroughSeq);
        }
    }

    /**
     * @描述：获取类别
     * @return String
     */
    public String getmFilmType() {
        String mFilmType = null;
        if (mFilmInfoAMap != null) {
            // The type is stored and returned as free text under "filmType".
            mFilmType = mFilmInfoAMap.get("filmType");
        }
        return mFilmType;
    }

    /**
     * @描述：设置类别
     * @param mFilmType
     * @return void
     */
    public void setmFilmType(String mFilmType) {
        if (mFilmInfoAMap != null) {
            mFilmInfoAMap.put("filmType", mFilmType);
        }
    }

    /**
     * @描述：获取电影的键值对
     * @return Map<String,String>
     */
    public Map<String, String> getmFilmInfoAMap() {
        // Returns the live map, not a copy. Callers can add or remove keys directly, bypassing the
        // setters, and every getter sees those changes.
        return mFilmInfoAMap;
    }

    /**
     * @描述：获取可用的电影的码(多个)
     * @return ThroughFilmInfo
     */
    public ThroughFilmInfo getmThroughFilmInfo() {
        // Returns the instance created in the constructor unless setmThroughFilmInfo has replaced
        // it.
        return mThroughFilmInfo;
    }

    /**
     * @描述：设置某部电影可用的码(多个)
     * @param mThroughFilmInfo
     * @return void
     */
    public void setmThroughFilmInfo(ThroughFilmInfo mThroughFilmInfo) {
        // Accepts any reference, null included; getmThroughFilmInfo then returns exactly what was
        // passed.
        this.mThroughFilmInfo = mThroughFilmInfo;
    }
}
