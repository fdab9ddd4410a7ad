/*
 * Registers the client-side command /sleeptimer config, which opens the AutoConfig screen for
 * ModConfig.
 */
package com.prinolin.sleeptimer;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

public class ConfigCommand {
    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("sleeptimer")
                .then(ClientCommandManager.literal("config")
                    .executes(context -> {
                        // Abrir la pantalla de configuración en el hilo del cliente
                        context.getSource().getClient().method_18858(() -> {
                            // The screen is built from the supplier inside the scheduled task,
                            // with the client's field_1755 at that moment passed as its parent.
                            context.getSource().getClient().method_1507(
                                AutoConfig.getConfigScreen(ModConfig.class, 
                                    context.getSource().getClient().field_1755)
                                    .get()
                            );
                        });
                        // Brigadier takes the returned 1 as a success count; the screen opens
                        // later, once the scheduled task runs.
                        return 1;
                    })
                )
            );
        });
    }
}
