// Stand-in for Minecraft 1.7.10 (not its code): the player's 36 slots, 0-8 the hotbar.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
	public ItemStack[] field_70462_a = new ItemStack[36];
	/** the selected hotbar slot */
	public int currentItem;

	public static int func_70451_h(){
		return 9;
	}

	public ItemStack func_70448_g(){
		return field_70462_a[currentItem];
	}

	/** Adds to stacks of the same kind first, then to empty slots; true when any was taken. */
	public boolean func_70441_a(ItemStack stack){
		int before = stack.field_77994_a;
		for(int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++){
			ItemStack slot = field_70462_a[i];
			if(slot != null && slot.stacksWith(stack)){
				int n = Math.min(stack.field_77994_a, slot.func_77976_d() - slot.field_77994_a);
				if(n > 0){
					slot.field_77994_a += stack.split(n).field_77994_a;
				}
			}
		}
		for(int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++){
			if(field_70462_a[i] == null){
				field_70462_a[i] = stack.split(Math.min(stack.field_77994_a, stack.func_77976_d()));
			}
		}
		return stack.field_77994_a < before;
	}

	public ItemStack func_70298_a(int slot, int n){
		return ItemStack.take(field_70462_a, slot, n);
	}
}
