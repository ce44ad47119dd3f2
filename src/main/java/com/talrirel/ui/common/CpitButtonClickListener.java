/*
 * Callback run when a CpitButton is clicked; CpitButton passes null data.
 */
package com.talrirel.ui.common;

public interface CpitButtonClickListener {
    void onClick(Object data);
}
