// Stand-in for Minecraft 1.7.10 (not its code): data kept at one block, saved with its position.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntity {
	public int xCoord, yCoord, zCoord;

	public void func_145841_b(NBTTagCompound nbt){
		nbt.func_74768_a("x", xCoord);
		nbt.func_74768_a("y", yCoord);
		nbt.func_74768_a("z", zCoord);
	}

	public void func_145839_a(NBTTagCompound nbt){
		xCoord = nbt.func_74762_e("x");
		yCoord = nbt.func_74762_e("y");
		zCoord = nbt.func_74762_e("z");
	}
}
