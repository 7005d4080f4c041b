package net.tordevio.showmethetime;

import static net.tordevio.showmethetime.Game.Play;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShowMeTheTimeClientTest {
    @TempDir
    Path gameDir;

    @Test
    void DrawsTheTimeOfDayIn24HourForm() throws Exception {
        assertEquals("""
                text "12:30" at 185,6 scale 1.0
                end of frame
                text "12:30" at 185,6 scale 1.0
                end of frame
                text "00:00" at 185,6 scale 1.0
                end of frame
                """, Play(gameDir, "time 6500", "frame 400 300", "time 30500", "frame 400 300", "time 18000", "frame 400 300"));
    }
}
