/*
 * Turns shake handling on or off from the main switch: it saves the choice, then starts the
 * service if it is not already running, or stops it.
 */
package com.valrelor.shaketounlock.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;

import com.valrelor.shaketounlock.AppShakeToUnlock;
import com.valrelor.shaketounlock.comman.ServiceUtils;
import com.valrelor.shaketounlock.service.ShakeServiceDector;

class LockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    LockSwitchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Log.e("switch_enable_lock", isChecked + "");
        // Saved before stopService, so the service's onDestroy sees false and does not broadcast a
        // restart.
        AppShakeToUnlock.getInstance().getPreferenceStore().setServiceEnabled(isChecked);
        if (isChecked) {
            if (!ServiceUtils.isServiceRunning(ShakeServiceDector.class, AppShakeToUnlock.getInstance())) {
                this.activity.startService(new Intent(this.activity, ShakeServiceDector.class));
            }
        } else {
            this.activity.stopService(new Intent(this.activity, ShakeServiceDector.class));
        }
    }
}
