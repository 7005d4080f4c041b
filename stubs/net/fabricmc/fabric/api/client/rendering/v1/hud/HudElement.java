// Stand-in for Fabric API's HudElement: one part of the HUD, drawn every frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_332;

public interface HudElement {
    void render(class_332 context, TickCounter tickCounter);

    // The game's frame timing; nothing here reads it.
    final class TickCounter {
    }
}
