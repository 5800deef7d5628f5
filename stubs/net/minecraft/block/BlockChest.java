// Stand-in for Minecraft 1.7.10 (not its code): the chest block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends BlockContainer {
	public BlockChest(){
		super(Material.field_151578_c);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta){
		return new TileEntityChest();
	}
}
