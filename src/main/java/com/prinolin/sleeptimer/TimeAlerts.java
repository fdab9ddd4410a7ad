/*
 * Sends a chat message, with an optional sound, once per in-game day shortly before dusk and just
 * after dawn. An end-of-tick handler derives the day number and time of day from the world time,
 * clears both once-per-day flags whenever the day number changes, and then checks each time window
 * against its flag.
 */
package com.prinolin.sleeptimer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_3417;

public class TimeAlerts {
    private static boolean alertaAnochecerMostrada = false;
    private static boolean alertaAmanecerMostrada = false;
    /**
     * Starts at -1 so the first tick with a world always counts as a new day and clears both
     * flags.
     */
    private static long ultimoDia = -1;
    
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1687 == null || client.field_1724 == null) return;
            
            long tiempoDelDia = client.field_1687.method_8532() % 24000;
            long diaActual = client.field_1687.method_8532() / 24000;
            
            // Resetear alertas al cambiar de día
            if (diaActual != ultimoDia) {
                // Resetting runs before the window checks, so tick 24000, which is day 1 at time
                // 0, is already inside a fresh dawn window.
                alertaAnochecerMostrada = false;
                alertaAmanecerMostrada = false;
                ultimoDia = diaActual;
            }
            
            // Alerta de anochecer (1 minuto antes: tiempo >= 11342)
            // Ventana de unos 3 segundos, hasta 11400
            if (tiempoDelDia >= 11342 && tiempoDelDia < 11400 && !alertaAnochecerMostrada) {
                if (SleepTimerClient.CONFIG.alertaAnochecer) {
                    class_2561 mensaje = class_2561.method_43470(SleepTimerClient.CONFIG.mensajeAnochecer);
                    client.field_1724.method_7353(mensaje, false);
                    if (SleepTimerClient.CONFIG.sonidosAlertas) {
                        client.field_1724.method_5783(class_3417.field_14793.comp_349(), 1.0f, 1.0f);
                    }
                }
                // Set even when the alert is turned off, so switching it on inside the 58-tick
                // window does not fire it until the next day.
                alertaAnochecerMostrada = true;
            }
            
            // Alerta de amanecer (justo al empezar el día)
            if (tiempoDelDia >= 0 && tiempoDelDia < 60 && !alertaAmanecerMostrada) {
                if (SleepTimerClient.CONFIG.alertaAmanecer) {
                    class_2561 mensaje = class_2561.method_43470(SleepTimerClient.CONFIG.mensajeAmanecer);
                    client.field_1724.method_7353(mensaje, false);
                    if (SleepTimerClient.CONFIG.sonidosAlertas) {
                        client.field_1724.method_5783(class_3417.field_14725.comp_349(), 1.0f, 1.2f);
                    }
                }
                alertaAmanecerMostrada = true;
            }
        });
    }
}
