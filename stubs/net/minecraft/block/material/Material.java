// Stand-in for Minecraft 1.7.10 (not its code): the one material the mod names.
package net.minecraft.block.material;

public class Material {
	/** ground */
	public static final Material field_151578_c = new Material();
}
