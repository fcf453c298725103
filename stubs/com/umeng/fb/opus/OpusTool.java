package com.umeng.fb.opus;

import android.content.Context;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the feedback SDK's native Opus codec (outside code that can't be had), handing on
 * to concentus. An opus file here is a row of 20 ms packets of 16 kHz mono, each after its length
 * as two bytes; the wav files are 16-bit PCM with a 44-byte header.
 */
public class OpusTool {
    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME = 320;
    private static Boolean available;

    public OpusTool(Context context) {
    }

    /** True when the codec loads. */
    public static synchronized boolean isAvailable() {
        if (available == null) {
            try {
                new OpusEncoder(SAMPLE_RATE, 1, OpusApplication.OPUS_APPLICATION_VOIP);
                available = Boolean.TRUE;
            } catch (Throwable t) {
                available = Boolean.FALSE;
            }
        }
        return available.booleanValue();
    }

    /** Returns the bytes written to opusPath, or -1. */
    public int encode(String wavPath, String opusPath) {
        try {
            OpusEncoder encoder = new OpusEncoder(SAMPLE_RATE, 1, OpusApplication.OPUS_APPLICATION_VOIP);
            encoder.setBitrate(24000);
            encoder.setUseVBR(false);
            DataInputStream in = new DataInputStream(new FileInputStream(wavPath));
            new File(opusPath).getParentFile().mkdirs();
            DataOutputStream out = new DataOutputStream(new FileOutputStream(opusPath));
            try {
                in.skipBytes(44);
                byte[] pcm = new byte[FRAME * 2];
                short[] samples = new short[FRAME];
                byte[] packet = new byte[1275];
                int read;
                while ((read = readFully(in, pcm)) > 0) {
                    for (int i = 0; i < FRAME; i++) {
                        samples[i] = i * 2 + 1 < read ? (short) ((pcm[i * 2] & 0xff) | (pcm[i * 2 + 1] << 8)) : 0;
                    }
                    int length = encoder.encode(samples, 0, FRAME, packet, 0, packet.length);
                    out.writeShort(length);
                    out.write(packet, 0, length);
                }
                return out.size();
            } finally {
                in.close();
                out.close();
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /** Returns the PCM bytes written to wavPath, or -1. */
    public int decode(String opusPath, String wavPath) {
        try {
            OpusDecoder decoder = new OpusDecoder(SAMPLE_RATE, 1);
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            DataInputStream in = new DataInputStream(new FileInputStream(opusPath));
            try {
                short[] samples = new short[FRAME];
                while (true) {
                    int length;
                    try {
                        length = in.readUnsignedShort();
                    } catch (EOFException end) {
                        break;
                    }
                    byte[] packet = new byte[length];
                    in.readFully(packet);
                    int count = decoder.decode(packet, 0, length, samples, 0, FRAME, false);
                    for (int i = 0; i < count; i++) {
                        pcm.write(samples[i]);
                        pcm.write(samples[i] >> 8);
                    }
                }
            } finally {
                in.close();
            }
            FileOutputStream out = new FileOutputStream(wavPath);
            try {
                out.write(wavHeader(pcm.size()));
                pcm.writeTo(out);
            } finally {
                out.close();
            }
            return pcm.size();
        } catch (Exception e) {
            return -1;
        }
    }

    private static int readFully(DataInputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    private static byte[] wavHeader(int dataLength) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(dataLength);
        return header.array();
    }
}
