// Stand-in for the game's key binding.
package net.minecraft;

public class class_304 {
    public final int code;
    public int presses;

    /**
     * Name and category are ignored.
     */
    public class_304(String name, int code, String category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
