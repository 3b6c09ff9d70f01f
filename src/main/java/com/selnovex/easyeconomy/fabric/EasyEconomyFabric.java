/*
 * Connects the shared EasyEconomy logic to Fabric: on initialization it passes in the mod's
 * version string, or "unknown" if the mod container is not found, then routes server start and
 * stop, command registration, and player join and leave events to the matching EasyEconomy calls.
 */
package com.selnovex.easyeconomy.fabric;

import com.selnovex.easyeconomy.EasyEconomy;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;

public class EasyEconomyFabric implements ModInitializer {
	@Override
	public void onInitialize() {
		FabricLoader loader = FabricLoader.getInstance();
		EasyEconomy.init(loader.getModContainer("easyeconomy")
				.map(mod -> mod.getMetadata().getVersion().getFriendlyString())
				.orElse("unknown"));

		ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			EasyEconomy.onServerStarted(server);
			// The flag is read after onServerStarted runs, so the balance placeholder is
			// registered only when that call has left EasyEconomyInitialized true.
			if (EasyEconomy.EasyEconomyInitialized) {
				BalancePlaceholder.register();
			}
		});

		// Register the mod's commands
		CommandRegistrationCallback.EVENT.register((dispatcher, commandBuildContext, commandSelection) ->
				EasyEconomy.registerCommands(dispatcher)
		);

		// Player join event
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
				EasyEconomy.onPlayerJoin(handler.getPlayer())
		);

		// Player leave event
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
				EasyEconomy.onPlayerLeave(handler.getPlayer())
		);

		// Server stopped
		ServerLifecycleEvents.SERVER_STOPPED.register(server ->
				EasyEconomy.onServerStopped()
		);
	}
}
