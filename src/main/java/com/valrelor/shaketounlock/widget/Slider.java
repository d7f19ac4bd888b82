/*
 * SeekBar that listens to itself and forwards each progress change, whether from a drag or from
 * setValue, to one optional value listener.
 */
package com.valrelor.shaketounlock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class Slider extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    private OnValueChangedListener onValueChangedListener;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    /**
     * setProgress reports through onProgressChanged only when the value actually changes, so
     * setting the current value notifies nobody.
     */
    public void setValue(int value) {
        setProgress(value);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.onValueChangedListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so programmatic and touch changes look the same; with no listener
        // set, changes are dropped.
        if (onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
