/*
 * Records a box of blocks into the held item and hands the result to a paste block. It acts only
 * on the server and only for players in creative mode. Using the item on a connecting block whose
 * metadata equals AlveNorHelper.SET treats that block's position and its stored pair position as
 * opposite corners. copyBlock then writes the ids and metadata of the blocks strictly between them
 * into the stack's tag under copy_ keys. Using it on a paste block passes the stack to that
 * block's TileEntityCAP.setCopyBlock, which reads those same keys.
 */
package alvenor;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public class ItemCopy extends Item{
	public boolean func_77648_a(ItemStack itemstack, EntityPlayer ep, World world, int x,int y, int z, int side, float hitX, float hitY, float hitZ){

		// Client worlds return here, so blocks are read and changed only on the server, and the
		// use is reported as handled in every case.
		if(world.field_72995_K)return true;

		//creative check
		if(!ep.field_71075_bZ.field_75098_d)return true;
		
		
		//AlveNor
		if(world.func_147439_a(x,y,z) == AlveNor.fw
		   && 
		   world.func_72805_g(x,y,z) == AlveNorHelper.SET){
			TileEntityConnecting pair = (TileEntityConnecting)world.func_147438_o(x,y,z);
			int x2 = pair.getPairPosX();
			int y2 = pair.getPairPosY();
			int z2 = pair.getPairPosZ();
			
			System.out.println(x+","+y+","+z+","+x2+","+y2+","+z2);
			//copyBlock
			copyBlock(world,itemstack,x,y,z,x2,y2,z2);

		}

		
		//CreativeAutoPaste
		if(world.func_147439_a(x,y,z) == AlveNor.paste){
			System.out.println("copy block");
			TileEntityCAP cap = (TileEntityCAP)world.func_147438_o(x,y,z);
			try{
				cap.setCopyBlock(world, itemstack);								
				// Runs only if setCopyBlock did not throw; it sets metadata 1 with flag 2 so the
				// change reaches clients.
				world.func_72921_c(x, y, z,1, 2);

			}catch(Exception e){

				System.out.println("no copy block");
			}

		}

		return true;
	}


	/**
	 * Each axis gets a width w = larger - smaller - 1, the count of blocks strictly between the
	 * corners, and a flag that is true when both corners share that coordinate. Corners (0,64,0)
	 * and (4,64,3) give wX=3, wY=0 with flagY true, and wZ=2.
	 */
	private void copyBlock(World world,ItemStack itemstack,int x1,int y1,int z1,int x2,int y2,int z2){
		int sx,lx;
		sx = lx = 0;
		
		int sy,ly;
		sy = ly = 0;
		
		int sz,lz;
		sz = lz = 0;
		
		boolean 
		xequal = true;
		boolean 
		yequal = true;
		boolean 
		zequal = true;

		int 
		wx = 0;
		int 
		wy = 0;
		int 
		wz = 0;

		//create tag
		NBTTagCompound tag = new NBTTagCompound();
		
		//std block
		if(x1 > x2){sx = x2; lx = x1; wx = lx-sx-1; xequal = false;}
		else if(x1 == x2){xequal = true;}
		else {sx = x1; lx = x2; wx = lx-sx-1; xequal = false;}
		
		if(y1 > y2){sy = y2; ly = y1; wy = ly-sy-1; yequal = false;}
		else if(y1 == y2){yequal = true;}
		else {sy = y1; ly = y2; wy = ly-sy-1; yequal = false;}
		
		if(z1 > z2){sz = z2; lz = z1; wz = lz-sz-1; zequal = false;}
		else if(z1 == z2){zequal = true;}
		else {sz = z1; lz = z2; wz = lz-sz-1; zequal = false;}
		
		tag.func_74768_a("copy_wX", wx);
		tag.func_74768_a("copy_wY", wy);
		tag.func_74768_a("copy_wZ", wz);
		
		tag.func_74757_a("copy_flagX",xequal);
		tag.func_74757_a("copy_flagY",yequal);
		tag.func_74757_a("copy_flagZ",zequal);

		// One branch below runs for each combination of differing axes. An axis whose corners
		// agree stays at the first corner's coordinate, and the others run over their open
		// interval with z innermost. The example takes the x–z branch with a=1..3 and c=1..2,
		// giving 6 entries. If all three coordinates agree, no branch runs and both arrays stay
		// empty.
		ArrayList<Integer> id = new ArrayList<Integer>();
		ArrayList<Integer> meta = new ArrayList<Integer>();

		//collect the blocks strictly between the two corners
		if(xequal && yequal && !zequal){
			for(int c=sz+1; c<lz; c++){
				id.add(Block.func_149682_b(world.func_147439_a(x1, y1, c)));
				meta.add(world.func_72805_g(x1, y1, c));
			}
		}else if(xequal && !yequal && zequal){
			for(int b=sy+1; b<ly; b++){
				id.add(Block.func_149682_b(world.func_147439_a(x1, b, z1)));
				meta.add(world.func_72805_g(x1, b, z1));
			}
		}else if(!xequal && yequal && zequal){
			for(int a=sx+1; a<lx; a++){
				id.add(Block.func_149682_b(world.func_147439_a(a, y1, z1)));
				meta.add(world.func_72805_g(a, y1, z1));
			}
		}else if(xequal && !yequal && !zequal){
			for(int b=sy+1; b<ly; b++){
				for(int c=sz+1; c<lz; c++){
					id.add(Block.func_149682_b(world.func_147439_a(x1, b, c)));
					meta.add(world.func_72805_g(x1, b, c));
				}
			}
		}else if(!xequal && yequal && !zequal){
			for(int a=sx+1; a<lx; a++){
				for(int c=sz+1; c<lz; c++){
					id.add(Block.func_149682_b(world.func_147439_a(a, y1, c)));
					meta.add(world.func_72805_g(a, y1, c));
				}
			}
		}else if(!xequal && !yequal && zequal){
			for(int a=sx+1; a<lx; a++){
				for(int b=sy+1; b<ly; b++){
					id.add(Block.func_149682_b(world.func_147439_a(a, b, z1)));
					meta.add(world.func_72805_g(a, b, z1));
				}
			}
		}else if(!xequal && !yequal && !zequal){
			for(int a=sx+1; a<lx; a++){
				for(int b=sy+1; b<ly; b++){
					for(int c=sz+1; c<lz; c++){
						id.add(Block.func_149682_b(world.func_147439_a(a, b, c)));
						meta.add(world.func_72805_g(a, b, c));
					}
				}
			}
		}

		int[] 
		blockid = new int[id.size()]; 
		int[] 
		blockmetadata = new int[id.size()];

		for(int i=0; i<id.size(); i++){
			blockid[i] = id.get(i);
			blockmetadata[i] = meta.get(i);
		}

		tag.func_74768_a("copy_blockNum", id.size());
		tag.func_74783_a("copy_CAPblockID", blockid);
		tag.func_74783_a("copy_CAPblockMetadata", blockmetadata);

		// Setting the tag replaces whatever the stack held, including any start point ItemCurve
		// stored.
		itemstack.func_77982_d(tag);
		itemstack.field_77990_d.func_74782_a("ench", new NBTTagList());




	}

}
