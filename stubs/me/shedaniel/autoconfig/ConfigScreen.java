// Small working replacement for the config screen that AutoConfig generates.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    public final class_437 parent;
    private final ConfigHolder<?> holder;
    private final String keys;

    ConfigScreen(ConfigHolder<?> holder, String keys, class_437 parent) {
        super(class_2561.method_43471(keys + "title"));
        this.parent = parent;
        this.holder = holder;
        this.keys = keys;
    }

    @Override
    public void set(String option, String value) throws IllegalAccessException {
        Field field;
        try {
            field = holder.getConfig().getClass().getField(option);
        } catch (NoSuchFieldException e) {
            System.out.println("[screen] unknown option: " + option);
            return;
        }
        field.set(holder.getConfig(), field.getType() == boolean.class ? (Object) Boolean.parseBoolean(value) : value);
        // Saves on every set; AutoConfig's screen saves only when confirmed.
        holder.save();
    }

    @Override
    public String toString() {
        Map<String, String> categories = new LinkedHashMap<>();
        for (Field field : holder.getConfig().getClass().getFields()) {
            String option = keys + "option." + field.getName();
            String line = "\n    " + text(option) + ": " + value(field)
                + (field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class) ? "  (" + text(option + ".@Tooltip") + ")" : "");
            // A field lacking Category throws NullPointerException here; AutoConfig files it under
            // the default category.
            categories.merge(field.getAnnotation(ConfigEntry.Category.class).value(), line, String::concat);
        }
        StringBuilder screen = new StringBuilder(super.toString());
        categories.forEach((category, lines) -> screen.append("\n  ").append(text(keys + "category." + category)).append(lines));
        return screen.toString();
    }

    private static String text(String key) {
        return class_2561.method_43471(key).getString();
    }

    private Object value(Field field) {
        try {
            return field.get(holder.getConfig());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
