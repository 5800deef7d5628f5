// Stand-in for Minecraft 1.7.10 (not its code): a list tag; the mod only makes empty ones.
package net.minecraft.nbt;

public class NBTTagList extends NBTBase {
	@Override
	public NBTBase copy(){
		return new NBTTagList();
	}
}
