// Stand-in for NeoForge's ModContainer: loads the server config as the server starts.
package net.neoforged.fml;

import java.io.IOException;
import java.nio.file.Path;

import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
    private final Path configFile;
    private IConfigSpec spec;

    public ModContainer(String modId, Path configFolder) {
        this.configFile = configFolder.resolve(modId + "-server.toml");
    }

    /**
     * Ignores the type and keeps only the last spec, whereas NeoForge registers each one.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
        this.spec = spec;
    }

    public void loadConfigs() throws IOException {
        spec.load(configFile);
    }
}
