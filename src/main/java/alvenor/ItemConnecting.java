/*
 * Lets the player draw lines of blocks in the world by using this item on blocks, with all work
 * done on the server. Using it on a block while the connecting key is held stores the clicked
 * position in the stack's NBT tag. The next use without the key reads that position back and picks
 * an action from the blocks at both ends: it pairs two AlveNor.fw tile entities, pairs a
 * connecting block with the start, or fills a straight line of the start block up to the clicked
 * position. A use with no stored start instead extends the clicked block until it meets the same
 * block. After each use without the key the tag is reset, so each stored start serves one
 * connection.
 */
package alvenor;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

/**
 * Has no fields. All state between the two clicks lives in the ItemStack's NBT tag, so each stack
 * carries its own start position.
 */
public class ItemConnecting extends Item
{
	
	/**
	 * Runs when the item is used on the block at (x,y,z). It returns true on every path, so the
	 * use always counts as handled.
	 */
	@Override
	public boolean func_77648_a(ItemStack itemstack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		//connecting item's right click
		if(world.field_72995_K)
		{
				// The client only reports success. Every world change and NBT edit in this method
				// happens on the server copy.
				return true;
		}
		// getEventKey gives the key of the most recent keyboard event, and both branches depend on
		// whether that key is still down. If some other key is held, neither branch runs and the
		// stored tag is kept.
		int key = Keyboard.getEventKey();
		if ((Keyboard.isKeyDown(key)) && (key == AlveNor.ConnectingKey))
		{
			//put start position to the item
			setConTag(itemstack,x,y,z);
		}
		if(!Keyboard.isKeyDown(key))
		{
			// This is null for a stack that has never been tagged. The first read below then
			// throws NullPointerException, and control goes to the catch, which treats the click
			// as a one-point extension.
			NBTTagCompound tag = itemstack.func_77978_p();
			try
			{
			// Missing keys read as 0, so these coordinates only mean something when con_connect is
			// true.
			int cx = tag.func_74762_e("con_connect_x");
			int cy = tag.func_74762_e("con_connect_y");
			int cz = tag.func_74762_e("con_connect_z");
			Block blo = world.func_147439_a(cx,cy,cz);
			int meta = world.func_72805_g(cx,cy,cz);
			// con_connect is true only after setConTag. It chooses between these two-point actions
			// and the one-point extension below.
			if(tag.func_74767_n("con_connect"))
			{
				// Removes the empty ench list that setConTag added, which ends the glint marking a
				// pending start.
				itemstack.field_77990_d.func_82580_o("ench");
				//check setting block method
				if(
						//Clicked position is F.W.Block
						world.func_147439_a(x,y, z) == AlveNor.fw && 
						//Start position is also F.W.Block
						blo == AlveNor.fw)
					{
						checkFw(world,tag,x,y,z);
					}
					else if(
							//Clicked position is Z.L.Block
							world.func_147439_a(x,y, z) == AlveNor.connectingBlock && 
										//Start position is also Z.L.Block
										(	blo == AlveNor.connectingBlock ||
											blo == AlveNor.connecting2Block))
	
					{
							  // Only the clicked end is converted and paired. The start block
							  // keeps its own block and tile entity.
							  checkCon(world,tag,x,y,z);
					}
					else if(
								//start position not T.O.Block and not F.W.Block
								blo != AlveNor.to &&
								blo != AlveNor.re &&
								blo != AlveNor.connectingBlock &&
								blo != AlveNor.connecting2Block &&
								blo != AlveNor.fw)
					{
						// Any other start block is copied, with the start's metadata, along the
						// line from start to click. The clicked block's type plays no part in this
						// case.
						connectTwoBlocks(player,blo,meta,cx,cy,cz,x,y,z);
					}

			}
			// Nothing in between changes con_connect, so exactly one of the two branches runs
			// unless an exception is thrown.
			if(!tag.func_74767_n("con_connect"))
			{
				//no start position stored
						Block blo2 = world.func_147439_a(x,y, z);
						int meta2 = world.func_72805_g(x,y, z);
						if(
								//first time not T.O.Block and not F.W.Block
								blo2 != AlveNor.to &&
								blo2 != AlveNor.re &&
								blo2 != AlveNor.connectingBlock &&
								blo2 != AlveNor.connecting2Block &&
								blo2 != AlveNor.fw)
						{
							// Extends the clicked block itself. The blocks in the list above are
							// never extended.
							setLineBlock(player,blo2,meta2,x,y,z);
						}
			}
			}catch(Exception e)
			{
				//may be catch error
				//first time
				System.out.println("no set");
				// Any exception inside the try also lands here, including one thrown part-way
				// through checkFw, checkCon or connectTwoBlocks. In that case the one-point
				// extension still runs on the clicked block.
				e.printStackTrace();
				Block blo2 = world.func_147439_a(x,y, z);
				int meta2 = world.func_72805_g(x,y, z);
				if(blo2 != AlveNor.to &&
						blo2 != AlveNor.re &&
						blo2 != AlveNor.connectingBlock &&
						blo2 != AlveNor.connecting2Block &&
						blo2 != AlveNor.fw)
				{
					setLineBlock(player,blo2,meta2,x,y,z);
				}
			}
			// Replacing the whole tag drops the stored coordinates and any ench list, so the next
			// use without the key starts fresh.
			NBTTagCompound newTag = new NBTTagCompound();
			newTag.func_74757_a("con_connect", false);
			itemstack.func_77982_d(newTag);
		}
		
		return true;
	}
	/**
	 * Store the start position in the item's NBT tag
	 */
	private void setConTag(ItemStack itemStack, int x, int y, int z)
	{
		// A new compound replaces any existing tag, so keys stored earlier on this stack are lost.
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("con_connect_x",x);
		nbt.func_74768_a("con_connect_y",y);
		nbt.func_74768_a("con_connect_z",z);
		nbt.func_74757_a("con_connect" , true);
		itemStack.func_77982_d(nbt);
		// An empty ench list is enough for the stack to render with the enchantment glint while a
		// start is pending.
		itemStack.field_77990_d.func_74782_a("ench", new NBTTagList());
	}
	/**
	 * Set Farrow-Wall  F<->F
	 */
	private void checkFw(World world, NBTTagCompound tag, int x, int y, int z)
	{
		int cx = tag.func_74762_e("con_connect_x");
		int cy = tag.func_74762_e("con_connect_y");
		int cz = tag.func_74762_e("con_connect_z");
		// check same block
		if( x != cx || y != cy|| z != cz)
		{
			// Both ends are rewritten with metadata AlveNorHelper.SET and flag 2, which sends the
			// change to clients. Clicking the start block itself changes nothing.
			world.func_147465_d(x, y, z,AlveNor.fw,AlveNorHelper.SET,2);
			world.func_147465_d(cx, cy, cz,AlveNor.fw,AlveNorHelper.SET,2);
			// The casts require the F.W. block's tile entity to be a TileEntityConnecting. Each
			// end then records the other's position, which links them both ways.
			TileEntityConnecting con = (TileEntityConnecting) world.func_147438_o(cx, cy, cz);
			TileEntityConnecting conne = (TileEntityConnecting) world.func_147438_o(x, y, z);
			conne.setPairPos(cx, cy, cz);
			con.setPairPos(x, y, z);
		}
	}
	/**
	 * Set  Z.L.B Z<-Z
	 */
	private void checkCon(World world, NBTTagCompound tag, int x, int y, int z)
	{
		int cx = tag.func_74762_e("con_connect_x");
		int cy = tag.func_74762_e("con_connect_y");
		int cz = tag.func_74762_e("con_connect_z");
		int cmeta = world.func_72805_g(cx,cy,cz);
		int meta = world.func_72805_g(x,y,z);
		if( x != cx || y != cy|| z != cz)
		{
			// Turns the clicked block into connecting2Block and keeps its metadata. Only this end
			// records the pair, so the link runs one way, from the clicked block to the start.
			world.func_147465_d(x, y, z, AlveNor.connecting2Block, meta, 2);
			TileEntityConnecting conne = (TileEntityConnecting) world.func_147438_o(x, y, z);
			conne.setPairPos(cx, cy, cz);
		}
	}
	/**
	 * Search two blocks and Set block Line
	 */
	private void connectTwoBlocks(EntityPlayer player, Block block, int meta, int x1, int y1, int z1, int x2, int y2, int z2)
	{
		int minx=0,maxx=0;
		int miny=0,maxy=0;
		int minz=0,maxz=0;
		double	x2x1=0;
		double  y2y1=0;
		double  z2z1=0;

		// dimensional counts the axes with a non-zero delta (0 to 3). x0, y0 and z0 mark the axes
		// whose delta is zero.
		int dimensional=0;
		boolean x0=false,y0=false,z0=false;

		// The ranks order the axes by span: 1 for the longest, 2 for the middle, 3 for the
		// shortest. The loops step along the rank-1 axis, so each step moves to a new cell.
		int rankx=0,ranky=0,rankz=0;
		//connect two blocks (if hit near distance each Plane)

		AlveNorHelper helper = new AlveNorHelper();
		//Helper class
		Item item = Item.func_150898_a(block);
		// getBlockFromTO is asked for the block's item and dropped damage value. The world,
		// though, receives the block with the original meta.
		int dropMeta = block.func_149692_a(meta);
		//set variable for Line

		//check distance for 3D
		x2x1=x2-x1;
		if (x2x1 != 0)
        {
            dimensional++;
            x0 = false;
        }
            else
                x0 = true;
		y2y1=y2-y1;
            if (y2y1 != 0)
            {
                dimensional++;
                y0 = false;
            }
                else
                    y0 = true;
		z2z1=z2-z1;
        if (z2z1 != 0)
        {
                dimensional++;
                z0 = false;
            }
                else
                    z0 = true;
		
		// Finds the shortest axis. The comparisons are strict, so on a tie the earlier of x, y, z
		// is kept. For start (0,0,0) and click (0,2,4), the deltas are 0, 2 and 4, and mind stays
		// 0.
		double min = Math.abs(x2x1);
		int mind = 0;
		
		if(min>Math.abs(y2y1)){min = Math.abs(y2y1);mind=1;}
		if(min>Math.abs(z2z1)){min = Math.abs(z2z1);mind=2;}
		// Of the two remaining axes, the smaller gets rank 2. On a tie the else branch gives rank
		// 1 to the first-named axis, so the ranks always form a permutation of 1, 2, 3. In the
		// example, |dy|=2 < |dz|=4 gives ranky=2 and rankz=1.
		if(mind==0)
		{
			rankx=3;
			if(Math.abs(y2y1)<Math.abs(z2z1))
			{
				ranky=2;rankz=1;
			}else{ranky=1;rankz=2;}
		}
		if(mind==1)
		{
			ranky=3;
			if(Math.abs(x2x1)<Math.abs(z2z1))
			{
				rankx=2;rankz=1;
			}else{rankx=1;rankz=2;}
		}
		if(mind==2)
		{
			rankz=3;
			if(Math.abs(x2x1)<Math.abs(y2y1))
			{
				rankx=2;ranky=1;
			}else{rankx=1;ranky=2;}
		}
		
		
		// These are inclusive bounds, so both endpoints are visited. Cells where canSetBlockAt
		// returns false are skipped.
		if(x1>x2){maxx=x1;minx=x2;}else{maxx=x2;minx=x1;}
		if(y1>y2){maxy=y1;miny=y2;}else{maxy=y2;miny=y1;}
		if(z1>z2){maxz=z1;minz=z2;}else{maxz=z2;minz=z1;}
		// Axis-aligned line: only the loop for the one non-zero axis runs, from min to max.
		if(dimensional==1)
		{
			if(!x0)
			{
				for(int m=  minx; m<= maxx; m++)
				{
			        	if(helper.canSetBlockAt(player.field_70170_p, m, y1, z1))
			          {
			        	  if(!helper.getBlockFromTO(player, item, dropMeta))
			        	  {
			        		  // A false from getBlockFromTO ends the whole method, and the blocks
			        		  // placed so far stay in place.
			        		  return;
			        	  }
			        	  player.field_70170_p.func_147465_d(m, y1, z1, block, meta, 2);
			          }
				}
			 }
			if(!y0)
			{
				for(int m=  miny; m<= maxy; m++)
				{
			        	if(helper.canSetBlockAt(player.field_70170_p, x1, m, z1))
			          {
			        	  if(!helper.getBlockFromTO(player, item, dropMeta))
			        	  {
			        		  return;
			        	  }
			        	  player.field_70170_p.func_147465_d(x1, m, z1, block, meta, 2);
			          }
				}
			}
			if(!z0)
			{
				for(int m=  minz; m<= maxz; m++)
				{
			        	if(helper.canSetBlockAt(player.field_70170_p, x1, y1, m))
			          {
			        	  if(!helper.getBlockFromTO(player, item, dropMeta))
			        	  {
			        		  return;
			        	  }
			        	  player.field_70170_p.func_147465_d(x1, y1, m, block, meta, 2);
			          }
				}
			}
		}
		// Planar line: the zero axis stays fixed. The loop walks the longer of the other two axes
		// and computes the third coordinate from the line through both points.
		if(dimensional==2)
		{
			if(x0)
			{
				if(ranky<rankz)
				{
					for(int m=  miny; m<= maxy; m++)
					{
						// This is the line through (y1,z1) and (y2,z2) in slope-intercept form: m
						// = y1 yields z1, and m = y2 yields z2.
						double z = z2z1/y2y1*m+((y2*z1-y1*z2)/y2y1);
						// Adding or subtracting 0.5 before the int cast, which truncates toward
						// zero, rounds half away from zero: 2.5 gives 3, -2.5 gives -3, and 2.4
						// gives 2.
						if(z>0){z=z+0.5;}else{z=z-0.5;}
			        	if(helper.canSetBlockAt(player.field_70170_p, x1, m, (int)z))
			          {
			        	  if(!helper.getBlockFromTO(player, item, dropMeta))
			        	  {
			        		  return;
			        	  }
			        	  player.field_70170_p.func_147465_d(x1, m, (int)z, block, meta, 2);
			          }
					}
				}
				else
				{
					for(int m=  minz; m<= maxz; m++)
					{
						// The same line solved for y, so the intercept term is subtracted. For
						// start (0,0,0) and click (0,2,4) this gives y = 0.5m, and after rounding
						// the cells z = 0..4 get y = 0,1,1,2,2.
						double y = y2y1/z2z1*m-((y2*z1-y1*z2)/z2z1);
						if(y>0){y=y+0.5;}else{y=y-0.5;}
			        	if(helper.canSetBlockAt(player.field_70170_p,x1, (int)y, m))
			          {
			        	  if(!helper.getBlockFromTO(player, item, dropMeta))
			        	  {
			        		  return;
			        	  }
			        	  player.field_70170_p.func_147465_d(x1, (int)y, m, block, meta, 2);
			          }
					}
				}
			}
			if(y0)
			{
				if(rankx<rankz)
				{
					for(int m=  minx; m<= maxx; m++)
					{
						double z = z2z1/x2x1*m+((x2*z1-x1*z2)/x2x1);
						if(z>0){z=z+0.5;}else{z=z-0.5;}
			        	if(helper.canSetBlockAt(player.field_70170_p, m, y1, (int)z))
			          {
			        	  if(!helper.getBlockFromTO(player, item, dropMeta))
			        	  {
			        		  return;
			        	  }
			        	  player.field_70170_p.func_147465_d(m, y1, (int)z, block, meta, 3);
			          }
					}
				}
				else{
					for(int m=  minz; m<= maxz; m++)
					{
						double x = x2x1/z2z1*m-((x2*z1-x1*z2)/z2z1);
						if(x>0){x=x+0.5;}else{x=x-0.5;}
			        	if(helper.canSetBlockAt(player.field_70170_p, (int)x, y1, m))
			          {
			        	  if(!helper.getBlockFromTO(player, item, dropMeta))
			        	  {
			        		  return;
			        	  }
			        	  player.field_70170_p.func_147465_d((int)x, y1, m, block, meta, 2);
			          }
					}
				}
			}
			if(z0)
			{
				if(rankx<ranky)
				{
					for(int m=  minx; m<= maxx; m++)
					{
						double y = y2y1/x2x1*m+((x2*y1-x1*y2)/x2x1);
						if(y>0){y=y+0.5;}else{y=y-0.5;}
			        	if(helper.canSetBlockAt(player.field_70170_p, m,(int) y, z1))
			          {
			        	  if(!helper.getBlockFromTO(player, item, dropMeta))
			        	  {
			        		  return;
			        	  }
			        	  player.field_70170_p.func_147465_d(m, (int)y, z1, block, meta, 2);
			          }
					}
				}
				else{
					for(int m=  miny; m<= maxy; m++)
					{
						double x = x2x1/y2y1*m-((x2*y1-x1*y2)/y2y1);
						if(x>0){x=x+0.5;}else{x=x-0.5;}
			        	if(helper.canSetBlockAt(player.field_70170_p, (int)x, m, z1))
			          {
			        	  if(!helper.getBlockFromTO(player, item, dropMeta))
			        	  {
			        		  return;
			        	  }
			        	  player.field_70170_p.func_147465_d((int)x, m, z1, block, meta, 2);
			          }
					}
				}
			}
		}
		// Line in three dimensions: for each cell m along the longest axis, the inner loop tries
		// each cell n of the middle axis and keeps the one that best matches the line.
		if(dimensional==3)
		{
			if(ranky==1&&rankz==2)
			{
				for(int m=  miny; m<= maxy; m++)
				{
					// Start (0,0,0) and click (1,4,2) give rankx=3, ranky=1, rankz=2, so this case
					// runs. At m=2, the y-based x is 0.5, and n=0..2 give x values 0, 0.5 and 1.
					// The gap is smallest at n=1, min_p rounds 0.5 to 1, and the cell (1,2,1) is
					// placed.
					double min_v = Double.MAX_VALUE;int min_p = 0,min_d=0;
					for(int n= minz;n<=maxz; n++)
					{
						
						// Both expressions give the line's shortest-axis coordinate: one where the
						// line reaches y=m, the other where it reaches z=n. The strict comparison
						// keeps the first n on ties.
						double y = (m-y1)*x2x1/y2y1+x1;
						double z = (n-z1)*x2x1/z2z1+x1;
						if(min_v>Math.abs(y-z))
						{
							min_v=Math.abs(y-z);
							if(y>0){y=y+0.5;}else{y=y-0.5;}
							min_p=(int)y;min_d=n;
						}
					}
					// Places at x=min_p, y=m, z=min_d. Each case below maps p and d back to the
					// axes in its own order.
					if(helper.canSetBlockAt(player.field_70170_p,min_p, m, min_d))
  		          {
  		        	if(!helper.getBlockFromTO(player, item, dropMeta))
  		        	{
  		        		return;
  		        	}
  		        	player.field_70170_p.func_147465_d(min_p, m, min_d, block, meta, 2);
  		          }
				}
			}
			if(ranky==1&&rankx==2)
			{
				for(int m=  miny; m<= maxy; m++)
				{
					double min_v = Double.MAX_VALUE;int min_p = 0,min_d=0;
					for(int n= minx;n<=maxx; n++)
					{
						// Here the compared coordinate is z, the shortest axis, so the cell is (n,
						// m, rounded z).
						double y = (m-y1)*z2z1/y2y1+z1;
						double x = (n-x1)*z2z1/x2x1+z1;
						if(min_v>Math.abs(y-x))
						{
							min_v=Math.abs(y-x);
							if(y>0){y=y+0.5;}else{y=y-0.5;}
							min_p=(int)y;min_d=n;
						}
					}
					if(helper.canSetBlockAt(player.field_70170_p,min_d, m, min_p))
  		          {
  		        	  if(!helper.getBlockFromTO(player, item, dropMeta))
  		        	  {
  		        		  return;
  		        	  }
  		        	player.field_70170_p.func_147465_d(min_d, m, min_p, block, meta, 2);
  		          }
				}
			}
			if(rankz==1&&rankx==2)
			{
				for(int m=  minz; m<= maxz; m++)
				{
					double min_v = Double.MAX_VALUE;int min_p = 0,min_d=0;
					for(int n= minx;n<=maxx; n++)
					{
						// Compares y values, and the cell is (n, rounded y, m).
						double z = (m-z1)*y2y1/z2z1+y1;
						double x = (n-x1)*y2y1/x2x1+y1;
						if(min_v>Math.abs(x-z))
						{
							min_v=Math.abs(x-z);
							if(z>0){z=z+0.5;}else{z=z-0.5;}
							min_p=(int)z;min_d=n;
						}
					}
					if(helper.canSetBlockAt(player.field_70170_p,min_d, min_p, m))
  		          {
  		        	  if(!helper.getBlockFromTO(player, item, dropMeta))
  		        	  {
  		        		  return;
  		        	  }
  		        	player.field_70170_p.func_147465_d(min_d, min_p, m, block, meta, 2);
  		          }
				}
			}
			if(rankz==1&&ranky==2)
			{
				for(int m=  minz; m<= maxz; m++)
				{
					double min_v = Double.MAX_VALUE;int min_p = 0,min_d=0;
					for(int n= miny;n<=maxy; n++)
					{
						// Compares x values, and the cell is (rounded x, n, m).
						double z = (m-z1)*x2x1/z2z1+x1;
						double y = (n-y1)*x2x1/y2y1+x1;
						if(min_v>Math.abs(z-y))
						{
							min_v=Math.abs(z-y);
							if(z>0){z=z+0.5;}else{z=z-0.5;}
							min_p=(int)z;min_d=n;
						}
					}
					if(helper.canSetBlockAt(player.field_70170_p,min_p, min_d, m))
  		          {
  		        	  if(!helper.getBlockFromTO(player, item, dropMeta))
  		        	  {
  		        		  return;
  		        	  }
  		        	player.field_70170_p.func_147465_d(min_p, min_d, m, block, meta, 2);
  		          }
				}
			}
			if(rankx==1&&ranky==2)
			{
				for(int m=  minx; m<= maxx; m++)
				{
					double min_v = Double.MAX_VALUE;int min_p = 0,min_d=0;
					for(int n= miny;n<=maxy; n++)
					{
						// Compares z values, and the cell is (m, n, rounded z).
						double x = (m-x1)*z2z1/x2x1+z1;
						double y = (n-y1)*z2z1/y2y1+z1;
						if(min_v>Math.abs(x-y))
						{
							min_v=Math.abs(x-y);
							if(x>0){x=x+0.5;}else{x=x-0.5;}
							min_p=(int)x;min_d=n;
						}
					}
					if(helper.canSetBlockAt(player.field_70170_p,m, min_d, min_p))
  		          {
  		        	  if(!helper.getBlockFromTO(player, item, dropMeta))
  		        	  {
  		        		  return;
  		        	  }
  		        	player.field_70170_p.func_147465_d(m, min_d, min_p, block, meta, 2);
  		          }
				}
			}
			if(rankx==1&&rankz==2)
			{
				for(int m=  minx; m<= maxx; m++)
				{
					double min_v = Double.MAX_VALUE;int min_p = 0,min_d=0;
					for(int n= minz;n<=maxz; n++)
					{
						// Compares y values, and the cell is (m, rounded y, n).
						double x = (m-x1)*y2y1/x2x1+y1;
						double z = (n-z1)*y2y1/z2z1+y1;
						if(min_v>Math.abs(x-z))
						{
							min_v=Math.abs(x-z);
							if(x>0){x=x+0.5;}else{x=x-0.5;}
							min_p=(int)x;min_d=n;
						}
					}
					if(helper.canSetBlockAt(player.field_70170_p,m, min_p, min_d))
  		          {
  		        	  if(!helper.getBlockFromTO(player, item, dropMeta))
  		        	  {
  		        		  return;
  		        	  }
  		        	player.field_70170_p.func_147465_d(m, min_p, min_d, block, meta, 2);
  		          }
				}
			}
		}
	}
	/**
	 * Searches from the clicked block for the first cell where canSetBlockAt is false, up to
	 * MaxSearchDistance - 1 steps away. It fills the gap only when that cell holds the same block
	 * and metadata.
	 */
	public void setLineBlock(EntityPlayer player, Block block, int meta, int x, int y, int z) {
		// Gives the yaw quarter 0 to 3: rotationYaw*4/360, plus 0.5, floored, then masked with & 3
		// so negative angles wrap. 100 degrees gives floor(1.61)=1. -90 degrees gives
		// floor(-0.5)=-1, and -1 & 3 = 3.
		int yaw = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		double pitch = player.field_70125_A;
		int updown = 0;
		int found = 0;
		Item item = Item.func_150898_a(block);
		int dropMeta = block.func_149692_a(meta);
		AlveNorHelper helper = new AlveNorHelper();
		//Helper class

		if (pitch > 40.0D) {
			// A pitch beyond ±40 degrees overrides yaw: positive pitch searches upward and
			// negative pitch searches downward.
			updown = 1;
		}
		if (pitch < -40.0D) {
			updown = 2;
		}
		if (updown == 0) 
		{
			// Quarter 0 searches toward -z, 1 toward +x, 2 toward +z and 3 toward -x.
			if (yaw == 0) 
			{
				for (int m = 1; m < AlveNor.MaxSearchDistance; m++)
				{
		        	// Settable cells are skipped, and the first unsettable one ends the search. A
		        	// different block or metadata there returns before anything is placed.
		        	if(helper.canSetBlockAt(player.field_70170_p, x, y, z - m))
		          {
		            continue;
		          }
		          else
		          {
		        	  if (player.field_70170_p.func_147439_a(x, y, z - m) != block) 
		        	  {
		        		  return;
		        	  }
		        	  if (player.field_70170_p.func_72805_g(x, y, z - m) != meta) 
		        	  {
		        		  return;
		        	  }
					// found is the distance to the matching block. It stays 0 if the limit is
					// reached first, and then nothing is placed.
					found = m;
					break;
				}
				}
				// A found of 1 means the blocks already touch. Otherwise, cells 1 to found-1 all
				// passed canSetBlockAt and are filled in order, stopping at the first false from
				// getBlockFromTO.
				if (found > 1) 
				{
					for (int m = 1; m < found; m++) 
					{
		        	  if(!helper.getBlockFromTO(player, item, dropMeta))
		        	  {
		        		  return;
		        	  }
		        	  player.field_70170_p.func_147465_d(x, y, z - m, block, meta, 2);
		        	  
					}
				}
			}
			if (yaw == 1) 
			{
				for (int m = 1; m < AlveNor.MaxSearchDistance; m++)
				{
		        	if(helper.canSetBlockAt(player.field_70170_p, x + m, y, z))
		          {
		            continue;
		          }
		          else
		          {
		        	if (player.field_70170_p.func_147439_a(x + m, y, z) != block) 
		        	{
		        		return;
		        	}
		        	if (player.field_70170_p.func_72805_g(x + m, y, z) != meta) 
		        	{
		        		return;
		        	}
					found = m;
					break;
				}
				}
				
				if (found > 1) 
				{
					for (int m = 1; m < found; m++) 
					{
		        	  if(!helper.getBlockFromTO(player, item, dropMeta))
		        	  {
		        		  return;
		        	  }
		        	  player.field_70170_p.func_147465_d(x + m, y, z, block, meta, 2);
					}
				}
			}
			if (yaw == 2) 
			{
				for (int m = 1; m < AlveNor.MaxSearchDistance; m++)
				{
		        	if(helper.canSetBlockAt(player.field_70170_p, x, y, z + m))
		          {
		            continue;
		          }
		          else
		          {
		        	if (player.field_70170_p.func_147439_a(x, y, z + m) != block) 
		        	{
		        		return;
		        	}
		        	if (player.field_70170_p.func_72805_g(x, y, z + m) != meta) 
		        	{
		        		return;
		        	}
					found = m;
					break;
				}
				}
				if (found > 1) 
				{
					for (int m = 1; m < found; m++) 
					{
						{
			        	  if(!helper.getBlockFromTO(player, item, dropMeta))
			        	  {
			        		  return;
			        	  }
			        	  player.field_70170_p.func_147465_d(x, y, z + m, block, meta, 2);
						}
					}
				}
			}
			if (yaw == 3) 
			{
				for (int m = 1; m < AlveNor.MaxSearchDistance; m++)
				{
		        	if(helper.canSetBlockAt(player.field_70170_p, x - m, y, z))
		          {
		            continue;
		          }
		          else
		          {
		        	if (player.field_70170_p.func_147439_a(x - m, y, z) != block) 
		        	{
		        		return;
		        	}
		        	if (player.field_70170_p.func_72805_g(x - m, y, z) != meta) 
		        	{
		        		return;
		        	}
					found = m;
					break;
				}
				}
				if (found > 1) 
				{
					for (int m = 1; m < found; m++)
					{
			        	  if(!helper.getBlockFromTO(player, item, dropMeta))
			        	  {
			        		  return;
			        	  }
			        	  player.field_70170_p.func_147465_d(x - m, y, z, block, meta, 2);
						} 
						
				}
			}
		}
		// The same search, straight up from the clicked block.
		if (updown == 1) 
		{
			for (int m = 1; m < AlveNor.MaxSearchDistance; m++)
			{
	        	if(helper.canSetBlockAt(player.field_70170_p, x, y+m, z))
	          {
	            continue;
	          }
	          else
	          {
	        	if (player.field_70170_p.func_147439_a(x, y + m, z) != block) 
	        	{
	        		return;
	        	}
	        	if (player.field_70170_p.func_72805_g(x, y + m, z) != meta) 
	        	{
	        		return;
	        	}
				found = m;
				break;
			}
			}

			if (found > 1) 
			{
				for (int m = 1; m < found; m++) 
				{
		        	  if(!helper.getBlockFromTO(player, item, dropMeta))
		        	  {
		        		  return;
		        	  }
		        	  player.field_70170_p.func_147465_d(x, y + m, z, block, meta, 2);
					} 
				
			}
		}
		// The same search, straight down from the clicked block.
		if (updown == 2) 
		{
			for (int m = 1; m < AlveNor.MaxSearchDistance; m++)
			{
	        	if(helper.canSetBlockAt(player.field_70170_p, x, y - m, z))
	          {
	            continue;
	          }
	          else
	          {
	        	if (player.field_70170_p.func_147439_a(x, y - m, z) != block) 
	        	{
	        		return;
	        	}
	        	if (player.field_70170_p.func_72805_g(x, y - m, z) != meta) 
	        	{
	        		return;
	        	}
				found = m;
				break;
			}
			}
			if (found > 1)
			{
				for (int m = 1; m < found; m++) 
				{
		        	  if(!helper.getBlockFromTO(player, item, dropMeta))
		        	  {
		        		  return;
		        	  }
		        	  player.field_70170_p.func_147465_d(x, y - m, z, block, meta, 2);
					} 
			}
		}
	}
	
}
