/*
 * Drives the mod through the stubbed loader and event bus. The mod is built once against a
 * temporary config folder. Before each test an empty config is written and loaded, so every
 * setting is at its default. Each case posts one entity tick event and compares the entity's
 * position and angles, as text, with the expected wrap.
 */
package org.obnozo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ObnoZoModTest {
    static final Level OVERWORLD = new ServerLevel(Level.OVERWORLD);

    @TempDir
    static Path folder;
    static ModContainer container;

    @BeforeAll
    static void loadMod() {
        // The container reads modid-server.toml from this folder, so settings() only reaches the
        // mod if ObnoZoMod.MODID is planet.
        container = new ModContainer(ObnoZoMod.MODID, folder);
        new ObnoZoMod(BusBuilder.builder().build(), container);
    }

    @BeforeEach
    void settings() throws Exception {
        settings("");
    }

    static void settings(String toml) throws Exception {
        // Each call replaces the whole file, and any key not named returns to its default when the
        // spec corrects the loaded file.
        Files.writeString(folder.resolve("planet-server.toml"), toml);
        container.loadConfigs();
    }

    // Ticks the entity once; gives its x, z and yaw.
    static String tick(Entity entity) {
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        return entity.getX() + " " + entity.getZ() + " " + entity.getYRot();
    }

    static String tick(double x, double z) {
        return tick(new Entity(OVERWORLD, x, 64, z));
    }

    @Test
    void loadedModWrapsWestToEast() {
        // Default borders here are west -500 and east 200: x -510 is 10 past west, so it lands 10
        // inside east, at 190.
        assertEquals("190.0 0.0 -90.0", tick(-510, 0));
    }

    @Test
    void settingsMoveBordersAndYaw() throws Exception {
        settings("westX = -100\neastX = 100\nyawWestToEast = 200\nyawNorthToSouth = 10");
        // Yaw 200 wraps to -160, and x -110 is 10 past the new west border of -100, so it lands at
        // 90.
        assertEquals("90.0 0.0 -160.0", tick(-110, 0));
        // A point exactly on a border stays put.
        assertEquals("100.0 -30000.0 0.0", tick(100, -30000));
    }

    @Test
    void wrapsEastToWest() {
        assertEquals("-499.0 0.0 90.0", tick(201, 0));
    }

    @Test
    void wrapsNorthAndSouth() {
        assertEquals("0.0 24999.0 0.0", tick(0, -30001));
        assertEquals("0.0 -29999.0 -180.0", tick(0, 25001));
    }

    @Test
    void cornerTakesYawOfLargerOvershootAndXOnTie() {
        assertEquals("190.0 24995.0 -90.0", tick(-510, -30005));
        assertEquals("195.0 24990.0 0.0", tick(-505, -30010));
        assertEquals("195.0 24995.0 -90.0", tick(-505, -30005));
    }

    @Test
    void bordersOvershootYAndPitch() {
        assertEquals("-500.0 25000.0 0.0", tick(-500, 25000));
        // -1910 overshoots by 1410, which is 10 modulo the 700-wide span, so it lands at 190.
        assertEquals("190.0 0.0 -90.0", tick(-1910, 0));
        Entity entity = new Entity(OVERWORLD, -510, 70, 0);
        entity.xRot = 30;
        tick(entity);
        assertEquals("70.0 30.0", entity.getY() + " " + entity.getXRot());
    }

    @Test
    void leavesAloneWhatMustNotMove() throws Exception {
        Entity nether = new Entity(new ServerLevel(Level.NETHER), -510, 64, 0);
        List<Entity> entities = List.of(nether, new Entity(new Level(Level.OVERWORLD), -510, 64, 0),
                new Entity(OVERWORLD, -510, 64, 0), new Entity(OVERWORLD, -510, 64, 0), new Entity(OVERWORLD, -510, 64, 0));
        entities.get(2).passenger = true;
        entities.get(3).alive = false;
        entities.get(4).removed = true;
        for (Entity entity : entities) {
            assertEquals("-510.0 0.0 0.0", tick(entity));
        }
        // Equal west and east, or equal north and south, leave no span, and the test expects no
        // move.
        for (String toml : List.of("enabled = false", "westX = 200", "northZ = 25000")) {
            settings(toml);
            assertEquals("-510.0 0.0 0.0", tick(-510, 0));
        }
        settings("onlyOverworld = false");
        assertEquals("190.0 0.0 -90.0", tick(nether));
    }
}
