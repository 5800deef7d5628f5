/*
 * Runs a joined pair of Fw blocks through set mode and delete mode and checks the three cells
 * strictly inside their box. In set mode, a click with a block fills the box. In survival, that
 * fill is paid from chests recorded by switched-on To blocks, or from the main inventory when no
 * To block exists. In delete mode, a held block removes its own kind and an empty hand removes
 * every kind, with drops going to Re chests or the inventory. A torch click on either block
 * switches both, and breaking or losing a partner resets the other.
 */
package alvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

import org.junit.Test;

/**
 * The pair at (0,64,0) and (4,64,2) boxes the cells x=1..3, y=64, z=1.
 */
public class FwTest {
	private static final Block GLASS = Blocks.field_150359_w;
	private static final Block DIRT = Blocks.field_150346_d;

	private Scene pair(boolean creative){
		Scene s = new Scene(creative);
		// The corners are exclusive, so only x=1..3 at y=64, z=1 lie inside.
		s.fwPair(0, 64, 0, 4, 64, 2);
		return s;
	}

	/** The pair in delete mode, with glass, dirt, glass in the box. */
	private Scene deleteMode(boolean creative){
		Scene s = pair(creative);
		s.set(1, 64, 1, GLASS);
		s.set(2, 64, 1, DIRT);
		s.set(3, 64, 1, GLASS);
		// The torch click switches the pair to delete mode.
		s.torchClick(0, 64, 0);
		return s;
	}

	private String box(Scene s){
		return s.at(1, 64, 1).getName() + " " + s.at(2, 64, 1).getName() + " " + s.at(3, 64, 1).getName();
	}

	@Test
	public void theConnectingItemJoinsTwoFwBlocksInSetMode(){
		Scene s = pair(true);
		assertEquals(1, s.meta(0, 64, 0));
		assertEquals(1, s.meta(4, 64, 2));
		TileEntityConnecting a = (TileEntityConnecting)s.world.func_147438_o(0, 64, 0);
		TileEntityConnecting b = (TileEntityConnecting)s.world.func_147438_o(4, 64, 2);
		assertEquals(4, a.getPairPosX());
		assertEquals(2, a.getPairPosZ());
		assertEquals(0, b.getPairPosX());
	}

	@Test
	public void aClickWithABlockFillsTheBoxBetweenThePair(){
		Scene s = pair(true);
		s.hold(GLASS);
		s.click(0, 64, 0);
		assertEquals("glass glass glass", box(s));
		// Cells outside the box stay empty.
		assertEquals("air", s.at(0, 64, 1).getName());
		assertEquals("Set glass", s.player.chat.get(0));
		// In creative, the held stack is not used up.
		assertEquals(1, s.player.field_71071_by.func_70448_g().field_77994_a);
	}

	@Test
	public void theFillPaysFromTheToChestsAndStopsAtTheFirstBlockItCannotPayFor(){
		Scene s = pair(false);
		s.place(AlveNor.to, 10, 64, 10);
		TileEntityChest chest = s.chest(11, 64, 10, Scene.stack(GLASS, 2));
		// The torch click switches the To block on and records the chest beside it.
		s.torchClick(10, 64, 10);
		s.hold(Scene.stack(GLASS, 64));
		s.click(0, 64, 0);
		// The two glass in the chest pay for two cells and the third stays air. The 64 held are
		// not touched while a To block exists.
		assertEquals("glass glass air", box(s));
		assertNull(chest.func_70301_a(0));
		assertEquals(64, s.player.field_71071_by.func_70448_g().field_77994_a);
	}

	@Test
	public void withNoToBlockTheFillPaysFromTheMainInventoryButNotTheHotbar(){
		Scene s = pair(false);
		ItemStack[] inventory = s.player.field_71071_by.field_70462_a;
		// Slot 8 is in the hotbar and slot 35 is in the main inventory.
		inventory[8] = Scene.stack(GLASS, 5);
		inventory[35] = Scene.stack(GLASS, 2);
		s.hold(Scene.stack(GLASS, 1));
		s.click(0, 64, 0);
		assertEquals("glass glass air", box(s));
		assertNull(inventory[35]);
		// Both cells are paid from slot 35, and slot 8 keeps its 5.
		assertEquals(5, inventory[8].field_77994_a);
	}

	@Test
	public void anItemThatIsNoBlockFillsNothingAndIsNotTaken(){
		Scene s = pair(false);
		ItemStack[] inventory = s.player.field_71071_by.field_70462_a;
		inventory[9] = new ItemStack(Items.field_151055_y, 5);
		// The held item is no block, so nothing is placed and the 5 in slot 9 stay.
		s.hold(Items.field_151055_y);
		s.click(0, 64, 0);
		assertEquals("air air air", box(s));
		assertEquals(5, inventory[9].field_77994_a);
	}

	@Test
	public void toAndReBlocksInAnotherWorldAreSkipped(){
		Scene s = deleteMode(false);
		World nether = new World();
		// The only Re block is in another world, and the delete-mode glass click removes nothing.
		nether.func_147465_d(10, 64, 10, AlveNor.re, 0, 3);
		s.hold(GLASS);
		s.click(0, 64, 0);
		assertEquals("glass dirt glass", box(s));

		s.torchClick(0, 64, 0);
		s.set(1, 64, 1, Blocks.field_150350_a);
		// Back in set mode, with the only To block in another world, the fill still places nothing
		// at (1,64,1).
		nether.func_147465_d(10, 64, 10, AlveNor.to, 0, 3);
		s.hold(GLASS);
		s.click(0, 64, 0);
		assertEquals("air dirt glass", box(s));
	}

	@Test
	public void aTorchClickSwitchesToDeleteModeWhereABlockRemovesItsKindAndAnEmptyHandAll(){
		Scene s = deleteMode(true);
		assertEquals(2, s.meta(0, 64, 0));
		assertEquals(2, s.meta(4, 64, 2));
		assertEquals("Change DELETE MODE", s.player.chat.get(0));
		assertEquals("glass dirt glass", box(s));

		s.hold(GLASS);
		// Clicking the other end works the same way: glass removes only the glass.
		s.click(4, 64, 2);
		assertEquals("air dirt air", box(s));
		s.hold((ItemStack)null);
		// An empty hand removes every kind.
		s.click(0, 64, 0);
		assertEquals("air air air", box(s));
		assertEquals("Delete All Blocks", s.player.chat.get(2));

		s.torchClick(0, 64, 0);
		// A second torch click returns both blocks to set mode, meta 1.
		assertEquals(1, s.meta(4, 64, 2));
		assertEquals("Change SET MODE", s.player.chat.get(3));
	}

	@Test
	public void outsideCreativeDeletedBlocksGoToTheReChestsOrElseTheInventory(){
		Scene s = deleteMode(false);
		s.hold((ItemStack)null);
		s.click(0, 64, 0);
		assertEquals("air air air", box(s));
		// With no Re block, the two glass go to slot 0 and the dirt to slot 1.
		assertEquals(2, s.player.field_71071_by.field_70462_a[0].field_77994_a);
		assertSame(DIRT, Block.func_149634_a(s.player.field_71071_by.field_70462_a[1].func_77973_b()));

		s.place(AlveNor.re, 10, 64, 10);
		TileEntityChest chest = s.chest(11, 64, 10, Scene.stack(DIRT, 1));
		s.torchClick(10, 64, 10);
		s.set(2, 64, 1, GLASS);
		s.set(3, 64, 1, GLASS);
		s.hold((ItemStack)null);
		s.click(0, 64, 0);
		assertEquals("air air air", box(s));
		// The chest's slot 0 already holds dirt, so the two glass go into slot 1.
		assertEquals(2, chest.func_70301_a(1).field_77994_a);
		assertSame(GLASS, Block.func_149634_a(chest.func_70301_a(1).func_77973_b()));
	}

	@Test
	public void aFwBlockWhosePartnerIsGoneGoesBackToMetaZero(){
		Scene s = new Scene(true);
		// Meta 1 is set with no partner at all.
		s.world.func_147465_d(0, 64, 0, AlveNor.fw, 1, 3);
		s.hold(GLASS);
		s.click(0, 64, 0);
		// The click finds no partner, resets meta to 0 and fills nothing.
		assertEquals(0, s.meta(0, 64, 0));
		assertEquals("air", s.at(1, 64, 1).getName());
	}

	@Test
	public void breakingOneOfTheSetPairResetsThePartnerAndInDeleteModeRemovesIt(){
		Scene s = pair(true);
		s.breakBlock(0, 64, 0);
		// In set mode, the partner stays and drops back to meta 0.
		assertEquals(0, s.meta(4, 64, 2));

		s = pair(true);
		s.torchClick(0, 64, 0);
		s.breakBlock(0, 64, 0);
		assertEquals("air", s.at(4, 64, 2).getName());
		// In delete mode, the partner is removed, and the only item entity left is a Fw block.
		assertEquals(1, s.world.entities.size());
		assertSame(AlveNor.fw, Block.func_149634_a(((EntityItem)s.world.entities.get(0)).stack.func_77973_b()));
	}
}
