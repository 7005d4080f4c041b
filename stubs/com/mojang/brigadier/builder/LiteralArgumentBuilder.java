// Stand-in for Brigadier's LiteralArgumentBuilder: a node that takes one fixed word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public final class LiteralArgumentBuilder<S> extends ArgumentBuilder<S> {
    private final String literal;

    public LiteralArgumentBuilder(final String literal) {
        this.literal = literal;
    }

    @Override
    public void parse(final String word, final CommandContext<S> context) throws CommandSyntaxException {
        if (!word.equals(literal)) {
            throw new CommandSyntaxException("Unknown command '" + word + "'");
        }
    }

    @Override
    public void listSuggestions(final CommandContext<S> context, final SuggestionsBuilder builder) {
        // Brigadier filters here by prefix, ignoring case; this stub leaves a case-sensitive
        // filter to the builder.
        builder.suggest(literal);
    }
}
