/*
 * Shows the details of one voucher chosen on an earlier screen and lets the user delete it, move
 * it into the safe box, or restore it. onCreate reads the voucher number and tab index from the
 * Intent and sets up the database helper and views. It then starts VoucherDetailTask, whose
 * callback writes the server's data into SQLite, reads the row back into mLocationVoucher and
 * fills the views through showVoucherAfterUpdate and showTheDetailInfo. Each button's click
 * listener depends on the row's status, deleted and safe-box flags and on the tab. A broadcast
 * receiver registered in onStart closes the screen; onDestroy unregisters it and closes the helper
 * and cursor.
 */
package org.ellator.movie;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.ellator.db.MovieDBHelper;
import org.ellator.movie.data.QryVoucherInfoReturnInfo;
import org.ellator.movie.data.VoucherInfo;
import org.ellator.movie.data.modify.SyncVoucherReturnInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.task.TaskCompleteListener;
import org.ellator.movie.task.VoucherDetailTask;
import org.ellator.movie.task.VoucherSyncToServerTask;
import org.ellator.movie.util.AsyncImageLoader;
import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 各种券详细信息界面
 */
public class VoucherDetailInfoActivity extends Activity {

    /**
     * mStoreSafeBoxBtn does two jobs: it either stores the voucher into the safe box or restores a
     * deleted one. Its label, visibility and listener are chosen in showTheDetailInfo from the
     * voucher state.
     */
    private Button mStoreSafeBoxBtn, mDeleteBtn;
    /**
     * Voucher number from the "voucher_select_no" extra. It is the key for the detail task and for
     * every local database update and delete. clearAllDatas sets it to null.
     */
    private String mSelectedVoucherNo;
    // 接收退出广播，关闭当前界面
    private MoviePauseReceiver mPauseReceiver;
    private ImageView mVDCodeImg;
    private MovieDBHelper mDbHelper;
    private TextView mVDDateView, mVDNumView, mVDValidityView, mNumStartView;
    private TextView mVDStatusView, mVDSpecialView;
    /**
     * Row read back after a successful refresh, then read by showVoucherAfterUpdate and closed in
     * clearAllDatas.
     */
    private Cursor mLocationVoucher;
    /**
     * Stays -1 until showVoucherAfterUpdate reads the row. It picks the number prefix and whether
     * the QR image is loaded, and it is sent to VoucherSyncToServerTask on real delete.
     */
    private int infoType = -1;
    /**
     * Voucher number taken from the row's "voucherNo" column; only the server sync in
     * deleteVoucherReal uses it.
     */
    private String voucherNo;
    /**
     * Tab index from the Intent, replaced in getTheInitData (-1 when the extra is absent). The
     * value 3 forces the real-delete handling in showTheDetailInfo.
     */
    private int mVoucherTabClicked = Integer.MIN_VALUE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: getTheInitData must run first because the detail task needs
        // mSelectedVoucherNo and mDbHelper. The views must also be found before the task callback
        // fills them.
        super.onCreate(savedInstanceState);
        setContentView(EllatorResLink.layout.get_voucher_info_detail());
        // 获取界面的Intent及数据库操作类
        getTheInitData();
        // 布局界面的各个控件
        initVoucherDetailView();
        // 从服务器中获取最新的电子券信息
        getAndUpdateVoucher();
    }

    /**
     * 获取界面的Intent及数据库操作类
     */
    private void getTheInitData() {
        // The helper lives for the whole screen and is closed in clearAllDatas. Both task
        // callbacks check it for null, so a result that arrives after onDestroy is dropped.
        mDbHelper = new MovieDBHelper(this);
        mDbHelper.initation();
        Intent mIntent = getIntent();
        mSelectedVoucherNo = mIntent.getStringExtra("voucher_select_no");
        // With no extra this is -1, so the tab-3 override in showTheDetailInfo does not apply.
        mVoucherTabClicked = mIntent.getIntExtra("voucher_tab_clicked", -1);

        // The receiver is only created here. It is registered in onStart and unregistered in
        // onDestroy.
        mPauseReceiver = new MoviePauseReceiver();
    }

    /**
     * 布局界面的各个控件
     */
    private void initVoucherDetailView() {
        // VoucherOptionListener1 matches the title button's id and calls turnToVoucherManager, so
        // the title button acts the same as Back.
        Button mTurnToPre = (Button) findViewById(EllatorResLink.id.get_title_left_button());
        if (mTurnToPre != null) {
            mTurnToPre.setVisibility(View.VISIBLE);
            mTurnToPre.setText(EllatorResLink.string.get_voucher_mannager_text());
            mTurnToPre.setOnClickListener(new VoucherOptionListener1());
        }
        TextView mTitleMiddleText = (TextView) findViewById(EllatorResLink.id.get_title_middle_text());
        if (mTitleMiddleText != null) {
            mTitleMiddleText.setVisibility(View.VISIBLE);
            mTitleMiddleText.setText(EllatorResLink.string.get_voucher_detail_info_show_title_text());
        }

        // Prefix label before the number; showTheDetailInfo sets its text from infoType.
        mNumStartView = (TextView) findViewById(EllatorResLink.id.get_voucher_detail_num_start_view());

        mVDNumView = (TextView) findViewById(EllatorResLink.id.get_voucher_detail_num_show_view());
        mVDDateView = (TextView) findViewById(EllatorResLink.id.get_voucher_detail_date_show_view());
        mVDCodeImg = (ImageView) findViewById(EllatorResLink.id.get_voucher_detail_code_img_view());
        mVDValidityView = (TextView) findViewById(EllatorResLink.id
                .get_voucher_validity_date_show_view());
        mVDStatusView = (TextView) findViewById(EllatorResLink.id.get_voucher_detail_status_show_view());
        mVDSpecialView = (TextView) findViewById(EllatorResLink.id
                .get_voucher_detail_special_show_view());
        mStoreSafeBoxBtn = (Button) findViewById(EllatorResLink.id.get_voucher_other_option_btn());
        mDeleteBtn = (Button) findViewById(EllatorResLink.id.get_voucher_delete_btn());
    }

    /**
     * 界面各个控件赋值，并针对不同状态确定是否显示不同按钮或改变按钮事件
     */
    private void showTheDetailInfo(String mSelectedVoucherNo, String mVoucherDate, String mEndDate, int mVoucherStatus, String mQRCodeUrl, String mContent, int mDelFlag, int mInSafeBox) {
        // Status codes: 0 is unused, 1 used and 2 overdue. Any other code leaves the status text
        // as laid out.
        mVDNumView.setText(mSelectedVoucherNo);
        mVDDateView.setText(mVoucherDate);
        mVDValidityView.setText(mEndDate);
        switch (mVoucherStatus) {
            case 0:
                mVDStatusView.setText(EllatorResLink.string.get_unused_voucher_status_text());
                break;
            case 1:
                mVDStatusView.setText(EllatorResLink.string.get_have_used_voucher_status_text());
                break;
            case 2:
                mVDStatusView.setText(EllatorResLink.string.get_have_overdue_voucher_status_text());
                break;
            default:
                break;
        }
        mVDSpecialView.setText(mContent);
        // The first matching branch wins. Status 1 and not deleted: the store button is hidden and
        // Delete soft-deletes. Status 2: the store button is hidden and Delete is a real delete,
        // whatever the deleted flag. Deleted flag 1 with status 0 or 1: the button restores and
        // Delete is a real delete. Status 0 outside the safe box: the button stores and Delete
        // soft-deletes. Status 0 inside the safe box: the button is hidden and Delete
        // soft-deletes. Any other status that is not deleted sets no listener in this method.
        if (mVoucherStatus==1 && mDelFlag !=1){
            mStoreSafeBoxBtn.setVisibility(View.GONE);
            mDeleteBtn.setOnClickListener(new VoucherOptionListener1());
        }else if(mVoucherStatus==2){
            mStoreSafeBoxBtn.setVisibility(View.GONE);
            mDeleteBtn.setOnClickListener(new VoucherOptionListener2());
        }else if(mDelFlag==1){
            mStoreSafeBoxBtn.setVisibility(View.VISIBLE);
            mStoreSafeBoxBtn.setText(EllatorResLink.string.get_reback_to_old_type());
            mStoreSafeBoxBtn.setOnClickListener(new VoucherOptionListener2());
            mDeleteBtn.setOnClickListener(new VoucherOptionListener2());
        }else if(mVoucherStatus==0 && mDelFlag != 1&& mInSafeBox != 1){
            mStoreSafeBoxBtn.setVisibility(View.VISIBLE);
            mStoreSafeBoxBtn.setText(EllatorResLink.string.get_store_into_safe_box_text());
            mStoreSafeBoxBtn.setOnClickListener(new VoucherOptionListener1());
            mDeleteBtn.setOnClickListener(new VoucherOptionListener1());
        }else if(mVoucherStatus==0 && mDelFlag != 1&& mInSafeBox == 1){
            mStoreSafeBoxBtn.setVisibility(View.GONE);
            mDeleteBtn.setOnClickListener(new VoucherOptionListener1());
        }
        // Applied after the branches above, so it overrides them. In tab 3, any voucher not
        // flagged deleted hides the store button and Delete becomes a real delete. For example,
        // status 0 outside the safe box ends with Delete leading to deleteVoucherReal, not the
        // soft delete.
        if(mVoucherTabClicked==3 && mDelFlag !=1){
            mStoreSafeBoxBtn.setVisibility(View.GONE);
            mDeleteBtn.setOnClickListener(new VoucherOptionListener2());
        }


        // 编号前缀及二维码图片的显示
        switch (infoType) {
            // Case 0 has no break and falls into default. Type 0 sets its prefix and then also
            // loads the QR image. Any value other than 0 or 1, including -1, loads the image and
            // leaves the prefix unchanged. Type 1 sets its prefix and never loads the image.
            case 0:
                mNumStartView.setText(EllatorResLink.string.get_voucher_num_start_text());
            default:
                // A null URL hides the image view; loadImage then does nothing for it.
                if (mQRCodeUrl == null) {
                    mVDCodeImg.setVisibility(View.GONE);
                }
                AsyncImageLoader mAsyncImageLoader = new AsyncImageLoader(this);
                loadImage(mAsyncImageLoader, mVDCodeImg, mQRCodeUrl);
                break;
            case 1:
                mNumStartView.setText(EllatorResLink.string.get_get_num_start_text());
                break;
        }
    }

    /**
     * 载入网络图片
     */
    private void loadImage(AsyncImageLoader mAsyncImageLoader, final ImageView imageView, String mImageUrl) {
        // When the URL is null the view is left untouched. The URL is stored as the view's tag
        // before loading starts.
        if (mImageUrl != null) {
            imageView.setTag(mImageUrl);
            // The returned bitmap is used at once. When it is null the default code image is shown
            // instead. When the loader invokes the callback, it sets the loaded bitmap, or the
            // same default image if the bitmap is null.
            Bitmap cachedImage = mAsyncImageLoader.loadDrawable(mImageUrl, new AsyncImageLoader.ImageCallback() {
                public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
                    if (imageDrawable != null) {
                        imageView.setImageBitmap(imageDrawable);
                    } else {
                        imageView.setImageResource(EllatorResLink.drawable.get_voucher_code_default_img());
                    }
                }
            });
            if (cachedImage == null) {
                imageView.setImageResource(EllatorResLink.drawable.get_voucher_code_default_img());
            } else {
                imageView.setImageBitmap(cachedImage);
            }
        }
    }

    /**
     * 开启任务，从服务器获取最新的券信息，并将数据更新至客户端SQLite
     */
    private void getAndUpdateVoucher() {
        // A null or empty number shows the data-error toast and starts no task, so the views keep
        // their layout defaults and no button listeners are set.
        if (mSelectedVoucherNo != null && !"".equals(mSelectedVoucherNo)) {
            VoucherDetailTask voucherDetailTask = new VoucherDetailTask(this, mSelectedVoucherNo,
                    new TaskCompleteListener() {
                        public void doTaskComplete(Object arg) {
                            // After clearAllDatas has run in onDestroy, the helper is null and the
                            // late result is ignored.
                            if (mDbHelper == null) {
                                return;
                            }
                            // A null result or a null VoucherInfo each lead to the data-error
                            // toast, and the screen is left unfilled.
                            QryVoucherInfoReturnInfo mVoucherInfoReturnInfo = (QryVoucherInfoReturnInfo) arg;
                            if (mVoucherInfoReturnInfo != null) {
                                VoucherInfo mVoucherInfo = mVoucherInfoReturnInfo
                                        .getmVoucherInfo();
                                if (mVoucherInfo != null) {
                                    int mInfoType = mVoucherInfo.getmInfoType();
                                    int mIsHasPwd = mVoucherInfo.getmIsHasPwd();
                                    int mTicketType = mVoucherInfo.getmTicketType();
                                    String mSource = mVoucherInfo.getmSource();
                                    String mEndDate = mVoucherInfo.getmEndDate();
                                    String mQRCodeUrl = mVoucherInfo.getmQrCodeUrl();
                                    int mVoucherStatus = mVoucherInfo.getmVoucherStatus();
                                    String mContent = mVoucherInfo.getmContent();
                                    String mVoucherDesc = mVoucherInfo.getmVoucherDesc();
                                    String mSmsInfo = mVoucherInfo.getmSmsInfo();
                                    // Every server field is written into the local row for this
                                    // number. A return value above -1 counts as success.
                                    long mVoucherBackCode = mDbHelper
                                            .updateVoucherInfo(mSelectedVoucherNo, mVoucherStatus,
                                                    mVoucherInfo.getmPayOrderNo(), mVoucherInfo
                                                    .getmVoucherDate(), mIsHasPwd, mTicketType, mSource,
                                                    mVoucherInfo.getmStartDate(), mEndDate, mVoucherInfo
                                                    .getmPassword(), mQRCodeUrl, mVoucherDesc, mContent,
                                                    mSmsInfo, mInfoType);
                                    // The screen is filled from the stored row rather than from
                                    // VoucherInfo. The deleted and safe-box flags that
                                    // showTheDetailInfo needs come from this row.
                                    mLocationVoucher = mDbHelper
                                            .findVoucherInfoByNo(mSelectedVoucherNo);
                                    // Success needs both a non-negative update result and at least
                                    // one row found. Otherwise the refresh-error toast is shown,
                                    // the views stay empty and the buttons get no listeners.
                                    if (mVoucherBackCode > -1L && mLocationVoucher != null
                                            && mLocationVoucher.getCount() > 0) {
                                            CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                                                    EllatorResLink.string
                                                            .get_system_prompt_text(), EllatorResLink.string
                                                    .get_voucher_refresh_success_text());
                                        showVoucherAfterUpdate();
                                    } else {
                                        CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                                                EllatorResLink.string
                                                        .get_system_prompt_text(), EllatorResLink.string
                                                .get_voucher_refresh_error_text());
                                    }
                                } else {
                                        CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                                                EllatorResLink.string
                                                        .get_system_prompt_text(), EllatorResLink.string
                                                .get_data_get_error_text());
                                }
                            } else {
                                CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                                        EllatorResLink.string
                                                .get_system_prompt_text(), EllatorResLink.string
                                        .get_data_get_error_text());
                            }
                        }
                    });
            // The task runs asynchronously; everything above happens later in doTaskComplete.
            voucherDetailTask.execute();
        } else {
                CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                        EllatorResLink.string
                                .get_system_prompt_text(), EllatorResLink.string
                        .get_data_get_error_text());
        }
    }

    /**
     * 方法描述：主要是在更新券之后的界面显示操作
     */
    private void showVoucherAfterUpdate() {
        // Only the first row is used. The numeric column positions (1, 3, 8, 10, 12, 14, 15) must
        // match the table's column order in MovieDBHelper. voucherNo and infoType are looked up by
        // name, and getColumnIndexOrThrow throws if either column is missing.
        mLocationVoucher.moveToFirst();
        String mVoucherDate = mLocationVoucher.getString(3);
        String mEndDate = mLocationVoucher.getString(8);
        String mQRCodeUrl = mLocationVoucher.getString(10);
        int mVoucherStatus = mLocationVoucher.getInt(1);
        String mContent = mLocationVoucher.getString(12);
        int mDelFlag = mLocationVoucher.getInt(14);
        int mInSafeBox = mLocationVoucher.getInt(15);
        voucherNo = mLocationVoucher.getString(mLocationVoucher.getColumnIndexOrThrow("voucherNo"));
        // infoType must be set before showTheDetailInfo, because its prefix and image switch reads
        // this field.
        infoType = mLocationVoucher.getInt(mLocationVoucher.getColumnIndexOrThrow("infoType"));
        // The number shown comes from the Intent extra, not from the row's voucherNo.
        showTheDetailInfo(mSelectedVoucherNo, mVoucherDate, mEndDate, mVoucherStatus, mQRCodeUrl,
                mContent, mDelFlag, mInSafeBox);
    }

    /**
     * 删除券，标记为删除，isDeleted=1
     */
    private void deleteVoucherFake() {
        // Writes 1 to the row's deleted flag. On success the store button is hidden and the screen
        // closes; on failure an error toast is shown and the screen stays open.
        if (mDbHelper.updateVoucherFake(mSelectedVoucherNo, 1) > -1L) {
            mStoreSafeBoxBtn.setVisibility(View.GONE);
            CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                    EllatorResLink.string
                            .get_system_prompt_text(), EllatorResLink.string
                    .get_voucher_deleted_fake_success());
            turnToVoucherManager();
        } else {
                CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                        EllatorResLink.string
                                .get_system_prompt_text(), EllatorResLink.string
                        .get_voucher_deleted_error());
        }
    }

    /**
     * 将券放入安全柜-inSafeBox=1
     */
    private void storeVoucherIntoSafeBox() {
        // On success the button is not hidden. It gets the unclickable background and is made
        // non-clickable so the voucher cannot be stored twice. Other views are not refreshed, so
        // the status text stays as it was.
        if (mDbHelper.updateVoucherSafeStatus(mSelectedVoucherNo, 1) > -1L) {
            mStoreSafeBoxBtn
                    .setBackgroundResource(EllatorResLink.drawable.get_unclickable_btn());
            mStoreSafeBoxBtn.setClickable(false);
            CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                    EllatorResLink.string
                            .get_system_prompt_text(), EllatorResLink.string
                    .get_voucher_change_to_safe_box_success());
        } else {
                CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                        EllatorResLink.string
                                .get_system_prompt_text(), EllatorResLink.string
                        .get_voucher_change_to_safe_box_error());
        }
    }

    /**
     * 从回收站中恢复
     */
    private void rebackVoucherInfo() {
        // Writes -1 to the same flag that soft delete sets to 1. The screen stays open, and the
        // Delete button keeps its real-delete listener until the screen is opened again.
        if (mDbHelper.updateVoucherFake(mSelectedVoucherNo, -1) > -1L) {
            mStoreSafeBoxBtn
                    .setBackgroundResource(EllatorResLink.drawable.get_unclickable_btn());
            mStoreSafeBoxBtn.setClickable(false);
            CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                    EllatorResLink.string
                            .get_system_prompt_text(), EllatorResLink.string
                    .get_voucher_reback_success());
        } else {
                CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                        EllatorResLink.string
                                .get_system_prompt_text(), EllatorResLink.string
                        .get_voucher_reback_error());
        }
    }

    /**
     * 删除券，与服务器进行同步，成功后，彻底从客户端SQLite删除该券
     */
    private void deleteVoucherReal() {
        // The store button is hidden while the request runs and shown again on any failure.
        // voucherNo and infoType were filled by showVoucherAfterUpdate, the same path that
        // installs the listener leading here.
        mStoreSafeBoxBtn.setVisibility(View.GONE);
        VoucherSyncToServerTask voucherSyncToServerTask = new VoucherSyncToServerTask(this, voucherNo, infoType,
                new TaskCompleteListener() {
                    public void doTaskComplete(Object arg) {
                        if (mDbHelper == null) {
                            return;
                        }
                        SyncVoucherReturnInfo voucherReturnInfo = (SyncVoucherReturnInfo) arg;
                        // Only result code "0" counts as server success. A null result or any
                        // other code shows the delete-error toast and keeps the local row.
                        if (voucherReturnInfo != null && "0".equals(voucherReturnInfo.getmResultCode())) {
                            // The local row is removed by the Intent's number. A false result
                            // shows an error toast even though the server side already succeeded.
                            boolean mDeletedFlag = mDbHelper
                                    .delVoucherInfo(mSelectedVoucherNo);
                            if (mDeletedFlag) {
                                CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                                        EllatorResLink.string
                                                .get_system_prompt_text(), EllatorResLink.string
                                        .get_voucher_deleted_real_success());
                                turnToVoucherManager();
                            } else {
                                    CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                                            EllatorResLink.string
                                                    .get_system_prompt_text(), EllatorResLink.string
                                            .get_voucher_deleted_error());
                                mStoreSafeBoxBtn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            CommonOpptionUtil.showCustomToast(VoucherDetailInfoActivity.this, EllatorResLink.layout.get_custom_dialog(), EllatorResLink.drawable.get_system_prompt_img(),
                                    EllatorResLink.string
                                            .get_system_prompt_text(), EllatorResLink.string
                                    .get_voucher_deleted_error());
                            mStoreSafeBoxBtn.setVisibility(View.VISIBLE);
                        }
                    }
                });
        voucherSyncToServerTask.execute();
    }

    /**
     * 返回电子券列表
     */
    private void turnToVoucherManager() {
        // Closes this screen and returns to whatever activity is below it. Back, the title button
        // and successful deletes all end here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Build.VERSION.SDK is parsed as an integer. Below level 7, the first Back press (repeat
        // count 0) is sent to onBackPressed by hand. On every level, super.onKeyDown still runs
        // and its result is returned.
        if (Integer.valueOf(Build.VERSION.SDK) < 7 && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        turnToVoucherManager();
    }

    /**
     * 删除券，type=1，标记删除；type=2，彻底删除
     */
    private void deleteVoucher(int mDelType) {
        // Type 2 picks the second confirmation text. Every other type, including 1, keeps the
        // first. The empty dialog is filled and shown by showAndSetDeleteDialogInfo and can be
        // cancelled.
        int mDelTextId = EllatorResLink.string
                .get_are_you_sure_deleted_text1();
        if (mDelType == 2) {
            mDelTextId = EllatorResLink.string
                    .get_are_you_sure_deleted_text2();
        }
        AlertDialog mDelDialog = new AlertDialog.Builder(this).create();
        String mDataMessage = getString(mDelTextId);
        showAndSetDeleteDialogInfo(this, mDelType, mDelDialog, EllatorResLink.drawable.get_system_prompt_img(), EllatorResLink.string
                .get_system_prompt_text(), mDataMessage, true);
    }

    /**
     * 添加信息，要求提示用户删除确认
     */
    private void showAndSetDeleteDialogInfo(Activity mContext, final int mDelType, final AlertDialog mDialog, int mIcon, int mTitle, String mMessages,
                                            boolean mCancelFlag) {
        // A null dialog means nothing is shown and no delete happens.
        if (mDialog != null) {
            mDialog.setIcon(mIcon);
            mDialog.setTitle(mTitle);
            mDialog.setMessage(mMessages);
            mDialog.setCancelable(mCancelFlag);
            // One listener serves both buttons and tells them apart by `which`. BUTTON1 is the
            // confirm button set with setButton; type 1 soft-deletes and any other type runs the
            // real delete. BUTTON2 is the cancel button set with setButton2 and only cancels the
            // dialog.
            DialogInterface.OnClickListener mListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON1:
                            if (mDelType == 1) {
                                deleteVoucherFake();
                            } else {
                                deleteVoucherReal();
                            }
                            break;
                        case DialogInterface.BUTTON2:
                            mDialog.cancel();
                            break;
                        default:
                            break;
                    }
                }
            };
            String mSureText = mContext.getString(EllatorResLink.string
                    .get_sure_button_text());
            String mCancleText = mContext.getString(EllatorResLink.string
                    .get_cancle_button_text());
            mDialog.setButton(mSureText, mListener);
            mDialog.setButton2(mCancleText, mListener);
            mDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This must run before clearAllDatas, which sets mPauseReceiver to null. It pairs with the
        // registration in onStart.
        unregisterReceiver(mPauseReceiver);
        // 回收空间
        clearAllDatas();
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter mfilter = new IntentFilter();
        // The receiver reacts only to broadcasts carrying exactly this action string.
        mfilter.addAction("org.ellator.CLOSE_CLENT");
        registerReceiver(mPauseReceiver, mfilter);
    }

    /**
     * Releases the database helper and cursor and drops view references. Because mDbHelper becomes
     * null, a task callback that arrives later returns early.
     */
    private void clearAllDatas() {
        mVDNumView = null;
        mVDDateView = null;
        mVDCodeImg = null;
        mVDValidityView = null;
        mVDStatusView = null;
        if (mDbHelper != null) {
            mDbHelper.closeDataBase();
            mDbHelper = null;
        }
        mSelectedVoucherNo = null;
        mVDSpecialView = null;
        mStoreSafeBoxBtn = null;
        mDeleteBtn = null;
        if (mLocationVoucher != null) {
            mLocationVoucher.close();
            mLocationVoucher = null;
        }
        mPauseReceiver = null;
    }

    /**
     * 接收退出广播，关闭当前界面
     */
    public class MoviePauseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast that matches the filter closes the screen; the intent's contents are
            // not read.
            VoucherDetailInfoActivity.this.finish();
        }
    }

    /**
     * Serves the title button (close), the store button (move into the safe box) and the delete
     * button (soft delete after confirmation). Clicks from other ids do nothing.
     */
    class VoucherOptionListener1 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == EllatorResLink.id.get_title_left_button()) {
                turnToVoucherManager();
            } else if (id == EllatorResLink.id.get_voucher_other_option_btn()) {
                storeVoucherIntoSafeBox();
            } else if (id == EllatorResLink.id.get_voucher_delete_btn()) {
                deleteVoucher(1);
            }
        }
    }

    /**
     * Serves the store button as restore and the delete button as real delete after confirmation.
     * The title button is not handled here.
     */
    class VoucherOptionListener2 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == EllatorResLink.id.get_voucher_other_option_btn()) {
                rebackVoucherInfo();
            } else if (id == EllatorResLink.id.get_voucher_delete_btn()) {
                deleteVoucher(2);
            }
        }
    }

}
