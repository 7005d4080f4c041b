package net.tordevio.showmethetime.commands;

import static net.tordevio.showmethetime.Game.Play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModCommandsTest {
    @TempDir
    Path gameDir;

    @Test
    void EveryCommandReportsInEnglish() throws Exception {
        final var commands = Stream.concat(Stream.of("enabled false", "enabled true", "scale set 2.5", "scale query",
                "scale add 10", "scale add -1", "timeConvention 12hr", "timeConvention 24hr", "paddings x set 40",
                "paddings x query", "paddings x add 5", "paddings x add -100", "paddings y set 40", "paddings y query",
                "paddings y add 5", "paddings y add -100"),
                Stream.of("topLeft", "topCentre", "topRight", "centreLeft", "centreRight", "bottomLeft", "bottomRight").map(name -> "position " + name));
        final var output = Play(gameDir, commands.map(command -> "/showmethetime " + command).toArray(String[]::new));
        assertEquals(23, output.lines().count(), output);
        assertFalse(output.contains("show-me-the-time."), output);
    }
}
