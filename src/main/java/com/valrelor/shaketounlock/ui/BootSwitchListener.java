/*
 * Saves the start-on-boot switch state to the preference store, where BroadcastReboot reads it
 * when deciding whether to start the service after a reboot.
 */
package com.valrelor.shaketounlock.ui;

import android.util.Log;
import android.widget.CompoundButton;

import com.valrelor.shaketounlock.AppShakeToUnlock;

class BootSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    BootSwitchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Log.e("switch_enable_boot", isChecked + "");
        AppShakeToUnlock.getInstance().getPreferenceStore().setBootEnabled(isChecked);
    }
}
