// Stand-in for Minecraft's ResourceKey, one instance a dimension.
package net.minecraft.resources;

public final class ResourceKey<T> {
}
