/*
 * Drives the connecting and curve items and the connecting blocks through plain clicks and
 * key-clicks, which are clicks made while ConnectingKey is held, then reads back which cells hold
 * glass. A key-click on a block marks the start, and a later plain click draws from it to the
 * target. A plain click with no start fills the gap toward the next same block the player faces.
 * Other tests chain connecting blocks with the item and check setting points, the walk along a
 * chain limited by ConnectingLimit, and a link whose partner is gone.
 */
package alvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.Test;

public class ConnectingTest {
	private static final Block GLASS = Blocks.field_150359_w;
	private static final Block DIRT = Blocks.field_150346_d;

	private final Scene s = new Scene(true);

	@After
	public void restore(){
		Scene.defaultConfig();
	}

	/** Where the world holds glass in the box between the two corners, as "x,y,z" in x, y, z order. */
	private List<String> glass(int x1, int y1, int z1, int x2, int y2, int z2){
		List<String> found = new ArrayList<String>();
		for(int x = x1; x <= x2; x++){
			for(int y = y1; y <= y2; y++){
				for(int z = z1; z <= z2; z++){
					if(s.at(x, y, z) == GLASS){
						found.add(x + "," + y + "," + z);
					}
				}
			}
		}
		return found;
	}

	/**
	 * Glass at the origin is the start. Dirt marks the end, and the drawn line stops short of it.
	 */
	private void line(int x, int y, int z){
		s.set(0, 64, 0, GLASS);
		s.set(x, y, z, DIRT);
		s.hold(AlveNor.connecting);
		s.keyClick(0, 64, 0);
		s.click(x, y, z);
	}

	@Test
	public void theConnectingItemDrawsALineOfTheStartBlock(){
		line(0, 64, 4);
		// Four cells, z=0..3, are filled; the end cell at z=4 is left as dirt.
		assertEquals("[0,64,0, 0,64,1, 0,64,2, 0,64,3]", glass(0, 64, 0, 0, 64, 4).toString());
	}

	@Test
	public void aLineAcrossTwoAxesStepsAlongTheLongerOne(){
		line(4, 64, 2);
		// Four steps run along x. Each z is 2*i/4 rounded to nearest with halves up: i=1 gives
		// 0.5, so 1; i=3 gives 1.5, so 2.
		assertEquals("[0,64,0, 1,64,1, 2,64,1, 3,64,2]", glass(0, 64, 0, 4, 64, 2).toString());
	}

	@Test
	public void aLineAcrossThreeAxesHasOneBlockForEachStepOfTheLongest(){
		line(2, 70, 4);
		// Six steps run along y, and x and z follow the same rounding. At i=4, x=8/6≈1.33 gives 1
		// and z=16/6≈2.67 gives 3.
		assertEquals("[0,64,0, 0,65,1, 1,66,1, 1,67,2, 1,68,3, 2,69,3]", glass(0, 64, 0, 2, 70, 4).toString());
	}

	@Test
	public void withNoStartAClickFillsTheGapToTheNextSameBlockWhereThePlayerFaces(){
		s.set(0, 64, 0, GLASS);
		s.set(0, 64, -5, GLASS);
		s.set(3, 64, 0, GLASS);
		s.hold(AlveNor.connecting);
		// With the default yaw of 0, the fill runs toward negative z and stops at the glass five
		// cells away. The glass at x=3 is left untouched.
		s.click(0, 64, 0);
		assertEquals("[0,64,-5, 0,64,-4, 0,64,-3, 0,64,-2, 0,64,-1, 0,64,0]", glass(0, 64, -5, 0, 64, 0).toString());

		// A yaw of 90 turns the search toward positive x.
		s.player.field_70177_z = 90.0F;
		s.click(0, 64, 0);
		assertEquals("[0,64,0, 1,64,0, 2,64,0, 3,64,0]", glass(0, 64, 0, 3, 64, 0).toString());
	}

	@Test
	public void theGapFillPlacesNothingWhenTheNextBlockDiffersOrIsOutOfReach(){
		s.set(0, 64, 0, GLASS);
		s.set(0, 64, -5, DIRT);
		s.set(0, 70, 0, GLASS);
		AlveNor.MaxSearchDistance = 6;
		s.hold(AlveNor.connecting);
		s.click(0, 64, 0);
		// A pitch of 45 makes this click search upward. The glass six cells up lies out of reach
		// at MaxSearchDistance 6.
		s.player.field_70125_A = 45.0F;
		s.click(0, 64, 0);
		// Only the start is left: the dirt is a different block and the upper glass is out of
		// reach.
		assertEquals("[0,64,0]", glass(0, 64, -5, 0, 69, 0).toString());
	}

	@Test
	public void theConnectingBlockPlacesSettingPointBlocksAlongItsFacing(){
		s.player.field_70177_z = 90.0F;
		// Placed with a yaw of 90, the block takes meta 5 and works along positive x.
		s.place(AlveNor.connectingBlock, 0, 64, 0);
		assertEquals(5, s.meta(0, 64, 0));
		s.hold(GLASS);
		s.click(0, 64, 0);
		s.hold((ItemStack)null);
		s.click(0, 64, 0);
		s.hold(GLASS);
		s.click(0, 64, 0);
		// The glass clicks before and after the empty-hand click leave glass at x=1 and x=3 only,
		// with x=2 and x=4 left empty.
		assertEquals("[1,64,0, 3,64,0]", glass(1, 64, 0, 4, 64, 0).toString());
		s.hold((ItemStack)null);
		s.keyClick(0, 64, 0);
		// The setting point runs 2, 3, 4 and then wraps back to 1.
		assertEquals("[Setting Point = 2, Setting Point = 3, Setting Point = 4, Setting Point = 1]", s.player.chat.toString());
	}

	/** Connecting blocks facing up at (0,64,0) and (3,64,0), the second chained to the first. */
	private void chain(){
		// A pitch of 45 makes both connecting blocks face up.
		s.player.field_70125_A = 45.0F;
		s.place(AlveNor.connectingBlock, 0, 64, 0);
		s.place(AlveNor.connectingBlock, 3, 64, 0);
		s.hold(AlveNor.connecting);
		s.keyClick(0, 64, 0);
		s.click(3, 64, 0);
	}

	private TileEntityConnecting link(int x){
		return (TileEntityConnecting)s.world.func_147438_o(x, 64, 0);
	}

	@Test
	public void aChainBlockWorksOnEveryLink(){
		chain();
		assertSame(AlveNor.connecting2Block, s.at(3, 64, 0));
		assertEquals(0, s.meta(3, 64, 0));
		// Joining turns the second block into connecting2Block with meta 0 and points it at x=0.
		assertEquals(0, link(3).getPairPosX());

		s.hold(GLASS);
		s.click(3, 64, 0);
		// One glass click on the link fills the cell above both blocks.
		assertEquals("[0,65,0, 3,65,0]", glass(0, 65, 0, 3, 65, 0).toString());
		s.hold((ItemStack)null);
		s.click(3, 64, 0);
		assertEquals(3, link(0).getSettingPoint());
		// An empty-hand key-click puts both links back to setting point 1.
		s.keyClick(3, 64, 0);
		assertEquals(1, link(0).getSettingPoint());
		assertEquals(1, link(3).getSettingPoint());

		s.hold(GLASS);
		s.keyClick(3, 64, 0);
		// A glass key-click fills the whole row above them, x=0..3.
		assertEquals("[0,65,0, 1,65,0, 2,65,0, 3,65,0]", glass(0, 65, 0, 3, 65, 0).toString());
	}

	@Test
	public void aLinkWhosePartnerIsGoneFallsBackToAConnectingBlock(){
		chain();
		// Breaking the first link leaves the second with no partner.
		s.breakBlock(0, 64, 0);
		s.hold((ItemStack)null);
		s.click(3, 64, 0);
		// The next empty-hand click turns the second link back into a plain connecting block with
		// meta 0, and its own setting point still moves on to 2.
		assertSame(AlveNor.connectingBlock, s.at(3, 64, 0));
		assertEquals(0, s.meta(3, 64, 0));
		assertEquals("Setting Point = 2", s.player.chat.get(s.player.chat.size() - 1));
	}

	@Test
	public void connectingLimitEndsTheWalkAlongAChain(){
		chain();
		s.place(AlveNor.connectingBlock, 6, 64, 0);
		s.hold(AlveNor.connecting);
		s.keyClick(3, 64, 0);
		s.click(6, 64, 0);
		// With a limit of 1, the walk from x=6 reaches only the link at x=3, so the link at x=0
		// keeps 1.
		AlveNor.ConnectingLimit = 1;
		s.hold((ItemStack)null);
		s.click(6, 64, 0);
		assertEquals(2, link(3).getSettingPoint());
		assertEquals(1, link(0).getSettingPoint());

		AlveNor.ConnectingLimit = 100;
		// With the limit back at 100, the walk reaches x=0, which then shows 3.
		s.click(6, 64, 0);
		assertEquals(3, link(0).getSettingPoint());
	}

	@Test
	public void theCurveItemDrawsACircleOfTheStartBlockUprightOrFlat(){
		s.set(0, 64, 0, GLASS);
		s.set(3, 64, 0, DIRT);
		s.hold(AlveNor.curve);
		s.keyClick(0, 64, 0);
		// Start glass sits at the origin and dirt three cells away, so at the default pitch the
		// circle stands upright in the x-y plane with radius 3.
		s.click(3, 64, 0);
		// Sixteen glass cells lie in the 7 by 7 square around the origin, and the dirt end stays
		// in place.
		assertEquals(16, glass(-3, 61, 0, 3, 67, 0).size());
		assertEquals(GLASS, s.at(2, 66, 0));
		assertEquals(GLASS, s.at(-1, 61, 0));
		assertEquals(DIRT, s.at(3, 64, 0));

		s.player.field_70125_A = -45.0F;
		// A pitch of -45 lays the circle flat in the x-z plane at y=64 instead.
		s.click(3, 64, 0);
		assertEquals(16, glass(-3, 64, -3, 3, 64, 3).size());
		assertEquals(GLASS, s.at(2, 64, -2));
	}
}
