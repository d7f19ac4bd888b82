/*
 * Background service that keeps shake handling running. On creation it registers ShakeReceiver for
 * settings changes, prepares a wake lock and a keyguard lock, and passes itself and the stored
 * settings to com.a.a.a.a.a. When a() runs it wakes the screen and, if the keyguard preference is
 * on, disables the keyguard. On destruction it unregisters the receiver, re-enables the keyguard
 * and, while the service preference is still on, broadcasts a restart request to
 * BroadcastServiceStart.
 */
package com.valrelor.shaketounlock.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.a.a.a.a.b;
import com.valrelor.shaketounlock.AppShakeToUnlock;
import com.valrelor.shaketounlock.broadcast.BroadcastServiceStart;

public class ShakeServiceDector extends Service implements b {


    final String TAG = ShakeServiceDector.class.getSimpleName();
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    /**
     * Built with this service so it can log under the service's TAG; registered in setup and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new ShakeReceiver(this);


    private void setup() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_sensibility");
        intentFilter.addAction("broadcast_shake_number");

        registerReceiver(receiver, intentFilter);

        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock(ShakeServiceDector.class.getSimpleName());

        // ACQUIRE_CAUSES_WAKEUP makes acquiring turn the screen on, and ON_AFTER_RELEASE keeps it
        // from going dark right after the release done in a().
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, ShakeServiceDector.class.getSimpleName());
        // The stored settings are pushed only when this call returns true, using the same (value +
        // 10) / 10 mapping as ShakeReceiver.
        if (com.a.a.a.a.a.a(this, this)) {
            float sensibility = (AppShakeToUnlock.getInstance().getPreferenceStore().getSensibility() + 10) / 10f;
            int shake_number = AppShakeToUnlock.getInstance().getPreferenceStore().getShakeNumber();
            com.a.a.a.a.a.a(sensibility, shake_number);
            Log.e(TAG, "Shake initialized started");
        }
        Log.e(TAG, "Shake initialized started" + "----" + AppShakeToUnlock.getInstance().getPreferenceStore().isKeyguardEnabled());


    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private boolean isKeyguardEnabled() {
        return AppShakeToUnlock.getInstance().getPreferenceStore().isKeyguardEnabled();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "Service started");
        setup();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "Destroy");

        com.a.a.a.a.a.a();
        unregisterReceiver(receiver);
        keyguardLock.reenableKeyguard();

        // LockSwitchListener saves false before stopping the service, so switching off does not
        // trigger a restart here.
        if (AppShakeToUnlock.getInstance().getPreferenceStore().isServiceEnabled()) {
            /* Fire broadcast in order to restart this service. */
            Intent broadcastIntent = new Intent(this, BroadcastServiceStart.class);
            broadcastIntent.setAction("broadcast_restart_service");
            sendBroadcast(broadcastIntent);
        }

    }

    @Override
    public void a() {
        Log.e(TAG, "Shaaked");
        // An acquire followed at once by a release; with the flags set in setup, this gives a
        // brief screen wake-up.
        wakeLock.acquire();
        wakeLock.release();

        if (isKeyguardEnabled()) {
            keyguardLock.disableKeyguard();
            Log.e(TAG, "KeyGuard Enable");
        } else
            Log.e(TAG, "KeyGuard Desable");

    }
}
