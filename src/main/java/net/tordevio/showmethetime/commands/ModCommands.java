/*
 * Builds the client command tree under the showmethetime literal and handles each leaf against the
 * shared ShowMeTheTimeClient.CONFIG. Every handler that changes a setting writes the new value,
 * sends a translated feedback message, then calls OnUpdate so the saved settings match; query
 * handlers only send feedback. Feedback keys are built by joining the prefix constants with a
 * suffix such as set, get, add or subtract. Position names travel as camel-case words and are
 * converted back to enum constant names through ToCamel and ToUnderscoreUpper.
 */
package net.tordevio.showmethetime.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_7157;
import net.tordevio.showmethetime.ShowMeTheTimeClient;
import net.tordevio.showmethetime.config.ClientConfig;

@Environment(EnvType.CLIENT)
public class ModCommands {
    /**
     * Ends with a dot because Enable appends the boolean, giving keys ending in .true or .false.
     */
    public static final String ENABLE = "show-me-the-time.command.enabled.set.";
    /**
     * Prefix completed by get, set, add or subtract; each message receives the scale as its
     * argument.
     */
    public static final String SCALE = "show-me-the-time.command.scale.";
    /**
     * Complete keys that take the translated setting name as their single argument.
     */
    public static final String CONVENTION = "show-me-the-time.command.time_convention.set";
    public static final String POSITION = "show-me-the-time.command.position.set";
    /**
     * Prefixes completed by the same suffixes as SCALE, with the padding as argument.
     */
    private static final String PADDING_X = "show-me-the-time.command.padding_x.";
    private static final String PADDING_Y = "show-me-the-time.command.padding_y.";


    /**
     * Method signature matches the client command registration callback, so it is passed as a
     * method reference. registryAccess is not used here.
     */
    public static void Register(final CommandDispatcher<FabricClientCommandSource> dispatcher, final class_7157 registryAccess) {
        // Argument names declared here are the names the handlers read back, so a renamed argument
        // must be renamed in its handler too. Set arguments are range-checked by Brigadier (scale
        // 0 to 5, padding 0 to 100); add arguments are unbounded and limited inside the handlers.
        dispatcher.register(ClientCommandManager.literal("showmethetime")
                .then(ClientCommandManager.literal("enabled")
                        .then(ClientCommandManager.argument("enabled", BoolArgumentType.bool()).executes(ModCommands::Enable))
                )
                .then(ClientCommandManager.literal("scale")
                        .then(ClientCommandManager.literal("set")
                                .then(ClientCommandManager.argument("scale.set", FloatArgumentType.floatArg(0F, 5F)).executes(ModCommands::SetScale))
                        )
                        .then(ClientCommandManager.literal("query").executes(ModCommands::GetScale))
                        .then(ClientCommandManager.literal("add")
                                .then(ClientCommandManager.argument("scale.add", FloatArgumentType.floatArg()).executes(ModCommands::AddScale))
                        )
                )
                .then(ClientCommandManager.literal("timeConvention")
                        .then(ClientCommandManager.argument("time_convention", StringArgumentType.word())
                                .suggests((context, builder) -> {
                                    // Only suggestions: word() accepts any word, and SetConvention
                                    // treats anything other than 12hr as 24-hour.
                                    builder.suggest("12hr");
                                    builder.suggest("24hr");
                                    return builder.buildFuture();
                                })
                                .executes(ModCommands::SetConvention)
                        )
                )
                .then(ClientCommandManager.literal("position")
                        .then(ClientCommandManager.argument("position", StringArgumentType.word())
                                .suggests((context, builder) -> {
                                    // Suggestions come from the enum names through ToCamel, so
                                    // SetPosition's ToUnderscoreUpper turns each one back into a
                                    // valid constant name.
                                    for (ClientConfig.Positions position : ClientConfig.Positions.values()) {
                                        builder.suggest(ToCamel(position.name()));
                                    }
                                    return builder.buildFuture();
                                })
                                .executes(ModCommands::SetPosition)
                        )
                )
                .then(ClientCommandManager.literal("paddings")
                        .then(ClientCommandManager.literal("x")
                                .then(ClientCommandManager.literal("set")
                                        .then(ClientCommandManager.argument("padding_x.set", IntegerArgumentType.integer(0, 100)).executes(ModCommands::SetPaddingX))
                                )
                                .then(ClientCommandManager.literal("query").executes(ModCommands::GetPaddingX))
                                .then(ClientCommandManager.literal("add")
                                        .then(ClientCommandManager.argument("padding_x.add", IntegerArgumentType.integer()).executes(ModCommands::AddPaddingX))
                                )
                        )
                        .then(ClientCommandManager.literal("y")
                                .then(ClientCommandManager.literal("set")
                                        .then(ClientCommandManager.argument("padding_y.set", IntegerArgumentType.integer(0, 100)).executes(ModCommands::SetPaddingY))
                                )
                                .then(ClientCommandManager.literal("query").executes(ModCommands::GetPaddingY))
                                .then(ClientCommandManager.literal("add")
                                        .then(ClientCommandManager.argument("padding_y.add", IntegerArgumentType.integer()).executes(ModCommands::AddPaddingY))
                                )
                        )
                )
        );
    }

    /**
     * Single save point, called only after a setting has actually been written.
     */
    private static void OnUpdate() {
        ShowMeTheTimeClient.CONFIG.Save();
    }

    /**
     * Saves and reports even when the value is unchanged; returning 1 tells Brigadier the command
     * succeeded.
     */
    private static int Enable(final CommandContext<FabricClientCommandSource> context) {
        ShowMeTheTimeClient.CONFIG.turnOn =  BoolArgumentType.getBool(context, "enabled");

        Feedback(context, ENABLE + ShowMeTheTimeClient.CONFIG.turnOn);

        OnUpdate();

        return 1;
    }

    private static int GetScale(final CommandContext<FabricClientCommandSource> context) {
        Feedback(context, SCALE + "get", ShowMeTheTimeClient.CONFIG.scale);

        return 1;
    }

    /**
     * No clamp is needed because the argument type already limits the value to 0 through 5.
     */
    private static int SetScale(final CommandContext<FabricClientCommandSource> context) {
        ShowMeTheTimeClient.CONFIG.scale = FloatArgumentType.getFloat(context, "scale.set");

        Feedback(context, SCALE + "set", ShowMeTheTimeClient.CONFIG.scale);

        OnUpdate();

        return 1;
    }

    /**
     * Limits the change so the result stays within 0 to 5 and reports the amount actually applied.
     * Example: scale 4.5 plus 2 becomes plus 0.5, reported as add 0.5, giving 5.0; scale 1.0 plus
     * -3 becomes -1.0, reported as subtract 1.0, giving 0. A zero argument sends no feedback and
     * does not save.
     */
    private static int AddScale(final CommandContext<FabricClientCommandSource> context) {
        final var current = ShowMeTheTimeClient.CONFIG.scale;
        float add = FloatArgumentType.getFloat(context, "scale.add");

        if (add != 0) {
            if (add > 0) {
                add = Math.min(add, 5.0F - current);
                Feedback(context, SCALE + "add", add);
            } else {
                add = Math.max(add, -current);
                Feedback(context, SCALE + "subtract", Math.abs(add));
            }

            // The clamp holds the stored value to 0 through 5 whatever the sum.
            ShowMeTheTimeClient.CONFIG.scale = Math.clamp(current + add, 0.0F, 5.0F);

            OnUpdate();
        }

        return 1;
    }

    /**
     * Exact, case-sensitive match: "12HR" or any other word selects TWENTY_FOUR.
     */
    private static int SetConvention(final CommandContext<FabricClientCommandSource> context) {
        final var string = StringArgumentType.getString(context, "time_convention");
        ShowMeTheTimeClient.CONFIG.convention = string.equals("12hr") ? ClientConfig.TimeConvention.TWELVE : ClientConfig.TimeConvention.TWENTY_FOUR;

        Feedback(context, CONVENTION, GetConventionTranslation(ShowMeTheTimeClient.CONFIG.convention));

        OnUpdate();

        return 1;
    }

    /**
     * Key is the prefix plus the constant name, e.g. TWELVE gives
     * show-me-the-time.time_convention.TWELVE.
     */
    private static class_2561 GetConventionTranslation(final ClientConfig.TimeConvention convention) {
        return class_2561.method_43471("show-me-the-time.time_convention." + convention.name());
    }

    /**
     * valueOf throws IllegalArgumentException when the converted word matches no constant, so the
     * handler stops before saving. Example: abcDef becomes ABC_DEF.
     */
    private static int SetPosition(final CommandContext<FabricClientCommandSource> context) {
        String string = StringArgumentType.getString(context, "position");
        string = ToUnderscoreUpper(string);
        ShowMeTheTimeClient.CONFIG.position = ClientConfig.Positions.valueOf(string);

        Feedback(context, POSITION, GetPositionTranslation(ShowMeTheTimeClient.CONFIG.position));

        OnUpdate();

        return 1;
    }

    private static class_2561 GetPositionTranslation(final ClientConfig.Positions position) {
        return class_2561.method_43471("show-me-the-time.position." + position.name());
    }

    /**
     * Feedback reports the argument x rather than the clamped value; they match because the
     * argument is already limited to 0 through 100.
     */
    private static int SetPaddingX(final CommandContext<FabricClientCommandSource> context) {
        final var x = IntegerArgumentType.getInteger(context, "padding_x.set");
        ShowMeTheTimeClient.CONFIG.paddingX = Math.clamp(x, 0, 100);

        Feedback(context, PADDING_X + "set", x);

        OnUpdate();

        return 1;
    }

    private static int SetPaddingY(final CommandContext<FabricClientCommandSource> context) {
        final var y = IntegerArgumentType.getInteger(context, "padding_y.set");
        ShowMeTheTimeClient.CONFIG.paddingY = Math.clamp(y, 0, 100);

        Feedback(context, PADDING_Y + "set", y);

        OnUpdate();

        return 1;
    }

    /**
     * Same limiting as AddScale with bounds 0 to 100. Example: padding 95 plus 10 becomes plus 5,
     * giving 100; padding 3 plus -10 becomes -3, reported as subtract 3, giving 0. Zero does
     * nothing.
     */
    private static int AddPaddingX(final CommandContext<FabricClientCommandSource> context) {
        final var current = ShowMeTheTimeClient.CONFIG.paddingX;
        int add = IntegerArgumentType.getInteger(context, "padding_x.add");

        if (add != 0) {
            if (add > 0) {
                add = Math.min(add, 100 - current);
                Feedback(context, PADDING_X + "add", add);
            } else {
                add = Math.max(add, -current);
                Feedback(context, PADDING_X + "subtract", Math.abs(add));
            }

            ShowMeTheTimeClient.CONFIG.paddingX = Math.clamp(current + add, 0, 100);

            OnUpdate();
        }

        return 1;
    }

    /**
     * Same rules as AddPaddingX, applied to paddingY.
     */
    private static int AddPaddingY(final CommandContext<FabricClientCommandSource> context) {
        final var current = ShowMeTheTimeClient.CONFIG.paddingY;
        int add = IntegerArgumentType.getInteger(context, "padding_y.add");

        if (add != 0) {
            if (add > 0) {
                add = Math.min(add, 100 - current);
                Feedback(context, PADDING_Y + "add", add);
            } else {
                add = Math.max(add, -current);
                Feedback(context, PADDING_Y + "subtract", Math.abs(add));
            }

            ShowMeTheTimeClient.CONFIG.paddingY = Math.clamp(current + add, 0, 100);

            OnUpdate();
        }

        return 1;
    }

    /**
     * Read-only queries: they report the current value and never call OnUpdate.
     */
    private static int GetPaddingX(final CommandContext<FabricClientCommandSource> context) {
        Feedback(context, PADDING_X + "get", ShowMeTheTimeClient.CONFIG.paddingX);

        return 1;
    }

    private static int GetPaddingY(final CommandContext<FabricClientCommandSource> context) {
        Feedback(context, PADDING_Y + "get", ShowMeTheTimeClient.CONFIG.paddingY);

        return 1;
    }

    /**
     * Builds a message from the key with args as its arguments and sends it to the command's
     * source.
     */
    private static void Feedback(final CommandContext<FabricClientCommandSource> context, final String key, final Object... args) {
        context.getSource().sendFeedback(class_2561.method_43469(key, args));
    }

    /**
     * Upper-cases each character and puts an underscore before every character that was already
     * upper case. Example: abcDef gives ABC_DEF; a leading capital gives a leading underscore, so
     * Abc gives _ABC.
     */
    private static String ToUnderscoreUpper(String camel) {
        final var sb = new StringBuilder();
        for (int i = 0; i < camel.length(); i++) {
            char c = camel.charAt(i);
            if (Character.isUpperCase(c)) {
                sb.append('_');
            } else {
                c = Character.toUpperCase(c);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Drops every underscore, upper-cases the character after one and lower-cases all others.
     * Example: ABC_DEF gives abcDef; repeated underscores act as one, and a trailing underscore
     * disappears.
     */
    private static String ToCamel(String underscoreUpper) {
        final var sb = new StringBuilder();
        boolean upper = false;
        for (int i = 0; i < underscoreUpper.length(); i++) {
            char c = underscoreUpper.charAt(i);
            if (c == '_') {
                upper = true;
            } else {
                if (upper) {
                    sb.append(Character.toUpperCase(c));
                    upper = false;
                } else {
                    sb.append(Character.toLowerCase(c));
                }
            }
        }
        return sb.toString();
    }
}
