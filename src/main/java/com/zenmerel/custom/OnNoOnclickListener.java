/*
 * Gets the dialog itself, so the handler can dismiss it.
 */
package com.zenmerel.custom;

/**
 * Called when the no button of a CustomDialog is clicked.
 */
public interface OnNoOnclickListener {
    void onNoClick(CustomDialog dialog);
}
