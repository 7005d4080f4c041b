/*
 * Checks the six-line settings file: defaults are written on a first run, each command is saved
 * and read back by the next run, and a broken file is replaced by the defaults with a logged
 * warning.
 */
package net.tordevio.showmethetime.config;

import static net.tordevio.showmethetime.Game.Play;
import static net.tordevio.showmethetime.Game.Settings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientConfigTest {
    private static final List<String> DEFAULTS = List.of("true", "1.0", "TWENTY_FOUR", "TOP_CENTRE", "6", "6");

    @TempDir
    Path gameDir;

    @Test
    void WritesDefaultsSavesEachChangeAndReadsItBack() throws Exception {
        // A run with no lines still writes the defaults.
        Play(gameDir);
        assertEquals(DEFAULTS, Settings(gameDir));
        Play(gameDir, "/showmethetime enabled false", "/showmethetime scale set 2", "/showmethetime timeConvention 12hr",
                "/showmethetime position topLeft", "/showmethetime paddings x set 1", "/showmethetime paddings y set 2");
        assertEquals(List.of("false", "2.0", "TWELVE", "TOP_LEFT", "1", "2"), Settings(gameDir));
        // The saved values rule this run, so the clock starts hidden. 6:00 AM at TOP_LEFT with
        // scale 2 sits at the paddings halved: 1 / 2 = 0 and 2 / 2 = 1.
        assertEquals("""
                end of frame
                The time is now shown.
                text "6:00 AM" at 0,1 scale 2.0
                end of frame
                """, Play(gameDir, "time 0", "frame 400 300", "/showmethetime enabled true", "frame 400 300"));
    }

    @Test
    void BrokenSettingsFallBackToDefaults() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // One file lacks its last line, and the other names an unknown position.
        for (final var broken : List.of("true\n2.0\nTWELVE\nTOP_LEFT\n1", "true\n2.0\nTWELVE\nNOWHERE\n1\n2")) {
            Files.writeString(gameDir.resolve("config/show_me_the_time.txt"), broken);
            final var output = Play(gameDir, "/showmethetime scale query");
            // The warning reaches the output because Play routes stderr into it.
            assertTrue(output.contains("WARN show-me-the-time") && output.endsWith("The scale is 1.0.\n"), output);
            assertEquals(DEFAULTS, Settings(gameDir));
        }
    }
}
