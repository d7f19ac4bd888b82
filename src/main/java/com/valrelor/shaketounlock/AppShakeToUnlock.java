/*
 * Keeps one process-wide preference store, created in onCreate, and publishes the running
 * Application through a static field so code without a Context can reach it; getInstance returns
 * null before onCreate.
 */
package com.valrelor.shaketounlock;

import android.app.Application;

import com.valrelor.shaketounlock.comman.PreferenceStore;

public class AppShakeToUnlock extends Application {

    private static AppShakeToUnlock instance;
    private PreferenceStore preferenceStore;

    public static AppShakeToUnlock getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferenceStore = new PreferenceStore(this, "shake_to_unlock");
    }

    public PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }
}
