// Stand-in for Fabric Loader's ClientModInitializer: the "client" entrypoint, started after "main".
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
