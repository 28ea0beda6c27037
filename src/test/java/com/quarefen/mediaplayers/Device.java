/*
 * Robolectric shadows that give tests a sound output and an equalizer. Speaker counts frames
 * written and played against SystemClock.uptimeMillis, so playback moves only as the emulated
 * clock advances. Writes, play and pause all call head() first to bring the played count up to
 * date. Effect answers the default-parameter queries for level range and band level and hands all
 * other queries to ShadowEqualizer.
 */
package com.quarefen.mediaplayers;

import android.media.AudioTrack;
import android.media.audiofx.Equalizer;
import android.os.SystemClock;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEqualizer;

/** The device's audio parts, for the tests that play: {@code @Config(shadows = Device.Speaker.class)}. */
public final class Device {
    /** Plays 16-bit PCM in the emulated clock's time, taking only what fits a quarter second. */
    @Implements(AudioTrack.class)
    public static class Speaker extends ShadowAudioTrack {
        @RealObject private AudioTrack track;
        /**
         * Frames accepted by writes since the last flush.
         */
        private long written;
        /**
         * Frames consumed so far, never above written.
         */
        private long played;
        /**
         * Uptime when played was last brought up to date while playing, or -1 while paused or not
         * started.
         */
        private long playingSince = -1;

        private long head() {
            if (playingSince >= 0) {
                long now = SystemClock.uptimeMillis();
                // Adds elapsed ms times sample rate / 1000, e.g. 100 ms at 8000 Hz adds 800
                // frames, capped at written so the head never passes the data.
                played = Math.min(written, played + (now - playingSince) * track.getSampleRate() / 1000);
                playingSince = now;
            }
            return played;
        }

        private int take(int bytes) {
            int frame = 2 * track.getChannelCount();
            // Free room is a quarter second of frames minus the unplayed backlog: at 8000 Hz, 2000
            // minus written - played.
            long room = track.getSampleRate() / 4 - (written - head());
            // Only whole frames that fit are taken, and a full buffer gives 0. E.g. mono 16-bit
            // (2-byte frames) at 8000 Hz with an empty buffer: 3000 bytes is 1500 frames, which is
            // under the room of 2000, so 3000 bytes are reported.
            int frames = (int) Math.max(0, Math.min(bytes / frame, room));
            written += frames;
            return frames * frame;
        }

        @Implementation
        protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
            return take(size);
        }

        @Implementation
        protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
            return take(size);
        }

        @Implementation
        protected int getPlaybackHeadPosition() {
            return (int) head();
        }

        @Implementation
        protected void play() {
            // Settles the head before playingSince is reset, so time spent paused is not counted
            // as played.
            head();
            playingSince = SystemClock.uptimeMillis();
            super.play();
        }

        @Implementation
        protected void pause() {
            // Counts what played up to now, then stops the clock.
            head();
            playingSince = -1;
        }

        @Implementation
        protected void flush() {
            // Drops unplayed frames, so the next write gets a full quarter second of room.
            written = played = 0;
            super.flush();
        }
    }

    /** An equalizer whose bands start flat within ±15 dB, as a device's does. */
    @Implements(Equalizer.class)
    public static class Effect extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            ByteBuffer value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
            // The requested parameter id is read as a native-order int at offset 0.
            switch (parameter.order(ByteOrder.nativeOrder()).getInt(0)) {
                // Two shorts in millibels, -1500 then 1500; rewind moves back to 0 with the limit
                // left at 4, so both can be read.
                case Equalizer.PARAM_LEVEL_RANGE: return Optional.of((ByteBuffer) value.putShort((short) -1500).putShort((short) 1500).rewind());
                // A band level of 0; flip sets the limit to the 2 bytes written.
                case Equalizer.PARAM_BAND_LEVEL: return Optional.of((ByteBuffer) value.putShort((short) 0).flip());
                default: return super.getDefaultParameter(parameter);
            }
        }
    }
}
