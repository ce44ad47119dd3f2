/*
 * Receives the index of the row picked in a RadioListViewPage.
 */
package com.talrirel.ui.common;

public interface ListViewSelCallBack {
    void execute(int selIndex);
}
