// Stand-in for Fabric Loader's EnvType: the side of the game that a class belongs to.
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
