/*
 * Client entry point that registers the mod's chat commands and a HUD element drawing the in-game
 * clock. Both share the static CONFIG: commands write to it, and the render callback reads it
 * every frame, so changes show on the next frame. The callback turns the tick value into a time
 * string, pushes a scaled matrix, asks GetBasePos for the draw corner in scaled units and draws
 * the string there.
 */
package net.tordevio.showmethetime;

import java.io.IOException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2382;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.tordevio.showmethetime.commands.ModCommands;
import net.tordevio.showmethetime.config.ClientConfig;

@Environment(EnvType.CLIENT)
public class ShowMeTheTimeClient implements ClientModInitializer {

    /**
     * Created once when the class loads; ModCommands mutates it and the HUD callback reads it.
     */
    public static ClientConfig CONFIG;

    static {
        try {
            // The IOException is rethrown unchecked, so class initialisation fails instead of
            // leaving CONFIG null.
            CONFIG = new ClientConfig();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

	@Override
	public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register(ModCommands::Register);

        HudElementRegistry.addLast(ShowMeTheTime.Id("time"), (context, tickCounter) -> {
            var client = class_310.method_1551();
            // Draws nothing while either reference is null or the clock is switched off.
            if (client != null && client.field_1687 != null && CONFIG.turnOn) {
                // 24000 ticks per in-game day
                final var time = client.field_1687.method_8532() % 24000L;
                final var is24 = CONFIG.convention == ClientConfig.TimeConvention.TWENTY_FOUR;
                // Tick 0 is 06:00
                final var hours = (int)((time / 1000 + 6) % 24);
                // Example: tick 7500 gives hours (7 + 6) % 24 = 13 and minutes 500 * 60 / 1000 =
                // 30, so 13:30 or 1:30 PM; tick 18000 gives hour 0.
                final var minutes = (int)(time % 1000 * 60 / 1000);
                String hourStr;

                // Only 24-hour mode pads the hour; 12-hour mode maps 13-23 to 1-11 and 0 to 12, so
                // hour 0 shows 12:00 AM and hour 12 shows 12:00 PM.
                if (hours < 10 && is24) {
                    hourStr = "0" + hours;
                } else if (!is24 && hours > 12) {
                    hourStr = String.valueOf(hours % 12);
                } else if (!is24 && hours == 0) {
                    hourStr = "12";
                } else {
                    hourStr = String.valueOf(hours);
                }

                String minuteStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);

                String wholeStr = hourStr + ":" + minuteStr;

                if (!is24) {
                    wholeStr += hours >= 12 ? " PM" : " AM";
                }

                final var scale = CONFIG.scale;
                var matrixStack = context.method_51448();
                // Everything up to popMatrix is scaled, which is why GetBasePos divides its
                // anchors by the scale; popping keeps later HUD elements unscaled.
                matrixStack.pushMatrix();
                matrixStack.scale(scale);
                final var width = client.field_1772.method_1727(wholeStr);
                final var height = client.field_1772.field_2000;
                final var pos = GetBasePos(context, width, height);
                context.method_51433(client.field_1772, wholeStr, pos.method_10263(), pos.method_10264(), -1, true);
                matrixStack.popMatrix();
            }
        });
	}


    // Position indices 1-9 form a 3x3 grid, row by row from the top left
    private class_2382 GetBasePos(final class_332 context, final int width, final int height) {
        final var scale = CONFIG.scale;
        final var position = CONFIG.position;
        final var xp = CONFIG.paddingX;
        final var yp = CONFIG.paddingY;

        // Anchors are divided by scale before the unscaled text size is subtracted. Example:
        // method_51421() = 400, right column, paddingX 4, scale 2, width 30: 396 / 2 = 198, minus
        // 30 is 168, so the text spans 336 to 396.
        int x = position.index % 3 == 1 ? xp : position.index % 3 == 2 ? context.method_51421() / 2 : context.method_51421() - xp;
        x = (int) (x / scale);
        x += position.index % 3 == 2 ? -width / 2 : position.index % 3 == 0 ? -width : 0;

        int y = position.index <= 3 ? yp : position.index <= 6 ? context.method_51443() / 2 : context.method_51443() - yp;
        y = (int) (y / scale);
        y += position.index >= 7 ? -height : position.index >= 4 ? -height / 2 : 0;

        return new class_2382(x, y, 0);
    }
}
