package net.tordevio.showmethetime.commands;

import static net.tordevio.showmethetime.Game.Play;
import static net.tordevio.showmethetime.Game.Settings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.tordevio.showmethetime.config.ClientConfig;

class ModCommandsTest {
    @TempDir
    Path gameDir;

    private String Command(final String... commands) throws Exception {
        // Callers pass only what follows /showmethetime.
        return Play(gameDir, Stream.of(commands).map(command -> "/showmethetime " + command).toArray(String[]::new));
    }

    @Test
    void EveryCommandReportsInEnglish() throws Exception {
        final var output = Command("enabled false", "enabled true", "scale set 2.5", "scale query", "scale add 10", "scale add -1",
                "timeConvention 12hr", "timeConvention 24hr", "position topLeft", "position topCentre", "position topRight",
                "position centreLeft", "position centreRight", "position bottomLeft", "position bottomRight",
                "paddings x set 40", "paddings x query", "paddings x add 5", "paddings x add -100",
                "paddings y set 40", "paddings y query", "paddings y add 5", "paddings y add -100");
        // There is one line per command, 23 in all, and the output becomes the failure message.
        assertEquals(23, output.lines().count(), output);
        assertFalse(output.contains("show-me-the-time."), output);
    }

    @Test
    void ScaleStepsAreCappedFrom0To5() throws Exception {
        // Adding clamps at the bounds and reports the amount actually moved: 2.5 + 10 stops at
        // 5.0, adding 2.5, and 5.0 - 10 stops at 0.0. add 0 prints nothing, so nine commands give
        // eight lines; set 6 breaks the argument bounds and leaves 0.0 in place.
        assertEquals("""
                The scale is now 2.5.
                The scale is 2.5.
                Added 2.5 to the scale.
                The scale is 5.0.
                Took 5.0 off the scale.
                The scale is 0.0.
                error: Float must be from 0.0 to 5.0, found 6.0
                The scale is 0.0.
                """, Command("scale set 2.5", "scale query", "scale add 10", "scale query", "scale add -10", "scale add 0", "scale query", "scale set 6", "scale query"));
    }

    @Test
    void PaddingStepsAreCappedFrom0To100() throws Exception {
        for (final var axis : Map.of("x", "side", "y", "top and bottom").entrySet()) {
            final var padding = "paddings " + axis.getKey() + " ";
            // 90 + 25 stops at 100, adding 10, and 100 - 120 stops at 0; add 0 prints no line, so
            // seven commands give six.
            assertEquals("""
                    The %1$s padding is now 90.
                    Added 10 to the %1$s padding.
                    The %1$s padding is 100.
                    Took 100 off the %1$s padding.
                    The %1$s padding is 0.
                    error: Integer must be from 0 to 100, found 101
                    """.formatted(axis.getValue()),
                    Command(padding + "set 90", padding + "add 25", padding + "query", padding + "add -120", padding + "add 0", padding + "query", padding + "set 101"));
        }
    }

    @Test
    void TimeConventionSuggestsAndTakes12hrAnd24hr() throws Exception {
        // The trailing space leaves an empty last word, so every value of the argument is offered.
        assertEquals("""
                suggestions: 12hr 24hr
                The time now shows in 12-hour form.
                The time now shows in 24-hour form.
                """, Play(gameDir, "suggest /showmethetime timeConvention ", "/showmethetime timeConvention 12hr", "/showmethetime timeConvention 24hr"));
    }

    @Test
    void PositionTakesEverySuggestedNameAndRefusesOthers() throws Exception {
        // The first word is the suggestions: label, hence the plus one here and the offset of one
        // below.
        final var suggested = Play(gameDir, "suggest /showmethetime position ").strip().split(" ");
        final var positions = ClientConfig.Positions.values();
        assertEquals(positions.length + 1, suggested.length);
        for (final var position : positions) {
            // Pairing by ordinal needs the suggestions in the enum's order; the fourth settings
            // line holds the position that this run saved.
            Command("position " + suggested[position.ordinal() + 1]);
            assertEquals(position.name(), Settings(gameDir).get(3));
        }
        assertTrue(Command("position middle").startsWith("error:"));
        // The refused name keeps the position that the loop saved last.
        assertEquals("BOTTOM_RIGHT", Settings(gameDir).get(3));
    }
}
