// Stand-in for Minecraft 1.7.10 (not its code): an item type, its settings and the id registry.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item {
	private static final Map<Integer, Item> byId = new HashMap<Integer, Item>();
	private static final Map<Item, Integer> ids = new HashMap<Item, Integer>();

	String name;
	int maxStackSize = 64;
	private String textureName;

	public static void register(int id, Item item){
		byId.put(id, item);
		ids.put(item, id);
	}

	public static int getId(Item item){
		Integer id = ids.get(item);
		return id == null ? -1 : id;
	}

	public static Item func_150899_d(int id){
		return byId.get(id);
	}

	public static Item func_150898_a(Block block){
		return func_150899_d(Block.func_149682_b(block));
	}

	public Item func_77655_b(String name){
		this.name = name;
		return this;
	}

	public Item func_111206_d(String textureName){
		this.textureName = textureName;
		return this;
	}

	public Item func_77625_d(int maxStackSize){
		this.maxStackSize = maxStackSize;
		return this;
	}

	/**
	 * The tab is ignored here, while Minecraft records it on the item.
	 */
	public Item func_77637_a(CreativeTabs tab){
		return this;
	}

	/** registerIcons: registers the item's texture name. */
	public void func_94581_a(IIconRegister ir){
		// The returned icon is discarded here, while Minecraft keeps it as the item's icon.
		ir.func_94245_a(textureName);
	}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ){
		return false;
	}
}
