/*
 * Drawing contract: each chart element renders itself onto a given Canvas.
 */
package org.ellator.seat.big.element;

import android.graphics.Canvas;

/**
 * ScreeningRoom.java 不同尺寸屏幕类
 * 
 */
public interface ScreeningRoom {

    void draw(Canvas canvas);

}
