package net.tordevio.showmethetime;

import static net.tordevio.showmethetime.Game.Drawn;
import static net.tordevio.showmethetime.Game.Play;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShowMeTheTimeClientTest {
    @TempDir
    Path gameDir;

    @Test
    void DrawsTheTimeIn24HourForm() throws Exception {
        // Tick 0 reads 06:00, so 6500 is 12:30, 30500 wraps past a day of 24000 to the same time,
        // and 18000 is midnight. Five characters at 6 wide make 30, centred at (400 - 30) / 2 =
        // 185.
        assertEquals(List.of("text \"12:30\" at 185,6 scale 1.0", "text \"12:30\" at 185,6 scale 1.0", "text \"00:00\" at 185,6 scale 1.0"),
                Drawn(Play(gameDir, "time 6500", "frame 400 300", "time 30500", "frame 400 300", "time 18000", "frame 400 300")));
    }

    @Test
    void DrawsTheTimeIn12HourForm() throws Exception {
        // 12:00 AM is 48 wide, so x is (400 - 48) / 2 = 176; 1:00 PM has no leading zero, so it is
        // 42 wide and x is 179.
        assertEquals(List.of("text \"12:00 AM\" at 176,6 scale 1.0", "text \"12:00 PM\" at 176,6 scale 1.0", "text \"1:00 PM\" at 179,6 scale 1.0"),
                Drawn(Play(gameDir, "/showmethetime timeConvention 12hr", "time 18000", "frame 400 300", "time 6000", "frame 400 300", "time 7000", "frame 400 300")));
    }

    @Test
    void DrawsNothingWhileTurnedOffOrWithoutAWorld() throws Exception {
        // The first frame comes before any time line, so no world is loaded and only the end of
        // the frame prints.
        assertEquals("""
                end of frame
                The time is now hidden.
                end of frame
                The time is now shown.
                text "06:00" at 185,6 scale 1.0
                end of frame
                """, Play(gameDir, "frame 400 300", "time 0", "/showmethetime enabled false", "frame 400 300", "/showmethetime enabled true", "frame 400 300"));
    }

    // Text 30 wide and 9 high at scale 2 with paddings 10 and 20: a top, a middle and a bottom row, each in another column
    @Test
    void PlacesTheTextByPositionPaddingsAndScale() throws Exception {
        final var output = Play(gameDir, "time 6500", "/showmethetime scale set 2", "/showmethetime paddings x set 10", "/showmethetime paddings y set 20",
                "/showmethetime position topCentre", "frame 400 300", "/showmethetime position centreRight", "frame 400 300", "/showmethetime position bottomLeft", "frame 400 300");
        // The expected values are in scaled space, 200 by 150, with the paddings halved to 5 and
        // 10: 85 = (200 - 30) / 2, 165 = 200 - 30 - 5, 131 = 150 - 9 - 10, and the middle row,
        // (150 - 9) / 2 = 70.5, lands at 71.
        assertEquals(List.of("text \"12:30\" at 85,10 scale 2.0", "text \"12:30\" at 165,71 scale 2.0", "text \"12:30\" at 5,131 scale 2.0"), Drawn(output));
    }
}
