/*
 * Checks that each tile entity's state survives a round trip through an NBTTagCompound. One
 * instance fills the compound, a fresh instance is filled from it, and every value is compared.
 * For TileEntityToRe, the static Re and To maps and counts also travel through the compound.
 */
package alvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class SavingTest {
	private final Scene s = new Scene(true);

	@Test
	public void toReStateComesBackFromNbt(){
		TileEntityToRe saved = new TileEntityToRe();
		// Three chest positions are given as separate x, y and z lists.
		saved.setChestPos(new ArrayList<Integer>(Arrays.asList(1, 2)), new ArrayList<Integer>(Arrays.asList(64, 65)), new ArrayList<Integer>(Arrays.asList(-3, 4)));
		// These placements fill the static maps that the compound must carry.
		s.place(AlveNor.re, 0, 64, 0);
		s.place(AlveNor.re, 5, 60, -2);
		s.place(AlveNor.to, 9, 64, 9);
		NBTTagCompound nbt = new NBTTagCompound();
		saved.func_145841_b(nbt);

		// The new scene empties the maps and counts, so whatever is found afterwards came from
		// nbt.
		new Scene(true); // starts the static maps empty again, as a new game would
		TileEntityToRe read = new TileEntityToRe();
		read.func_145839_a(nbt);
		assertEquals(Arrays.asList(1, 2), read.getChestPosX());
		assertEquals(Arrays.asList(64, 65), read.getChestPosY());
		assertEquals(Arrays.asList(-3, 4), read.getChestPosZ());
		// Two Re blocks and one To block were placed, and the map keys are "x,y,z" strings.
		assertEquals(2, TileEntityToRe.re_num);
		assertEquals(1, TileEntityToRe.to_num);
		assertTrue(TileEntityToRe.rePos.keySet().containsAll(Arrays.asList("0,64,0", "5,60,-2")));
		assertEquals(-2, TileEntityToRe.rePos.get("5,60,-2").getBlockPosZ());
		assertTrue(TileEntityToRe.toPos.containsKey("9,64,9"));
	}

	@Test
	public void connectingStateComesBackFromNbt(){
		TileEntityConnecting saved = new TileEntityConnecting();
		saved.init();
		saved.setPairPos(3, 70, -8);
		saved.setSettingPoint(5);
		saved.setBlockId(20);
		saved.setBlockMetadata(2);
		saved.click();
		NBTTagCompound nbt = new NBTTagCompound();
		saved.func_145841_b(nbt);

		TileEntityConnecting read = new TileEntityConnecting();
		read.func_145839_a(nbt);
		// func_145832_p returns the 2 passed to setBlockMetadata.
		assertEquals(Arrays.asList(3, 70, -8, 5, 20, 2), Arrays.asList(read.getPairPosX(), read.getPairPosY(), read.getPairPosZ(), read.getSettingPoint(), read.getBlockId(), read.func_145832_p()));
		// After the round trip, both the pair flag and the click flag are expected true.
		assertTrue(read.getPairFlag() && read.getClickFlag());
	}

	@Test
	public void pasteStateComesBackFromNbt(){
		TileEntityCAP saved = new TileEntityCAP();
		saved.CAPblockID.addAll(Arrays.asList(20, 0, 3));
		saved.CAPblockMetadata.addAll(Arrays.asList(0, 0, 1));
		saved.flagY = true;
		saved.wX = 3;
		saved.wZ = 1;
		saved.CAPflag = true;
		saved.pasteStart = true;
		NBTTagCompound nbt = new NBTTagCompound();
		saved.func_145841_b(nbt);

		TileEntityCAP read = new TileEntityCAP();
		read.func_145839_a(nbt);
		assertEquals(saved.CAPblockID, read.CAPblockID);
		assertEquals(saved.CAPblockMetadata, read.CAPblockMetadata);
		// flagX and flagZ were never set and come back false.
		assertEquals(Arrays.asList(false, true, false, true, true), Arrays.asList(read.flagX, read.flagY, read.flagZ, read.CAPflag, read.pasteStart));
		// wY was never set and comes back 0.
		assertEquals(Arrays.asList(3, 0, 1), Arrays.asList(read.wX, read.wY, read.wZ));
	}
}
