/*
 * Starts the shake detection service when this receiver fires, but only if both the service
 * preference and the start-on-boot preference are on; each of those preferences reads as true when
 * it has never been set.
 */
package com.valrelor.shaketounlock.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrelor.shaketounlock.AppShakeToUnlock;
import com.valrelor.shaketounlock.service.ShakeServiceDector;

public class BroadcastReboot extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppShakeToUnlock.getInstance().getPreferenceStore().isServiceEnabled() && AppShakeToUnlock.getInstance().getPreferenceStore().isBootEnabled())
            context.startService(new Intent(context, ShakeServiceDector.class));
    }
}
