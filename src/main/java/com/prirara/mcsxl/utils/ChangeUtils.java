/*
 * Converts a WAV file into a voice-changed WAV. change reads the whole source, checks its RIFF and
 * WAVE tags and walks the chunks to pick up the PCM format and samples. It then passes the
 * interleaved 16-bit samples to apply and writes the result through writeWav with the source's
 * rate and channel count. apply picks one effect by type number, and resample serves the two pitch
 * types. AudioRecorder also uses read, write and writeWav, and every failure inside change ends as
 * a logged false.
 */
package com.prirara.mcsxl.utils;

import android.os.Environment;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * 变声：读 16 位 PCM WAV，按类型处理后写成新的 WAV。
 * 0 原生, 1 萝莉(升调), 2 大叔(降调), 3 惊悚(颤音), 4 搞怪(加速), 5 空灵(回声)
 */
public class ChangeUtils {
    private static final String TAG = "ChangeUtils";

    /** 把 path 按 type 变声后保存为 ChangeV/<name>.wav */
    public static boolean save(String path, int type, String name) {
        // The name is joined into the path unchanged, and write creates the ChangeV folder when it
        // is missing.
        return change(path, type, Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeV/" + name + ".wav");
    }

    /** 变声写入 dst；源文件不存在或不是 16 位 PCM WAV 时不写文件，返回 false */
    public static boolean change(String src, int type, String dst) {
        try {
            byte[] bytes = read(new File(src));
            ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            // "RIFF" .... "WAVE"
            if (in.limit() < 12 || in.getInt(0) != 0x46464952 || in.getInt(8) != 0x45564157) {
                Log.e(TAG, "not a wav: " + src);
                return false;
            }
            int channels = 0, rate = 0, bits = 0;
            short[] pcm = null;
            // Chunks start right after that header, and each has an 8-byte id and size head, so
            // the loop stops once fewer than 8 bytes remain.
            for (int pos = 12; pos + 8 <= in.limit(); ) {
                int id = in.getInt(pos), size = in.getInt(pos + 4);
                // Format fields sit at fixed offsets from the chunk start: channels at +10, rate
                // at +12, bits at +22; a non-PCM format code leaves bits at 0 and the file is
                // rejected below.
                if (id == 0x20746d66 && in.getShort(pos + 8) == 1) { // "fmt "，PCM
                    channels = in.getShort(pos + 10);
                    rate = in.getInt(pos + 12);
                    bits = in.getShort(pos + 22);
                } else if (id == 0x61746164) { // "data"
                    // A data size larger than the bytes left is cut to what the file holds, so a
                    // truncated file still converts; an odd byte count drops the last byte, since
                    // size / 2 counts whole samples.
                    size = Math.min(size, in.limit() - pos - 8);
                    pcm = new short[size / 2];
                    ByteBuffer.wrap(bytes, pos + 8, size).slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcm);
                }
                // Chunks are padded to even length: a 16-byte fmt chunk at 12 moves pos to 36, and
                // a 5-byte chunk would advance it by 14. A later data chunk would replace the
                // samples read earlier.
                pos += 8 + size + (size & 1);
            }
            if (bits != 16 || channels < 1 || rate < 1 || pcm == null) {
                Log.e(TAG, "not a 16-bit pcm wav: " + src);
                return false;
            }
            short[] out = apply(pcm, type, channels, rate);
            // Samples go back into little-endian bytes, the layout writeWav writes after its
            // header.
            ByteBuffer data = ByteBuffer.allocate(out.length * 2).order(ByteOrder.LITTLE_ENDIAN);
            data.asShortBuffer().put(out);
            writeWav(new File(dst), data.array(), rate, channels);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "change failed: " + src, e);
            return false;
        }
    }

    /**
     * Samples are interleaved by channel, so every effect works on whole frames; type 0 and any
     * unknown type return the input array itself, not a copy.
     */
    private static short[] apply(short[] pcm, int type, int ch, int rate) {
        switch (type) {
            case 1:
                return resample(pcm, ch, 1.5);
            case 2:
                return resample(pcm, ch, 0.75);
            case 3: {
                // 5 Hz 颤音：音量在 0.2 到 1 之间起伏
                short[] out = new short[pcm.length];
                for (int i = 0; i < pcm.length; i++) {
                    // i / ch is the frame number, so all channels of a frame get the same gain; at
                    // 44100 Hz frame 2205 gives t = 0.05 s, a quarter period at 5 Hz, so the gain
                    // is 1.0.
                    double t = (double) (i / ch) / rate;
                    out[i] = (short) (pcm[i] * (0.6 + 0.4 * Math.sin(2 * Math.PI * 5 * t)));
                }
                return out;
            }
            case 4: {
                // 每两段 40ms 只留一段：速度加倍，音调不变
                int grain = Math.max(1, rate / 25) * ch;
                short[] out = new short[pcm.length];
                int n = 0;
                for (int s = 0; s < pcm.length; s += 2 * grain) {
                    // The last kept piece may be shorter than a grain, and the output is trimmed
                    // to the n samples actually copied.
                    int len = Math.min(grain, pcm.length - s);
                    System.arraycopy(pcm, s, out, n, len);
                    n += len;
                }
                return Arrays.copyOf(out, n);
            }
            case 5: {
                // 250ms 回声，每次衰减一半
                int delay = rate / 4 * ch;
                short[] out = new short[pcm.length];
                for (int i = 0; i < pcm.length; i++) {
                    // Adding half of the already processed output rather than the input makes the
                    // echo repeat at 1/2, 1/4 and so on; the sum is kept in int and clamped
                    // because it can leave the 16-bit range.
                    int v = pcm[i] + (i >= delay ? out[i - delay] / 2 : 0);
                    out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
                }
                return out;
            }
            default:
                return pcm;
        }
    }

    /** 按 step 的速度读取（线性插值）：step > 1 音调升高、样本变少，step < 1 相反 */
    private static short[] resample(short[] pcm, int ch, double step) {
        // With step 1.5 and 44100 frames, outFrames is 29400, so the clip gets a third shorter;
        // with 0.75 it grows to 58800.
        int frames = pcm.length / ch;
        int outFrames = (int) (frames / step);
        short[] out = new short[outFrames * ch];
        for (int f = 0; f < outFrames; f++) {
            double p = f * step;
            int i = (int) p;
            // j is held at the last frame so the neighbour read never passes the end; frame f = 1
            // with step 1.5 gives p = 1.5 and averages frames 1 and 2 with k = 0.5.
            int j = Math.min(i + 1, frames - 1);
            double k = p - i;
            for (int c = 0; c < ch; c++) {
                out[f * ch + c] = (short) (pcm[i * ch + c] * (1 - k) + pcm[j * ch + c] * k);
            }
        }
        return out;
    }

    /** 44 字节 RIFF 头 + 16 位 PCM */
    static void writeWav(File dst, byte[] pcm, int rate, int channels) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(rate).putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length).put(pcm);
        write(dst, b.array());
    }

    /**
     * Reads the whole file into one array sized from File.length(); a missing file throws
     * FileNotFoundException, which change turns into false.
     */
    static byte[] read(File src) throws IOException {
        byte[] bytes = new byte[(int) src.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(src))) {
            in.readFully(bytes);
        }
        return bytes;
    }

    static void write(File dst, byte[] bytes) throws IOException {
        // Missing parent folders are created first, so callers can name a file in a new directory;
        // an existing file is overwritten.
        dst.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(dst)) {
            out.write(bytes);
        }
    }
}
