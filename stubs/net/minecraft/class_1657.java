// Stand-in for the game's player, printing what it is shown.
package net.minecraft;

public class class_1657 {
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("[sound] " + sound.id() + " " + volume + " " + pitch);
    }
}
