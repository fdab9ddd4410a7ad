/*
 * Shows a delayed countdown message when a bed is used during the day. A Fabric block-use callback
 * filters for bed blocks with the mensajeCama option on, skips the night window in which sleeping
 * is allowed, converts the ticks left until tick 12542 into minutes and seconds, and fills them
 * into the configured text. A background thread waits two seconds and then posts the message to
 * the client's executor.
 */
package com.prinolin.sleeptimer;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2244;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;

public class BedClickHandler {
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Only continues when world.method_8608() is true; every path, including the one that
            // schedules a message, returns class_1269.field_5811, so the handler never changes the
            // callback's result.
            if (!world.method_8608()) return class_1269.field_5811;
            
            class_2680 blockState = world.method_8320(hitResult.method_17777());
            if (!(blockState.method_26204() instanceof class_2244)) return class_1269.field_5811;
            
            if (!SleepTimerClient.CONFIG.mensajeCama) return class_1269.field_5811;
            
            long timeOfDay = world.method_8532() % 24000;
            
            // Noche: desde 12542 hasta 23460 (se puede dormir)
            if (timeOfDay >= 12542 && timeOfDay <= 23460) {
                return class_1269.field_5811;
            }
            
            // Día: calcular tiempo restante hasta la noche
            long ticksHastaNoche = 12542 - timeOfDay;
            // Only negative for times from 23461 to 23999, e.g. 23500 gives 12542 - 23500 = -958,
            // plus 24000 = 23042 ticks.
            if (ticksHastaNoche < 0) {
                ticksHastaNoche += 24000;
            }
            
            // 20 ticks per second, truncated: time 6000 leaves 6542 ticks, 327 seconds, shown as
            // 5:27.
            int segundosTotales = (int)(ticksHastaNoche / 20);
            int minutos = segundosTotales / 60;
            int segundos = segundosTotales % 60;
            
            String tiempo = String.format("%d:%02d", minutos, segundos);
            // Every %s in the configured text is replaced, not just the first.
            String textoPersonalizado = SleepTimerClient.CONFIG.mensajeCamaTexto.replace("%s", tiempo);
            class_2561 mensaje = class_2561.method_43470(textoPersonalizado);
            
            // Mostrar mensaje en la barra de acción 2000ms después
            new Thread(() -> {
                try {
                    Thread.sleep(2000);
                    class_310.method_1551().execute(() -> {
                        // The player reference is read again inside the task because it may have
                        // become null during the two-second wait.
                        if (class_310.method_1551().field_1724 != null) {
                            class_310.method_1551().field_1724.method_7353(mensaje, true);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
            
            return class_1269.field_5811;
        });
    }
}
