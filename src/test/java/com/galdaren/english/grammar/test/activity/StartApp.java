/*
 * Runs a launch end to end: the splash's delayed start is allowed to fire, and its started intent
 * is used to build MainActivity. The menu texts are printed, and the whole window is drawn into a
 * bitmap saved as PNG.
 */
package com.galdaren.english.grammar.test.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galdaren.english.grammar.test.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher does and shows its main screen: prints the title and the
 * buttons, and saves a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the clock 300 ms lets the splash's delayed start run, so an intent is there to
        // take.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Passing the splash's own intent gives MainActivity the same intent and extras that the
        // splash sent.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Title: " + ((TextView) main.findViewById(R.id.name)).getText() + " "
                + ((TextView) main.findViewById(R.id.test)).getText());
        int[] buttons = {R.id.beginner, R.id.element, R.id.intermediate, R.id.advance, R.id.rate,
                R.id.comment, R.id.more};
        for (int id : buttons) {
            System.out.println("Button: " + ((Button) main.findViewById(id)).getText());
        }
        View screen = main.getWindow().getDecorView();
        // setup has already laid out the window, so the decor view has a real size for the bitmap.
        // Native graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If the target folder does not exist,
        // FileOutputStream throws and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/main-screen.png");
    }
}
