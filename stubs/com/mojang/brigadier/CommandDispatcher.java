// Stand-in for Brigadier's CommandDispatcher: holds the command tree, runs typed lines and lists what may follow.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public final class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(final ArgumentBuilder<S> command) {
        root.then(command);
    }

    // The whole line is parsed before the command runs, so a syntax error runs nothing.
    public int execute(final String line, final S source) throws CommandSyntaxException {
        final var words = line.split(" ");
        final var context = new CommandContext<>(source);
        final var command = walk(words, words.length, context).getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        }
        return command.run(context);
    }

    // The last word of the partial line is the part already typed of the word that follows.
    public Suggestions getCompletionSuggestions(final String partial, final S source) throws CommandSyntaxException {
        final var words = partial.split(" ", -1);
        final var context = new CommandContext<>(source);
        final var builder = new SuggestionsBuilder(words[words.length - 1]);
        for (final var child : walk(words, words.length - 1, context).getChildren()) {
            child.listSuggestions(context, builder);
        }
        return builder.build();
    }

    private ArgumentBuilder<S> walk(final String[] words, final int count, final CommandContext<S> context) throws CommandSyntaxException {
        var node = root;
        for (int i = 0; i < count; i++) {
            node = child(node, words[i], context);
        }
        return node;
    }

    // The first child that takes the word; else the refusal of the last one tried
    private ArgumentBuilder<S> child(final ArgumentBuilder<S> node, final String word, final CommandContext<S> context) throws CommandSyntaxException {
        var error = new CommandSyntaxException("Unexpected word '" + word + "'");
        for (final var child : node.getChildren()) {
            try {
                child.parse(word, context);
                return child;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        throw error;
    }
}
