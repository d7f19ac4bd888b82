/*
 * Handles sensibility slider changes. It saves the value, sends broadcast_sensibility limited to
 * this app's package so the running service's ShakeReceiver re-reads the settings, and shows the
 * value in the label.
 */
package com.valrelor.shaketounlock.ui;

import android.content.Intent;
import android.util.Log;

import com.valrelor.shaketounlock.AppShakeToUnlock;
import com.valrelor.shaketounlock.widget.OnValueChangedListener;

class SensibilityListener implements OnValueChangedListener {
    final MainActivity activity;

    SensibilityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onValueChanged(int value) {
        Log.e("sensibility", value + "");
        // Must come before the broadcast, because ShakeReceiver reads the preference store rather
        // than the intent.
        AppShakeToUnlock.getInstance().getPreferenceStore().setSensibility(value);
        Intent intent = new Intent();
        intent.putExtra("sensibility", (float) value);
        intent.setAction("broadcast_sensibility");
        intent.setPackage(this.activity.getPackageName());
        this.activity.sendBroadcast(intent);
        this.activity.sensibilityLabel.setText(String.valueOf(value));
    }
}
