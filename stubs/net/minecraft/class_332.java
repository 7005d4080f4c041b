// Stand-in for the game's draw context: prints each string it is asked to draw; no renderer.
package net.minecraft;

import java.io.PrintStream;

import org.joml.Matrix3x2fStack;

public final class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final PrintStream output;
    private final int width, height;

    // width and height of the scaled window
    public class_332(final PrintStream output, final int width, final int height) {
        this.output = output;
        this.width = width;
        this.height = height;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_51433(final class_310.TextRenderer renderer, final String text, final int x, final int y, final int colour, final boolean shadow) {
        output.println("text \"" + text + "\" at " + x + "," + y + " scale " + matrices.m00());
    }
}
