/*
 * Holds a copied block region for a paste block: flat id and metadata lists plus per-axis widths
 * and same-coordinate flags, all saved and loaded under cap_ keys. setCopyBlock fills the same
 * fields from the copy_ keys that ItemCopy writes on a stack and then sets CAPflag. It does
 * nothing while pasteStart is set.
 */
package alvenor;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityCAP extends TileEntity{
	
	public 
	ArrayList<Integer> 
	CAPblockID = new ArrayList<Integer>();
	public 
	ArrayList<Integer> 
	CAPblockMetadata = new ArrayList<Integer>();
	public
	boolean
	flagX,flagY,flagZ;
	public
	int
	wX,wY,wZ;
	public
	boolean
	CAPflag = false;	
	public 
	boolean
	pasteStart = false;
	
	//save
	@Override
	public void func_145841_b(NBTTagCompound nbt){
		super.func_145841_b(nbt);

		//setting to temp
		int[] 
		cap_blockID = new int[this.CAPblockID.size()];
		int[] 
		cap_blockMetadata = new int[this.CAPblockMetadata.size()];
		// The lists are flattened in their stored order, which is the order setCopyBlock took from
		// the stack's arrays, and ItemCopy fills those with x outermost and z innermost.
		for(int i=0; i<this.CAPblockID.size(); i++){
			cap_blockID[i] = this.CAPblockID.get(i);
			cap_blockMetadata[i] = this.CAPblockMetadata.get(i);
		}
		
		//tag
		nbt.func_74783_a("cap_CAPblockID", cap_blockID);
		nbt.func_74783_a("cap_CAPblockMetadata", cap_blockMetadata);
		nbt.func_74768_a("cap_blockNum", this.CAPblockID.size());
		nbt.func_74757_a("cap_flagX", this.flagX);
		nbt.func_74757_a("cap_flagY", this.flagY);
		nbt.func_74757_a("cap_flagZ", this.flagZ);
		nbt.func_74768_a("cap_wX", this.wX);
		nbt.func_74768_a("cap_wY", this.wY);
		nbt.func_74768_a("cap_wZ", this.wZ);
		nbt.func_74757_a("cap_CAPflag", this.CAPflag);
		nbt.func_74757_a("cap_pasteStart", this.pasteStart);
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt){
		super.func_145839_a(nbt);

		//tag
		int[] 
		cap_blockID = nbt.func_74759_k("cap_CAPblockID");
		int[] 
		cap_blockMetadata = nbt.func_74759_k("cap_CAPblockMetadata");
		// Missing keys read as 0 and empty arrays, so a save without them loads no blocks. The
		// count is clamped to both arrays, so a count of 6 with arrays of 6 and 4 loads 4 entries.
		int 
		blockNum = Math.min(nbt.func_74762_e("cap_blockNum"),
				Math.min(cap_blockID.length, cap_blockMetadata.length));

		//setting
		this.CAPblockID.clear();
		this.CAPblockMetadata.clear();
		for(int i=0; i<blockNum; i++){
			this.CAPblockID.add(i, cap_blockID[i]);
			this.CAPblockMetadata.add(i, cap_blockMetadata[i]);
		}
				
		this.flagX = nbt.func_74767_n("cap_flagX");
		this.flagY = nbt.func_74767_n("cap_flagY");
		this.flagZ = nbt.func_74767_n("cap_flagZ");
		this.wX = nbt.func_74762_e("cap_wX");
		this.wY = nbt.func_74762_e("cap_wY");
		this.wZ = nbt.func_74762_e("cap_wZ");
		this.CAPflag = nbt.func_74767_n("cap_CAPflag");
		this.pasteStart = nbt.func_74767_n("cap_pasteStart");
		
	}
	
		/**
		 * A stack with no tag makes the first read throw before any field changes, and ItemCopy
		 * catches that.
		 */
		public void setCopyBlock(World world,ItemStack itemstack){
			
			//protect
			if(pasteStart)return;
			
			//get tag from ItemStack
			NBTTagCompound tag = itemstack.func_77978_p();
			this.flagX = tag.func_74767_n("copy_flagX");
			this.flagY = tag.func_74767_n("copy_flagY");
			this.flagZ = tag.func_74767_n("copy_flagZ");
			this.wX = tag.func_74762_e("copy_wX");
			this.wY = tag.func_74762_e("copy_wY");
			this.wZ = tag.func_74762_e("copy_wZ");
			int[]
					id = tag.func_74759_k("copy_CAPblockID");
			int[]
					meta = tag.func_74759_k("copy_CAPblockMetadata");
			// Uses the same clamp as loading, so a count above either array's length stops at the
			// shorter one.
			int
			n = Math.min(tag.func_74762_e("copy_blockNum"),
					Math.min(id.length, meta.length));
			//init, once the tag has been read
			this.CAPblockID.clear();
			this.CAPblockMetadata.clear();
			for(int i=0; i<n; i++){
				this.CAPblockID.add(i, id[i]);
				this.CAPblockMetadata.add(i, meta[i]);
			}

			
			
			this.CAPflag = true;
		}
}
