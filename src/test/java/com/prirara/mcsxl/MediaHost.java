package com.prirara.mcsxl;

import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The device's media framework for the tests and the start example (robolectric.properties names
 * it for every run): a path or raw resource that holds a WAV plays for the length its header gives;
 * a missing or unreadable file fails with an IOException, as on a device.
 */
@Implements(MediaPlayer.class)
public class MediaHost extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        Uri uri = Uri.parse(path);
        try (InputStream in = "android.resource".equals(uri.getScheme())
                ? RuntimeEnvironment.getApplication().getResources()
                        .openRawResource(Integer.parseInt(uri.getLastPathSegment()))
                : new FileInputStream(path)) {
            addMediaInfo(DataSource.toDataSource(path), new MediaInfo(wavDurationMs(in), 0));
        }
        super.setDataSource(path);
    }

    private static int wavDurationMs(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        byte[] header = new byte[44];
        data.readFully(header);
        if (header[0] != 'R' || header[1] != 'I' || header[8] != 'W' || header[9] != 'A') {
            throw new IOException("not a WAV file");
        }
        return (int) (littleEndian(header, 40) * 1000L / littleEndian(header, 28));
    }

    private static long littleEndian(byte[] b, int at) {
        return (b[at] & 0xffL) | (b[at + 1] & 0xffL) << 8 | (b[at + 2] & 0xffL) << 16 | (b[at + 3] & 0xffL) << 24;
    }
}
