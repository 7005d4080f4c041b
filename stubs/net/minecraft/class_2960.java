// Stand-in for the game's identifier, a namespace and a path.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(final String namespace, final String path) {
        return new class_2960(namespace, path);
    }
}
