/*
 * Registers ObnoZoConfig.SPEC as a server config and adds the entity post-tick handler to the
 * NeoForge game bus when the mod is constructed.
 */
package org.obnozo;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

@Mod(ObnoZoMod.MODID)
public class ObnoZoMod {
    public static final String MODID = "planet";

    public ObnoZoMod(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.SERVER, ObnoZoConfig.SPEC);
        NeoForge.EVENT_BUS.addListener(ObnoZoEvents::onEntityTick);
    }
}
