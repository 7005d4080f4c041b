// Stand-in for Brigadier's RequiredArgumentBuilder: a node that takes a value of its argument type.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public final class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<T> type;
    private SuggestionProvider<S> provider;

    public RequiredArgumentBuilder(final String name, final ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public RequiredArgumentBuilder<S, T> suggests(final SuggestionProvider<S> provider) {
        this.provider = provider;
        return this;
    }

    @Override
    public void parse(final String word, final CommandContext<S> context) throws CommandSyntaxException {
        context.withArgument(name, type.parse(word));
    }

    @Override
    public void listSuggestions(final CommandContext<S> context, final SuggestionsBuilder builder) throws CommandSyntaxException {
        // Without a provider nothing is offered here; Brigadier falls back to the argument type,
        // which suggests true and false for a bool.
        if (provider != null) {
            provider.getSuggestions(context, builder);
        }
    }
}
