/*
 * Keeps, for one block, a pair position with a flag telling whether it was set, plus a block id
 * and metadata, a setting-point counter and a click flag, all saved and loaded under conne_ keys.
 * ItemCopy reads the pair position as the far corner of a copy box.
 */
package alvenor;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityConnecting extends TileEntity{
	//pair info
	private int
	pair_x,pair_y,pair_z;
	private boolean
	setPair;
	
	private int
	settingPoint;
	private boolean
	connectingClick;
	private int
	meta,blockId;
	//save
	@Override
	public void func_145841_b(NBTTagCompound nbt){
		super.func_145841_b(nbt);
		
		nbt.func_74768_a("conne_block", this.blockId);
		nbt.func_74768_a("conne_meta", this.meta);
		
		nbt.func_74768_a("conne_pair_x", this.pair_x);
		nbt.func_74768_a("conne_pair_y", this.pair_y);
		nbt.func_74768_a("conne_pair_z", this.pair_z);
		nbt.func_74757_a("conne_setPair", this.setPair);
		
		nbt.func_74768_a("conne_settingPoint", this.settingPoint);
		nbt.func_74757_a("conne_connectingClick", this.connectingClick);
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt){
        super.func_145839_a(nbt);
        
        // Missing keys load as 0 and false, not the values init gives.
        this.blockId = nbt.func_74762_e("conne_block");
        this.meta = nbt.func_74762_e("conne_meta");

        this.pair_x = nbt.func_74762_e("conne_pair_x");
        this.pair_y = nbt.func_74762_e("conne_pair_y");
        this.pair_z = nbt.func_74762_e("conne_pair_z");
        this.setPair = nbt.func_74767_n("conne_setPair");
    
        this.settingPoint = nbt.func_74762_e("conne_settingPoint");
        this.connectingClick = nbt.func_74767_n("conne_connectingClick");
    }
	
	/**
	 * Sets the unpaired state: pair position -999 on each axis with setPair false, block id 999,
	 * setting point 1 and no click.
	 */
	public void init(){
		this.blockId = 999;
		this.meta = 0;
		
		this.pair_x = -999;
		this.pair_y = -999;
		this.pair_z = -999;
		this.setPair = false;
		
		this.settingPoint = 1;
		this.connectingClick = false;
	}
	

	
	/**
	 * Besides init and loading, only this method changes setPair, and it always sets it to true.
	 */
	public void setPairPos(int x,int y,int z){
		
		this.pair_x = x;
		this.pair_y = y;
		this.pair_z = z;
		
		this.setPair = true;
	}
	
	public void setBlockId(int id){this.blockId = id;}
	public void setBlockMetadata(int metadata){this.meta = metadata;}
	public void click(){this.connectingClick = true;}
	
	public boolean getClickFlag(){return this.connectingClick;}
	public void addSettingPoint(){this.settingPoint++;}
	public void setSettingPoint(int point){this.settingPoint = point;}
	public void initSettingPoint(){this.settingPoint = 1;}
	
	
	public int getPairPosX(){return this.pair_x;}
	public int getPairPosY(){return this.pair_y;}
	public int getPairPosZ(){return this.pair_z;}

	public boolean getPairFlag(){return this.setPair;}
	
	
	public int getSettingPoint(){return this.settingPoint;}
	public int getBlockId(){return this.blockId;}
	/**
	 * Answers the tile's metadata query with the stored meta field rather than the block's
	 * metadata in the world.
	 */
	public int func_145832_p(){return this.meta;}
	
}
