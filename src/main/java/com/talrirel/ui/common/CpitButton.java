/*
 * Builds a fixed-size button from two stacked layers. The bottom layer is an ImageButton that
 * takes clicks, touches and focus and shows the background. Over it sits a LinearLayout holding an
 * icon and a text. setButtonStyle divides the fixed size between icon and text. The background
 * handlers swap between normal, focus and pressed drawables. A click calls the
 * CpitButtonClickListener set through setOnClickListener.
 */
package com.talrirel.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

//----------------------------------------------------------------------
//标准按钮（style=0 仅文本，=1 仅图标 ，=2 左图右文，=3 上图下文 ）
//----------------------------------------------------------------------
public class CpitButton extends RelativeLayout {
    public static final int TEXT_ONLY = 0;
    public static final int IMG_ONLY = 1;
    public static final int IMG_LEFT = 2;
    public static final int IMG_ABOVE = 3;

    /**
     * Fixed at construction; every style sizes the icon and text from these.
     */
    private int mWidth, mHeight;
    private int mButtonStyle = TEXT_ONLY;
    /**
     * Bottom layer that receives clicks, touches and focus; mContentLayout is stacked above it.
     */
    private ImageButton mIvBackground;
    private LinearLayout mContentLayout;
    private ImageView mIvIcon;
    private TextView mTvText;

    /**
     * The normal drawable comes back after focus loss or touch-up. Focus and down drawables are
     * used only when set; while one is null, the matching event leaves the background alone.
     */
    private Drawable mBkNormalDrawable = null, mBkFocusDrawable = null, mBkDownDrawable = null;
    private Context mContext = null;

    private CpitButtonClickListener clickListener = null;

    public CpitButton(Context context, int width, int height) {
        super(context);

        mContext = context;

        mWidth = width;
        mHeight = height;

        mIvBackground = new ImageButton(context);
        this.addView(mIvBackground, width, height);
        mIvBackground.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mIvBackground.setClickable(true);
        mIvBackground.setFocusable(false);
        // mBkNormalDrawable is still null here, so the button has no background until
        // setBackgroundNormalRes is called.
        mIvBackground.setBackgroundDrawable(mBkNormalDrawable);

        mIvBackground.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(mBkFocusDrawable != null) {
                    if(!hasFocus)
                        mIvBackground.setBackgroundDrawable(mBkNormalDrawable);
                    else
                        mIvBackground.setBackgroundDrawable(mBkFocusDrawable);
                }
            }
        });
        mIvBackground.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(mBkDownDrawable != null) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN)
                        mIvBackground.setBackgroundDrawable(mBkDownDrawable);
                    else if(event.getAction() == MotionEvent.ACTION_UP)
                        mIvBackground.setBackgroundDrawable(mBkNormalDrawable);
                }
                // Returning false lets the ImageButton keep processing the event, so its click
                // listener still fires after the down/up swap.
                return false;
            }
        });

        mIvBackground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener always receives null as data.
                if(clickListener != null)
                    clickListener.onClick(null);
            }
        });

        mContentLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(width, height);
        mContentLayout.setLayoutParams(params);
        this.addView(mContentLayout);

        mIvIcon = new ImageView(context);
        mContentLayout.addView(mIvIcon);
        mIvIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mIvIcon.setBackgroundDrawable(null);

        mTvText = new TextView(context);
        mTvText.setGravity(Gravity.CENTER);
        // The text starts out filling the whole button and the icon wraps its content;
        // setButtonStyle resizes both.
        mContentLayout.addView(mTvText, width, height);
    }

    /**
     * Needs the view to already have layout params. That holds for the icon and text, since both
     * were added to mContentLayout.
     */
    private void setViewSize(View view, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w;
        params.height = h;
        view.setLayoutParams(params);
    }

    public void setOnClickListener(CpitButtonClickListener listener) {
        clickListener = listener;
    }

    /**
     * Ignores values outside 0..3. Example: IMG_LEFT on a 180x60 button gives a 60x60 icon and a
     * 120x60 text, and IMG_ABOVE gives 180x40 and 180x20. TEXT_ONLY and IMG_ONLY shrink the other
     * child to 0x0 and leave the orientation from any earlier call.
     */
    public void setButtonStyle(int style) {
        if (style < TEXT_ONLY || style > IMG_ABOVE)
            return;

        mButtonStyle = style;
        switch (mButtonStyle) {
            case TEXT_ONLY:
                setViewSize(mIvIcon, 0, 0);
                setViewSize(mTvText, mWidth, mHeight);
                break;
            case IMG_ONLY:
                setViewSize(mIvIcon, mWidth, mHeight);
                setViewSize(mTvText, 0, 0);
                break;
            case IMG_LEFT:
                mContentLayout.setOrientation(LinearLayout.HORIZONTAL);
                setViewSize(mIvIcon, mWidth /3, mHeight);
                setViewSize(mTvText, mWidth*2/3, mHeight);
                break;
            case IMG_ABOVE:
                mContentLayout.setOrientation(LinearLayout.VERTICAL);
                setViewSize(mIvIcon, mWidth, mHeight*2/3);
                setViewSize(mTvText, mWidth, mHeight / 3);
                break;
        }
    }

    /**
     * Sets the visible background and keeps the same resource as the drawable the focus and touch
     * handlers restore.
     */
    public void setBackgroundNormalRes(int resId) {
        mIvBackground.setBackgroundResource(resId);
        mBkNormalDrawable = getResources().getDrawable(resId);
    }

    /**
     * Only stored here; it shows at the next focus change.
     */
    public void setBackgroundFocusRes(int resId) {
        mBkFocusDrawable = getResources().getDrawable(resId);
    }

    public void setBackgroundDownRes(int resId) {
        mBkDownDrawable = getResources().getDrawable(resId);
    }

    public void setIconRes(int resId) {
        mIvIcon.setImageResource(resId);
    }

    public void setText(String text) {
        mTvText.setText(text);
    }

    public void setText(int resId) {
        mTvText.setText(resId);
    }

    public void setTextSize(float size) {
        mTvText.setTextSize(size);
    }

    /**
     * Takes a colour resource id; setTextColorValue takes a literal ARGB value instead.
     */
    public void setTextColor(int resId) {
        mTvText.setTextColor(mContext.getResources().getColor(resId));
    }

    public void setTextColorValue(int color) {
        mTvText.setTextColor(color);
    }

    /**
     * Changes only the visible background and leaves mBkNormalDrawable as it is. When down or
     * focus drawables are set, a touch-up or focus loss swaps back to that normal drawable.
     */
    public void setBackgroundBitmap(Bitmap bitmap) {
        BitmapDrawable bmpDrawable = new BitmapDrawable(bitmap);
        mIvBackground.setBackgroundDrawable(bmpDrawable);
    }
}
