// Stand-in for the game's client: the loaded world and the text renderer, set by the stand-in host.
package net.minecraft;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    // The loaded world, or null while none is loaded
    public World field_1687;
    public final TextRenderer field_1772 = new TextRenderer();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public record World(long timeOfDay) {
        // Time of day in ticks, not wrapped at a day's 24000
        public long method_8532() {
            return timeOfDay;
        }
    }

    // Measures text as if every character were 6 wide, in lines 9 high.
    public static final class TextRenderer {
        public final int field_2000 = 9;

        public int method_1727(final String text) {
            return text.length() * 6;
        }
    }
}
