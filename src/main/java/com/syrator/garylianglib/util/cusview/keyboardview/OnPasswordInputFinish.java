package com.syrator.garylianglib.util.cusview.keyboardview;

/**
 * Called when all digits of a password have been typed.
 */
public interface OnPasswordInputFinish {
    void inputFinish(String password);
}
