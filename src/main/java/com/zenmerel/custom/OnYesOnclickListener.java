/*
 * Gets the clicked dialog; a yes click doesn't dismiss it by itself.
 */
package com.zenmerel.custom;

/**
 * Called when the yes button of a CustomDialog is clicked.
 */
public interface OnYesOnclickListener {
    void onYesClick(CustomDialog dialog);
}
