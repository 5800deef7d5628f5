// Stand-in for Minecraft 1.7.10 (not its code): a stack of items with a damage value and a tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
	public int field_77994_a;
	public NBTTagCompound field_77990_d;
	private final Item item;
	private final int damage;

	public ItemStack(Block block){
		this(block, 1);
	}

	public ItemStack(Block block, int size){
		this(Item.func_150898_a(block), size, 0);
	}

	public ItemStack(Item item, int size){
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage){
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}

	public Item func_77973_b(){
		return item;
	}

	public int func_77960_j(){
		return damage;
	}

	public int func_77976_d(){
		return item.maxStackSize;
	}

	public String func_82833_r(){
		return item.name;
	}

	public NBTTagCompound func_77978_p(){
		return field_77990_d;
	}

	public void func_77982_d(NBTTagCompound tag){
		field_77990_d = tag;
	}

	public ItemStack func_77946_l(){
		ItemStack copy = new ItemStack(item, field_77994_a, damage);
		if(field_77990_d != null){
			copy.field_77990_d = (NBTTagCompound)field_77990_d.copy();
		}
		return copy;
	}

	/** Takes n items off this stack into a new one. */
	public ItemStack split(int n){
		ItemStack taken = func_77946_l();
		taken.field_77994_a = n;
		field_77994_a -= n;
		return taken;
	}

	/** decrStackSize of a slot: up to n items come off, and a slot that gives all is emptied. */
	public static ItemStack take(ItemStack[] slots, int slot, int n){
		ItemStack stack = slots[slot];
		if(stack == null){
			return null;
		}
		if(stack.field_77994_a <= n){
			slots[slot] = null;
			return stack;
		}
		return stack.split(n);
	}

	/** Whether both stacks hold the same kind of item, so one can add to the other. */
	public boolean stacksWith(ItemStack other){
		return other.item == item && other.damage == damage && other.field_77990_d == null && field_77990_d == null;
	}
}
