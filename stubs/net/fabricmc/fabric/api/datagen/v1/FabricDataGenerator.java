// Stand-in for Fabric API's FabricDataGenerator: takes no providers here.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
