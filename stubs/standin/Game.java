// Stand-in for Minecraft 1.7.10 with Forge Mod Loader (not their code): the game's part of loading
// a mod and of a player's right click, block placing and block breaking, so the example, the tests
// and anyone trying the mod go through one path.
package standin;

import java.io.File;
import java.lang.reflect.Method;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class Game {
	/**
	 * Loads a mod as the loader does: the game's blocks and items first, then the mod's pre-init
	 * with its config file at config/modid.cfg under the working folder, then its init.
	 */
	public static Object loadMod(Class<?> modClass, File workDir) throws Exception{
		Class.forName(Blocks.class.getName());
		Class.forName(Items.class.getName());
		Object mod = modClass.newInstance();
		File config = new File(workDir, "config/" + modClass.getAnnotation(Mod.class).modid() + ".cfg");
		fire(mod, new FMLPreInitializationEvent(config));
		fire(mod, new FMLInitializationEvent());
		return mod;
	}

	private static void fire(Object mod, Object event) throws Exception{
		for(Method m : mod.getClass().getMethods()){
			if(m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()){
				m.invoke(mod, event);
			}
		}
	}

	/** The client's texture maps: every registered block and item registers its icons. */
	public static Icons blockIcons(){
		Icons icons = new Icons("blocks");
		for(Block block : GameRegistry.blocks.values()){
			block.func_149651_a(icons);
		}
		return icons;
	}

	public static Icons itemIcons(){
		Icons icons = new Icons("items");
		for(Item item : GameRegistry.items.values()){
			item.func_94581_a(icons);
		}
		return icons;
	}

	/** Right click on a block: the block first, then, if it did not take the click, the held item. */
	public static void rightClick(EntityPlayer player, int x, int y, int z){
		World world = player.field_70170_p;
		if(world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, 1, 0.5F, 1.0F, 0.5F)){
			return;
		}
		ItemStack held = player.field_71071_by.func_70448_g();
		if(held != null){
			held.func_77973_b().func_77648_a(held, player, world, x, y, z, 1, 0.5F, 1.0F, 0.5F);
		}
	}

	/** Places the held block at x, y, z; outside creative mode it uses one of the stack. */
	public static void place(EntityPlayer player, int x, int y, int z){
		World world = player.field_70170_p;
		ItemStack held = player.field_71071_by.func_70448_g();
		Block block = Block.func_149634_a(held.func_77973_b());
		world.func_147465_d(x, y, z, block, held.func_77960_j(), 3);
		block.func_149689_a(world, x, y, z, player, held);
		if(!player.field_71075_bZ.field_75098_d){
			player.field_71071_by.func_70298_a(player.field_71071_by.currentItem, 1);
		}
	}

	public static void breakBlock(EntityPlayer player, int x, int y, int z){
		World world = player.field_70170_p;
		Block block = world.func_147439_a(x, y, z);
		int meta = world.func_72805_g(x, y, z);
		world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
		block.func_149664_b(world, x, y, z, meta);
	}
}
