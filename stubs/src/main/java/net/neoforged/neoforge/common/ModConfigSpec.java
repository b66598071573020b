// Stand-in for NeoForge's ModConfigSpec, on night-config's ConfigSpec and CommentedFileConfig.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final CommentedConfig values = CommentedConfig.inMemory();

    @Override
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build()) {
            config.load();
            spec.correct(config);
            config.putAllComments(values);
            config.save();
            // 270 is read as an Integer; a double setting still gets a Double.
            values.entrySet().forEach(entry -> entry.setValue(entry.getValue() instanceof Double
                    ? config.<Number>get(entry.getKey()).doubleValue() : config.get(entry.getKey())));
        }
    }

    public static class Builder {
        private final ModConfigSpec built = new ModConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            // The comment stays set for every later key until it is replaced, whereas NeoForge's
            // Builder clears it after each define.
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            built.spec.define(key, defaultValue);
            return record(key, defaultValue, new BooleanValue());
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            built.spec.defineInRange(key, defaultValue, min, max);
            return record(key, defaultValue, new IntValue());
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            built.spec.defineInRange(key, defaultValue, min, max);
            return record(key, defaultValue, new DoubleValue());
        }

        private <V extends ConfigValue<?>> V record(String key, Object defaultValue, V value) {
            built.values.set(key, defaultValue);
            built.values.setComment(key, comment);
            value.values = built.values;
            value.key = key;
            return value;
        }

        public ModConfigSpec build() {
            return built;
        }
    }

    public static class ConfigValue<T> {
        CommentedConfig values;
        String key;

        /**
         * Gives the default before any load, whereas NeoForge's ConfigValue.get throws until its
         * config is loaded.
         */
        public T get() {
            return values.get(key);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
