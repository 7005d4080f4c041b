// Stand-in for Brigadier's FloatArgumentType: a decimal number within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum, maximum;

    private FloatArgumentType(final float minimum, final float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static FloatArgumentType floatArg() {
        return floatArg(-Float.MAX_VALUE, Float.MAX_VALUE);
    }

    public static FloatArgumentType floatArg(final float minimum, final float maximum) {
        return new FloatArgumentType(minimum, maximum);
    }

    public static float getFloat(final CommandContext<?> context, final String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(final String word) throws CommandSyntaxException {
        // Digits, a point and a leading minus alone, so NaN, Infinity and exponents are refused
        if (!word.matches("-?[0-9]*\\.?[0-9]+")) {
            throw new CommandSyntaxException("Invalid float '" + word + "'");
        }
        final var value = Float.parseFloat(word);
        if (value < minimum || value > maximum) {
            // One message covers both bounds here; Brigadier says the float must not be less than,
            // or more than, the bound it broke.
            throw new CommandSyntaxException("Float must be from " + minimum + " to " + maximum + ", found " + value);
        }
        return value;
    }
}
