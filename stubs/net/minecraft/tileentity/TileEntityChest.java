// Stand-in for Minecraft 1.7.10 (not its code): a chest's 27 slots.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity {
	private final ItemStack[] slots = new ItemStack[27];

	public int func_70302_i_(){
		return slots.length;
	}

	public ItemStack func_70301_a(int slot){
		return slots[slot];
	}

	/**
	 * Stored as given, without Minecraft's cap at 64 items.
	 */
	public void func_70299_a(int slot, ItemStack stack){
		slots[slot] = stack;
	}

	public ItemStack func_70298_a(int slot, int n){
		return ItemStack.take(slots, slot, n);
	}
}
