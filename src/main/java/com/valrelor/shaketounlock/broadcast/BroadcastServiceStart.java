/*
 * Starts the shake detection service again when it receives the broadcast_restart_service action,
 * which ShakeServiceDector sends from its onDestroy; any other action is only logged.
 */
package com.valrelor.shaketounlock.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valrelor.shaketounlock.service.ShakeServiceDector;

public class BroadcastServiceStart extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("ServiceBroadcast", "Yes");
        if (intent.getAction().equalsIgnoreCase("broadcast_restart_service")) {
            context.startService(new Intent(context, ShakeServiceDector.class));
        }

    }
}
