/*
 * Settings screen: it finds two sliders, three switches and two labels, starts the service if it
 * is enabled but not running, attaches one listener per control, then loads each control and label
 * from the preference store. Each listener writes its value back to the store. The slider
 * listeners also broadcast, so the running service picks up the new values.
 */
package com.valrelor.shaketounlock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Switch;
import android.widget.TextView;

import com.valrelor.shaketounlock.AppShakeToUnlock;
import com.valrelor.shaketounlock.R;
import com.valrelor.shaketounlock.comman.ServiceUtils;
import com.valrelor.shaketounlock.service.ShakeServiceDector;
import com.valrelor.shaketounlock.widget.Slider;

public class MainActivity extends AppCompatActivity {

    private Slider sensibilitySlider;
    private Slider shakeNumberSlider;
    private Switch lockSwitch;
    private Switch keyguardSwitch;
    private Switch bootSwitch;
    TextView sensibilityLabel;
    TextView shakeNumberLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        sensibilitySlider = (Slider) findViewById(R.id.sensibility);
        shakeNumberSlider = (Slider) findViewById(R.id.shake_number);

        lockSwitch = (Switch) findViewById(R.id.switch_enable_lock);
        keyguardSwitch = (Switch) findViewById(R.id.switch_enable_keyguard);
        bootSwitch = (Switch) findViewById(R.id.switch_enable_boot);

        sensibilityLabel = (TextView) findViewById(R.id.sensibility_label);
        shakeNumberLabel = (TextView) findViewById(R.id.shake_number_label);

        // Started here as well, since setChecked below fires LockSwitchListener only when the
        // checked state actually changes.
        if (AppShakeToUnlock.getInstance().getPreferenceStore().isServiceEnabled() && !ServiceUtils.isServiceRunning(ShakeServiceDector.class, AppShakeToUnlock.getInstance())) {
            startService(new Intent(this, ShakeServiceDector.class));
        }

        sensibilitySlider.setOnValueChangedListener(new SensibilityListener(this));
        shakeNumberSlider.setOnValueChangedListener(new ShakeNumberListener(this));
        lockSwitch.setOnCheckedChangeListener(new LockSwitchListener(this));
        keyguardSwitch.setOnCheckedChangeListener(new KeyguardSwitchListener(this));
        // Listeners are attached before the controls are set, so any switch whose state changes
        // below calls its listener, which writes the stored value back unchanged.
        bootSwitch.setOnCheckedChangeListener(new BootSwitchListener(this));

        // The stored sensibility is a float; it is truncated to an int for both the slider and the
        // label.
        sensibilitySlider.setValue((int) AppShakeToUnlock.getInstance().getPreferenceStore().getSensibility());
        shakeNumberSlider.setValue(AppShakeToUnlock.getInstance().getPreferenceStore().getShakeNumber());
        lockSwitch.setChecked(AppShakeToUnlock.getInstance().getPreferenceStore().isServiceEnabled());
        keyguardSwitch.setChecked(AppShakeToUnlock.getInstance().getPreferenceStore().isKeyguardEnabled());
        bootSwitch.setChecked(AppShakeToUnlock.getInstance().getPreferenceStore().isBootEnabled());

        sensibilityLabel.setText(String.valueOf((int) AppShakeToUnlock.getInstance().getPreferenceStore().getSensibility()));
        shakeNumberLabel.setText(String.valueOf(AppShakeToUnlock.getInstance().getPreferenceStore().getShakeNumber()));


    }
}
