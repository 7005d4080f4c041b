// Stand-in for the game's text: a translation key and its arguments, resolved through the language table.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    // Filled by the stand-in host from the mod's language file
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] args;

    private class_2561(final String key, final Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43471(final String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(final String key, final Object... args) {
        return new class_2561(key, args);
    }

    // Each %s takes the next argument; an unknown key reads as itself.
    public String getString() {
        final var parts = LANGUAGE.getOrDefault(key, key).split("%s", -1);
        final var text = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            final var arg = i <= args.length ? args[i - 1] : "%s";
            text.append(arg instanceof class_2561 inner ? inner.getString() : arg).append(parts[i]);
        }
        return text.toString();
    }
}
