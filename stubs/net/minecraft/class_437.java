// Stand-in for the game's screen.
package net.minecraft;

public class class_437 {
    protected final class_2561 title;

    public class_437(class_2561 title) {
        this.title = title;
    }

    /** Stands in for editing an option on the screen. */
    public void set(String option, String value) throws Exception {
    }

    @Override
    public String toString() {
        return title.getString();
    }
}
