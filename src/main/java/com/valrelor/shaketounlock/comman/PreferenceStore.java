/*
 * Wraps one private SharedPreferences file holding the app's settings: the shake sensibility, the
 * shake count, and switches for the service, keyguard disabling and start on boot. Each setter
 * opens a fresh editor and writes with apply, so the disk write is asynchronous, but later reads
 * through this same preferences object already see the new value. Each getter supplies a default
 * when its key is absent, and all three switches default to true.
 */
package com.valrelor.shaketounlock.comman;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PreferenceStore {

    private final String TAG = PreferenceStore.class.getSimpleName();
    SharedPreferences preferences;

    public PreferenceStore(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }


    public float getSensibility() {
        // Defaults to 20, which the service maps to (20 + 10) / 10 = 3.0 before handing it on.
        return preferences.getFloat("sensibility", 20);
    }


    public void setSensibility(float value) {
        getEditor().putFloat("sensibility", value).apply();
    }


    public void setShakeNumber(int value) {
        getEditor().putInt("shake_number", value).apply();
    }

    public void setKeyguardEnabled(boolean value) {
        Log.e("Prfrence", "" + value);

        getEditor().putBoolean("keyguardManagerValues", value).apply();
    }

    public int getShakeNumber() {
        return preferences.getInt("shake_number", 2);
    }


    public void setServiceEnabled(boolean value) {
        getEditor().putBoolean("isenableservice", value).apply();
    }


    public void setBootEnabled(boolean value) {
        getEditor().putBoolean("bootenable", value).apply();
    }


    public boolean isKeyguardEnabled() {
        return preferences.getBoolean("keyguardManagerValues", true);
    }


    public boolean isServiceEnabled() {
        return preferences.getBoolean("isenableservice", true);
    }


    public boolean isBootEnabled() {
        return preferences.getBoolean("bootenable", true);
    }

}
