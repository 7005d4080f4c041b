// Stand-in for the game's registry access handed to command registration; nothing here reads it.
package net.minecraft;

public final class class_7157 {
}
