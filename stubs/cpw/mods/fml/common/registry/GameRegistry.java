// Stand-in for Forge Mod Loader 1.7.10 (not its code): keeps what the mod registers, as it is given.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	/** Mod block ids start above the game's own blocks; mod items above the block range. */
	private static int nextBlockId = 176;
	private static int nextItemId = 4096;

	public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();
	public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	public static final List<Recipe> recipes = new ArrayList<Recipe>();

	public static class Recipe {
		public final ItemStack output;
		public final Object[] input;
		public final boolean shapeless;

		Recipe(ItemStack output, Object[] input, boolean shapeless){
			this.output = output;
			this.input = input;
			this.shapeless = shapeless;
		}
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id){
		tileEntities.put(id, tileEntityClass);
	}

	/** A name registered again keeps its id, so a reloaded mod finds its blocks where they were. */
	public static Block registerBlock(Block block, String name){
		Block old = blocks.get(name);
		Block.register(old != null ? Block.func_149682_b(old) : nextBlockId++, block);
		blocks.put(name, block);
		return block;
	}

	public static void registerItem(Item item, String name){
		Item old = items.get(name);
		Item.register(old != null ? Item.getId(old) : nextItemId++, item);
		items.put(name, item);
	}

	public static void addRecipe(ItemStack output, Object... params){
		recipes.add(new Recipe(output, params, false));
	}

	public static void addShapelessRecipe(ItemStack output, Object... params){
		recipes.add(new Recipe(output, params, true));
	}
}
