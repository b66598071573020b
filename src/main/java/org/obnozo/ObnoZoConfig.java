/*
 * Declares the server-side wrapping settings as NeoForge config values, all built once in the
 * static initializer into SPEC. The event handler reads each value through get() on every entity
 * tick rather than caching it. Each value is range-checked only on its own; whether the borders
 * are consistent with each other is checked by the handler.
 */
package org.obnozo;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ObnoZoConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLED;
    public static final ModConfigSpec.BooleanValue ONLY_OVERWORLD;

    /**
     * Borders are inclusive: the handler wraps only when a coordinate is strictly beyond one. It
     * ignores all four borders whenever westX >= eastX or northZ >= southZ.
     */
    public static final ModConfigSpec.IntValue WEST_X;
    public static final ModConfigSpec.IntValue EAST_X;
    public static final ModConfigSpec.IntValue NORTH_Z;
    public static final ModConfigSpec.IntValue SOUTH_Z;

    /**
     * Yaws may span -360 to 360. The handler normalizes them with Mth.wrapDegrees before
     * teleporting, so 270 and -90 give the same facing.
     */
    public static final ModConfigSpec.DoubleValue YAW_WEST_TO_EAST;
    public static final ModConfigSpec.DoubleValue YAW_EAST_TO_WEST;
    public static final ModConfigSpec.DoubleValue YAW_NORTH_TO_SOUTH;
    public static final ModConfigSpec.DoubleValue YAW_SOUTH_TO_NORTH;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        ENABLED = builder
                .comment("Enable world wrapping teleport.")
                .define("enabled", true);

        ONLY_OVERWORLD = builder
                .comment("Apply wrapping only in the Overworld.")
                .define("onlyOverworld", true);

        WEST_X = builder
                .comment("West border X. When entity goes lower than this value, it teleports to east side.")
                .defineInRange("westX", -500, -30_000_000, 30_000_000);

        EAST_X = builder
                .comment("East border X. When entity goes higher than this value, it teleports to west side.")
                .defineInRange("eastX", 200, -30_000_000, 30_000_000);

        NORTH_Z = builder
                .comment("North border Z. In Minecraft north is negative Z.")
                .defineInRange("northZ", -30000, -30_000_000, 30_000_000);

        SOUTH_Z = builder
                .comment("South border Z. In Minecraft south is positive Z.")
                .defineInRange("southZ", 25000, -30_000_000, 30_000_000);

        YAW_WEST_TO_EAST = builder
                .comment("Yaw after teleport from west border to east side. Minecraft: east=-90, west=90, south=0, north=180.")
                .defineInRange("yawWestToEast", -90.0, -360.0, 360.0);

        YAW_EAST_TO_WEST = builder
                .comment("Yaw after teleport from east border to west side.")
                .defineInRange("yawEastToWest", 90.0, -360.0, 360.0);

        YAW_NORTH_TO_SOUTH = builder
                .comment("Yaw after teleport from north border to south side.")
                .defineInRange("yawNorthToSouth", 0.0, -360.0, 360.0);

        YAW_SOUTH_TO_NORTH = builder
                .comment("Yaw after teleport from south border to north side.")
                .defineInRange("yawSouthToNorth", 180.0, -360.0, 360.0);

        // Runs after every define, so all ten values belong to the spec that ObnoZoMod registers.
        SPEC = builder.build();
    }

    private ObnoZoConfig() {
    }
}
