package example;

import java.io.File;

import alvenor.AlveNor;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import org.lwjgl.input.Keyboard;
import standin.Game;

/**
 * Loads the mod on the stand-in game, then plays one scene in creative mode: two glass blocks five
 * apart, the connecting item key-clicked on one and plain-clicked on the other.
 */
public class Example {
	public static void main(String[] args) throws Exception{
		Game.loadMod(AlveNor.class, new File("."));
		World world = new World();
		EntityPlayer player = new EntityPlayer(world);
		player.field_71075_bZ.field_75098_d = true;
		player.field_71071_by.field_70462_a[0] = new ItemStack(AlveNor.connecting, 1);
		world.func_147465_d(0, 64, 0, Blocks.field_150359_w, 0, 3);
		world.func_147465_d(5, 64, 0, Blocks.field_150359_w, 0, 3);

		printRow("before", world);
		Keyboard.press(AlveNor.ConnectingKey);
		Game.rightClick(player, 0, 64, 0);
		Keyboard.release(AlveNor.ConnectingKey);
		Game.rightClick(player, 5, 64, 0);

		printRow("after", world);
		System.out.println("chat lines: " + player.chat);
	}

	private static void printRow(String when, World world){
		StringBuilder row = new StringBuilder(when + ", x=0..5 at y=64 z=0:");
		for(int x = 0; x <= 5; x++){
			row.append(' ').append(world.func_147439_a(x, 64, 0).getName());
		}
		System.out.println(row);
	}
}
