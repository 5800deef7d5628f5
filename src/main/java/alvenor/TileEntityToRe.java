/*
 * Persists a block entity's list of chest coordinates plus two registries of block positions, the
 * "re" and "to" maps, which are static and so shared by every instance. Positions enter the
 * registries through the add and remove methods, which keep re_num and to_num equal to the number
 * of distinct keys. Saving writes the chest coordinates as three parallel int arrays and each
 * registry entry as a three-int array under an indexed key. Loading reads them back and rebuilds
 * each registry from scratch.
 */
package alvenor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityToRe extends TileEntity
{

    /**
     * The three lists are parallel: index i across pos_x, pos_y and pos_z forms one chest
     * position.
     */
    private ArrayList<Integer> pos_x = new ArrayList<Integer>();
    private ArrayList<Integer> pos_y = new ArrayList<Integer>();
    private ArrayList<Integer> pos_z = new ArrayList<Integer>();
    private int chest_num = 0;

	public static int re_num = 0;
	public static int to_num = 0;
	/**
	 * Static, so every instance reads and writes the same maps; keys are strings, and on load they
	 * take the form "x,y,z".
	 */
	public static HashMap<String , AlveNorHelper> rePos =new HashMap<String , AlveNorHelper>();
	public static HashMap<String , AlveNorHelper> toPos =new HashMap<String , AlveNorHelper>();

	@Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);

        // All three arrays are sized from pos_x, so the lists are expected to be equal in length.
        int[] chest_x = new int[pos_x.size()];
        int[] chest_y = new int[pos_x.size()];
        int[] chest_z = new int[pos_x.size()];

        for(int i=0 ; i < pos_x.size() ; i++) {
            chest_x[i] = pos_x.get(i);
            chest_y[i] = pos_y.get(i);
            chest_z[i] = pos_z.get(i);
        }

        chest_num = pos_x.size();

        nbt.func_74783_a("EB_chest_x" , chest_x);
        nbt.func_74783_a("EB_chest_y" , chest_y);
        nbt.func_74783_a("EB_chest_z" , chest_z);
        nbt.func_74768_a("EB_chest_num", chest_num);
        nbt.func_74768_a("EB_re_num", re_num);
        // Entries are numbered in map iteration order, so two entries become EB_re0 and EB_re1;
        // loading reads back exactly re_num of these keys.
        Iterator it =rePos.keySet().iterator();
        int reIndex = 0;
        while(it.hasNext()) {
        	Object o = it.next();
        	int[] blockPos = new int[3];
        	blockPos[0] =  rePos.get(o).getBlockPosX();
        	blockPos[1] =  rePos.get(o).getBlockPosY();
        	blockPos[2] =  rePos.get(o).getBlockPosZ();
        	nbt.func_74783_a("EB_re"+String.valueOf(reIndex) ,blockPos);
        	reIndex++;
        }
        nbt.func_74768_a("EB_to_num", to_num);
        Iterator it2 =toPos.keySet().iterator();
        int toIndex = 0;
        while(it2.hasNext()) {
        	Object o = it2.next();
        	int[] blockPos = new  int[3];
        	blockPos[0] =  toPos.get(o).getBlockPosX();
        	blockPos[1] =  toPos.get(o).getBlockPosY();
        	blockPos[2] =  toPos.get(o).getBlockPosZ();
        	nbt.func_74783_a("EB_to"+String.valueOf(toIndex) ,blockPos);
        	toIndex++;
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);

        chest_num = nbt.func_74762_e("EB_chest_num");
        int[] chest_x = nbt.func_74759_k("EB_chest_x");
        int[] chest_y = nbt.func_74759_k("EB_chest_y");
        int[] chest_z = nbt.func_74759_k("EB_chest_z");

        for(int i =0 ; i < chest_num ; i++) {
            pos_x.add(i , chest_x[i]);
            pos_y.add(i , chest_y[i]);
            pos_z.add(i , chest_z[i]);
        }
    	AlveNorHelper pos;
    	re_num = nbt.func_74762_e("EB_re_num");
    	// Clearing before reading means the shared registry holds only the data of the instance
    	// loaded most recently.
    	rePos.clear();
    	for(int j = 0; j < re_num ; j++){
    		int[] blockPos = nbt.func_74759_k("EB_re" + String.valueOf(j));
    		pos = new AlveNorHelper();
    		pos.setBlockPosition(blockPos[0],blockPos[1],blockPos[2]);
    		rePos.put((blockPos[0]+","+blockPos[1]+","+blockPos[2]),pos);
    	}
    	to_num = nbt.func_74762_e("EB_to_num");
    	toPos.clear();
    	for(int j = 0; j < to_num ; j++){
    		int[] blockPos = nbt.func_74759_k("EB_to" + String.valueOf(j));
    		pos = new AlveNorHelper();
    		pos.setBlockPosition(blockPos[0],blockPos[1],blockPos[2]);
    		toPos.put((blockPos[0]+","+blockPos[1]+","+blockPos[2]),pos);
    	}
    }

    public void addRePos(String s , AlveNorHelper eb){
		// Map.put returns null only for a new key, so replacing an existing position does not
		// raise the count.
		if(rePos.put(s, eb) == null) re_num ++;
	}

	public void removeRePos(String s){
		// Removing an absent key leaves the count as it is; it is floored at 0.
		if(rePos.remove(s) != null) re_num --;
		if(re_num <0) re_num = 0;
	}

	public void addToPos(String s , AlveNorHelper eb){
		if(toPos.put(s, eb) == null) to_num ++;
	}

	public void removeToPos(String s){
		if(toPos.remove(s) != null) to_num --;
		if(to_num <0) to_num = 0;
	}

    /**
     * The given lists are copied element by element into this entity's own lists rather than kept
     * by reference.
     */
    public void setChestPos(ArrayList x , ArrayList y , ArrayList z) {
        this.pos_x.clear();
        this.pos_y.clear();
        this.pos_z.clear();
        this.pos_x.addAll(x);
        this.pos_y.addAll(y);
        this.pos_z.addAll(z);
    }

    /**
     * Returns the live list, so changes a caller makes alter what is saved next.
     */
    public ArrayList getChestPosX() {
        return pos_x;
    }

    public ArrayList getChestPosY() {
        return pos_y;
    }

    public ArrayList getChestPosZ() {
        return pos_z;
    }

}
