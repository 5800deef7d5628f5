/*
 * Records a region with the copy item, loads it into a Paste block, then lays markers, pastes and
 * clears, checking the world after each step. The copy item takes the cells inside a Fw pair, and
 * the Paste block's TileEntityCAP stores them x outer, z inner. A torch click lays markers on free
 * cells, an empty-hand click pastes from the inventory, and a second torch click removes whatever
 * is left.
 */
package alvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/**
 * The Fw pair at (0,64,0) and (4,64,3) holds glass at (1,64,1) and (3,64,1) and dirt at (2,64,2)
 * between it; the Paste block at (10,64,10) lays that region on x=11..13, z=10..11.
 */
public class CopyPasteTest {
	private static final Block GLASS = Blocks.field_150359_w;
	private static final Block DIRT = Blocks.field_150346_d;
	private static final Block MARK = AlveNor.pastePoint;

	private final Scene s = new Scene(true);
	private final ItemStack copy = new ItemStack(AlveNor.copy, 1);

	private void copyRegion(){
		s.fwPair(0, 64, 0, 4, 64, 3);
		s.set(1, 64, 1, GLASS);
		s.set(3, 64, 1, GLASS);
		s.set(2, 64, 2, DIRT);
		s.hold(copy);
		s.click(0, 64, 0);
	}

	private TileEntityCAP loadedPaste(){
		copyRegion();
		s.set(10, 64, 10, AlveNor.paste);
		// The copy item is still held, so this click moves its record into the Paste block.
		s.click(10, 64, 10);
		return (TileEntityCAP)s.world.func_147438_o(10, 64, 10);
	}

	private String region(){
		StringBuilder row = new StringBuilder();
		// The loop runs z outer and x inner, so the string reads row z=10 and then row z=11.
		for(int z = 10; z <= 11; z++){
			for(int x = 11; x <= 13; x++){
				row.append(s.at(x, 64, z).getName()).append(' ');
			}
		}
		return row.toString().trim();
	}

	@Test
	public void theCopyItemRecordsTheRegionAndLoadsItIntoAPasteBlock(){
		TileEntityCAP cap = loadedPaste();
		assertEquals(1, s.meta(10, 64, 10));
		int glass = Block.func_149682_b(GLASS);
		int dirt = Block.func_149682_b(DIRT);
		// The order is x outer, z inner: (1,1) glass, (1,2) empty, (2,1) empty, (2,2) dirt, (3,1)
		// glass, (3,2) empty. 0 marks an empty cell.
		assertEquals(Arrays.asList(glass, 0, 0, dirt, glass, 0), cap.CAPblockID);
		assertEquals(3, cap.wX);
		assertEquals(2, cap.wZ);
	}

	@Test
	public void thePasteBlockLaysMarkersPastesOnThemAndClearsWhatIsLeft(){
		loadedPaste();
		// Copied glass belongs at (13,64,10), but dirt already fills that cell, so it gets no
		// marker.
		s.set(13, 64, 10, DIRT);
		s.torchClick(10, 64, 10);
		assertEquals("PastePoint air dirt air PastePoint air", region());

		s.player.field_71075_bZ.field_75098_d = false;
		s.player.field_71071_by.field_70462_a[20] = Scene.stack(GLASS, 1);
		s.hold((ItemStack)null);
		// Outside creative, the paste pays from the inventory. The glass in slot 20 fills
		// (11,64,10), and the dirt marker stays because no dirt is held.
		s.click(10, 64, 10);
		assertEquals("glass air dirt air PastePoint air", region());

		// A second torch click removes the marker that is left.
		s.torchClick(10, 64, 10);
		assertEquals("glass air dirt air air air", region());
	}

	@Test
	public void breakingThePasteBlockRemovesTheMarkersLeft(){
		loadedPaste();
		s.torchClick(10, 64, 10);
		s.breakBlock(10, 64, 10);
		assertEquals("air air air air air air", region());
	}

	@Test
	public void theCopyItemDoesNothingOutsideCreativeMode(){
		s.player.field_71075_bZ.field_75098_d = false;
		copyRegion();
		// Outside creative, the copy item puts no record on its stack.
		assertNull(copy.func_77978_p());
	}

	@Test
	public void aCopyItemWithNothingRecordedLeavesThePasteBlockAsItWas(){
		TileEntityCAP cap = loadedPaste();
		// Meta 0 is set by hand. A fresh copy item with no record must leave the meta, the record
		// and the tile entity as they were.
		s.world.func_72921_c(10, 64, 10, 0, 2);
		s.hold(AlveNor.copy);
		s.click(10, 64, 10);
		assertEquals(0, s.meta(10, 64, 10));
		assertEquals(6, cap.CAPblockID.size());
		assertSame(cap, s.world.func_147438_o(10, 64, 10));
	}
}
