/*
 * Exposes a fixed array to the wheel: the count is the array length, each item is shown as its
 * toString text, and the longest such text gives the maximum length.
 */
package com.talrirel.ui.common;

/**
 * Wheel adapter over an array of items.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

  private T items[];

  public ArrayWheelAdapter(T items[]) {
    this.items = items;
  }

  @Override
  public int getItemsCount() {
    return items.length;
  }

  @Override
  public String getItem(int index) {
    // An index outside the array returns null, which WheelView.onDraw treats as an empty row above
    // the first or below the last item.
    if (index >= 0 && index < items.length) {
      return items[index].toString();
    }
    return null;
  }

  @Override
  public int getMaximumLength() {
    int maxLength = 0;
    for (T item : items) {
      maxLength = Math.max(maxLength, item.toString().length());
    }
    return maxLength;
  }
}
