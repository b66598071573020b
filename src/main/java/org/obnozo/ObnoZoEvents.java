/*
 * Wraps entities around a rectangular X/Z region. After each server-side entity tick, an entity
 * past a border is teleported to the matching point on the opposite side, keeping its height and
 * pitch. wrapCoordinate computes each axis, and a configured yaw is chosen for the crossed axis.
 */
package org.obnozo;

import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class ObnoZoEvents {
    private ObnoZoEvents() {
    }

    public static void onEntityTick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();

        // Skips client-side copies and binds the ServerLevel that teleportTo needs.
        if (!(entity.level() instanceof ServerLevel level)) {
            return;
        }

        if (!ObnoZoConfig.ENABLED.get()) {
            return;
        }

        if (!entity.isAlive() || entity.isRemoved()) {
            return;
        }

        if (entity.isPassenger()) {
            return;
        }

        if (ObnoZoConfig.ONLY_OVERWORLD.get() && level.dimension() != Level.OVERWORLD) {
            return;
        }

        int westX = ObnoZoConfig.WEST_X.get();
        int eastX = ObnoZoConfig.EAST_X.get();
        int northZ = ObnoZoConfig.NORTH_Z.get();
        int southZ = ObnoZoConfig.SOUTH_Z.get();

        // Inverted or zero-width borders would give wrapCoordinate a zero or negative range, and a
        // zero modulus yields NaN, so wrapping is disabled instead.
        if (westX >= eastX || northZ >= southZ) {
            return;
        }

        double x = entity.getX();
        double z = entity.getZ();

        boolean crossedWest = x < westX;
        boolean crossedEast = x > eastX;
        boolean crossedNorth = z < northZ;
        boolean crossedSouth = z > southZ;

        boolean crossedX = crossedWest || crossedEast;
        boolean crossedZ = crossedNorth || crossedSouth;

        if (!crossedX && !crossedZ) {
            return;
        }

        double targetX = crossedX ? wrapCoordinate(x, westX, eastX) : x;
        double targetZ = crossedZ ? wrapCoordinate(z, northZ, southZ) : z;

        float yawX = entity.getYRot();
        if (crossedWest) {
            yawX = ObnoZoConfig.YAW_WEST_TO_EAST.get().floatValue();
        } else if (crossedEast) {
            yawX = ObnoZoConfig.YAW_EAST_TO_WEST.get().floatValue();
        }

        float yawZ = entity.getYRot();
        if (crossedNorth) {
            yawZ = ObnoZoConfig.YAW_NORTH_TO_SOUTH.get().floatValue();
        } else if (crossedSouth) {
            yawZ = ObnoZoConfig.YAW_SOUTH_TO_NORTH.get().floatValue();
        }

        float targetYaw;
        if (crossedX && crossedZ) {
            // Both borders crossed: use the yaw of the axis that was overshot further.
            double overflowX = crossedWest ? westX - x : x - eastX;
            double overflowZ = crossedNorth ? northZ - z : z - southZ;
            // Example: 3 blocks past west and 1 past south picks the west-to-east yaw; a tie
            // favours the X axis.
            targetYaw = overflowX >= overflowZ ? yawX : yawZ;
        } else if (crossedX) {
            targetYaw = yawX;
        } else {
            targetYaw = yawZ;
        }

        // Normalizes to [-180, 180), so a configured 270 becomes -90.
        targetYaw = Mth.wrapDegrees(targetYaw);

        entity.teleportTo(
                level,
                targetX,
                entity.getY(),
                targetZ,
                Set.of(),
                targetYaw,
                entity.getXRot()
        );
    }

    // Maps a value outside [min, max] back into the range, wrapping around to the opposite side.
    private static double wrapCoordinate(double value, double min, double max) {
        if (value >= min && value <= max) {
            return value;
        }

        // With westX -500 and eastX 200, x = -510 gives (-10) % 700 = -10, which is corrected to
        // 690, giving 190: ten blocks inside the east border. x = 205 gives 5, giving -495.
        double range = max - min;
        double wrapped = (value - min) % range;

        // Java's % keeps the dividend's sign, so a value below min needs one range added.
        if (wrapped < 0.0) {
            wrapped += range;
        }

        return min + wrapped;
    }
}
