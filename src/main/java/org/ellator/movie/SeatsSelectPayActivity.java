/*
 * Shows the order summary (the "ticket stub") for seats already chosen and starts payment.
 * onCreate reads the film, show, cinema and order holders that earlier pages left in the shared
 * DataApplication and fills the stub from them. The pay button records the order through
 * MovieDataUtil and then opens the implicit "Pay" activity. onActivityResult turns its answer into
 * a PayResultActivity launch and also takes the phone number returned by the "LogOn" screen. The
 * bottom tab bar and the "more" popup lead to other pages, and voucher and order pages first
 * ensure the user is logged in; a "org.ellator.CLOSE_CLENT" broadcast, or confirming the back
 * dialog, finishes the activity.
 */
package org.ellator.movie;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.ellator.db.MovieDBHelper;
import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.ShowInfo;
import org.ellator.movie.data.container.DataApplication;
import org.ellator.movie.data.modify.OrderPayData;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.CommonOpptionUtil;
import org.ellator.movie.util.FormatUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 该类为 订座类 -->> 支付状态页面的类
 */
public class SeatsSelectPayActivity extends Activity implements View.OnClickListener {

    /**
     * Defaults to "" so the "language/type" line shows nothing instead of "null" when no ShowInfo
     * was stored; the same holds for the other fields given "" here.
     */
    private String mShowTypeCN = "";

    private DataApplication mDataApplication;

    private AreaData mSelectedCity;

    private String mFilmLanguage = "";

    private String mFilmNoStr, mFilmName = "", mFilmSeqNo = "";

    private String mHallNoStr, mHallNameStr;

    private String mCinemaNoStr, mCinemaNameStr;

    private String mFilmShowDate = "", mFilmShowTime = "";

    /**
     * Unit price from the film's standard price; stays 0.0 when no FilmInfo was found, which makes
     * both the shown and the paid total zero.
     */
    private double mFilmPrice;

    private MovieDBHelper mDbHelper;

    private String mOrderCodeNum;

    /**
     * Number of tickets; together with mFilmPrice it gives every price string, both on screen and
     * in the payment request.
     */
    private int mSelectedCounts;

    /**
     * Raw seat text from the order holder; only its final character is dropped before display.
     */
    private String mSelectedSeatInfo;

    private ImageView mMovieTypeImage;

    private int mSelectedIndex;

    /**
     * Created in getTheDatas, registered in onStart and unregistered in onDestroy, so the same
     * instance must stay in this field until unregisterReceiver has run.
     */
    private MoviePauseReceiver mPauseReceiver;

    private RelativeLayout voucherManagerTypeView;

    private ProgressDialog mDataDialog;

    /**
     * Set only by showPopWindow; dismissPop relies on it, which holds because the popup's own
     * buttons are the only way to reach showOrderView and showHelpView.
     */
    private PopupWindow popWindow;

    private Button mMoreBtn, mFilmBtn, mVoucherBtn, mCinemaBtn, mChoiceBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EllatorResLink.layout.get_pay_select_page());
        // Reused by the login paths in showVoucherView and showOrderView as the "loading"
        // indicator while CommonOpptionUtil.login runs.
        mDataDialog = new ProgressDialog(this);
        // Must follow setContentView, because getTheDatas also looks up the tab buttons in the
        // inflated layout, and must precede initOrderTicketView, which displays the fields it
        // fills.
        getTheDatas();
        initOrderTicketView();
    }

    /**
     * 描述：获得上页所带过来的数据
     */
    private void getTheDatas() {
        // Each holder is read separately and guarded for null; a missing one leaves its fields at
        // their defaults, and the stub still renders.
        mDataApplication = DataApplication.getApplication();
        OrderPayData mOrderPayData = mDataApplication.getmOrderPayData();
        ShowInfo mShowInfo = mDataApplication.getmShowInfo();
        CinemaInfo mCinemaInfo = mDataApplication.getmCinemaInfo();
        if (mOrderPayData != null) {
            mOrderCodeNum = mOrderPayData.getmOrderCodeNum();
            mSelectedCounts = mOrderPayData.getmSelectedCounts();
            mSelectedSeatInfo = mOrderPayData.getmSelectedSeatInfo();
        }
        if (mShowInfo != null) {
            mFilmSeqNo = mShowInfo.getmFilmSeqNo();
            mHallNoStr = mShowInfo.getmHallNo();
            mHallNameStr = mShowInfo.getmHallName();
            mFilmShowDate = mShowInfo.getmShowDate();
            mFilmShowTime = mShowInfo.getmShowTime();
            FilmInfo mFilmInfo = mShowInfo.getmNormalFilmInfo();
            mShowTypeCN = mShowInfo.getmShowTypeCN();
            if (mFilmInfo != null) {
                mFilmNoStr = mFilmInfo.getmFilmNo();
                mFilmName = mFilmInfo.getmCFilmName();
                mFilmPrice = mFilmInfo.getmStandardPrice();
                mFilmLanguage = mFilmInfo.getmFilmLanguage();
            }
        }
        if (mCinemaInfo != null) {
            mCinemaNoStr = mCinemaInfo.getmCinemaNo();
            mCinemaNameStr = mCinemaInfo.getmCinemaName();
        }

        // The helper is opened here and closed only in clearAllDatas during onDestroy, so it stays
        // open for the whole life of the activity.
        mDbHelper = new MovieDBHelper(this);
        mDbHelper.initation();
        voucherManagerTypeView = (RelativeLayout) findViewById(EllatorResLink.id
                .get_movie_detail_all_view());
        mFilmBtn = (Button) findViewById(EllatorResLink.id.get_tab_film_btn());
        mFilmBtn.setOnClickListener(this);
        mMoreBtn = (Button) findViewById(EllatorResLink.id.get_tab_more_btn());
        mMoreBtn.setOnClickListener(this);
        mCinemaBtn = (Button) findViewById(EllatorResLink.id.get_tab_cinema_btn());
        mCinemaBtn.setOnClickListener(this);
        mChoiceBtn = (Button) findViewById(EllatorResLink.id.get_tab_choice_btn());
        mChoiceBtn.setOnClickListener(this);
        mVoucherBtn = (Button) findViewById(EllatorResLink.id.get_tab_voucher_btn());
        mVoucherBtn.setOnClickListener(this);
        // Only constructed here; onStart registers it, and onStart always runs after onCreate.
        mPauseReceiver = new MoviePauseReceiver();
    }

    /**
     * 描述：订票小票
     */
    private void initOrderTicketView() {
        Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
        mTurnToPre.setVisibility(View.VISIBLE);
        mTurnToPre.setText(EllatorResLink.string.get_return_back_text());
        mTurnToPre.setOnClickListener(this);
        TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
        mTitleMiddleText.setVisibility(View.VISIBLE);
        mTitleMiddleText.setText(EllatorResLink.string.get_order_ticket_title_text());
        TextView mOrderNumView = (TextView) findViewById(EllatorResLink.id.get_order_code_num());
        mOrderNumView.setText(mOrderCodeNum);
        TextView movieName = (TextView) findViewById(EllatorResLink.id.get_movie_name());
        movieName.setText(mFilmName);
        TextView cinemaName = (TextView) findViewById(EllatorResLink.id.get_cinema_name());
        cinemaName.setText(mCinemaNameStr);
        TextView movieNumber = (TextView) findViewById(EllatorResLink.id.get_movie_number());
        movieNumber.setText(mHallNameStr);

        TextView movieTicketPrompt = (TextView) findViewById(EllatorResLink.id
                .get_movie_ticket_prompt());
        // The span colors characters 16 to 19 of the prompt string, so that resource string must
        // hold at least 20 characters or setSpan throws; EXCLUSIVE_INCLUSIVE lets text inserted at
        // the span's end take on the color too.
        SpannableStringBuilder style = new SpannableStringBuilder(
                getString(EllatorResLink.string.get_movie_ticket_prompt()));
        style.setSpan(
                new ForegroundColorSpan(getResources().getColor(
                        EllatorResLink.color.get_orange_color())), 16, 20,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        movieTicketPrompt.setText(style);

        TextView movieType = (TextView) findViewById(EllatorResLink.id.get_movie_type());
        // Joined as language + "/" + show type, for example "" and "" give just "/" when ShowInfo
        // was missing.
        StringBuffer mBuffer = new StringBuffer();
        mBuffer.append(mFilmLanguage);
        mBuffer.append("/");
        mBuffer.append(mShowTypeCN);
        movieType.setText(mBuffer);

        TextView movieTime = (TextView) findViewById(EllatorResLink.id.get_movie_time());
        // The show date is reformatted with the "yyyy-MM-dd" pattern and then followed by a space
        // and the raw show time.
        String mTempDate = FormatUtil.formatString2DateString(mFilmShowDate, "yyyy-MM-dd");
        StringBuffer mShowTimesBuffer = new StringBuffer();
        mShowTimesBuffer.append(mTempDate);
        mShowTimesBuffer.append(" ");
        mShowTimesBuffer.append(mFilmShowTime);
        movieTime.setText(mShowTimesBuffer);

        TextView movieSeatNumber = (TextView) findViewById(EllatorResLink.id.get_movie_seat_number());
        String mTempSeats = "";
        // Drops the last character of the seat text, for example "A1,A2," becomes "A1,A2"; a null
        // or empty value shows an empty string.
        if (mSelectedSeatInfo != null && mSelectedSeatInfo.length() > 0) {
            int end = mSelectedSeatInfo.length() - 1;
            mTempSeats = mSelectedSeatInfo.substring(0, end);
        }
        movieSeatNumber.setText(mTempSeats);
        movieSeatNumber.setVisibility(View.VISIBLE);

        String mTicketUnitName = getString(EllatorResLink.string.get_ticket_count_unit_text());
        String mTicketPriceUnit = getString(EllatorResLink.string.get_ticket_price_unit_text());

        TextView moviePrice = (TextView) findViewById(EllatorResLink.id.get_movie_price());
        // The unit price is printed through plain double-to-string conversion, while the total
        // uses the "##0.00" pattern; for a price of 35.0 and 2 tickets, the unit line reads "35.0"
        // and the total reads "70.00", each followed by the price unit.
        moviePrice.setText(mFilmPrice + mTicketPriceUnit);
        TextView movieTicketNumber = (TextView) findViewById(EllatorResLink.id
                .get_movie_ticket_number());
        movieTicketNumber.setText(mSelectedCounts + mTicketUnitName);

        TextView movieTicketTotalNumber = (TextView) findViewById(EllatorResLink.id
                .get_movie_ticket_total_price());
        // The same product and pattern are computed again in payCommit, so the amount shown here
        // equals the "sum" sent to the payment screen.
        double mTotalMoney = CommonOpptionUtil.multiply(mFilmPrice, mSelectedCounts);
        String mTotalMoneyStr = CommonOpptionUtil.numberFormat(mTotalMoney, "##0.00");
        movieTicketTotalNumber.setText(mTotalMoneyStr + mTicketPriceUnit);

        Button mPayCommitBtn = (Button) findViewById(EllatorResLink.id.get_button_pay());
        mPayCommitBtn.setOnClickListener(this);
        mMovieTypeImage = (ImageView) findViewById(EllatorResLink.id.get_movie_type_image());
        // The type image is always hidden on this page.
        mMovieTypeImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Dispatches every click this activity listens to: the title bar, the pay button, the tab
        // bar and the buttons of the "more" popup.
        int viewId = view.getId();
        // The back button in the title bar asks for confirmation through the same dialog as the
        // hardware back key.
        if (viewId == EllatorResLink.id.get_title_left_button()) {
            String mDataMessage = getString(EllatorResLink.string.get_are_you_sure_back_text());
            AlertDialog mBackDialog = new AlertDialog.Builder(this).create();
            showAndSetBackDialogInfo(this, mBackDialog, EllatorResLink.drawable
                    .get_system_prompt_img(),
                    EllatorResLink.string.get_system_prompt_text(), mDataMessage, true);
        } else if (viewId == EllatorResLink.id.get_title_right_button()) {
            gotoVoucherPage();
        } else if (viewId == EllatorResLink.id.get_button_pay()) {
            payCommit();
        } else if (viewId == EllatorResLink.id.get_tab_choice_btn()) {
            Intent citySelect = new Intent(SeatsSelectPayActivity.this, CitySelectActivity.class);
            startActivity(citySelect);
        } else if (viewId == EllatorResLink.id.get_tab_cinema_btn()) {
            Intent intentDetail = new Intent(this, CinemaListActivity.class);
            startActivity(intentDetail);
        } else if (viewId == EllatorResLink.id.get_tab_film_btn()) {
            Intent intent = new Intent(this, MovieMainActivity.class);
            startActivity(intent);
        } else if (viewId == EllatorResLink.id.get_tab_more_btn()) {
            showPopWindow();
        } else if (viewId == EllatorResLink.id.get_tab_voucher_btn()) {
            showVoucherView();
        } else if (viewId == EllatorResLink.id.get_pop_my_order_btn()) {
            showOrderView();
        } else if (viewId == EllatorResLink.id.get_pop_help_btn()) {
            showHelpView();
        }
    }

    /**
     * 描述：支付
     */
    private void payCommit() {
        // 门票总价:张数*单价
        String mPriceList = MovieDataUtil.getPriceAssembly(mSelectedCounts, mFilmPrice);
        // 支付服务费:张数*0
        String mFeeList = MovieDataUtil.getPriceAssembly(mSelectedCounts, 0.00);
        double mTotalMoney = CommonOpptionUtil.multiply(mFilmPrice, mSelectedCounts);
        String mTotalMoneyStr = CommonOpptionUtil.numberFormat(mTotalMoney, "##0.00");

        // The order is stored before the payment screen opens, so it is saved even when payment is
        // cancelled or fails; "GFB-B2C" and "" are passed as fixed trailing arguments.
        MovieDataUtil.storeSeatsTicketOrderInfo(this, mOrderCodeNum, mSelectedCounts, mCinemaNoStr,
                mHallNoStr, mFilmNoStr, mFilmSeqNo, mFilmShowDate, mFilmShowTime, mPriceList,
                mFeeList, "GFB-B2C", "");
        // Implicit action "Pay" takes the order code as "id" and the formatted total as "sum";
        // request code 2 is what onActivityResult uses to tell this reply apart from a login
        // reply.
        Intent payIntent = new Intent("Pay");
        payIntent.putExtra("id", mOrderCodeNum);
        payIntent.putExtra("sum", mTotalMoneyStr);
        startActivityForResult(payIntent, 2);
    }

    /**
     * 描述：去代金券页面
     */
    private void gotoVoucherPage() {
        Intent mIntent = new Intent(this, VoucherManagerActivity.class);
        startActivity(mIntent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 7, a first back press that is not a key repeat is sent to
        // onBackPressed directly; in every case the event still goes on to the superclass.
        if (Integer.valueOf(android.os.Build.VERSION.SDK) < 7) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                this.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the back key never closes the page by itself; it only opens the
        // confirmation dialog, whose positive button finishes the activity.
        AlertDialog mBackDialog = new AlertDialog.Builder(this).create();
        String mDataMessage = getString(EllatorResLink.string.get_are_you_sure_back_text());
        showAndSetBackDialogInfo(this, mBackDialog, EllatorResLink.drawable.get_system_prompt_img(),
                EllatorResLink.string.get_system_prompt_text(), mDataMessage, true);
    }

    /**
     * 描述：显示系统提示信息对话框
     */
    private void showAndSetBackDialogInfo(Activity mContext, final AlertDialog mDialog, int mIcon,
            int mTitle, String mMessages, boolean mCancelFlag) {
        // Fills the given dialog, wires both buttons to one listener and shows it; a null dialog
        // is ignored.
        if (mDialog != null) {
            mDialog.setIcon(mIcon);
            mDialog.setTitle(mTitle);
            mDialog.setMessage(mMessages);
            mDialog.setCancelable(mCancelFlag);
            DialogInterface.OnClickListener mListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE: the
                    // "sure" button finishes the activity and the "cancel" button only closes the
                    // dialog.
                    switch (which) {
                        case -2:
                            mDialog.cancel();
                            break;
                        case -1:
                            // 离开当前页面
                            SeatsSelectPayActivity.this.finish();
                            break;
                        default:
                            break;
                    }
                }
            };
            String mSureText = mContext.getString(EllatorResLink.string.get_sure_button_text());
            String mCancleText = mContext.getString(EllatorResLink.string.get_cancle_button_text());
            // setButton sets the positive button and setButton2 the negative one, which matches
            // the -1 and -2 cases in the listener above.
            mDialog.setButton(mSureText, mListener);
            mDialog.setButton2(mCancleText, mListener);
            mDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must run before clearAllDatas, which sets mPauseReceiver to null, because unregistering
        // needs the same instance that was registered.
        unregisterReceiver(mPauseReceiver);
        clearAllDatas();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read again on every start, so a city picked through CitySelectActivity appears on the
        // choice tab when the user comes back here.
        mSelectedCity = MovieDataUtil.getPreSettedAreaData(SeatsSelectPayActivity.this);
        mChoiceBtn.setText(mSelectedCity.getmAreaName());
        // Registered each time the activity starts; any sender of this action closes the page
        // through MoviePauseReceiver.
        IntentFilter mfilter = new IntentFilter();
        mfilter.addAction("org.ellator.CLOSE_CLENT");
        registerReceiver(mPauseReceiver, mfilter);
    }

    /**
     * 描述：清空所有的数据
     */
    private void clearAllDatas() {
        mSelectedCity = null;
        mMoreBtn = null;
        mFilmBtn = null;
        mVoucherBtn = null;
        mCinemaBtn = null;
        mChoiceBtn = null;
        voucherManagerTypeView = null;
        mOrderCodeNum = null;
        mSelectedSeatInfo = null;
        mShowTypeCN = null;
        mFilmLanguage = null;
        mFilmNoStr = null;
        mFilmName = null;
        mFilmSeqNo = null;
        mHallNoStr = null;
        mHallNameStr = null;
        mCinemaNoStr = null;
        mCinemaNameStr = null;
        mFilmShowDate = null;
        mFilmShowTime = null;
        // Closes the database opened in getTheDatas and drops the reference so it is closed only
        // once.
        if (mDbHelper != null) {
            mDbHelper.closeDataBase();
            mDbHelper = null;
        }
        mDataApplication = null;
        mPauseReceiver = null;
    }

    /**
     * Finishes this activity on any broadcast it receives; it is registered only for the
     * "org.ellator.CLOSE_CLENT" action.
     */
    public class MoviePauseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SeatsSelectPayActivity.this.finish();
        }
    }

    private void showPopWindow() {
        // Marks the "more" tab as selected while the popup is open; every dismissal path below
        // clears it again.
        mMoreBtn.setSelected(true);
        LayoutInflater inflater = LayoutInflater.from(SeatsSelectPayActivity.this);
        View popView = inflater.inflate(EllatorResLink.layout.get_bottom_pop_view(), null);
        LinearLayout popupWindowView = (LinearLayout) popView
                .findViewById(EllatorResLink.id.get_popup_window_view());
        Button popOrder = (Button) popView.findViewById(EllatorResLink.id.get_pop_my_order_btn());
        Button popAccount = (Button) popView.findViewById(EllatorResLink.id.get_pop_my_account_btn());
        Button popHelp = (Button) popView.findViewById(EllatorResLink.id.get_pop_help_btn());
        popOrder.setOnClickListener(this);
        popAccount.setOnClickListener(this);
        popHelp.setOnClickListener(this);
        // Both -2 values mean WRAP_CONTENT, and the popup is focusable so its content view can
        // receive the back key handled below.
        popWindow = new PopupWindow(popView, -2, -2, true);
        DisplayMetrics display = getResources().getDisplayMetrics();
        // The popup is anchored at the bottom of the page root with offsets chosen by density: low
        // gives (35, 30), medium gives (46, 40), and high or any other density gives (70, 60).
        switch (display.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 35, 30);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 46, 40);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 70, 60);
                break;
            default:
                popWindow.showAtLocation(voucherManagerTypeView, Gravity.BOTTOM, 70, 60);
                break;
        }
        popWindow.setOutsideTouchable(true);
        popWindow.update();

        // A touch that reaches the popup's root view closes the popup and clears the tab
        // selection; the touch is consumed.
        popView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popWindow.dismiss();
                mMoreBtn.setSelected(false);
                return true;
            }
        });

        // Pressing back while the popup has focus closes only the popup, so the page's back
        // confirmation does not appear; every other key is passed on.
        popupWindowView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是back键退出
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    popWindow.dismiss();
                    mMoreBtn.setSelected(false);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 1 is the "LogOn" screen started by the voucher and order paths; the "user" it
        // returns becomes the phone number those paths check the next time.
        if (1 == requestCode && data != null) {
            String user = data.getStringExtra("user");
            mDataApplication.setPhoneNumber(user);
        } else if (2 == requestCode && data != null) {
            // A missing "result" extra defaults to -1, so only an explicit 0 counts as a
            // successful payment.
            int result_code = data.getIntExtra("result", -1);
            if (result_code == 0) {
                Intent intent = new Intent(SeatsSelectPayActivity.this, PayResultActivity.class);
                intent.putExtra("SUCCESS", "Y");
                startActivity(intent);
            } else {
                String reason = data.getStringExtra("reason");
                Intent intent = new Intent(SeatsSelectPayActivity.this, PayResultActivity.class);
                intent.putExtra("SUCCESS", "N");
                // A null or empty reason is replaced by a fixed default message, so
                // PayResultActivity always receives a "reason" when payment fails.
                if (reason != null && !"".equals(reason)) {
                    intent.putExtra("reason", reason);
                } else {
                    intent.putExtra("reason", "支付失败，请重试!");
                }
                startActivity(intent);
            }
        }
        // Replies with no data Intent skip both branches and only reach the superclass.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Only an empty phone number counts as "not registered" and opens "LogOn" for result 1;
     * otherwise a logged-in user goes straight to vouchers, and anyone else is logged in with the
     * stored number first.
     */
    private void showVoucherView() {

        // 判断是否需要登陆
        if (!"".equals(mDataApplication.getPhoneNumber())) {
            if (mDataApplication.ismLoginFlag()) {
                Intent intentData = new Intent(SeatsSelectPayActivity.this,
                        VoucherManagerActivity.class);
                startActivity(intentData);
            } else {
                // The progress dialog stays up during login and is dismissed in the callback,
                // whether login succeeds or fails.
                CommonOpptionUtil.showAndSetDialogInfo(mDataDialog, EllatorResLink.drawable
                        .get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(),
                        getString(EllatorResLink.string.get_get_data_show_info_text()), true);
                CommonOpptionUtil.login(SeatsSelectPayActivity.this,
                        mDataApplication.getPhoneNumber(), new LoginCallBackInterface() {

                            @Override
                            public void LoginCallBack(boolean isTrue) {
                                // On success the target page opens; on failure CommonOpptionUtil
                                // shows its network dialog and the user stays here.
                                CommonOpptionUtil.dismissDialog(mDataDialog);
                                if (isTrue) {
                                    Intent intent = new Intent(SeatsSelectPayActivity.this,
                                            VoucherManagerActivity.class);
                                    startActivity(intent);
                                } else {
                                    CommonOpptionUtil
                                            .showTheNetDialog(SeatsSelectPayActivity.this);
                                }

                            }
                        });
            }
        } else {
            // After the login screen returns, the user has to tap again; this method does not
            // resume by itself.
            Intent logOnIntent = new Intent("LogOn");
            startActivityForResult(logOnIntent, 1);
        }
    }

    /***
     * 
     * 查看订单按钮功能 1.判断手机号是否为空，为空则需要登陆 2.不为空，判断是否已经登陆，未登录则进行登陆操作 3.已经登陆就可以直接进入订单页面
     */
    private void showOrderView() {
        // Closes the popup first, because this method is reached only from its "my order" button.
        dismissPop();
        // 判断是否需要登陆
        if (!"".equals(mDataApplication.getPhoneNumber())) {
            // Same three-way login check as showVoucherView, but it leads to OrderActivity
            // instead.
            if (mDataApplication.ismLoginFlag()) {
                Intent intentData = new Intent(SeatsSelectPayActivity.this, OrderActivity.class);
                startActivity(intentData);
            } else {
                CommonOpptionUtil.showAndSetDialogInfo(mDataDialog, EllatorResLink.drawable
                        .get_system_prompt_img(), EllatorResLink.string.get_system_prompt_text(),
                        getString(EllatorResLink.string.get_get_data_show_info_text()), true);
                CommonOpptionUtil.login(SeatsSelectPayActivity.this,
                        mDataApplication.getPhoneNumber(), new LoginCallBackInterface() {

                            @Override
                            public void LoginCallBack(boolean isTrue) {
                                CommonOpptionUtil.dismissDialog(mDataDialog);
                                if (isTrue) {
                                    Intent intent = new Intent(SeatsSelectPayActivity.this,
                                            OrderActivity.class);
                                    startActivity(intent);
                                } else {
                                    CommonOpptionUtil
                                            .showTheNetDialog(SeatsSelectPayActivity.this);
                                }

                            }
                        });
            }
        } else {
            Intent logOnIntent = new Intent("LogOn");
            startActivityForResult(logOnIntent, 1);
        }
    }

    /**
     * 消除popWindow
     */
    private void dismissPop() {
        // Assumes showPopWindow has already run; otherwise popWindow is still null.
        popWindow.dismiss();
        mMoreBtn.setSelected(false);
    }

    private void showHelpView() {
        Intent mIntent = new Intent(this, MovieHelpActivity.class);
        // The popup is closed before the help page starts, so it is gone when the user returns.
        dismissPop();
        startActivity(mIntent);
    }

}
