package com.prirara.mcsxl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** Runs the stand-in server on the port of server_url with a test's own data lines. */
final class ServerHost {
    static StubServer start(String... lines) throws IOException {
        File data = File.createTempFile("server", ".tsv");
        data.deleteOnExit();
        Files.write(data.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        return StubServer.start(Uri.parse(url).getPort(), data);
    }

    /** Real HTTP answers on a background thread: idle the main looper until done (at most 10 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
