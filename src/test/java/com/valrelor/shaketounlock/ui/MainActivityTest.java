/*
 * Checks the settings screen against the preference store: opening it shows the stored values and
 * starts the shake service when that is enabled, and each slider and switch writes its value,
 * refreshes its label and either broadcasts the change within the app's package or starts or stops
 * the service. Tests that need other values write the store before open().
 */
package com.valrelor.shaketounlock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.widget.Switch;
import android.widget.TextView;

import com.valrelor.shaketounlock.AppShakeToUnlock;
import com.valrelor.shaketounlock.R;
import com.valrelor.shaketounlock.comman.PreferenceStore;
import com.valrelor.shaketounlock.service.ShakeServiceDector;
import com.valrelor.shaketounlock.widget.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore store = AppShakeToUnlock.getInstance().getPreferenceStore();

    /**
     * setup() runs create, start and resume, so views are bound and the service start request has
     * been made before the test reads them.
     */
    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean checked(MainActivity activity, int id) {
        return ((Switch) activity.findViewById(id)).isChecked();
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Returns the newest broadcast; with none sent, get(-1) throws IndexOutOfBoundsException.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void openShowsStoredSettingsAndStartsService() {
        MainActivity activity = open();
        // Defaults expected with an untouched store: sensibility 20, two shakes and all three
        // switches on.
        assertEquals(20, ((Slider) activity.findViewById(R.id.sensibility)).getProgress());
        assertEquals(2, ((Slider) activity.findViewById(R.id.shake_number)).getProgress());
        assertEquals("20", text(activity, R.id.sensibility_label));
        assertEquals("2", text(activity, R.id.shake_number_label));
        assertTrue(checked(activity, R.id.switch_enable_lock));
        assertTrue(checked(activity, R.id.switch_enable_keyguard));
        assertTrue(checked(activity, R.id.switch_enable_boot));
        assertEquals(Typeface.createFromAsset(app.getAssets(), "Lato_Regular.ttf"), ((TextView) activity.findViewById(R.id.sensibility_label)).getTypeface());
        assertEquals("Shake to Unlock", activity.getSupportActionBar().getTitle());
        assertEquals("Shake to Unlock", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // The service is enabled by default, so opening the screen alone asks for it to start.
        assertEquals(ShakeServiceDector.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void openWithServiceOffStartsNothing() {
        // Written before open() so the screen reads it while being created.
        store.setServiceEnabled(false);
        MainActivity activity = open();
        assertFalse(checked(activity, R.id.switch_enable_lock));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void sensibilitySliderStoresShowsAndBroadcasts() {
        MainActivity activity = open();
        ((Slider) activity.findViewById(R.id.sensibility)).setValue(35);
        // Sensibility is stored as a float and must match exactly, hence a zero delta.
        assertEquals(35f, store.getSensibility(), 0f);
        assertEquals("35", text(activity, R.id.sensibility_label));
        assertEquals("broadcast_sensibility", lastBroadcast().getAction());
        // The broadcast is limited to the app's own package.
        assertEquals(app.getPackageName(), lastBroadcast().getPackage());
    }

    @Test
    public void shakeNumberSliderStoresShowsAndBroadcasts() {
        MainActivity activity = open();
        ((Slider) activity.findViewById(R.id.shake_number)).setValue(5);
        assertEquals(5, store.getShakeNumber());
        assertEquals("5", text(activity, R.id.shake_number_label));
        assertEquals("broadcast_shake_number", lastBroadcast().getAction());
        assertEquals(app.getPackageName(), lastBroadcast().getPackage());
    }

    @Test
    public void lockSwitchStartsAndStopsService() {
        // Starting disabled keeps open() from starting the service, so the next started service
        // below can only come from the switch.
        store.setServiceEnabled(false);
        Switch lock = (Switch) open().findViewById(R.id.switch_enable_lock);
        lock.setChecked(true);
        assertTrue(store.isServiceEnabled());
        assertEquals(ShakeServiceDector.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        lock.setChecked(false);
        assertFalse(store.isServiceEnabled());
        // Unchecking must both store the flag and ask for the service to stop.
        assertEquals(ShakeServiceDector.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void keyguardAndBootSwitchesAreStoredAndShownAgain() {
        MainActivity activity = open();
        ((Switch) activity.findViewById(R.id.switch_enable_keyguard)).setChecked(false);
        ((Switch) activity.findViewById(R.id.switch_enable_boot)).setChecked(false);
        assertFalse(store.isKeyguardEnabled());
        assertFalse(store.isBootEnabled());
        // A second activity reads the switches from the store, so this shows the values were
        // persisted rather than only displayed.
        MainActivity reopened = open();
        assertFalse(checked(reopened, R.id.switch_enable_keyguard));
        assertFalse(checked(reopened, R.id.switch_enable_boot));
    }
}
