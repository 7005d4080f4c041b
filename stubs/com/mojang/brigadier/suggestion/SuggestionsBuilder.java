// Stand-in for Brigadier's SuggestionsBuilder: gathers the suggestions that fit the part already typed.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class SuggestionsBuilder {
    private final String typed;
    private final List<String> suggestions = new ArrayList<>();

    public SuggestionsBuilder(final String typed) {
        this.typed = typed;
    }

    public SuggestionsBuilder suggest(final String text) {
        // Brigadier's suggest() drops only text equal to the typed part; this stub keeps prefix
        // matches.
        if (text.startsWith(typed)) {
            suggestions.add(text);
        }
        return this;
    }

    public Suggestions build() {
        return new Suggestions(suggestions);
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(build());
    }
}
