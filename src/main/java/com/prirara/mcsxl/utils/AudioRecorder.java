/*
 * Records microphone audio to a raw PCM file and then wraps it as a WAV. startRecord opens an
 * AudioRecord and starts a background thread that copies its buffers to the file until the shared
 * volatile flag is cleared. stopRecord clears the flag, waits for the thread, releases the
 * recorder and rebuilds the PCM into change.wav through ChangeUtils. Calls must alternate start
 * then stop, since the one shared instance holds a single recorder, thread and path.
 */
package com.prirara.mcsxl.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录音：44100Hz 16 位单声道 PCM，停止后在旁边写出 change.wav
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";
    private static final int RATE = 44100;
    private static AudioRecorder instance;
    private AudioRecord audioRecord;
    private Thread thread;
    /**
     * Written by the caller's thread and read by the recording loop; volatile lets the loop see
     * the stop.
     */
    private volatile boolean recording;
    private String pcmPath;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    /** 在后台线程把麦克风数据写进 pcmPath */
    public void startRecord(String pcmPath) {
        this.pcmPath = pcmPath;
        // The folder is created if missing; the file itself is created by the output stream.
        new File(pcmPath).getParentFile().mkdirs();
        // The minimum buffer size serves both as the recorder's internal buffer and as the chunk
        // read on each loop pass.
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        audioRecord.startRecording();
        recording = true;
        thread = new Thread(() -> {
            byte[] buffer = new byte[size];
            try (FileOutputStream out = new FileOutputStream(pcmPath)) {
                while (recording) {
                    int n = audioRecord.read(buffer, 0, size);
                    // Reads that return zero or a negative error code are skipped rather than
                    // written.
                    if (n > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "record failed", e);
            }
        });
        thread.start();
    }

    /** 停止录音，把 pcm 加上 WAV 头写成同目录的 change.wav */
    public void stopRecord() {
        recording = false;
        try {
            // Joining first lets the loop finish its last write and close the stream before the
            // recorder is stopped and the file is read back.
            thread.join();
            audioRecord.stop();
            audioRecord.release();
            File pcm = new File(pcmPath);
            // The whole PCM file is read into memory and written as mono at 44100 Hz, matching the
            // capture settings.
            ChangeUtils.writeWav(new File(pcm.getParentFile(), "change.wav"), ChangeUtils.read(pcm), RATE, 1);
        } catch (InterruptedException | IOException e) {
            Log.e(TAG, "stop failed", e);
        }
    }

    /** 复制文件 */
    public void saveFile(String src, String dst) throws IOException {
        // Loads the whole source into memory, then write creates the destination folders and
        // overwrites any existing file.
        ChangeUtils.write(new File(dst), ChangeUtils.read(new File(src)));
    }
}
