/*
 * Loads the configuration, then registers the bed, display, alert and command handlers when the
 * client starts.
 */
package com.prinolin.sleeptimer;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;

public class SleepTimerClient implements ClientModInitializer {
    /**
     * Null until onInitializeClient assigns it; the handlers read it only inside their callbacks,
     * after that assignment.
     */
    public static ModConfig CONFIG;
    
    @Override
    public void onInitializeClient() {
        AutoConfig.register(ModConfig.class, GsonConfigSerializer::new);
        CONFIG = AutoConfig.getConfigHolder(ModConfig.class).getConfig();
        
        BedClickHandler.register();
        TimeDisplay.register();
        TimeAlerts.register();
        ConfigCommand.register();
    }
}
