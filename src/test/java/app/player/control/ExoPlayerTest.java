/*
 * Writes a short WAV file, plays it with ExoPlayer after a seek and checks the first value on the
 * position stream. The main looper is idled between sleeps so that the player's callbacks reach
 * the subscriber.
 */
package app.player.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import player.model.PlayerAsset;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExoPlayerTest {
    /** The position stream carries the playback position (here where it was sought to), not the duration. */
    @Test
    public void positionStreamCarriesThePosition() throws Exception {
        File wav = File.createTempFile("silence", ".wav");
        // Each header int is byte-reversed because writeInt writes big-endian and RIFF fields are
        // little-endian. The data size 24000 is 3 s × 8000 one-byte samples per second, and the
        // RIFF size adds the 36 header bytes that follow that field.
        try (RandomAccessFile f = new RandomAccessFile(wav, "rw")) { // 3 s of 8 kHz 8-bit mono PCM
            f.writeBytes("RIFF"); f.writeInt(Integer.reverseBytes(36 + 24000)); f.writeBytes("WAVEfmt ");
            f.writeInt(Integer.reverseBytes(16)); f.writeInt(Integer.reverseBytes(0x10001));
            f.writeInt(Integer.reverseBytes(8000)); f.writeInt(Integer.reverseBytes(8000));
            f.writeInt(Integer.reverseBytes(0x80001)); f.writeBytes("data"); f.writeInt(Integer.reverseBytes(24000));
            f.write(new byte[24000]);
        }
        ExoPlayer player = new ExoPlayer(RuntimeEnvironment.getApplication());
        List<Long> positions = new ArrayList<>();
        // The subscription comes before playback starts, so the first emitted position is caught.
        player.getPosition().subscribe(positions::add);
        player.addEventListener(new PlayerAsset(wav.toURI().toString(), 0));
        // The seek comes before resume, so the first position expected is 1500 rather than 0.
        player.seekTo(1500);
        player.resume();
        // Waits for at most 100 rounds of 50 ms, about 5 s, and stops at the first position.
        for (int i = 0; i < 100 && positions.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Long.valueOf(1500), positions.get(0));
    }
}
