/*
 * Receives the in-app broadcasts sent when the user moves the sensibility or shake-number slider,
 * and pushes the current settings to com.a.a.a.a.a.a. Both actions do the same work: the values
 * are re-read from the preference store rather than taken from the intent's extras, so the slider
 * listeners must save before they broadcast.
 */
package com.valrelor.shaketounlock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valrelor.shaketounlock.AppShakeToUnlock;

class ShakeReceiver extends BroadcastReceiver {

    final ShakeServiceDector service;

    ShakeReceiver(ShakeServiceDector shakeService) {
        super();
        this.service = shakeService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("broadcast_sensibility")) {
            // Maps the stored slider value to a float, e.g. 20 becomes (20 + 10) / 10 = 3.0 and 0
            // becomes 1.0.
            float sensibility = (AppShakeToUnlock.getInstance().getPreferenceStore().getSensibility() + 10.0f) / 10.0f;
            int shake_number = AppShakeToUnlock.getInstance().getPreferenceStore().getShakeNumber();
            com.a.a.a.a.a.a(sensibility, shake_number);
            Log.e(service.TAG, "If Sensibility===>" + sensibility + " Shake number===>" + shake_number);
        } else if (intent.getAction().equalsIgnoreCase("broadcast_shake_number")) {
            float sensibility = (AppShakeToUnlock.getInstance().getPreferenceStore().getSensibility() + 10.0f) / 10.0f;
            int shake_number = AppShakeToUnlock.getInstance().getPreferenceStore().getShakeNumber();
            com.a.a.a.a.a.a(sensibility, shake_number);
            Log.e(service.TAG, "Else Sensibility===>" + sensibility + " Shake number===>" + shake_number);
        }
    }
}
