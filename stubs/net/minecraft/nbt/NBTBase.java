// Stand-in for Minecraft 1.7.10 (not its code): a value in a tag.
package net.minecraft.nbt;

public abstract class NBTBase {
	public abstract NBTBase copy();
}
