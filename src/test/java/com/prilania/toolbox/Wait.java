package com.prilania.toolbox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets work on other threads (Rx, Glide, OSS) finish while the paused main looper is idled. */
final class Wait {
    static void until(BooleanSupplier done) throws InterruptedException {
        // At most 200 × 25 ms, about 5 s; the condition is checked once more after the loop.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
