// Stand-in for Minecraft 1.7.10 (not its code): a block type, its settings, its default
// behaviour and the id registry that blocks and their items share.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Block {
	private static final Map<Integer, Block> byId = new HashMap<Integer, Block>();
	private static final Map<Block, Integer> ids = new HashMap<Block, Integer>();

	private String name;
	private String textureName;
	private IIcon icon;

	/**
	 * The material is ignored in this stub, unlike Minecraft, which keeps it on the block.
	 */
	protected Block(Material material){
	}

	/** Puts the block and the item that places it under one id; air (0) has no item. */
	public static void register(int id, Block block){
		byId.put(id, block);
		ids.put(block, id);
		if(id != 0){
			Item.register(id, new Item().func_77655_b(block.name));
		}
	}

	public static int func_149682_b(Block block){
		Integer id = ids.get(block);
		return id == null ? -1 : id;
	}

	public static Block func_149729_e(int id){
		Block block = byId.get(id);
		return block == null ? Blocks.field_150350_a : block;
	}

	public static Block func_149634_a(Item item){
		return item == null ? Blocks.field_150350_a : func_149729_e(Item.getId(item));
	}

	public Block func_149663_c(String name){
		this.name = name;
		return this;
	}

	public String getName(){
		return name;
	}

	/**
	 * Hardness is not stored in this stub, unlike Minecraft, which keeps it on the block.
	 */
	public Block func_149711_c(float hardness){
		return this;
	}

	public Block func_149752_b(float resistance){
		return this;
	}

	/**
	 * Light level, like resistance above, is dropped here, while Minecraft stores both.
	 */
	public Block func_149715_a(float light){
		return this;
	}

	/**
	 * The tab is ignored here, while Minecraft sets it as the block's creative tab.
	 */
	public Block func_149647_a(CreativeTabs tab){
		return this;
	}

	public Block func_149658_d(String textureName){
		this.textureName = textureName;
		return this;
	}

	public boolean func_149686_d(){
		return true;
	}

	public boolean func_149662_c(){
		return true;
	}

	public void func_149734_b(World world, int x, int y, int z, Random rand){
	}

	public void func_149651_a(IIconRegister ir){
		icon = ir.func_94245_a(textureName);
	}

	public IIcon func_149691_a(int side, int meta){
		return icon;
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){
		return false;
	}

	public void func_149726_b(World world, int x, int y, int z){
	}

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta){
	}

	public int func_149745_a(Random random){
		return 1;
	}

	public void func_149664_b(World world, int x, int y, int z, int meta){
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack){
	}

	public int func_149692_a(int meta){
		return 0;
	}
}
