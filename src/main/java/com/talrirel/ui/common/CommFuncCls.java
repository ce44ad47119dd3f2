/*
 * Shared UI helpers. One helper downloads an image, through a one-second connect timeout, into a
 * Bitmap. Others round the corners of a bitmap, round a double to two decimals, and show alert
 * dialogs with one or two buttons or a custom view. AddPublicTitleBar fills a horizontal
 * LinearLayout with a back button, a centred title and a home button. It stores both buttons in
 * static fields and writes the button width into Common, so the next bar built replaces that
 * state.
 */
package com.talrirel.ui.common;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.ui.hotel.UIHotelSearchResult;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;

//####################################################################
//commom类
//取url图片
//接口
//####################################################################
public class CommFuncCls {
    public static UIHotelSearchResult HotelListPage = null;
    /**
     * Each call of the four-argument AddPublicTitleBar with a non-null layout sets these, and the
     * next call replaces them. The six-argument overload hides them straight after building, so
     * they always refer to the bar built last.
     */
    private static CpitButton BackBtn, HomeBtn;

    public static final String HOTEL_SEARCH_STAR = "SearchStar";
    public static final String ListSelectMode = "ListMode";

    //以下用于标题栏背景的颜色
    public static final int BarColors[] = {0xFFCC8280, 0xFFAD3330, 0xFFA12927};
    /**
     * Darker versions of the three BarColors stops, kept in the same top-to-bottom order.
     */
    public static final int BarSelColors[] = {0xFFA06868, 0xFF711919, 0xFF5E0000};

    /**
     * Passes imgUrl through Common.ServerUrl, opens a connection with a 1000 ms connect timeout
     * and decodes the response into a Bitmap. Any exception (bad URL, timeout, I/O) is printed and
     * returns null. Null also comes back when BitmapFactory cannot decode the stream.
     */
    public static Bitmap getBitmapFromUrl(String imgUrl) {
        URL url;
        Bitmap bitmap = null;
        try {
            url = new URL(Common.ServerUrl(imgUrl));
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(1000);
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //----------------------------------------------------------------------
    //将图片转换成为圆角图片
    //----------------------------------------------------------------------
    public static Bitmap ConvertRoundCorner(Bitmap bitmap, int iRadius) {
        // Draws an opaque rounded rectangle into a new ARGB_8888 bitmap, then draws the source
        // with SRC_IN. Only pixels inside the rounded shape keep the source image, and the corners
        // stay transparent. A zero-sized bitmap gives null. If anything throws, the input is
        // returned unchanged, so a null input also comes back as null.
        try {
            if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                Bitmap roundCornerBmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
                Canvas canvas = new Canvas(roundCornerBmp);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                RectF rectF = new RectF(rect);
                float roundPx = iRadius;
                paint.setAntiAlias(true);
                // Fills with fully transparent pixels, so everything outside the rounded rectangle
                // has alpha 0.
                canvas.drawARGB(0, 0, 0, 0);
                // Only this colour's alpha matters: SRC_IN below keeps source pixels wherever this
                // shape is opaque.
                paint.setColor(0xFF424242);
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
                paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
                return roundCornerBmp;
            } else {
                return null;
            }
        } catch (Exception ex) {
            return bitmap;
        }
    }

    //----------------------------------------------------------------------
    //取带小数的实际值
    //----------------------------------------------------------------------
    public static double get_real_double_for2(double para) {
        // BigDecimal.valueOf uses the shortest decimal form of the double, so 2.675 rounds to 2.68.
        double return_value = BigDecimal.valueOf(para).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Example: 1.005 becomes 1.01 and -1.005 becomes -1.01, because HALF_UP rounds a half away
        // from zero.
        return return_value;
    }

    /**
     * Returns a width x height ARGB_8888 bitmap holding a filled, antialiased rounded rectangle in
     * colour colcoler with corner radius radius, transparent past the corners. Returns null if
     * creating the bitmap throws, for example for a zero or negative size.
     */
    public static Bitmap CreateRoundCorner(int width, int height, int colcoler, int radius) {
        try {
            Bitmap back_image = Bitmap.createBitmap(width, height, Config.ARGB_8888);
            Canvas canvas = new Canvas(back_image);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(colcoler);

            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
            return back_image;
        } catch (Exception ex) {
            return null;
        }
    }


    //----------------------------------------------------------------------
    //显示对话框
    //----------------------------------------------------------------------
    public static void ShowHintMessage(Activity act, String szTitle, String szMessage) {
        // One OK button with no listener; pressing it just closes the dialog.
        ShowHintMessage(act, szTitle, szMessage, null);
    }

    public static void ShowHintMessage(Activity act, String szTitle, String szMessage, DialogInterface.OnClickListener listener) {
        Builder dialog = new Builder(act);
        dialog.setMessage(szMessage);
        dialog.setTitle(szTitle);
        dialog.setPositiveButton(R.string.ok_str, listener);
        dialog.show();
    }

    /**
     * OK and Cancel buttons, each with its own listener; either may be null, and that button then
     * only closes the dialog.
     */
    public static void ShowHintMessage(Activity act, String szTitle, String szMessage, DialogInterface.OnClickListener OkListener, DialogInterface.OnClickListener CancelListener) {
        Builder dialog = new Builder(act);
        dialog.setMessage(szMessage);
        dialog.setTitle(szTitle);
        dialog.setPositiveButton(R.string.ok_str, OkListener);
        dialog.setNegativeButton(R.string.cancel_str, CancelListener);
        dialog.show();
    }

    /**
     * Uses a caller-built view as the dialog body, with one positive button whose label is passed
     * as text, not as a resource id.
     */
    public static void ShowOwnDialog(Activity act, String szTitle, View view, String szOk, DialogInterface.OnClickListener okListener) {
        Builder dialog = new Builder(act);
        dialog.setTitle(szTitle);
        dialog.setView(view);
        dialog.setPositiveButton(szOk, okListener);
        dialog.show();
    }

    //----------------------------------------------------------------------
    //添加统一的标题栏 (iHeight 总高，szTitle 标题)
    //----------------------------------------------------------------------
    public static void AddPublicTitleBar(final Activity act, LinearLayout MainView, int iHeight, String szTitle, boolean bBackEn, boolean bHomeEn) {
        // Builds the bar first, because that call sets the static BackBtn and HomeBtn that the
        // next two lines hide. INVISIBLE keeps each button's space, so the title stays centred.
        AddPublicTitleBar(act, MainView, iHeight, szTitle);
        if (!bBackEn) {BackBtn.setVisibility(View.INVISIBLE); }
        if (!bHomeEn) {HomeBtn.setVisibility(View.INVISIBLE); }
    }

    /**
     * Turns MainView into a vertically centred horizontal bar, screen-wide and iHeight tall, with
     * a top-to-bottom BarColors gradient. It then adds the back button, title and home button in
     * that order.
     */
    public static void AddPublicTitleBar(final Activity act, LinearLayout MainView, int iHeight, String szTitle) {
        if (MainView instanceof LinearLayout) {
            MainView.setOrientation(LinearLayout.HORIZONTAL);

            //新增标题栏描述
            LayoutParams lp = new LayoutParams(Common.gScreenWidth, iHeight);
            MainView.setLayoutParams(lp);

            GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, BarColors);
            MainView.setBackgroundDrawable(grad);

            MainView.setGravity(Gravity.CENTER_VERTICAL);

            // Writes a value shared through Common. Example: a 720-pixel screen gives buttons 180
            // wide and a title 720 - 360 = 360 wide, so the three views fill the width. With
            // integer division, 721 gives 180 and 361.
            Common.gTitleBarBtnWidth = Common.gScreenWidth / 4;
            int iTitleWidth = Common.gScreenWidth - (Common.gTitleBarBtnWidth * 2);
            // The back button is two thirds of the bar height, for example 60 for a 90-pixel bar;
            // the home button below uses the full height.
            BackBtn = new CpitButton(act, Common.gTitleBarBtnWidth, iHeight * 2 / 3);
            BackBtn.setButtonStyle(CpitButton.TEXT_ONLY);
            BackBtn.setBackgroundNormalRes(R.drawable.back);
            BackBtn.setText("上一页");
            BackBtn.setTextColorValue(0xFFFFFFFF);
            MainView.addView(BackBtn);
            BackBtn.setOnClickListener(new CpitButtonClickListener() {
                @Override
                public void onClick(Object data) {
                    // Hands off to the activity's own back handling instead of finishing it
                    // directly.
                    act.onBackPressed();
                }
            });

            //标题描述
            TextView tvTitle = new TextView(act);
            tvTitle.setWidth(iTitleWidth);
            tvTitle.setHeight(iHeight);
            MainView.addView(tvTitle);
            tvTitle.setText(szTitle);
            tvTitle.setTextSize(20);
            tvTitle.setTextColor(act.getResources().getColor(android.R.color.white));
            tvTitle.setGravity(Gravity.CENTER);

            //添加标题栏右侧图片
            HomeBtn = new CpitButton(act, Common.gTitleBarBtnWidth, iHeight);
            HomeBtn.setButtonStyle(CpitButton.IMG_ONLY);
            HomeBtn.setIconRes(R.drawable.home);
            MainView.addView(HomeBtn);
            HomeBtn.setOnClickListener(new CpitButtonClickListener() {
                @Override
                public void onClick(Object data) {
                    // Does nothing when no main page is registered. Otherwise it starts that
                    // page's class with FLAG_ACTIVITY_CLEAR_TOP. If the page is already in the
                    // task, the activities above it close and it comes to the front.
                    if (Common.MainPage != null) {
                        Intent gotoActivity = new Intent(act.getApplicationContext(), Common.MainPage.getClass());
                        gotoActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        act.startActivity(gotoActivity);
                    }
                }
            });
        }
    }
}
