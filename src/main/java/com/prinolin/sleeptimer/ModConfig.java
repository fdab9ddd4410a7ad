/*
 * Holds the settings as public fields grouped into three AutoConfig categories; SleepTimerClient
 * registers the class with a Gson serializer, and the other handlers read the fields directly each
 * time their events fire.
 */
package com.prinolin.sleeptimer;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "sleeptimer")
public class ModConfig implements ConfigData {
    
    // Categoría: Alertas
    @ConfigEntry.Category("alertas")
    @ConfigEntry.Gui.Tooltip
    public boolean alertaAnochecer = true;
    
    @ConfigEntry.Category("alertas")
    @ConfigEntry.Gui.Tooltip
    public boolean alertaAmanecer = true;
    
    /**
     * Only takes effect for alerts whose own switch is on, since TimeAlerts checks it inside those
     * branches.
     */
    @ConfigEntry.Category("alertas")
    @ConfigEntry.Gui.Tooltip
    public boolean sonidosAlertas = true;
    
    // Categoría: Visualización
    @ConfigEntry.Category("visualizacion")
    @ConfigEntry.Gui.Tooltip
    public boolean mostrarFaseLunar = true;
    
    @ConfigEntry.Category("visualizacion")
    @ConfigEntry.Gui.Tooltip
    public boolean mostrarInfoLluvia = true;
    
    @ConfigEntry.Category("visualizacion")
    @ConfigEntry.Gui.Tooltip
    public boolean mensajeCama = true;
    
    // Categoría: Mensajes
    @ConfigEntry.Category("mensajes")
    @ConfigEntry.Gui.Tooltip
    public String mensajeCamaTexto = "§e⏰ Puedes dormir en %s";
    
    /**
     * Shown as-is; the one-minute wording matches TimeAlerts firing at tick 11342, which is 1200
     * ticks, or 60 seconds, before 12542.
     */
    @ConfigEntry.Category("mensajes")
    @ConfigEntry.Gui.Tooltip
    public String mensajeAnochecer = "§6⚠ ¡Anochece en 1 minuto! Busca refugio";
    
    @ConfigEntry.Category("mensajes")
    @ConfigEntry.Gui.Tooltip
    public String mensajeAmanecer = "§a☀ ¡Ha amanecido! Es seguro salir";
}
