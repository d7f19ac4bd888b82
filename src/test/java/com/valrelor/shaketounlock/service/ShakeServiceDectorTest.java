/*
 * Feeds fake accelerometer readings to the shake service under Robolectric and checks the effects:
 * wake-lock acquisitions, keyguard state, which listeners stay registered and whether the service
 * is restarted. Each test opens the settings screen first so the service starts with the intent
 * and stored settings it gets in the app; later setting changes reach it as broadcasts, delivered
 * by idling the main looper.
 */
package com.valrelor.shaketounlock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.Switch;

import com.valrelor.shaketounlock.AppShakeToUnlock;
import com.valrelor.shaketounlock.R;
import com.valrelor.shaketounlock.comman.PreferenceStore;
import com.valrelor.shaketounlock.ui.MainActivity;
import com.valrelor.shaketounlock.widget.Slider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeServiceDectorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Values written here are read when the screen and service start, so tests set them before
     * startService.
     */
    private final PreferenceStore store = AppShakeToUnlock.getInstance().getPreferenceStore();
    private final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private MainActivity activity;

    @Before
    public void addAccelerometer() {
        // Robolectric's sensor manager starts with no accelerometer, so getDefaultSensor would
        // return null and nothing could register for readings.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /* Opens the screen and creates the service it asked for, as Android would. */
    private ServiceController<ShakeServiceDector> startService() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(app).getNextStartedService();
        // Clearing the recorded starts means a later getNextStartedService sees only starts made
        // after this point, such as a restart after destroy.
        shadowOf(app).clearStartedServices();
        return Robolectric.buildService(ShakeServiceDector.class, intent).create();
    }

    private void reading(float g) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0, 0, g * SensorManager.GRAVITY_EARTH}).build());
    }

    /**
     * Each shake is a 4 g reading then a 1 g one; only a rise to the threshold counts, so without
     * the drop consecutive 4 g readings would make one shake.
     */
    private void shakes(int count) {
        for (int i = 0; i < count; i++) {
            reading(4);
            reading(1);
        }
    }

    private int timesWoken() {
        // 0 when no wake lock was ever created; otherwise how many times the newest lock was
        // acquired.
        return ShadowPowerManager.getLatestWakeLock() == null ? 0 : shadowOf(ShadowPowerManager.getLatestWakeLock()).getTimesHeld();
    }

    private boolean keyguardEnabled() {
        KeyguardManager.KeyguardLock lock = ((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("test");
        return ((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(lock)).isEnabled();
    }

    @Test
    public void setShakesWakeAndUnlock() {
        startService();
        // Expected with two shakes needed: 2.9 and 1 g count nothing, the first 4 g is one shake
        // and the second 4 g, not a new rise, adds none.
        reading(2.9f);
        reading(1);
        reading(2.9f);
        reading(4);
        reading(4);
        assertEquals(0, timesWoken());
        // Dropping to 1 g re-arms detection, so the next 4 g is the second shake and wakes the
        // device once.
        reading(1);
        reading(4);
        assertEquals(1, timesWoken());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(keyguardEnabled());
    }

    @Test
    public void keyguardSettingOffLeavesKeyguard() {
        store.setKeyguardEnabled(false);
        startService();
        shakes(2);
        assertEquals(1, timesWoken());
        assertTrue(keyguardEnabled());
    }

    @Test
    public void newShakeNumberReachesRunningService() {
        startService();
        ((Slider) activity.findViewById(R.id.shake_number)).setValue(3);
        // Delivers the shake-number broadcast the slider sent, so the running service uses 3
        // before the readings arrive.
        shadowOf(Looper.getMainLooper()).idle();
        shakes(2);
        assertEquals(0, timesWoken());
        shakes(1);
        assertEquals(1, timesWoken());
    }

    @Test
    public void stoppedServiceStopsListeningAndRestarts() {
        startService().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver instanceof ShakeReceiver));
        // The service is still enabled in preferences, so being destroyed must lead to it being
        // started again.
        assertEquals(ShakeServiceDector.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void serviceTurnedOffIsNotRestartedAndReenablesKeyguard() {
        ServiceController<ShakeServiceDector> service = startService();
        shakes(2);
        ((Switch) activity.findViewById(R.id.switch_enable_lock)).setChecked(false);
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(keyguardEnabled());
    }

    @Test
    public void bootStartsServiceOnlyWithBootSetting() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService removes the entry it returns, so the assertNull below sees only
        // what the second boot broadcast started.
        assertEquals(ShakeServiceDector.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        store.setBootEnabled(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
