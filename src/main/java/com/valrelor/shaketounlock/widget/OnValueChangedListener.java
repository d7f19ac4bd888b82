/*
 * Callback that receives a slider's new integer value on each change.
 */
package com.valrelor.shaketounlock.widget;

public interface OnValueChangedListener {
    void onValueChanged(int value);
}
