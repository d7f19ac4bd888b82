/*
 * Small working replacement for the shake-detector library that the app calls under this name, which no registry
 * here serves. It listens to the accelerometer: a reading's g-force is its magnitude over standard gravity, a shake
 * is a rise of the g-force to the threshold or above, and when shakeNumber shakes follow one another closely the
 * listener's a() is called once and counting starts over.
 */
package com.a.a.a.a;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class a implements SensorEventListener {

    /* Longest time between two shakes of one gesture, in nanoseconds. */
    private static final long MAX_SHAKE_GAP = 1000000000L;

    private static SensorManager sensorManager;
    private static a detector;
    private static float threshold = 3.0f;
    private static int shakeNumber = 2;

    private final b listener;
    private boolean above;
    private int shakes;
    private long lastShake;

    private a(b listener) {
        this.listener = listener;
    }

    public static boolean a(Context context, b listener) {
        a();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return false;
        }
        detector = new a(listener);
        return sensorManager.registerListener(detector, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public static void a(float sensibility, int number) {
        threshold = sensibility;
        shakeNumber = number;
    }

    public static void a() {
        if (detector != null) {
            sensorManager.unregisterListener(detector);
            detector = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        double gForce = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        boolean wasAbove = above;
        above = gForce >= threshold;
        if (!above || wasAbove) {
            return;
        }
        if (event.timestamp - lastShake > MAX_SHAKE_GAP) {
            shakes = 0;
        }
        lastShake = event.timestamp;
        if (++shakes >= shakeNumber) {
            shakes = 0;
            listener.a();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
