// Stand-in for the game's client.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static class_310 instance;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public class_1937 field_1687;
    public class_1657 field_1724;
    public class_437 field_1755;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // Only prints the screen; the game also initializes it.
        if (screen != null) System.out.println("[screen] " + screen);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_18858(Runnable task) {
        execute(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
