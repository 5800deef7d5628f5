/*
 * Exercises To and Re blocks in survival. Placing and breaking update TileEntityToRe's static
 * position maps and counts. A torch click switches a block's mode and records chests near it. A
 * click on a switched-on To block moves chest contents into the chests of switched-on Re blocks: a
 * held block sends only that kind, and an empty hand sends everything.
 */
package alvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

import org.junit.Test;

public class ToReTest {
	private final Scene s = new Scene(false);

	@Test
	public void placingRecordsBreakingRemovesAndATorchClickSwitchesAndFindsChests(){
		s.place(AlveNor.re, 0, 64, 0);
		s.place(AlveNor.to, 20, 64, 0);
		assertTrue(TileEntityToRe.rePos.containsKey("0,64,0"));
		assertTrue(TileEntityToRe.toPos.containsKey("20,64,0"));
		assertEquals(1, TileEntityToRe.re_num);

		s.chest(-6, 64, 5);
		// Only the chest at (-6,64,5) ends up recorded; the one at (6,64,0) does not.
		s.chest(6, 64, 0);
		s.torchClick(0, 64, 0);
		// One torch click gives meta 1 and one chat line.
		assertEquals(1, s.meta(0, 64, 0));
		assertEquals(Arrays.asList("Set Chest Postion"), s.player.chat);
		TileEntityToRe ter = (TileEntityToRe)s.world.func_147438_o(0, 64, 0);
		assertEquals(Arrays.asList(-6), ter.getChestPosX());
		assertEquals(Arrays.asList(5), ter.getChestPosZ());

		AlveNor.re.func_149734_b(s.world, 0, 64, 0, new Random());
		// At meta 1, the Re block shows no particles.
		assertEquals(0, s.world.particles.size());
		s.torchClick(0, 64, 0);
		assertEquals(2, s.meta(0, 64, 0));
		AlveNor.re.func_149734_b(s.world, 0, 64, 0, new Random());
		// At meta 2, it shows 343 particles. The first is at -5.5, 58.5, -5.5: half a block inside
		// the corner that lies six cells below the block and six toward negative x and z.
		assertEquals(343, s.world.particles.size());
		assertEquals("reddust -5.5 58.5 -5.5", s.world.particles.get(0));

		s.breakBlock(0, 64, 0);
		// Breaking removes the key and brings the count back to 0.
		assertFalse(TileEntityToRe.rePos.containsKey("0,64,0"));
		assertEquals(0, TileEntityToRe.re_num);
	}

	@Test
	public void toSendsTheMatchingStacksToTheFirstFreeSlotsOfTheReChests(){
		s.place(AlveNor.to, 0, 64, 0);
		TileEntityChest from = s.chest(1, 64, 0, Scene.stack(Blocks.field_150359_w, 10), Scene.stack(Blocks.field_150346_d, 5), Scene.stack(Blocks.field_150359_w, 3));
		s.place(AlveNor.re, 20, 64, 0);
		TileEntityChest to = s.chest(21, 64, 0, Scene.stack(Blocks.field_150359_w, 1));
		// Both blocks must be switched on before a click sends anything.
		s.torchClick(0, 64, 0);
		s.torchClick(20, 64, 0);
		s.player.chat.clear();

		s.hold(Blocks.field_150359_w);
		s.click(0, 64, 0);
		assertEquals("[Send glass to Re]", s.player.chat.toString());
		assertNull(from.func_70301_a(0));
		assertEquals(5, from.func_70301_a(1).field_77994_a);
		assertNull(from.func_70301_a(2));
		assertEquals(1, to.func_70301_a(0).field_77994_a);
		// Stacks are not merged: the 10 and the 3 take the first free slots, 1 and 2, next to the
		// 1 already in slot 0.
		assertEquals(10, to.func_70301_a(1).field_77994_a);
		assertEquals(3, to.func_70301_a(2).field_77994_a);

		s.hold((ItemStack)null);
		s.click(0, 64, 0);
		assertEquals("Send All Items to Re", s.player.chat.get(1));
		assertNull(from.func_70301_a(1));
		// The dirt takes the next free slot, 3.
		assertEquals(Blocks.field_150346_d, Block.func_149634_a(to.func_70301_a(3).func_77973_b()));
	}

	@Test
	public void toSendsNothingWhileSwitchedOffOrWithNoReBlock(){
		s.place(AlveNor.to, 0, 64, 0);
		TileEntityChest from = s.chest(1, 64, 0, Scene.stack(Blocks.field_150359_w, 10));
		s.place(AlveNor.re, 20, 64, 0);
		s.hold(Blocks.field_150359_w);
		// The To block is not switched on yet, so this click sends nothing and prints nothing.
		s.click(0, 64, 0);
		s.breakBlock(20, 64, 0);
		s.torchClick(0, 64, 0);
		s.hold(Blocks.field_150359_w);
		// With the only Re block broken, the switched-on To block still sends nothing, and the
		// only chat line is the torch click's.
		s.click(0, 64, 0);
		assertEquals(10, from.func_70301_a(0).field_77994_a);
		assertEquals("[Set Chest Postion]", s.player.chat.toString());
	}

	@Test
	public void blocksInAnotherWorldAreCountedOnceAndSkippedWhenSending(){
		World nether = new World();
		s.place(AlveNor.to, 0, 64, 0);
		TileEntityChest from = s.chest(1, 64, 0, Scene.stack(Blocks.field_150359_w, 10));
		s.place(AlveNor.re, 20, 64, 0);
		nether.func_147465_d(0, 64, 0, AlveNor.to, 0, 3);
		nether.func_147465_d(20, 64, 0, AlveNor.re, 0, 3);
		nether.func_147465_d(30, 64, 0, AlveNor.re, 0, 3);
		// A placement at coordinates that are already recorded adds nothing. The other world's To
		// block and its Re block at x=20 share keys with this world's.
		assertEquals(1, TileEntityToRe.to_num);
		assertEquals(2, TileEntityToRe.re_num);

		s.torchClick(0, 64, 0);
		s.hold(Blocks.field_150359_w);
		s.click(0, 64, 0);
		s.hold((ItemStack)null);
		s.click(0, 64, 0);
		// Neither click moves the glass.
		assertEquals(10, from.func_70301_a(0).field_77994_a);
	}
}
