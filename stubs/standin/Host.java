// Stand-in host: does the game's and Fabric Loader's part for this mod, and no more. No renderer, no real game.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7157;

/**
 * Loads the mod in a class loader of its own, creates the entrypoint classes its fabric.mod.json
 * lists, and registers its client commands. It then reads input lines as commands, suggestion
 * requests, clock changes and HUD frames, and prints what each one gives.
 */
public final class Host {
    // Arguments: the game directory (default "run"), then "datagen" for a data generation run
    public static void main(final String[] args) throws Exception {
        final var input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        Run(Path.of(args.length > 0 ? args[0] : "run"), args.length > 1 && args[1].equals("datagen"), input, System.out);
    }

    /**
     * Loads the mod and these stand-ins in a class loader of their own, as the game's loader does,
     * so every run starts afresh, then plays the input lines.
     */
    public static void Run(final Path gameDir, final boolean datagen, final BufferedReader input, final PrintStream output) throws Exception {
        final var classes = new URL[] {Host.class.getProtectionDomain().getCodeSource().getLocation()};
        try (var loader = new URLClassLoader(classes, Host.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(final String name, final boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    final var loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try {
                        return findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        }) {
            loader.loadClass(Host.class.getName()).getMethod("Start", Path.class, boolean.class, BufferedReader.class, PrintStream.class)
                    .invoke(null, gameDir, datagen, input, output);
        }
    }

    public static void Start(final Path gameDir, final boolean datagen, final BufferedReader input, final PrintStream output) throws Exception {
        new FabricLoader(gameDir);
        final var mod = Read(Host.class.getResource("/fabric.mod.json"));
        final var language = Host.class.getResource("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        if (language != null) {
            for (final var entry : Read(language).entrySet()) {
                class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        final var entrypoints = mod.getAsJsonObject("entrypoints");
        if (datagen) {
            // Only the fabric-datagen entrypoints run here, whereas in a Fabric API data
            // generation run the game also starts the mod's main entrypoints first.
            for (final var entrypoint : Create(entrypoints, "fabric-datagen", DataGeneratorEntrypoint.class)) {
                entrypoint.onInitializeDataGenerator(new FabricDataGenerator());
            }
            return;
        }
        Create(entrypoints, "main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        Create(entrypoints, "client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        final var dispatcher = new CommandDispatcher<FabricClientCommandSource>();
        for (final var listener : ClientCommandRegistrationCallback.EVENT.listeners) {
            listener.register(dispatcher, new class_7157());
        }

        final FabricClientCommandSource source = message -> output.println(message.getString());
        final var client = class_310.method_1551();
        for (var line = input.readLine(); line != null; line = input.readLine()) {
            final var words = line.split(" ");
            try {
                if (line.startsWith("/")) {
                    dispatcher.execute(line.substring(1), source);
                } else if (line.startsWith("suggest /")) {
                    final var suggestions = dispatcher.getCompletionSuggestions(line.substring("suggest /".length()), source);
                    output.println("suggestions: " + String.join(" ", suggestions.list()));
                } else if (words[0].equals("time")) {
                    client.field_1687 = new class_310.World(Long.parseLong(words[1]));
                } else if (words[0].equals("frame")) {
                    final var context = new class_332(output, Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    for (final var element : HudElementRegistry.ELEMENTS) {
                        element.render(context, new HudElement.TickCounter());
                    }
                    output.println("end of frame");
                } else if (!line.isBlank()) {
                    throw new IllegalArgumentException("unknown input: " + line);
                }
            } catch (Exception e) {
                output.println("error: " + e.getMessage());
            }
        }
    }

    private static JsonObject Read(final URL url) throws IOException {
        try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // Creates each class that fabric.mod.json names under the key, in order
    private static <T> List<T> Create(final JsonObject entrypoints, final String key, final Class<T> type) throws ReflectiveOperationException {
        final var created = new ArrayList<T>();
        // A key the mod does not list makes getAsJsonArray give null, so this loop throws, where
        // Fabric Loader treats a missing key as no entrypoints; entries here must also be plain
        // class names, not the object or Class::member forms that Fabric Loader accepts.
        for (final var name : entrypoints.getAsJsonArray(key)) {
            created.add(Class.forName(name.getAsString()).asSubclass(type).getConstructor().newInstance());
        }
        return created;
    }
}
