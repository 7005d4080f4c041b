package net.tordevio.showmethetime;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import standin.Host;

// Starts the mod in the stand-in host with a game directory of the test's own and types the lines.
public final class Game {
    public static String Play(final Path gameDir, final String... lines) throws Exception {
        final var bytes = new ByteArrayOutputStream();
        final var output = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        // The log joins the output, so a warning shows where a player would read it
        final var err = System.err;
        System.setErr(output);
        try {
            Host.Run(gameDir, false, new BufferedReader(new StringReader(String.join("\n", lines))), output);
        } finally {
            System.setErr(err);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    // The lines of a frame that drew a string
    public static List<String> Drawn(final String output) {
        return output.lines().filter(line -> line.startsWith("text")).toList();
    }

    public static List<String> Settings(final Path gameDir) throws IOException {
        return Files.readAllLines(gameDir.resolve("config/show_me_the_time.txt"));
    }
}
