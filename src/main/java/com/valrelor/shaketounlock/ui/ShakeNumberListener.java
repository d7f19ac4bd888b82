/*
 * Handles shake-number slider changes. It saves the count, sends broadcast_shake_number limited to
 * this app's package so the running service's ShakeReceiver re-reads the settings, and shows the
 * count in the label.
 */
package com.valrelor.shaketounlock.ui;

import android.content.Intent;
import android.util.Log;

import com.valrelor.shaketounlock.AppShakeToUnlock;
import com.valrelor.shaketounlock.widget.OnValueChangedListener;

class ShakeNumberListener implements OnValueChangedListener {
    final MainActivity activity;

    ShakeNumberListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onValueChanged(int value) {
        Log.e("shake_number", value + "");
        // Must come before the broadcast, because ShakeReceiver reads the preference store rather
        // than the intent.
        AppShakeToUnlock.getInstance().getPreferenceStore().setShakeNumber(value);
        Intent intent = new Intent();
        intent.putExtra("shake_number", value);
        intent.setAction("broadcast_shake_number");
        intent.setPackage(this.activity.getPackageName());
        this.activity.sendBroadcast(intent);
        this.activity.shakeNumberLabel.setText(String.valueOf(value));
    }
}
