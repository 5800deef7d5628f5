/*
 * Block marking a destination for items sent from To blocks. func_149726_b enters its position in
 * TileEntityToRe's shared Re registry under an "x,y,z" key, and func_149749_a removes that key.
 * Clicking it with the item from Blocks.field_150429_aA advances its meta and records the chests
 * around it, lists that BlockTo later reads when looking for empty slots. Meta 2 adds a cube of
 * particles.
 */
package alvenor;

import java.util.ArrayList;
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
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockRe extends BlockContainer{
	
	private IIcon re_on;
	private IIcon re_off;

	protected BlockRe() {
		super(Material.field_151578_c);
	}
	
	@Override
	public boolean func_149686_d() {
		return false;
	}
	
	@Override
	public void func_149734_b(World world, int x, int y, int z, Random rand)
	   {
	       // When meta is 2, spawns a "reddust" particle at each of 7 x 7 x 7 = 343 points spaced
	       // 2 apart from -6 to +6 on every axis, each shifted by 0.5 to the centre of its block.
	       int meta = world.func_72805_g(x, y, z);
	       if(meta == 2)
	       {
	           for(int i = -6;i <= 6;i +=2)
	           {
	               for(int j = -6;j <= 6;j+=2)
	               {
	                   for(int k = -6;k<=6;k+=2)
	                   {
	                       world.func_72869_a("reddust", x+i + 0.5D, y+j + 0.5D, z+k + 0.5D, 0.0D, 0.0D, 0.0D);
	                   }
	               }
	           }
	       }
	   }
	
	@Override
    public void func_149651_a(IIconRegister ir){
        re_on = ir.func_94245_a("alvenor:Re-on");
        re_off = ir.func_94245_a("alvenor:Re-off");
    }
	
	@Override
	public IIcon func_149691_a(int side,int meta) {
		// Meta 1 and 2 both show re_on and anything else shows re_off, so only the particles tell
		// 1 from 2.
		switch(meta){
		case 0:
			return re_off;
		case 1:
			return re_on;
		case 2:
			return re_on;
		}
		return re_off;
	}
	
	@Override
    public TileEntity func_149915_a(World world, int metadata){
        return new TileEntityToRe();
    }
	
	 @Override
	    public void func_149726_b(World world,int x,int y,int z)
	    {
	    	// Touches the shared static registry only when world.field_72995_K is false; the cast
	    	// expects func_149915_a to have given this position a TileEntityToRe.
	    	if(world.field_72995_K)return;
	        TileEntityToRe ter =(TileEntityToRe)world.func_147438_o(x, y, z);
	        AlveNorHelper pos = new AlveNorHelper();
	        pos.setBlockPosition(x, y, z);
	        // A block at 12, 70, -5 gets the key "12,70,-5"; func_149749_a builds the same string,
	        // so both must keep this format for removal to find the entry.
	        String st = String.valueOf(x)+","+String.valueOf(y)+","+String.valueOf(z);
	        ter.addRePos(st,pos);
	    }
	    
	    @Override
	    public void func_149749_a(World world,int x,int y,int z,Block bk,int meta)
	    {
	    	if(world.field_72995_K)return;
	        TileEntityToRe ter =(TileEntityToRe)world.func_147438_o(x, y, z);
	        String st = String.valueOf(x)+","+String.valueOf(y)+","+String.valueOf(z);
	        ter.removeRePos(st);
	    }
	    
	    public boolean func_149727_a(World world,int x,int y,int z,EntityPlayer ep,int side,float hitX,float hitY,float hitZ){
	    	if(world.field_72995_K)return true;
	        ItemStack handitem = ep.field_71071_by.func_70448_g();
	        // An empty hand does nothing here.
	        if(handitem == null)return true;
	        if (handitem!=null&&handitem.func_77973_b()==Item.func_150898_a(Blocks.field_150429_aA)){
	        	// Meta 1 becomes 2 and any other value becomes 1, so clicks run 0 to 1, then
	        	// alternate 2, 1, 2.
	        	if(world.func_72805_g(x, y, z)==1){
	        		world.func_72921_c(x, y, z, 2, 2);
	        	}else{
	        		world.func_72921_c(x, y, z, 1, 2);
	        	}
	        }
	        // The toggle never leaves meta at 0, so every click with that item also rescans.
	        if (handitem!=null&&handitem.func_77973_b()==Item.func_150898_a(Blocks.field_150429_aA)&&world.func_72805_g(x, y, z)>0){//Click with a redstone torch to register nearby chests
	            this.setChestPos(world, x, y, z);
	            ep.func_146105_b(new ChatComponentTranslation("Set Chest Postion",new Object[0]));
	        }
			return true;
	    }
	    
	    private void setChestPos(World world,int x,int y,int z){
	        ArrayList<Integer> chest_x = new ArrayList<Integer>();
	        ArrayList<Integer> chest_y = new ArrayList<Integer>();
	        ArrayList<Integer> chest_z = new ArrayList<Integer>();
	        // Each offset runs from -6 to 5, so 12 x 12 x 12 = 1728 positions are checked; for a
	        // block at x = 0 the x range is -6..5. Found chests are appended in x, y, z loop
	        // order, so index i of the three lists names one chest.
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
