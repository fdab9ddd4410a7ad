/*
 * Tracks how long the current rain has lasted and, when the H key binding is pressed, prints two
 * chat lines: the in-game clock, day number and countdown to sunset or sunrise, then moon phase
 * and weather. One end-of-tick handler updates the rain counter on every tick a world is loaded
 * and checks the key; mostrarTiempo reads that counter and the ModConfig switches to build the
 * lines from text keys.
 */
package com.prinolin.sleeptimer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.lwjgl.glfw.GLFW;

public class TimeDisplay {
    /**
     * Assigned in register before the tick handler is added, and that handler reads it on every
     * tick.
     */
    private static class_304 teclaH;
    /**
     * Counts ticks, not seconds; reset to 0 only on the tick rain starts and left at its last
     * value after rain stops, so it is only meaningful while it is raining.
     */
    private static long ticksDesdeInicioLluvia = 0;
    private static boolean estabaLloviendo = false;
    
    public static void register() {
        // Registrar tecla para cliente
        teclaH = KeyBindingHelper.registerKeyBinding(new class_304(
            "Ver hora y tiempo", // Nombre de la tecla
            GLFW.GLFW_KEY_H, // Tecla H
            "SleepTimer" // Categoría
        ));
        
        // Detectar cuando presionas la tecla
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Actualizar contador de lluvia
            if (client.field_1687 != null) {
                boolean lloviendoAhora = client.field_1687.method_8419();
                
                if (lloviendoAhora && !estabaLloviendo) {
                    // Comenzó a llover
                    ticksDesdeInicioLluvia = 0;
                    estabaLloviendo = true;
                } else if (!lloviendoAhora && estabaLloviendo) {
                    // Dejó de llover
                    estabaLloviendo = false;
                } else if (lloviendoAhora) {
                    // Sigue lloviendo
                    ticksDesdeInicioLluvia++;
                }
            }
            
            // Checked once per tick after the rain update, outside the world null check;
            // mostrarTiempo does its own null checks.
            if (teclaH.method_1436()) {
                mostrarTiempo(client);
            }
        });
    }
    
    private static void mostrarTiempo(class_310 client) {
        if (client.field_1687 == null || client.field_1724 == null) return;
        
        long tiempoTotal = client.field_1687.method_8532();
        long tiempoDelDia = tiempoTotal % 24000;
        // Plus one so the first day, with time below 24000, shows as day 1.
        long diaActual = (tiempoTotal / 24000) + 1;
        
        // Convertir ticks a hora del juego (formato 24h)
        int horaMinecraft = (int)((tiempoDelDia / 1000 + 6) % 24);
        // Each 1000 ticks is one hour starting at 06:00: time 6500 gives hour (6 + 6) % 24 = 12
        // and minute 500 * 60 / 1000 = 30, so 12:30; time 18000 wraps to 00:00.
        int minutosMinecraft = (int)(((tiempoDelDia % 1000) * 60) / 1000);
        String horaTexto = String.format("%02d:%02d", horaMinecraft, minutosMinecraft);
        
        // Calcular tiempo hasta el próximo atardecer o amanecer
        String tiempoRestante;
        String iconoHora;
        
        // 12542 is the same boundary BedClickHandler uses for the start of the sleepable night.
        if (tiempoDelDia < 12542) {
            // Hasta el atardecer (12542)
            long ticksHastaNoche = 12542 - tiempoDelDia;
            int segundos = (int)(ticksHastaNoche / 20);
            int min = segundos / 60;
            int seg = segundos % 60;
            String tiempo = String.format("%d:%02d", min, seg);
            tiempoRestante = class_2561.method_43469("sleeptimer.time.sunset", tiempo).getString();
            iconoHora = "§e☀";
        } else {
            // Hasta el amanecer (24000 o 0)
            long ticksHastaDia = 24000 - tiempoDelDia;
            // At time 20000 this leaves 4000 ticks, 200 seconds, shown as 3:20.
            int segundos = (int)(ticksHastaDia / 20);
            int min = segundos / 60;
            int seg = segundos % 60;
            String tiempo = String.format("%d:%02d", min, seg);
            tiempoRestante = class_2561.method_43469("sleeptimer.time.sunrise", tiempo).getString();
            iconoHora = "§b🌙";
        }
        
        // Primera línea: HORA DEL DÍA | DÍA | TIEMPO HASTA ATARDECER/AMANECER
        String diaTexto = class_2561.method_43469("sleeptimer.time.day", diaActual).getString();
        String linea1 = String.format("%s %s §7| §f%s §7| §f%s", 
            iconoHora,
            horaTexto,
            diaTexto,
            tiempoRestante);
        
        // Segunda línea: Fase lunar | Clima
        StringBuilder linea2 = new StringBuilder();
        
        // Fase lunar (ciclo de 8 días)
        if (SleepTimerClient.CONFIG.mostrarFaseLunar) {
            // The game counts moon phases from day 0, so the first night (index 0) is a full moon.
            int faseLunar = (int)((tiempoTotal / 24000) % 8);
            // Indexed in step with iconosFases by the phase number 0 to 7; both arrays must keep
            // the same order and eight entries.
            String[] fasesKeys = {
                "sleeptimer.moon.full",
                "sleeptimer.moon.waning_gibbous",
                "sleeptimer.moon.last_quarter",
                "sleeptimer.moon.waning_crescent",
                "sleeptimer.moon.new",
                "sleeptimer.moon.waxing_crescent",
                "sleeptimer.moon.first_quarter",
                "sleeptimer.moon.waxing_gibbous"
            };
            String[] iconosFases = {"🌕", "🌖", "🌗", "🌘", "🌑", "🌒", "🌓", "🌔"};
            
            String faseTexto = class_2561.method_43471(fasesKeys[faseLunar]).getString();
            linea2.append("§f").append(iconosFases[faseLunar]).append(" ").append(faseTexto);
        }
        
        // Información de lluvia
        if (SleepTimerClient.CONFIG.mostrarInfoLluvia) {
            // The separator is added only when the moon phase was appended first.
            if (linea2.length() > 0) {
                linea2.append(" §7| ");
            }
            
            if (client.field_1687.method_8419()) {
                // Uses the tick counter kept by the tick handler; 2450 ticks give 122 seconds,
                // shown as 2:02.
                int segundosLluvia = (int)(ticksDesdeInicioLluvia / 20);
                int minLluvia = segundosLluvia / 60;
                int segLluvia = segundosLluvia % 60;
                String tiempoLluvia = String.format("%d:%02d", minLluvia, segLluvia);
                
                // Checked only inside the rain branch, so thunder is reported only when rain is
                // too.
                if (client.field_1687.method_8546()) {
                    linea2.append(class_2561.method_43469("sleeptimer.weather.thunder", tiempoLluvia).getString());
                } else {
                    linea2.append(class_2561.method_43469("sleeptimer.weather.rain", tiempoLluvia).getString());
                }
            } else {
                linea2.append(class_2561.method_43471("sleeptimer.weather.clear").getString());
            }
        }
        
        // Mostrar las líneas
        client.field_1724.method_7353(class_2561.method_43470(linea1), false);
        // The second line is skipped when both moon phase and rain info are turned off.
        if (linea2.length() > 0) {
            client.field_1724.method_7353(class_2561.method_43470(linea2.toString()), false);
        }
    }
}
