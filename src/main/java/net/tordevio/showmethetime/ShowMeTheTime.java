package net.tordevio.showmethetime;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShowMeTheTime implements ModInitializer {
    public static final String MOD_ID = "show-me-the-time";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
    }

    /**
     * Pairs MOD_ID with the given name so every id this mod creates shares one namespace, such as
     * "time" for the HUD element.
     */
    public static class_2960 Id(final String id) {
        return class_2960.method_60655(MOD_ID, id);
    }
}
