package com.example.jiuguodian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the app on Robolectric, its host, with the server stand-in, playing
 * the steps given in -Dsteps (separated by the unit separator, U+001F, as ./run passes them) as a person
 * would, and printing the screen after each one. Kept out of the default test run by its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    @Test
    public void run() throws Exception {
        if (Boolean.getBoolean("log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out; // the app's log (./run -Dlog=true)
        }
        AppDriver phone = new AppDriver().launch();
        System.out.println("== launch\n" + phone.screen());
        for (String step : System.getProperty("steps", "").split("\u001f")) {
            if (step.isEmpty()) {
                continue;
            }
            phone.step(step);
            System.out.println("== " + step + "\n" + phone.screen());
        }
    }
}
