/*
 * Holds the settings for one row of a block-style form: label text and width, hint and info
 * strings, a BlockItemType, a picture, a click listener, the row height, image resource ids, a
 * result object, an enabled flag, and an attached view, adapter and focus listener. Callers fill
 * it through the setters and read it back through the getters; the class only stores values. The
 * constructor gives empty text and hint, the UNKNOWN type and no picture.
 */
package com.talrirel.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.talrirel.ui.hotel.HotelCityAutoAdapter;

import java.util.ArrayList;
import java.util.List;

//####################################################################
//单个功能块信息
//####################################################################
public class BlockItem {
    /**
     * Used only by setPicture(int) to look up drawable resources, so that overload needs a
     * non-null context.
     */
    private Context mContext;

    private String szText;          //中文名称
    private int iTextWidth = 120;   //显示的文本长度（取字体像素为单位，中文为英文长度的2倍）

    //可前端修改的信息，可传递给后端进行区分
    private String szHint;          //中文提示，没有默认为空
    /**
     * The constructor does not set this, unlike szText and szHint, so getInfo returns null until
     * setInfo is called.
     */
    private String szInfo;          //中文内容，没有默认为空

    private BlockItemType mItemType;    //控制类型，默认为未知类型
    private Drawable mPicture;          //控制图片，没有默认为空
    private CpitButtonClickListener mItemClick = null;

    private int mItemHeight = 50;           //控制item高度，默认50
    /**
     * Starts as an empty ArrayList, so addToImgIdList works without calling setImgIdList first.
     * After setImgIdList the caller's own list object is held, so add and clear change that list.
     */
    private List<Integer> ImgResIdList = new ArrayList<Integer>();

    private Object mResult = null;               //Adapter获取
    private boolean mEnable = true;                //是否允许被点击

    private int mBlankWidth = 100;
    private HotelCityAutoAdapter mAdapter;
    /**
     * Holds a focus-change listener, not a click listener; this class only stores it and returns
     * it.
     */
    private View.OnFocusChangeListener mViewClick = null;
    private View mView;


    //获取基本信息，并给默认值
    public BlockItem(Context context) {
        mContext = context;

        szText = "";
        mItemType = BlockItemType.UNKNOWN;
        mPicture = null;
        szHint = "";
    }

    public void setBlankWidth(int w) {
        mBlankWidth = w;
    }
    public int getBlankWidth() {
        return mBlankWidth;
    }

    //------------------------------------------------------
    //可设置是信息
    //------------------------------------------------------
    public void setText(String szText) {
        this.szText = szText;
    }
    public void setTextWidth(int w) {
        iTextWidth = w;
    }

    public void setInfo(String szInfo) {
        this.szInfo = szInfo;
    }
    public void setType(BlockItemType itemType) {
        mItemType = itemType;
    }
    public void setPicture(Drawable picItem) {
        mPicture = picItem;
    }
    public void setPicture(int drawableId) {
        // Looks up the drawable in mContext's resources right away, so the id must be valid for
        // that context.
        mPicture = mContext.getResources().getDrawable(drawableId);
    }
    public void setClickEvent(CpitButtonClickListener itemClick) {
        mItemClick = itemClick;
    }

    public void setItemHeight(int height) {
        mItemHeight = height;
    }

    public void setImgIdList(List<Integer> list) {
        ImgResIdList = list;
    }

    public void addToImgIdList(int id) {
        ImgResIdList.add(id);
    }

    public void clearImgIdList() {ImgResIdList.clear();}

    public void setResult(Object obj) {
        mResult = obj;
    }

    public void setEnable(boolean enable) { mEnable = enable; }

    public void setView(View v) { mView = v; }
    public void setAdapter(HotelCityAutoAdapter a) { mAdapter = a; }

    public void setViewClick(View.OnFocusChangeListener event) { mViewClick = event; }

    //------------------------------------------------------
    //获取信息
    //------------------------------------------------------
    public String getText() {
        return szText;
    }
    public int getTextWidth() {
        return iTextWidth;
    }
    public String getInfo() {
        return szInfo;
    }
    public BlockItemType getType() {
        return mItemType;
    }
    public Drawable getPicture() {
        return mPicture;
    }
    public CpitButtonClickListener getClickEvent() {
        return mItemClick;
    }
    public int getItemHeight() { return mItemHeight; }
    /**
     * Returns the live list, so a caller's changes alter this item's images.
     */
    public List<Integer> getImgIdList() { return ImgResIdList; }
    public Object getResult() {return  mResult;}


    //------------------------------------------------------
    //可选设置项
    //------------------------------------------------------
    public void setHint(String hint) {
        szHint = hint;
    }
    public String getHint() {
        return szHint;
    }

    public boolean getEnable() {
        return mEnable;
    }

    public View getView() {return mView;}
    public HotelCityAutoAdapter getAdapter() {return mAdapter;}
    public View.OnFocusChangeListener getViewClick() {return mViewClick;}
}
