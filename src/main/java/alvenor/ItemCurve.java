/*
 * Places rings of blocks between two points chosen with the item, on the server. A click stores
 * the clicked position as the start point in the stack's tag when the key of the last keyboard
 * event is still held and equals AlveNor.ConnectingKey. A later click without a held event key
 * takes the block and metadata at the start point as material and calls geneSphere. geneSphere
 * picks the ring's plane and radius, and circle traces it with the midpoint method, placing each
 * block through pset.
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

import org.lwjgl.input.Keyboard;

public class ItemCurve extends Item{

	public ArrayList<Integer> 
	Spline_x = new ArrayList<Integer>();
	public ArrayList<Integer> 
	Spline_y = new ArrayList<Integer>();
	public ArrayList<Integer> 
	Spline_z = new ArrayList<Integer>();


	public boolean func_77648_a(ItemStack itemstack, EntityPlayer ep, World world, int x,int y, int z, int side, float hitX, float hitY, float hitZ){
		if(world.field_72995_K)return true;

		// If the event key is held but is not ConnectingKey, the click does nothing.
		int key = Keyboard.getEventKey();

	    int cBlockMetadata = ep.field_70170_p.func_72805_g(x, y, z);
		
		System.out.println("metadata = "+cBlockMetadata);
		//when key push
		if(Keyboard.isKeyDown(key)){
			//key == Connecting
			if(key == AlveNor.ConnectingKey){
				setConTag(itemstack,x,y,z);
			}


		}else{
			NBTTagCompound tag = itemstack.func_77978_p();

			//while creating
			try{		


				// Only the ench marker is removed; connect and the start point stay in the tag, so
				// each later plain click draws again from the same start.
				if(tag.func_74767_n("connect")){
					//remove ench
					itemstack.field_77990_d.func_82580_o("ench");

					//starting point
					int cx = tag.func_74762_e("connect_x");
					int cy = tag.func_74762_e("connect_y");
					int cz = tag.func_74762_e("connect_z");

										
					//for sphere
					// The block and metadata at the start point are the material for the ring.
					Block bk = world.func_147439_a(cx, cy, cz);
					int meta = world.func_72805_g(cx, cy, cz);
					geneSphere(ep,bk,meta,cx,cy,cz,x,y,z);
					
				}


				if(!tag.func_74767_n("connect")){

				}

			}catch(Exception e){
				//problem
				System.out.println("no set");
				e.printStackTrace();

				//make tag
				NBTTagCompound tag2 = new NBTTagCompound();
				// A stack with no tag, or any exception thrown from geneSphere, ends up here, and
				// the fresh tag replaces the old one and drops any start point.
				tag2.func_74757_a("connect", false);
				itemstack.func_77982_d(tag2);
			}
		}





		return true;
	}




	/**
	 * The fresh tag drops any copy data ItemCopy stored on the stack, and the empty ench list is
	 * the marker the drawing branch removes.
	 */
	private void setConTag(ItemStack is,int x, int y, int z) {
		NBTTagCompound tag = new NBTTagCompound();
		//mark connected
		tag.func_74768_a("connect_x", x);
		tag.func_74768_a("connect_y", y);
		tag.func_74768_a("connect_z", z);
		tag.func_74757_a("connect", true);	    
		is.func_77982_d(tag);
		is.field_77990_d.func_74782_a("ench", new NBTTagList());
	}



	/**
	 * A block is placed only when AlveNorHelper.canSetBlockAt allows the spot and getBlockFromTO
	 * returns true for the block's item form and dropped damage value; flag 3 notifies neighbours
	 * and clients.
	 */
	void pset(EntityPlayer ep, Block bk, int meta, int x,int y,int z){




		AlveNorHelper eb = new AlveNorHelper();

		Item itm = Item.func_150898_a(bk);
		int dm = bk.func_149692_a(meta);

		if ( eb.canSetBlockAt(ep.field_70170_p, x, y, z) )
		{
			if ( !eb.getBlockFromTO(ep, itm, dm) )
			{
				return;
			}
			ep.field_70170_p.func_147465_d(x, y, z, bk, meta, 3);	
		}
	}

	/**
	 * (p1,p2) walks one octant from (r,0) until p2 passes p1, and every step is mirrored into all
	 * eight octants. flag 1 draws in the x–z plane, 2 in x–y and 3 in y–z, and any other value
	 * draws nothing.
	 */
	void circle(EntityPlayer ep,Block id,int meta,int x0, int y0, int z0, int r, int flag)
	{
		int p1 = r;
		int p2 = 0;

		// F is the midpoint decision value, and when it is non-negative the step moves p1 inward.
		// For r=5 the octant points are (5,0), (5,1), (5,2) and (4,3), with F at -7, -1, 9 and 7,
		// and the loop then ends at p1=3, p2=4.
		int F = -2 * r + 3;

		if(flag == 1){
			while (p1 >= p2) {

				pset(ep,id,meta,x0 + p1,y0, z0 + p2);
				pset(ep,id,meta,x0 - p1,y0, z0 + p2);
				pset(ep,id,meta,x0 + p1,y0, z0 - p2);
				pset(ep,id,meta,x0 - p1,y0, z0 - p2);

				pset(ep,id,meta,x0 + p2,y0, z0 + p1);
				pset(ep,id,meta,x0 - p2,y0, z0 + p1);
				pset(ep,id,meta,x0 + p2,y0, z0 - p1);
				pset(ep,id,meta,x0 - p2,y0, z0 - p1);

				if(F >= 0){
					p1--;
					F -= 4 * p1;
				}
				p2++;
				F += 4 * p2 + 2;
			}
		}

		if(flag == 2){
			while (p1 >= p2) {

				pset(ep,id,meta,x0 + p1,y0 + p2, z0);
				pset(ep,id,meta,x0 - p1,y0 + p2, z0);
				pset(ep,id,meta,x0 + p1,y0 - p2, z0);
				pset(ep,id,meta,x0 - p1,y0 - p2, z0);

				pset(ep,id,meta,x0 + p2,y0 + p1, z0);
				pset(ep,id,meta,x0 - p2,y0 + p1, z0);
				pset(ep,id,meta,x0 + p2,y0 - p1, z0);
				pset(ep,id,meta,x0 - p2,y0 - p1, z0);

				if (F >= 0) {
					p1--;
					F -= 4 * p1;
				}
				p2++;
				F += 4 * p2 + 2;
			}
		}

		if(flag == 3){
			while (p1 >= p2) {

				pset(ep,id,meta,x0,y0 + p2, z0 + p1);
				pset(ep,id,meta,x0,y0 + p2, z0 - p1);
				pset(ep,id,meta,x0,y0 - p2, z0 + p1);
				pset(ep,id,meta,x0,y0 - p2, z0 - p1);

				pset(ep,id,meta,x0,y0 + p1, z0 + p2);
				pset(ep,id,meta,x0,y0 + p1, z0 - p2);
				pset(ep,id,meta,x0,y0 - p1, z0 + p2);
				pset(ep,id,meta,x0,y0 - p1, z0 - p2);

				if (F >= 0) {
					p1--;
					F -= 4 * p1;
				}
				p2++;
				F += 4 * p2 + 2;
			}
		}
	}
	
	
    /**
     * Counts the axes on which the start point and the clicked point differ and ranks their spans,
     * then draws a ring only when exactly one axis differs.
     */
    private void geneSphere(EntityPlayer ep,Block bk,int meta,int x1,int y1,int z1,int x2,int y2,int z2){

        int 
        minx,maxx = 0;
        
        int 
        miny,maxy = 0;
        
        int 
        minz,maxz = 0;
        
        double
        x2x1,y2y1,z2z1 = 0;
        
        int
        dimensional = 0;

		boolean
		x0,y0,z0 = false;

		int
		rankx,ranky,rankz = 0;

		//get region
		x2x1 = x2 - x1;
		if(x2x1 != 0){
			dimensional++;
			x0 = false;
		}else {
			x0 = true;
		}
		y2y1 = y2 - y1;
		if(y2y1 != 0){
			dimensional++;
			y0 = false;
		}else {
			y0 = true;
		}
		z2z1 = z2 - z1;
		if(z2z1 != 0){
			dimensional++;
			z0 = false;
		}else {
			z0 = true;
		}
		//decide short side
		double
		min = Math.abs(x2x1);
		int 
		mind = 0;

		// mind picks the axis with the shortest span, and a tie keeps the earlier axis in x, y, z
		// order. The ranks below give 3 to that axis, and of the other two the shorter gets 2; if
		// those two are equal, the earlier gets 1.
		if(min > Math.abs(y2y1)){
			min = Math.abs(y2y1);
			mind = 1;
		}
		if(min > Math.abs(z2z1)){
			min = Math.abs(z2z1);
			mind = 2;
		}
		//rank
		if(mind == 0){
			rankx = 3; 
			if(Math.abs(y2y1) < Math.abs(z2z1)){
				ranky = 2;
				rankz = 1; 
			}else{
				ranky = 1; 
				rankz = 2; 
			}
		}
		if(mind == 1){
			ranky = 3; 
			if(Math.abs(x2x1) < Math.abs(z2z1)){
				rankx = 2;
				rankz = 1; 
			}else{
				rankx = 1; 
				rankz = 2; 
			}		
		}
		if(mind == 2){
			rankz = 3; 
			if(Math.abs(x2x1) < Math.abs(y2y1)){
				rankx = 2;
				ranky = 1; 
			}else{
				rankx = 1; 
				ranky = 2; 
			}		
		}

		if(x1 > x2){maxx = x1; minx = x2;}
		else {maxx = x2; minx = x1;}
		if(y1 > y2){maxy = y1; miny = y2;}
		else {maxy = y2; miny = y1;}
		if(z1 > z2){maxz = z1; minz = z2;}
		else {maxz = z2; minz = z1;}

		//draw view
		double 
		pitch = ep.field_70125_A;
		boolean
		updown = false;

		int
		xr = Math.abs((int)x2x1);
		int
		zr = Math.abs((int)z2z1);
		int 
		flag = 0;
		int 
		r = 0;

		// A pitch of 30 or more, or below -30, is a view steeply down or up, and it lays the ring
		// flat in the x–z plane as flag 1.
		if(pitch >= 30 || pitch < -30){//up down view
			updown = true;
		}

		// With one differing axis, x or z, the radius is the distance along it and the ring is
		// centred on the start point. For example, start (0,64,0) and click (5,64,0) with a level
		// view give r=5, flag 2.
		if(dimensional == 1){
			if(!x0){//側面
				r = xr;
				flag = 2;
				if(updown){flag = 1;}
			}
		if(!z0){//側面
				r = zr;
				flag = 3;
				if(updown){flag = 1;}
			}
			// When only y differs, neither branch above runs, so circle gets r 0 and flag 0 and
			// draws nothing.
			circle(ep,bk,meta,x1,y1,z1,r,flag);
		
			
		}

		
		
		
		
		
		
	}

	

}
