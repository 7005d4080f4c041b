// Stand-in for Brigadier's CommandContext: the command's source and the values parsed from its line.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public final class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(final S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }

    public void withArgument(final String name, final Object value) {
        arguments.put(name, value);
    }

    public <V> V getArgument(final String name, final Class<V> type) {
        return type.cast(arguments.get(name));
    }
}
