// Stand-in for the game's whole-number vector (x, y, z).
package net.minecraft;

public record class_2382(int x, int y, int z) {
    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }
}
