// Stand-in for Minecraft 1.7.10 (not its code): the game's items that the mod names, under their
// own ids and stack sizes.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151055_y = item(280, "stick", 64);
	public static final Item field_151155_ap = item(323, "sign", 16);
	public static final Item field_151131_as = item(326, "water_bucket", 1);
	public static final Item field_151129_at = item(327, "lava_bucket", 1);
	public static final Item field_151137_ax = item(331, "redstone", 64);
	public static final Item field_151079_bi = item(368, "ender_pearl", 16);

	private static Item item(int id, String name, int maxStackSize){
		Item item = new Item().func_77655_b(name).func_77625_d(maxStackSize);
		Item.register(id, item);
		return item;
	}
}
