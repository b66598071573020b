// Stand-in for the dedicated server: loads the mod and its config, then ticks each entity given once.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import org.obnozo.ObnoZoMod;

public class Main {
    public static void main(String[] args) throws IOException {
        ModContainer container = new ModContainer(ObnoZoMod.MODID, Path.of(args[0], "serverconfig"));
        new ObnoZoMod(BusBuilder.builder().build(), container);
        container.loadConfigs();

        List<String> names = List.of("overworld", "the_nether", "client");
        List<Level> levels = List.of(new ServerLevel(Level.OVERWORLD), new ServerLevel(Level.NETHER), new Level(Level.OVERWORLD));
        // Unlike Minecraft's server Main, arguments after the world folder are entities, each
        // given as level name, x, y, z and optional passenger, dead or removed flags.
        for (int i = 1; i < args.length; i++) {
            List<String> given = List.of(args[i].split(","));
            Entity entity = new Entity(levels.get(names.indexOf(given.get(0))), Double.parseDouble(given.get(1)),
                    Double.parseDouble(given.get(2)), Double.parseDouble(given.get(3)));
            entity.passenger = given.contains("passenger");
            entity.alive = !given.contains("dead");
            entity.removed = given.contains("removed");

            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            System.out.printf("%s -> %s %s %s %s %s%n", args[i], names.get(levels.indexOf(entity.level())),
                    entity.x, entity.y, entity.z, entity.yRot);
        }
    }
}
