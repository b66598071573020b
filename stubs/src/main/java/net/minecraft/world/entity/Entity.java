// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class Entity {
    public Level level;
    public double x, y, z;
    public float yRot, xRot;
    public boolean alive = true, removed, passenger;

    public Entity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level level() {
        return level;
    }

    /**
     * Reads its own flag, so a removed entity can still be alive here, whereas Minecraft's
     * Entity.isAlive is just !isRemoved().
     */
    public boolean isAlive() {
        return alive;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isPassenger() {
        return passenger;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<?> relative, float yRot, float xRot) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
        return true;
    }
}
