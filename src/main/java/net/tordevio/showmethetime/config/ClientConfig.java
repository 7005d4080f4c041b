/*
 * Loads and stores the clock overlay's client settings in a six-line text file in the Fabric
 * config directory. Constructing a ClientConfig creates the file and writes defaults if it is
 * absent, and otherwise reads it. A wrong line count or any parse failure resets every field to
 * its default and rewrites the file. Save writes the fields in the order Read expects: turnOn,
 * scale, convention name, position name, paddingX, paddingY.
 */
package net.tordevio.showmethetime.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.tordevio.showmethetime.ShowMeTheTime;

@Environment(EnvType.CLIENT)
public class ClientConfig {

    public boolean turnOn;
    public float scale;
    public TimeConvention convention;
    public Positions position;
    public int paddingX, paddingY;

    private static ClientConfig instance;

    public ClientConfig() throws IOException {
        // createNewFile returns true only when the file did not exist yet, so a new, empty file
        // gets defaults instead of being read.
        if (GetFile().createNewFile()) {
            SetDefault();
        } else {
            Read();
        }
    }

    private static File GetFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("show_me_the_time.txt").toFile();
    }

    private void SetDefault() {
        this.turnOn = true;
        this.scale = 1;
        this.convention = TimeConvention.TWENTY_FOUR;
        this.position = Positions.TOP_CENTRE;
        this.paddingX = 6;
        this.paddingY = 6;
        Save();
    }

    public void Save() {
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(GetFile()), StandardCharsets.UTF_8))) {
            writer.write(this.turnOn + "\n");
            writer.write(this.scale + "\n");
            writer.write(this.convention.name() + "\n");
            writer.write(this.position.name() + "\n");
            writer.write(this.paddingX + "\n");
            // The last value has no trailing newline, and lines() still yields exactly six
            // entries, which matches the size check in Read.
            writer.write(String.valueOf(paddingY));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void Read() {
        try (BufferedReader reader = new BufferedReader(new FileReader(GetFile()))) {
            List<String> data = reader.lines().toList();
            // An empty file, or one with an extra blank line (seven entries), fails this check and
            // is overwritten with defaults.
            if (data.size() != 6) {
                SetDefault();
                ShowMeTheTime.LOGGER.warn("Config file error, fallback to default settings.");
                return;
            }
            try {
                // parseBoolean returns false for any text other than "true" in any case, so a typo
                // here turns the overlay off instead of reaching the catch.
                this.turnOn = Boolean.parseBoolean(data.get(0));
                this.scale = Float.parseFloat(data.get(1));
                // valueOf needs the exact constant name, as written by name() in Save.
                this.convention = TimeConvention.valueOf(data.get(2));
                this.position = Positions.valueOf(data.get(3));
                this.paddingX = Integer.parseInt(data.get(4));
                this.paddingY = Integer.parseInt(data.get(5));
            } catch (Exception ex) {
                SetDefault();
                ShowMeTheTime.LOGGER.warn("Config parse error, fallback to default settings.", ex);
            }

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Environment(EnvType.CLIENT)
    public enum TimeConvention {
        TWELVE, TWENTY_FOUR
    }

    @Environment(EnvType.CLIENT)
    public enum Positions {
        /**
         * Cells 5 and 8 have no constant.
         */
        TOP_LEFT(1),
        TOP_CENTRE(2),
        TOP_RIGHT(3),
        CENTRE_LEFT(4),
        CENTRE_RIGHT(6),
        BOTTOM_LEFT(7),
        BOTTOM_RIGHT(9);

        // Cell in a 3x3 grid, numbered 1-9 row by row from the top left
        public final int index;

        Positions(int index) {
            this.index = index;
        }
    }

}
