// Stand-in for the game's text.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public static class_2561 method_43471(String key) {
        return method_43469(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        String text = LANGUAGE.getOrDefault(key, key);
        // String.format here; the game's translations accept only %s and %n$s placeholders.
        return new class_2561(args.length == 0 ? text : String.format(text, args));
    }

    public String getString() {
        return string;
    }
}
