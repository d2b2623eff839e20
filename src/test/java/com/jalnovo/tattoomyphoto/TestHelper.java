package com.jalnovo.tattoomyphoto;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnovo.tattoomyphoto.utils.Constant;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

class TestHelper {

    /** Saves a small PNG under the given name in the collection folder. */
    static File savePhoto(String name) throws Exception {
        File file = new File(Constant.getFilePath(RuntimeEnvironment.getApplication()), name);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("tatoos/skull/skull1.png")) {
            Files.copy(in, file.toPath());
        }
        return file;
    }

    /** Lets Picasso's background work and the main looper run until done holds. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(done.call());
    }
}
