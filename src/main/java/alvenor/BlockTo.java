/*
 * Block that sends stacks from chests it has recorded into empty slots of chests recorded by Re
 * blocks. Like BlockRe, it adds and removes its "x,y,z" key, here in TileEntityToRe's shared To
 * registry. It records nearby chests when clicked with the item from Blocks.field_150429_aA. Once
 * its meta and TileEntityToRe.re_num are both above 0, a click with any other item moves the
 * stacks matching the held one, and a click with an empty hand moves every stack.
 */
package alvenor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockTo extends BlockContainer{

	private IIcon to_on;
	private IIcon to_off;
	
	protected BlockTo(){
		super(Material.field_151578_c);
	}
	
	@Override
	public boolean func_149686_d(){
		return false;
	}
	
	@Override
	public void func_149734_b(World world, int x, int y, int z, Random rand){
		int meta = world.func_72805_g(x, y, z);
		// Same cube of 343 "reddust" particles as BlockRe, shown only while meta is 2.
		if(meta == 2){
			for(int i = -6;i <= 6;i +=2){
				for(int j = -6;j <= 6;j+=2){
					for(int k = -6;k<=6;k+=2){
						world.func_72869_a("reddust", x+i + 0.5D, y+j + 0.5D, z+k + 0.5D, 0.0D, 0.0D, 0.0D);
					}
				}
			}
		}
	}
	
	@Override
    public void func_149651_a(IIconRegister ir){
		super.func_149651_a(ir);
        to_on = ir.func_94245_a("alvenor:To-on");
        to_off = ir.func_94245_a("alvenor:To-off");
    }
	
	@Override
	public IIcon func_149691_a(int side,int meta){
		// Meta 1 and 2 show to_on, all other values to_off.
		switch(meta){
		case 0:
			return to_off;
		case 1:
			return to_on;
		case 2:
			return to_on;
		}
		return to_off;
	}
	
	@Override
    public TileEntity func_149915_a(World world, int metadata){
        return new TileEntityToRe();
    }
	
	@Override
	public boolean func_149727_a(World world,int x,int y,int z,EntityPlayer ep,int side,float hitX,float hitY,float hitZ){
		if(world.field_72995_K)return true;
        ItemStack handitem = ep.field_71071_by.func_70448_g();
        // Same toggle as BlockRe: 1 becomes 2 and anything else becomes 1, so meta is above 0
        // after every click with that item.
        if (handitem!=null&&handitem.func_77973_b()==Item.func_150898_a(Blocks.field_150429_aA)){
        	if(world.func_72805_g(x, y, z)==1){
        		world.func_72921_c(x, y, z, 2, 2);
        	}else{
        		world.func_72921_c(x, y, z, 1, 2);
        	}
        }
        // Runs on every click with that item, since the toggle just set meta to 1 or 2.
        if (handitem!=null&&handitem.func_77973_b()==Item.func_150898_a(Blocks.field_150429_aA)&&world.func_72805_g(x, y, z)>0){//Click with a redstone torch to register nearby chests
            this.setChestPos(world, x, y, z);
            ep.func_146105_b(new ChatComponentTranslation("Set Chest Postion",new Object[0]));
        }
        
        // The chat message is sent whether or not any stack found an empty destination slot.
        if (handitem!=null&&handitem.func_77973_b()!=Item.func_150898_a(Blocks.field_150429_aA)&&TileEntityToRe.re_num>0&&world.func_72805_g(x, y, z)>0){//Click with another item to move matching items
            this.moveItem(world, x, y, z,handitem);
            ep.func_146105_b(new ChatComponentTranslation("Send "+handitem.func_82833_r()+" to Re",new Object[0]));
        }
        
        // Empty hand: every non-empty slot of the recorded chests is a candidate, not just
        // matching ones.
        if(handitem==null&&TileEntityToRe.re_num>0&&world.func_72805_g(x, y, z)>0){
        	this.moveAllItem(world, x, y, z);
        	ep.func_146105_b(new ChatComponentTranslation("Send All Items to Re",new Object[0]));
        }
        
		return true;
    }
	
	@Override
    public void func_149726_b(World world,int x,int y,int z)
    {
    	if(world.field_72995_K)return;
        TileEntityToRe ter =(TileEntityToRe)world.func_147438_o(x, y, z);
        AlveNorHelper pos = new AlveNorHelper();
        pos.setBlockPosition(x, y, z);
        // Same "x,y,z" key as BlockRe builds, e.g. "12,70,-5", but entered in the To registry;
        // func_149749_a must produce the identical string to remove it.
        String st = String.valueOf(x)+","+String.valueOf(y)+","+String.valueOf(z);
        ter.addToPos(st,pos);
    }
    
    @Override
    public void func_149749_a(World world,int x,int y,int z,Block bk,int meta)
    {
    	if(world.field_72995_K)return;
        TileEntityToRe ter =(TileEntityToRe)world.func_147438_o(x, y, z);
        String st = String.valueOf(x)+","+String.valueOf(y)+","+String.valueOf(z);
        ter.removeToPos(st);
    }
    
	/**
	 * Moves each stack whose func_77973_b item and func_77960_j value equal the held stack's, one
	 * source slot at a time, from this block's chests into the first empty slot found among all Re
	 * chests.
	 */
	private void moveItem(World world,int x,int y,int z,ItemStack handitem){
		TileEntityToRe ter = (TileEntityToRe)world.func_147438_o(x, y, z);
		// Works on copies of the three parallel lists, so index i names one chest in each and the
		// tile entity's own lists are not changed here.
		ArrayList<Integer> chestXs = new ArrayList<Integer>(ter.getChestPosX());
		ArrayList<Integer> chestYs = new ArrayList<Integer>(ter.getChestPosY());
		ArrayList<Integer> chestZs = new ArrayList<Integer>(ter.getChestPosZ());
		for(int i = 0;i < chestXs.size();i ++){//Chest
			// A recorded position that no longer holds that block is skipped before its tile
			// entity is cast.
			if(world.func_147439_a(chestXs.get(i), chestYs.get(i), chestZs.get(i)) == Blocks.field_150486_ae){
				TileEntityChest to_chest = (TileEntityChest)world.func_147438_o(chestXs.get(i), chestYs.get(i), chestZs.get(i));
				for(int j = 0;j < to_chest.func_70302_i_() ;j ++){//Chest Item
					if(to_chest.func_70301_a(j)!= null && to_chest.func_70301_a(j).func_77973_b() == handitem.func_77973_b() && to_chest.func_70301_a(j).func_77960_j()== handitem.func_77960_j()){
						// thisItem, from func_77946_l, is what is put into the destination;
						// afterwards func_70298_a is called on source slot j with
						// thisItem.field_77994_a.
						ItemStack thisItem = to_chest.func_70301_a(j).func_77946_l();
						// The search restarts from the first key of rePos for every source slot,
						// in whatever order that key set yields, so earlier Re positions fill
						// first.
						Iterator it = TileEntityToRe.rePos.keySet().iterator();
						destinations:while(it.hasNext()){
							Object key = it.next();
							// rePos is static and keeps no world, so it holds every registered Re
							// position; one that holds no Re block in this world is skipped.
							if(world.func_147439_a(TileEntityToRe.rePos.get(key).getBlockPosX(), TileEntityToRe.rePos.get(key).getBlockPosY(), TileEntityToRe.rePos.get(key).getBlockPosZ()) != AlveNor.re) continue;
							TileEntityToRe ter2 = (TileEntityToRe)world.func_147438_o(TileEntityToRe.rePos.get(key).getBlockPosX(), TileEntityToRe.rePos.get(key).getBlockPosY(), TileEntityToRe.rePos.get(key).getBlockPosZ());
							ArrayList<Integer> reChestXs = new ArrayList<Integer>(ter2.getChestPosX());
							ArrayList<Integer> reChestYs = new ArrayList<Integer>(ter2.getChestPosY());
							ArrayList<Integer> reChestZs = new ArrayList<Integer>(ter2.getChestPosZ());
							for(int r = 0;r < reChestXs.size();r++){
								if(world.func_147439_a(reChestXs.get(r), reChestYs.get(r), reChestZs.get(r)) == Blocks.field_150486_ae){
									TileEntityChest re_chest = (TileEntityChest)world.func_147438_o(reChestXs.get(r), reChestYs.get(r), reChestZs.get(r));
									for(int k = 0;k < re_chest.func_70302_i_() ;k ++){
										// Only empty slots are used, never partly filled ones: a
										// Re chest whose slots all hold something receives
										// nothing, even if a slot holds the same item.
										if(re_chest.func_70301_a(k)== null){
											re_chest.func_70299_a(k, thisItem);
											to_chest.func_70298_a(j, thisItem.field_77994_a);
											// Leaves the whole search over Re positions once one
											// slot is filled, so each source slot goes to at most
											// one destination; a stack with no empty slot anywhere
											// stays where it is.
											break destinations;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Same walk as moveItem, but every non-empty source slot moves regardless of what the player
	 * holds.
	 */
	private void moveAllItem(World world,int x,int y,int z){
		TileEntityToRe ter = (TileEntityToRe)world.func_147438_o(x, y, z);
		ArrayList<Integer> chestXs = new ArrayList<Integer>(ter.getChestPosX());
		ArrayList<Integer> chestYs = new ArrayList<Integer>(ter.getChestPosY());
		ArrayList<Integer> chestZs = new ArrayList<Integer>(ter.getChestPosZ());
		for(int i = 0;i < chestXs.size();i ++){
			if(world.func_147439_a(chestXs.get(i), chestYs.get(i), chestZs.get(i)) == Blocks.field_150486_ae){
				TileEntityChest to_chest = (TileEntityChest)world.func_147438_o(chestXs.get(i), chestYs.get(i), chestZs.get(i));
				for(int j = 0;j < to_chest.func_70302_i_() ;j ++){//Chest Item
					if(to_chest.func_70301_a(j)!=null){
						ItemStack thisItem = to_chest.func_70301_a(j).func_77946_l();
						Iterator it =TileEntityToRe.rePos.keySet().iterator();
						destinations:while(it.hasNext()){
							Object key = it.next();
							if(world.func_147439_a(TileEntityToRe.rePos.get(key).getBlockPosX(), TileEntityToRe.rePos.get(key).getBlockPosY(), TileEntityToRe.rePos.get(key).getBlockPosZ()) != AlveNor.re) continue;
							TileEntityToRe ter2 = (TileEntityToRe)world.func_147438_o(TileEntityToRe.rePos.get(key).getBlockPosX(), TileEntityToRe.rePos.get(key).getBlockPosY(), TileEntityToRe.rePos.get(key).getBlockPosZ());
							ArrayList<Integer> reChestXs = new ArrayList<Integer>(ter2.getChestPosX());
							ArrayList<Integer> reChestYs = new ArrayList<Integer>(ter2.getChestPosY());
							ArrayList<Integer> reChestZs = new ArrayList<Integer>(ter2.getChestPosZ());
							for(int r = 0;r < reChestXs.size();r++){
								if(world.func_147439_a(reChestXs.get(r), reChestYs.get(r), reChestZs.get(r)) == Blocks.field_150486_ae){
									TileEntityChest re_chest = (TileEntityChest)world.func_147438_o(reChestXs.get(r), reChestYs.get(r), reChestZs.get(r));
									for(int k = 0;k < re_chest.func_70302_i_() ;k ++){
										if(re_chest.func_70301_a(k)== null){
											re_chest.func_70299_a(k, thisItem);
											to_chest.func_70298_a(j, thisItem.field_77994_a);
											break destinations;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Same 12 x 12 x 12 scan as BlockRe's setChestPos, with offsets -6 to 5, handing the parallel
	 * chest lists to this position's tile entity.
	 */
	private void setChestPos(World world,int x,int y,int z){
		ArrayList<Integer> chest_x = new ArrayList<Integer>();
		ArrayList<Integer> chest_y = new ArrayList<Integer>();
		ArrayList<Integer> chest_z = new ArrayList<Integer>();
		for(int dx = -AlveNor.MaxSearchDistance2; dx < AlveNor.MaxSearchDistance2; dx++){
			for(int dy = -AlveNor.MaxSearchDistance2; dy < AlveNor.MaxSearchDistance2; dy++){
				for(int dz = -AlveNor.MaxSearchDistance2; dz < AlveNor.MaxSearchDistance2; dz++){
					if(world.func_147439_a(x+dx, y+dy, z+dz) == Blocks.field_150486_ae){
						chest_x.add(x+dx);
						chest_y.add(y+dy);
						chest_z.add(z+dz);
					}
				}
			}
		}
		TileEntityToRe ter =(TileEntityToRe)world.func_147438_o(x, y, z);
		ter.setChestPos(chest_x,chest_y,chest_z);
	}	
	
}
