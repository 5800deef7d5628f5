package alvenor;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Marker that BlockPaste lays on each free cell of its region; pasting replaces only these.
 */
public class BlockPastePoint extends Block{

	protected BlockPastePoint(){
		super(Material.field_151578_c);
	}
}
