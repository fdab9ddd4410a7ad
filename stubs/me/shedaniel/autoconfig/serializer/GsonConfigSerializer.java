// Small working replacement for AutoConfig's Gson serializer: config/<name>.json.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        // Relative to the working directory; AutoConfig uses Fabric's config directory.
        this.path = Path.of("config", definition.name() + ".json");
        this.configClass = configClass;
    }

    public void serialize(T config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
        } catch (IOException e) {
            // AutoConfig throws its SerializationException instead.
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the file, or writes the defaults there when it is missing. */
    public T deserialize() {
        try {
            boolean missing = Files.notExists(path);
            T config = GSON.fromJson(missing ? "{}" : Files.readString(path), configClass);
            if (missing) serialize(config);
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
