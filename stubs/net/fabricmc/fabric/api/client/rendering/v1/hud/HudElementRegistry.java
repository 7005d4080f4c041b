// Stand-in for Fabric API's HudElementRegistry: the HUD elements that the host draws, in order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public final class HudElementRegistry {
    public static final List<HudElement> ELEMENTS = new ArrayList<>();

    public static void addLast(final class_2960 id, final HudElement element) {
        ELEMENTS.add(element);
    }
}
