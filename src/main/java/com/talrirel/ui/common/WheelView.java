/*
 * Draws a vertical wheel of adapter texts centred on the current item, and turns touches into a
 * new current index. onMeasure asks for visibleItems rows of itemHeight. onDraw paints a tinted
 * band behind the middle row, then the rows above and below it, shifted by the pixels dragged so
 * far. onTouchEvent adds up that drag and moves the index one item for each full row height.
 * setCurrentItem clamps every index, so until a non-empty adapter is set the index stays 0.
 */
package com.talrirel.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel that shows the adapter's items around the current one; the user drags it, or taps an
 * item above or below the middle, to choose.
 */
public class WheelView extends View {

  private WheelAdapter adapter;
  /**
   * With the default of 5, two rows are drawn above the middle row and two below it.
   */
  private int visibleItems = 5;
  private int currentItem = 0;

  private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint centerPaint = new Paint();
  private float lastY;
  /**
   * Leftover drag offset in pixels. ACTION_MOVE keeps it under one row height by turning whole
   * rows into index steps.
   */
  private float dragged;
  /**
   * Set once a gesture has moved more than a quarter row, so ACTION_UP treats it as a drag rather
   * than a tap.
   */
  private boolean moved;

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    itemPaint.setTextAlign(Paint.Align.CENTER);
    itemPaint.setTextSize(24 * context.getResources().getDisplayMetrics().density);
    centerPaint.setColor(Color.argb(0x40, 0x33, 0x66, 0xcc));
  }

  public void setAdapter(WheelAdapter adapter) {
    this.adapter = adapter;
    // Re-clamps the kept index against the new adapter's item count.
    setCurrentItem(currentItem);
  }

  public void setVisibleItems(int count) {
    visibleItems = count;
    requestLayout();
    invalidate();
  }

  public void setCurrentItem(int index) {
    // With no adapter or an empty one, the index resets to 0 and no redraw is requested.
    if (adapter == null || adapter.getItemsCount() == 0) {
      currentItem = 0;
      return;
    }
    currentItem = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
    invalidate();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  private float itemHeight() {
    // A row is 1.8 times the text size. For example, 24dp text at density 2 is 48px, which gives
    // 86.4px rows.
    return itemPaint.getTextSize() * 1.8f;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Five rows of 86.4px ask for 432px. resolveSize then fits that into the parent's height
    // limit.
    int height = resolveSize((int) (itemHeight() * visibleItems), heightMeasureSpec);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float h = itemHeight();
    float middle = getHeight() / 2f;
    canvas.drawRect(0, middle - h / 2, getWidth(), middle + h / 2, centerPaint);
    if (adapter == null) {
      return;
    }
    // Integer halves make the window symmetric. A count of 5 gives offsets -2..2, and a count of 4
    // also gives -2..2, so five rows are drawn.
    for (int i = -visibleItems / 2; i <= visibleItems / 2; i++) {
      String text = adapter.getItem(currentItem + i);
      if (text != null) {
        itemPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
        // Subtracting the mean of ascent and descent centres the glyphs on the row's midline.
        // Adding dragged moves every row with the finger.
        float baseline = middle + i * h + dragged - (itemPaint.ascent() + itemPaint.descent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, itemPaint);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float h = itemHeight();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastY = event.getY();
        dragged = 0;
        moved = false;
        return true;
      case MotionEvent.ACTION_MOVE:
        dragged += event.getY() - lastY;
        lastY = event.getY();
        if (Math.abs(dragged) > h / 4) {
          moved = true;
        }
        // The cast truncates toward zero. A drag of 1.5 rows gives 1 step and leaves half a row in
        // dragged. A downward (positive) drag lowers the index.
        int steps = (int) (dragged / h);
        if (steps != 0) {
          setCurrentItem(currentItem - steps);
          dragged -= steps * h;
        }
        invalidate();
        return true;
      case MotionEvent.ACTION_UP:
        if (!moved) {
          // A tap selects the row under the finger. For example, 100px below the centre with
          // 86.4px rows rounds to +1, the next item.
          setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / h));
        } else if (Math.abs(dragged) > h / 2) {
          setCurrentItem(currentItem - (int) Math.signum(dragged));
        }
        dragged = 0;
        invalidate();
        return true;
    }
    return super.onTouchEvent(event);
  }
}
