/*
 * Saves the keyguard switch state to the preference store; the running service reads it on each
 * a() call, so the change applies without restarting the service.
 */
package com.valrelor.shaketounlock.ui;

import android.util.Log;
import android.widget.CompoundButton;

import com.valrelor.shaketounlock.AppShakeToUnlock;

class KeyguardSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    KeyguardSwitchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Log.e("switch_enable_keyguard", isChecked + "");
        AppShakeToUnlock.getInstance().getPreferenceStore().setKeyguardEnabled(isChecked);
    }
}
