// Stand-in for Minecraft 1.7.10 (not its code): a world that keeps blocks, metadata and tile
// entities by position, and records the entities spawned and particles shown in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

public class World {
	/** isRemote: true on a client's copy of the world */
	public boolean field_72995_K;
	public final List<Entity> entities = new ArrayList<Entity>();
	public final List<String> particles = new ArrayList<String>();
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final Map<List<Integer>, Integer> metas = new HashMap<List<Integer>, Integer>();
	private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<List<Integer>, TileEntity>();

	private static List<Integer> pos(int x, int y, int z){
		return Arrays.asList(x, y, z);
	}

	public Block func_147439_a(int x, int y, int z){
		Block block = blocks.get(pos(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	public int func_72805_g(int x, int y, int z){
		Integer meta = metas.get(pos(x, y, z));
		return meta == null ? 0 : meta;
	}

	/**
	 * setBlock: stores the block and meta, lets the old block see its own break while its tile
	 * entity is still there, drops that tile entity, then tells the new block it was added.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags){
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		if(old == block && oldMeta == meta){
			return false;
		}
		List<Integer> p = pos(x, y, z);
		if(block == Blocks.field_150350_a){
			blocks.remove(p);
			metas.remove(p);
		}else{
			blocks.put(p, block);
			metas.put(p, meta);
		}
		if(!field_72995_K){
			old.func_149749_a(this, x, y, z, old, oldMeta);
		}
		tileEntities.remove(p);
		block.func_149726_b(this, x, y, z);
		return true;
	}

	/** setBlockMetadataWithNotify: the meta alone changes; the tile entity stays. */
	public boolean func_72921_c(int x, int y, int z, int meta, int flags){
		if(func_72805_g(x, y, z) == meta){
			return false;
		}
		metas.put(pos(x, y, z), meta);
		return true;
	}

	public TileEntity func_147438_o(int x, int y, int z){
		List<Integer> p = pos(x, y, z);
		TileEntity te = tileEntities.get(p);
		Block block = func_147439_a(x, y, z);
		if(te == null && block instanceof BlockContainer){
			te = ((BlockContainer)block).func_149915_a(this, func_72805_g(x, y, z));
			te.xCoord = x;
			te.yCoord = y;
			te.zCoord = z;
			tileEntities.put(p, te);
		}
		return te;
	}

	public boolean func_72838_d(Entity entity){
		entities.add(entity);
		return true;
	}

	public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz){
		particles.add(name + " " + x + " " + y + " " + z);
	}
}
