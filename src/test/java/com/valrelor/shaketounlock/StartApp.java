/*
 * Renders the settings screen under Robolectric, writes it as a PNG and prints the title, both
 * value labels and the three switch states; it asserts nothing.
 */
package com.valrelor.shaketounlock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.valrelor.shaketounlock.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/* The start: Robolectric hosts the app as Android would, opens the settings screen and saves what it draws. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume, so the decor view has been laid out and has a
        // real size before it is measured below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Native graphics mode is what lets draw() produce real pixels here; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream constructor throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Sensibility: " + ((TextView) activity.findViewById(R.id.sensibility_label)).getText());
        System.out.println("Shakes: " + ((TextView) activity.findViewById(R.id.shake_number_label)).getText());
        for (int id : new int[]{R.id.switch_enable_lock, R.id.switch_enable_keyguard, R.id.switch_enable_boot}) {
            Switch s = (Switch) activity.findViewById(id);
            System.out.println(s.getText() + ": " + (s.isChecked() ? "on" : "off"));
        }
        System.out.println("Screen saved to target/screen.png");
    }
}
