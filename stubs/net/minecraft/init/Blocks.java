// Stand-in for Minecraft 1.7.10 (not its code): the game's blocks that the mod names, under
// their own ids. They are plain blocks, but for the chest.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.material.Material;

public class Blocks {
	public static final Block field_150350_a = block(0, "air");
	public static final Block field_150346_d = block(3, "dirt");
	public static final Block field_150358_i = block(8, "flowing_water");
	public static final Block field_150355_j = block(9, "water");
	public static final Block field_150356_k = block(10, "flowing_lava");
	public static final Block field_150353_l = block(11, "lava");
	public static final Block field_150364_r = block(17, "log");
	public static final Block field_150362_t = block(18, "leaves");
	public static final Block field_150359_w = block(20, "glass");
	public static final Block field_150367_z = block(23, "dispenser");
	public static final Block field_150318_D = block(27, "golden_rail");
	public static final Block field_150333_U = block(44, "stone_slab");
	public static final Block field_150478_aa = block(50, "torch");
	public static final Block field_150476_ad = block(53, "oak_stairs");
	public static final Block field_150486_ae = block(54, "chest", new BlockChest());
	public static final Block field_150488_af = block(55, "redstone_wire");
	public static final Block field_150460_al = block(61, "furnace");
	public static final Block field_150472_an = block(63, "standing_sign");
	public static final Block field_150468_ap = block(65, "ladder");
	public static final Block field_150448_aq = block(66, "rail");
	public static final Block field_150446_ar = block(67, "stone_stairs");
	public static final Block field_150442_at = block(69, "lever");
	public static final Block field_150429_aA = block(76, "redstone_torch");
	public static final Block field_150430_aB = block(77, "stone_button");
	public static final Block field_150423_aK = block(86, "pumpkin");
	public static final Block field_150428_aP = block(91, "lit_pumpkin");
	public static final Block field_150415_aT = block(96, "trapdoor");
	public static final Block field_150396_be = block(107, "fence_gate");
	public static final Block field_150389_bf = block(108, "brick_stairs");
	public static final Block field_150390_bg = block(109, "stone_brick_stairs");
	public static final Block field_150387_bl = block(114, "nether_brick_stairs");
	public static final Block field_150376_bx = block(126, "wooden_slab");
	public static final Block field_150372_bz = block(128, "sandstone_stairs");
	public static final Block field_150485_bF = block(134, "spruce_stairs");
	public static final Block field_150487_bG = block(135, "birch_stairs");
	public static final Block field_150481_bH = block(136, "jungle_stairs");
	public static final Block field_150471_bO = block(143, "wooden_button");
	public static final Block field_150438_bZ = block(154, "hopper");
	public static final Block field_150370_cb = block(156, "quartz_stairs");
	public static final Block field_150408_cc = block(157, "activator_rail");
	public static final Block field_150409_cd = block(158, "dropper");
	public static final Block field_150361_u = block(161, "leaves2");
	public static final Block field_150363_s = block(162, "log2");
	public static final Block field_150400_ck = block(163, "acacia_stairs");
	public static final Block field_150401_cl = block(164, "dark_oak_stairs");

	private static Block block(int id, String name){
		// Each plain block here gets the ground material and the default Block behaviour, where
		// Minecraft gives most of these their own class and material, as glass, water or leaves.
		return block(id, name, new Block(Material.field_151578_c){});
	}

	/**
	 * Blocks get only a name here, with no hardness, sound or texture name, unlike the game's own
	 * block registration.
	 */
	private static Block block(int id, String name, Block block){
		Block.register(id, block.func_149663_c(name));
		return block;
	}
}
