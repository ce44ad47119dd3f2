/*
 * Shows the seat map of one hall for one showing and leads the user on to seat selection. onCreate
 * reads the chosen show and cinema from the shared DataApplication and fills the title bar and
 * info lines. It then starts DataThread, which fetches the hall layout and the seat status list
 * off the main thread, stores both back in DataApplication and posts a result code to DataHandler.
 * Code 1 makes the handler build the small seat view, codes 2 and 3 show an error toast, and the
 * loading dialog is dismissed after each message. Tapping the seat view opens MovieSeatActivity,
 * logs in first, or opens the login screen, depending on the stored phone number and login flag.
 */
package org.ellator.movie;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.EffectiveInfo;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.FilmSeatInfo;
import org.ellator.movie.data.HallShowSeatInfo;
import org.ellator.movie.data.SeatInfo;
import org.ellator.movie.data.SectionInfo;
import org.ellator.movie.data.ShowInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.data.modify.SeatRowInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.MovieDataUtil;
import org.ellator.seat.view.SmallSeatContainerView;

/**
 * 功能描述：电影院的影厅片座信息展示类
 */
public class CinemaHallInfoActivity extends Activity implements OnClickListener, LoginCallBackInterface {
    
    /** 存放所有座位的对象 */
    private List<SeatRowInfo>         mSeatRowInfos      = null;
    
    private String                    mFilmNameStr       = "";                //电影名称
    
    private String                    mFilmSeqNo         = "";                //电影排期号
    
    private String                    mHallNoStr;                             //影厅编号
    
    private String                    mHallNameStr       = "";                //影厅名称
    
    /** 座位状态信息组成的集合。 */
    private List<SeatInfo>            mSeatStatusInfos;
    
    /**
     * Cinema number sent with both seat requests in DataThread and never shown on screen.
     */
    private String                    mCinemaNoStr;
    
    private String                    mCinemaNameStr     = "";                //影院名称
    
    private String                    mCinemaAddressStr;                      //影院地址
        
    private int                       mRowNum;                                //座位图的行数
    
    /**
     * Column count of the seat map, taken from getmRankNum; with mRowNum it sizes
     * SmallSeatContainerView.
     */
    private int                       mColumnNum;
        
    /** 影片日期 */
    private String                    mFilmShowDate      = "";
    
    /** 影片时间 */
    private String                    mFilmShowTime      = "";
    
    /**
     * Appended to the info line as a double, so a price of 35 shows as "35.0".
     */
    private double                    mFilmPrice;                             //原始票价
    
    private String                    mFilmPriceUnit     = "";                //价格单位
    
    /**
     * One dialog shared by the data fetch and the login path; DataHandler, LoginCallBack and
     * clearAllDatas each dismiss it.
     */
    private ProgressDialog            mDataDialog;
    
    /**
     * Set to null by clearAllDatas, which is why DataThread checks it before every sendMessage.
     */
    private Handler                   mHandler;
    
    private DataApplication           mDataApplication;
    
    /**
     * Registered in onStart and unregistered in onDestroy.
     */
    private MoviePauseReceiver        mPauseReceiver;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EllatorResLink.layout.get_hall_seat_info_page());
        // getTheDatas must run first: initHallSeatView reads the fields it fills, and
        // initDataThread uses the dialog and handler it creates.
        getTheDatas();
        initHallSeatView();
        initDataThread();
    }
    
    /**
     * 从DataApplication中获取数据
     */
    private void getTheDatas() {
        
        mDataApplication = DataApplication.getApplication();
        
        mDataApplication.getmFilmInfo();
        
        ShowInfo mShowInfo = mDataApplication.getmShowInfo();
        
        CinemaInfo mCinemaInfo = mDataApplication.getmCinemaInfo();
        
        // Without show info, the film, hall and time fields keep their defaults and the requests
        // go out with them.
        if (mShowInfo != null) {
            mFilmSeqNo = mShowInfo.getmFilmSeqNo();
            mHallNoStr = mShowInfo.getmHallNo();
            mHallNameStr = mShowInfo.getmHallName();
            mFilmShowDate = mShowInfo.getmShowDate();
            mFilmShowTime = mShowInfo.getmShowTime();
            FilmInfo mNormalFilmInfo = mShowInfo.getmNormalFilmInfo();
            if (mNormalFilmInfo != null) {
                mFilmNameStr = mNormalFilmInfo.getmCFilmName();
                mFilmPrice = mNormalFilmInfo.getmStandardPrice();
                mFilmPriceUnit = mNormalFilmInfo.getmPriceUnit();
            }
        }
        
        if (mCinemaInfo != null) {
            mCinemaNoStr = mCinemaInfo.getmCinemaNo();
            mCinemaNameStr = mCinemaInfo.getmCinemaName();
            mCinemaAddressStr = mCinemaInfo.getmCinemaAddress();
        }
        
        // Built on the main thread, so handleMessage runs there and may touch views even though
        // DataThread sends the messages.
        mHandler = new DataHandler();
        mDataDialog = new ProgressDialog(this);
        
        mPauseReceiver = new MoviePauseReceiver();
    }
    
    /**
     * 显示加载对话框并启动线程获取影厅座位数据
     */
    private void initDataThread() {
        String mDataMessage = getString(EllatorResLink.string.get_get_data_show_info_text());
        // The dialog is shown before the thread starts, so it covers the whole fetch; DataHandler
        // dismisses it.
        CommonOpptionUtil.showAndSetDialogInfo(mDataDialog, EllatorResLink.drawable.get_system_prompt_img(),
                EllatorResLink.string.get_system_prompt_text(), mDataMessage, true);
        DataThread mDataThread = new DataThread();
        mDataThread.start();
    }
    
    /**
     * 显示影厅位置
     */
    private void initHallSeatInfo() {
        // Called only from DataHandler case 1, after DataThread has set mSeatRowInfos,
        // mSeatStatusInfos, mRowNum and mColumnNum.
        LinearLayout mSeatContainerLayout = (LinearLayout) findViewById(EllatorResLink.id.get_hall_seat_container_view());
        // 初始化座位显示的参数,存放所有座位的对象集合
        SmallSeatContainerView mSeatView = new SmallSeatContainerView(CinemaHallInfoActivity.this, mSeatRowInfos,
                mSeatStatusInfos, mRowNum, mColumnNum);
        mSeatContainerLayout.addView(mSeatView);
        mSeatView.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                boolean mIsLogin = mDataApplication.ismLoginFlag();
                Intent mIntent = new Intent();
                // An empty phone number sends the user to the login screen; any other value takes
                // one of the two branches below, chosen by the login flag.
                if (!"".equals(mDataApplication.getPhoneNumber())) {
                    if (mIsLogin) {
                        mIntent.setClass(CinemaHallInfoActivity.this, MovieSeatActivity.class);
                        startActivity(mIntent);
                        // Finishing here keeps this screen out of the back stack once the seat
                        // screen opens.
                        finish();
                        
                    } else {
                        String mDataMessage = getString(EllatorResLink.string.get_get_data_show_info_text());
                        CommonOpptionUtil.showAndSetDialogInfo(mDataDialog,
                                EllatorResLink.drawable.get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(),
                                mDataMessage, true);
                        // The dialog stays up until LoginCallBack receives the login result.
                        CommonOpptionUtil.login(CinemaHallInfoActivity.this, mDataApplication.getPhoneNumber(), CinemaHallInfoActivity.this);
                    }
                } else {
                    // 没有手机号,弹出登录界面进行登录
                    Intent i = new Intent("LogOn");
                    // Request code 1 is the one onActivityResult checks for.
                    startActivityForResult(i, 1);
                }
            }
        });
        CommonOpptionUtil.dismissDialog(mDataDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the result code, any returned data with request code 1 stores its "user" extra
        // as the phone number, so the next tap takes the login branch.
        if(1 == requestCode){
            if(data != null){
                String user = data.getStringExtra("user");
                mDataApplication.setPhoneNumber(user);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化标题栏及影厅、影院信息的显示
     */
    private void initHallSeatView() {
        // 左按钮设置
        Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
        if (mTurnToPre != null) {
            mTurnToPre.setVisibility(View.VISIBLE);
            mTurnToPre.setText(EllatorResLink.string.get_movie_date_listing_title_btn_text());
            mTurnToPre.setOnClickListener(this);
        }
        
        // 中间主题
        TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
        if (mTitleMiddleText != null && mFilmNameStr != null) {
            mTitleMiddleText.setVisibility(View.VISIBLE);
            mTitleMiddleText.setText(mFilmNameStr);
        }
        
        // 显示影厅信息，显示格式为：日期 时间 影厅名 票价价格单位
        TextView mSelectedHallView = (TextView) findViewById(EllatorResLink.id.get_hall_seat_info_show_view());
        String mSpaceStr = "  ";
        StringBuffer mHallBuffer = new StringBuffer();
        // dealShowDate is evaluated twice with the same input; a null result (null or empty date,
        // or a dash in last place) drops the date and its spacing.
        String mShortDate = dealShowDate(mFilmShowDate);
        if (mShortDate != null) {
            mHallBuffer.append(dealShowDate(mFilmShowDate));
            mHallBuffer.append(mSpaceStr);
        }
        // Yields date, time, hall name and price separated by two spaces, with the unit directly
        // after the price.
        mHallBuffer.append(mFilmShowTime);
        mHallBuffer.append(mSpaceStr);
         mHallBuffer.append(mHallNameStr);
         mHallBuffer.append(mSpaceStr);
         mHallBuffer.append(mFilmPrice);
         mHallBuffer.append(mFilmPriceUnit);
        mSelectedHallView.setText(mHallBuffer);
        
        TextView mSelectedCinemaView = (TextView) findViewById(EllatorResLink.id.get_cinema_add_address_info_show_view());
        mSelectedCinemaView.setText(mCinemaNameStr + "-" + mCinemaAddressStr);
    }
    
    @Override
    public void onClick(View view) {
        // Only the title-bar left button registers this listener, so every click here navigates
        // back.
        leftBtnOpption();
    }
    
    /**
     * 左按钮事件，跳回到一级页面
     */
    private void leftBtnOpption() {
        // finish and startActivity both take effect after this method returns, so their order does
        // not change the navigation.
        Intent mIntent = new Intent(CinemaHallInfoActivity.this, MovieDateListActivity.class);
        finish();
        startActivity(mIntent);
    }
    
    /**
     * 获取YYYY-MM-DD的后5位
     * 
     * @return 字符串的格式为MM-DD
     */
    private String dealShowDate(String mShowDate) {
        // Traced: "YYYY-MM-DD" has its dash at 4 and length 10, so substring(5) gives "MM-DD";
        // "ABCD" has no dash, index -1 passes the check and substring(0) returns "ABCD"; "AB-" has
        // its dash at 2, which fails 2 < 2, so null is returned.
        String mDate = null;
        if (mShowDate != null) {
            int mLength = mShowDate.length();
            if (mLength > 0) {
                int mIndex = mShowDate.indexOf("-");
                if (mIndex < mLength - 1) {
                    mDate = mShowDate.substring(mIndex + 1);
                }

            }
        }
        return mDate;
    }
    
    private void storeSeatHallSeatInfoIntoApp(HallShowSeatInfo mHallShowSeatInfo) {
        // Writes to the application-wide DataApplication instance.
        DataApplication mDataApplication = DataApplication.getApplication();
        mDataApplication.setmHallShowSeatInfo(mHallShowSeatInfo);
    }
    
    private void storeStatusSeatInfosIntoApp(List<SeatInfo> mStatuSeatInfos) {
        DataApplication mDataApplication = DataApplication.getApplication();
        mDataApplication.setmSeatStatusInfos(mStatuSeatInfos);
    }
    
    /**
     * 从服务器获取影厅座位数据及场次座位状态数据，
     * 并存储于DataApplication中
     */
    private class DataThread extends Thread {
        @Override
        public void run() {
            // One Message per run; its what field carries the outcome code that DataHandler
            // switches on.
            Message localMessage = new Message();
            try {
                // The version is sent as the string "1"; both requests carry the cinema number,
                // the hall request adds the hall number and the film request the schedule number.
                int mVersionCode = 1;
                HallShowSeatInfo mHallShowSeatInfo = MovieDataUtil.getHallShowSeatInfo(mVersionCode + "", "GFB", "TMAC_KEY_PLACEHOLDER",
                        mCinemaNoStr, mHallNoStr);
                FilmSeatInfo mFilmSeatInfo = MovieDataUtil.getFilmSeatInfo(mVersionCode + "", "GFB", "TMAC_KEY_PLACEHOLDER", mCinemaNoStr,
                        mFilmSeqNo);
                
                // Both replies must be present; the hall info is stored at once, so it stays
                // stored even when a later check ends in code 3.
                if (mHallShowSeatInfo != null && mFilmSeatInfo != null) {
                    storeSeatHallSeatInfoIntoApp(mHallShowSeatInfo);
                    mRowNum = mHallShowSeatInfo.getmLineNum();
                    mColumnNum = mHallShowSeatInfo.getmRankNum();
                    EffectiveInfo mEffectiveInfo = mHallShowSeatInfo.getmEffectiveInfo();
                    
                    if (mEffectiveInfo != null) {
                        SectionInfo mSectionInfo = mEffectiveInfo.getmSectionInfo();
                        // Without section info, mSeatRowInfos keeps its previous value, and code 1
                        // can still follow if the status list is present.
                        if (mSectionInfo != null) {
                        
                            // 存放所有座位的对象集合
                            mSeatRowInfos = mSectionInfo.getmALLSeatInfos();
                        }
                        
                        mSeatStatusInfos = mFilmSeatInfo.getmSeatLists();
                        // The status list is stored even when null, before the null check decides
                        // between codes 1 and 3.
                        storeStatusSeatInfosIntoApp(mSeatStatusInfos);
                        if (mSeatStatusInfos != null) {
                            localMessage.what = 1;
                            if (mHandler != null) {
                                mHandler.sendMessage(localMessage);
                            }
                        } else {
                            localMessage.what = 3;
                            if (mHandler != null) {
                                mHandler.sendMessage(localMessage);
                            }
                        }
                        
                    } else {
                        localMessage.what = 3;
                        if (mHandler != null) {
                            mHandler.sendMessage(localMessage);
                        }
                    }
                    
                } else {
                    localMessage.what = 3;
                    if (mHandler != null) {
                        mHandler.sendMessage(localMessage);
                    }
                }
                
            } catch (ClientProtocolException e1) {
                // Protocol errors give code 2, which shows the login service failure toast; other
                // IO errors share code 3 with missing data.
                localMessage.what = 2;
                if (mHandler != null) {
                    mHandler.sendMessage(localMessage);
                }
                e1.printStackTrace();
            } catch (IOException e1) {
                localMessage.what = 3;
                if (mHandler != null) {
                    mHandler.sendMessage(localMessage);
                }
                e1.printStackTrace();
            }
            
        }
        
    }
    
    /**
     * Codes: 1 shows the seat map, 2 a service failure toast, 3 a data error toast; anything else
     * only dismisses the dialog.
     */
    private class DataHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    CommonOpptionUtil.showCustomToast(CinemaHallInfoActivity.this, EllatorResLink.layout.get_custom_dialog(),
                            EllatorResLink.drawable.get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(),
                            EllatorResLink.string.get_mobile_login_service_failed_text());
                    break;
                }
                
                case 3: {
                    
                    CommonOpptionUtil.showCustomToast(CinemaHallInfoActivity.this, EllatorResLink.layout.get_custom_dialog(),
                            EllatorResLink.drawable.get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(), EllatorResLink.string
                                    .get_data_get_error_text());
                    break;
                }
                
                case 1: {
                    initHallSeatInfo();
                    break;
                }
                
                default:
                    break;
            }
            // Runs after every code, so the loading dialog closes whether the fetch succeeded or
            // failed.
            CommonOpptionUtil.dismissDialog(mDataDialog);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister before clearAllDatas, which nulls the receiver field.
        unregisterReceiver(mPauseReceiver);
        clearAllDatas();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter mfilter = new IntentFilter();
        mfilter.addAction("org.ellator.CLOSE_CLENT");
        // Registered on every onStart.
        registerReceiver(mPauseReceiver, mfilter);
    }
    
    /**
     * 清空所有的数据
     */
    private void clearAllDatas() {
        // Fields are nulled on destroy; a DataThread still running then finds mHandler null and
        // drops its message.
        mFilmNameStr = null;
        mFilmSeqNo = null;
        mHallNoStr = null;
        mHallNameStr = null;
        mCinemaNoStr = null;
        mCinemaNameStr = null;
        mCinemaAddressStr = null;
        mFilmShowDate = null;
        mFilmShowTime = null;
        mFilmPriceUnit = null;
        // Dismissed before the reference is dropped so the dialog does not outlive the activity
        // window.
        if (mDataDialog != null) {
            mDataDialog.dismiss();
            mDataDialog = null;
        }
        mHandler = null;
        mDataApplication = null;
        mPauseReceiver = null;
    }
    
    /**
     * 暂停或销毁当前Activity接收广播类
     */
    public class MoviePauseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context mContext, Intent mIntent) {
            // Any broadcast with the close action ends this screen.
            finish();
        }
    }

    @Override
    public void LoginCallBack(boolean isTrue) {
        // On success the seat screen opens; unlike the tap path, this activity is not finished. On
        // failure a network dialog is shown instead.
        if (isTrue) {
            CommonOpptionUtil.dismissDialog(mDataDialog);
            Intent mIntent = new Intent();
            mIntent.setClass(CinemaHallInfoActivity.this, MovieSeatActivity.class);
            startActivity(mIntent);
        } else {
            CommonOpptionUtil.showTheNetDialog(this);
        }
    }
    
}
