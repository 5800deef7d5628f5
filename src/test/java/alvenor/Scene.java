package alvenor;

import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

import standin.Game;

/**
 * A new stand-in world with one player, on the mod that the game loads once for the whole run.
 * TileEntityToRe's maps and counts are static, so each scene starts them empty.
 */
class Scene {
	static{
		try{
			Game.loadMod(AlveNor.class, Files.createTempDirectory("alvenor").toFile());
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	final World world = new World();
	final EntityPlayer player = new EntityPlayer(world);

	Scene(boolean creative){
		TileEntityToRe.rePos.clear();
		TileEntityToRe.toPos.clear();
		TileEntityToRe.re_num = 0;
		TileEntityToRe.to_num = 0;
		Keyboard.release(AlveNor.ConnectingKey);
		player.field_71075_bZ.field_75098_d = creative;
	}

	/** The config values as the mod ships them, for tests that load other ones. */
	static void defaultConfig(){
		AlveNor.ConnectingKeyNum = 3;
		AlveNor.ConnectingKey = Keyboard.KEY_C;
		AlveNor.MaxSearchDistance = 100;
		AlveNor.MaxHeight = 256;
		AlveNor.ConnectingLimit = 100;
	}

	static ItemStack stack(Block block, int n){
		return new ItemStack(block, n);
	}

	void hold(ItemStack stack){
		player.field_71071_by.field_70462_a[0] = stack;
	}

	void hold(Item item){
		hold(new ItemStack(item, 1));
	}

	void hold(Block block){
		hold(stack(block, 1));
	}

	void set(int x, int y, int z, Block block){
		world.func_147465_d(x, y, z, block, 0, 3);
	}

	Block at(int x, int y, int z){
		return world.func_147439_a(x, y, z);
	}

	int meta(int x, int y, int z){
		return world.func_72805_g(x, y, z);
	}

	void click(int x, int y, int z){
		Game.rightClick(player, x, y, z);
	}

	void keyClick(int x, int y, int z){
		Keyboard.press(AlveNor.ConnectingKey);
		Game.rightClick(player, x, y, z);
		Keyboard.release(AlveNor.ConnectingKey);
	}

	void place(Block block, int x, int y, int z){
		hold(block);
		Game.place(player, x, y, z);
	}

	void breakBlock(int x, int y, int z){
		Game.breakBlock(player, x, y, z);
	}

	void torchClick(int x, int y, int z){
		hold(Blocks.field_150429_aA);
		click(x, y, z);
	}

	TileEntityChest chest(int x, int y, int z, ItemStack... contents){
		set(x, y, z, Blocks.field_150486_ae);
		TileEntityChest chest = (TileEntityChest)world.func_147438_o(x, y, z);
		for(int i = 0; i < contents.length; i++){
			chest.func_70299_a(i, contents[i]);
		}
		return chest;
	}

	/** Two Fw blocks joined with the connecting item: key-click the first, plain-click the second. */
	void fwPair(int x1, int y1, int z1, int x2, int y2, int z2){
		place(AlveNor.fw, x1, y1, z1);
		place(AlveNor.fw, x2, y2, z2);
		hold(AlveNor.connecting);
		keyClick(x1, y1, z1);
		click(x2, y2, z2);
	}
}
