/*
 * Checks that a normal run starts the mod's entrypoints and that a data generation run starts only
 * the data generator.
 */
package net.tordevio.showmethetime;

import static net.tordevio.showmethetime.Game.Play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class ShowMeTheTimeTest {
    @TempDir
    Path gameDir;

    @Test
    void StartsTheEntrypointsThatTheModFileNames() throws Exception {
        // This answer needs the command registered and the default settings loaded.
        assertEquals("The scale is 1.0.\n", Play(gameDir, "/showmethetime scale query"));
        // A data generation run starts the data generator alone: no client, so no settings
        Host.Run(gameDir.resolve("datagen"), true, null, System.out);
        // getConfigDir creates the config directory, so this directory would exist if anything had
        // asked for the settings.
        assertFalse(Files.exists(gameDir.resolve("datagen")));
    }
}
