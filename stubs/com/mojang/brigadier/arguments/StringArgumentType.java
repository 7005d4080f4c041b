// Stand-in for Brigadier's StringArgumentType: one word, as typed.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(final CommandContext<?> context, final String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(final String word) {
        // Any characters pass here; Brigadier's word() stops at anything but letters, digits and _
        // - . +
        return word;
    }
}
