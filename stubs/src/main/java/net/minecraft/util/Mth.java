// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    // Brings an angle into [-180, 180).
    public static float wrapDegrees(float degrees) {
        return (degrees % 360.0F + 540.0F) % 360.0F - 180.0F;
    }
}
