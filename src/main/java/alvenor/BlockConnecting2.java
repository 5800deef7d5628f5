/*
 * A block whose front face is set by its metadata, and which is linked to a pair in a chain
 * through TileEntityConnecting pair positions. On a server-side click it works out an action from
 * the held item and a key held down, then walks the chain up to AlveNor.ConnectingLimit steps. The
 * actions are: raise or reset each member's setting point, place a block that many steps out along
 * each member's facing, or join those points between members. Whenever a pair link no longer leads
 * to a connecting block, the member being looked at is swapped for AlveNor.connectingBlock with
 * its metadata kept. This ends the walk.
 */
package alvenor;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class BlockConnecting2 extends BlockConnecting {
	/**
	 * Icon drawn on every face except the one that the metadata marks.
	 */
	private IIcon ct2;
	/**
	 * Icon drawn only on the face that the metadata marks.
	 */
	private IIcon ct3;

	protected BlockConnecting2() {
		super();
	}

	/**
	 * Loads both textures into the two icon fields that func_149691_a picks between.
	 */
	@Override
	public void func_149651_a(IIconRegister ir) {
		ct2 = ir.func_94245_a("alvenor:conne-n");
		ct3 = ir.func_94245_a("alvenor:set");
	}

	/*
	 * ブロックに貼り付けるテクスチャを指定。
	 */
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Metadata 0 marks side 1 and metadata 1 marks side 0. Metadata 2 to 5 each mark the side
		// with the same number, and any other value acts like 0. This matches the directions used
		// in setBlock, where 0 faces +y and 1 faces -y.
		switch (meta) {
		case 0:
			if (side == 1)
				return ct3;
			else
				return ct2;
		case 1:
			if (side == 0)
				return ct3;
			else
				return ct2;
		case 2:
			if (side == 2)
				return ct3;
			else
				return ct2;
		case 3:
			if (side == 3)
				return ct3;
			else
				return ct2;
		case 4:
			if (side == 4)
				return ct3;
			else
				return ct2;
		case 5:
			if (side == 5)
				return ct3;
			else
				return ct2;
		default:
			if (side == 1)
				return ct3;
			else
				return ct2;
		}
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z,
			EntityPlayer ep, int side, float hitX, float hitY, float hitZ) {
		// The client side reports the click as handled and changes nothing, so every chain change
		// below runs on the server only.
		if (world.field_72995_K)
			return true;
		int xx, yy, zz;
		TileEntityConnecting connect = (TileEntityConnecting) world
				.func_147438_o(x, y, z);
		xx = connect.getPairPosX();
		yy = connect.getPairPosY();
		zz = connect.getPairPosZ();
		// If the pair is no longer a connecting block, this block falls back to connectingBlock
		// with its metadata kept and a new tile entity, read again below. This check runs before
		// the held item or key is looked at.
		if (world.func_147439_a(xx, yy, zz) != this
				&& world.func_147439_a(xx, yy, zz) != AlveNor.connectingBlock)
			world.func_147465_d(x, y, z, AlveNor.connectingBlock,
					world.func_72805_g(x, y, z), 2);
		// Read again because the swap above can replace the tile entity at this position.
		connect = (TileEntityConnecting) world.func_147438_o(x, y, z);
		ItemStack handitem = ep.field_71071_by.func_70448_g();
		// With AlveNor.connecting in hand the method returns false before any chain action or
		// message.
		if (handitem != null
				&& handitem.func_77973_b() == AlveNor.connecting)
			return false;
		if (handitem == null) {
			// The connecting key counts only when the last keyboard event was that key and it is
			// still held down. Otherwise the plain action runs.
			int key = Keyboard.getEventKey();
			if (Keyboard.isKeyDown(key)
					&& key == AlveNor.ConnectingKey) {
				resetBlock(world, ep, x, y, z);
			} else
				addAir(world, ep, x, y, z);
		}

		if (handitem != null) {
			int key = Keyboard.getEventKey();
			if (Keyboard.isKeyDown(key)
					&& key == AlveNor.ConnectingKey) {
				clickConnectingBlock(world, ep, x, y, z);
			} else
				clickBlock(world, ep, x, y, z);
		}

		// The point shown comes from the tile entity read before the action, so it may not show a
		// later swap.
		ep.func_146105_b(new ChatComponentTranslation(
				"Setting Point = " + connect.getSettingPoint()));
		return true;
	}

	/**
	 * TileEntityの設定ポイントを加算をする関数
	 */
	private void addAir(World world, EntityPlayer ep, int x, int y, int z) {
		// Raises this block's point and then copies that value along the chain, so every linked
		// member ends up with the same setting point.
		int xx = 0, yy = 0, zz = 0;
		TileEntityConnecting connect = (TileEntityConnecting) world
				.func_147438_o(x, y, z);
		connect.addSettingPoint();
		// A block with no pair only has its own point raised.
		if (connect.getPairFlag()) {
			xx = connect.getPairPosX();
			yy = connect.getPairPosY();
			zz = connect.getPairPosZ();
			if (world.func_147439_a(xx, yy, zz) == AlveNor.connectingBlock
					|| world.func_147439_a(xx, yy, zz) == this) {
				// A pair pointing back at this block, like a pair that is no longer a connecting
				// block, makes this block fall back to connectingBlock.
				if (xx != x || yy != y || zz != z) {
					// The limit stops the walk on a chain whose links loop without coming back to
					// the starting block.
					for (int i = 0; i < AlveNor.ConnectingLimit; i++) {
						TileEntityConnecting conne = (TileEntityConnecting) world
								.func_147438_o(xx, yy, zz);
						int xxx = xx, yyy = yy, zzz = zz;

						conne.setSettingPoint(connect.getSettingPoint());

						if (conne.getPairFlag()) {
							xx = conne.getPairPosX();
							yy = conne.getPairPosY();
							zz = conne.getPairPosZ();
							// Reaching the starting block again means every member of a closed
							// ring has been updated.
							if (xx == x && yy == y && zz == z)
								break;
							// A broken link swaps the member just updated (xxx, yyy, zzz), not the
							// missing block it pointed to.
							if (world.func_147439_a(xx, yy, zz) != AlveNor.connectingBlock
									&& world.func_147439_a(xx, yy, zz) != this) {
								world.func_147465_d(xxx, yyy, zzz,
										AlveNor.connectingBlock,
										world.func_72805_g(xxx, yyy, zzz), 2);
								break;
							}
						} else {
							// A member with no pair of its own ends the chain and is swapped after
							// getting the new point.
							world.func_147465_d(xx, yy, zz,
									AlveNor.connectingBlock,
									world.func_72805_g(xx, yy, zz), 2);
							break;
						}
					}
				} else {
					world.func_147465_d(x, y, z, AlveNor.connectingBlock,
							world.func_72805_g(x, y, z), 2);
				}
			} else {
				world.func_147465_d(x, y, z, AlveNor.connectingBlock,
						world.func_72805_g(x, y, z), 2);
			}
		}
	}

	/**
	 * TileEntityの設定ポイントを1にセットする関数
	 */
	private void resetBlock(World world, EntityPlayer ep, int x, int y, int z) {
		// Follows the same walk as addAir, but sets every reached member's point to 1 instead of
		// copying a raised value.
		int xx = 0, yy = 0, zz = 0;
		TileEntityConnecting connect = (TileEntityConnecting) world
				.func_147438_o(x, y, z);
		connect.setSettingPoint(1);
		if (connect.getPairFlag()) {
			xx = connect.getPairPosX();
			yy = connect.getPairPosY();
			zz = connect.getPairPosZ();

			if (world.func_147439_a(xx, yy, zz) == AlveNor.connectingBlock
					|| world.func_147439_a(xx, yy, zz) == this) {
				if (xx != x || yy != y || zz != z) {
					for (int i = 0; i < AlveNor.ConnectingLimit; i++) {
						TileEntityConnecting conne = (TileEntityConnecting) world
								.func_147438_o(xx, yy, zz);

						int xxx = xx, yyy = yy, zzz = zz;

						conne.setSettingPoint(1);

						if (conne.getPairFlag()) {
							xx = conne.getPairPosX();
							yy = conne.getPairPosY();
							zz = conne.getPairPosZ();
							if (xx == x && yy == y && zz == z) {
								break;
							}
							if (world.func_147439_a(xx, yy, zz) != AlveNor.connectingBlock
									&& world.func_147439_a(xx, yy, zz) != this) {
								world.func_147465_d(xxx, yyy, zzz,
										AlveNor.connectingBlock,
										world.func_72805_g(xxx, yyy, zzz), 2);
								break;
							}
						} else {
							world.func_147465_d(xx, yy, zz,
									AlveNor.connectingBlock,
									world.func_72805_g(xx, yy, zz), 2);
							break;
						}
					}
				} else {
					world.func_147465_d(x, y, z, AlveNor.connectingBlock,
							world.func_72805_g(x, y, z), 2);
				}
			} else {
				world.func_147465_d(x, y, z, AlveNor.connectingBlock,
						world.func_72805_g(x, y, z), 2);
			}
		}
	}

	/**
	 * メタデータの向きに設定ポイント分離れた位置へブロックを設置するための関数
	 */
	private void setBlock(World world, EntityPlayer ep, int x, int y, int z) {
		TileEntityConnecting con = (TileEntityConnecting) world
				.func_147438_o(x, y, z);
		AlveNorHelper eb = new AlveNorHelper();
		// Places a block the setting point's distance from this block along its metadata
		// direction. For example, metadata 3 with point 4 at (10, 64, 10) places at (10, 64, 14),
		// and metadata 4 with point 2 at the same spot places at (8, 64, 10).
		switch (world.func_72805_g(x, y, z)) {
		case 0:
			eb.setBlock(world, ep, x, y + con.getSettingPoint(), z);
			break;
		case 1:
			eb.setBlock(world, ep, x, y - con.getSettingPoint(), z);
			break;
		case 2:
			eb.setBlock(world, ep, x, y, z - con.getSettingPoint());
			break;
		case 3:
			eb.setBlock(world, ep, x, y, z + con.getSettingPoint());
			break;
		case 4:
			eb.setBlock(world, ep, x - con.getSettingPoint(), y, z);
			break;
		case 5:
			eb.setBlock(world, ep, x + con.getSettingPoint(), y, z);
			break;
		default:
			eb.setBlock(world, ep, x, y + con.getSettingPoint(), z);
			break;
		}
	}

	/**
	 * TileEntityの設定ポイント間を連結するための関数
	 */
	private void setConnectingBlock(World world, EntityPlayer ep, int x1,
			int y1, int z1, int x2, int y2, int z2) {
		TileEntityConnecting con = (TileEntityConnecting) world
				.func_147438_o(x1, y1, z1);
		AlveNorHelper eb = new AlveNorHelper();

		int meta1 = world.func_72805_g(x1, y1, z1);
		int meta2 = world.func_72805_g(x2, y2, z2);
		// Both ends are offset by the first block's point only, so the two offset points are the
		// same distance out even if the second block's own point differs.
		int s1 = con.getSettingPoint();
		// The outer switch picks the first end's offset and the inner checks pick the second
		// end's, using the same direction table as setBlock. A meta2 outside 0 to 5 matches no
		// check, so nothing is joined.
		switch (meta1) {
		case 0:
			if (meta2 == 0)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2, y2 + s1, z2);
			if (meta2 == 1)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2, y2 - s1, z2);
			if (meta2 == 2)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2, y2, z2 - s1);
			if (meta2 == 3)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2, y2, z2 + s1);
			if (meta2 == 4)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2 - s1, y2, z2);
			if (meta2 == 5)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2 + s1, y2, z2);
			break;
		case 1:
			if (meta2 == 0)
				eb.connectTwoBlocks(ep, x1, y1 - s1, z1, x2, y2 + s1, z2);
			if (meta2 == 1)
				eb.connectTwoBlocks(ep, x1, y1 - s1, z1, x2, y2 - s1, z2);
			if (meta2 == 2)
				eb.connectTwoBlocks(ep, x1, y1 - s1, z1, x2, y2, z2 - s1);
			if (meta2 == 3)
				eb.connectTwoBlocks(ep, x1, y1 - s1, z1, x2, y2, z2 + s1);
			if (meta2 == 4)
				eb.connectTwoBlocks(ep, x1, y1 - s1, z1, x2 - s1, y2, z2);
			if (meta2 == 5)
				eb.connectTwoBlocks(ep, x1, y1 - s1, z1, x2 + s1, y2, z2);
			break;
		case 2:
			if (meta2 == 0)
				eb.connectTwoBlocks(ep, x1, y1, z1 - s1, x2, y2 + s1, z2);
			if (meta2 == 1)
				eb.connectTwoBlocks(ep, x1, y1, z1 - s1, x2, y2 - s1, z2);
			if (meta2 == 2)
				eb.connectTwoBlocks(ep, x1, y1, z1 - s1, x2, y2, z2 - s1);
			if (meta2 == 3)
				eb.connectTwoBlocks(ep, x1, y1, z1 - s1, x2, y2, z2 + s1);
			if (meta2 == 4)
				eb.connectTwoBlocks(ep, x1, y1, z1 - s1, x2 - s1, y2, z2);
			if (meta2 == 5)
				eb.connectTwoBlocks(ep, x1, y1, z1 - s1, x2 + s1, y2, z2);
			break;
		case 3:
			if (meta2 == 0)
				eb.connectTwoBlocks(ep, x1, y1, z1 + s1, x2, y2 + s1, z2);
			if (meta2 == 1)
				eb.connectTwoBlocks(ep, x1, y1, z1 + s1, x2, y2 - s1, z2);
			if (meta2 == 2)
				eb.connectTwoBlocks(ep, x1, y1, z1 + s1, x2, y2, z2 - s1);
			if (meta2 == 3)
				eb.connectTwoBlocks(ep, x1, y1, z1 + s1, x2, y2, z2 + s1);
			if (meta2 == 4)
				eb.connectTwoBlocks(ep, x1, y1, z1 + s1, x2 - s1, y2, z2);
			if (meta2 == 5)
				eb.connectTwoBlocks(ep, x1, y1, z1 + s1, x2 + s1, y2, z2);
			break;
		case 4:
			if (meta2 == 0)
				eb.connectTwoBlocks(ep, x1 - s1, y1, z1, x2, y2 + s1, z2);
			if (meta2 == 1)
				eb.connectTwoBlocks(ep, x1 - s1, y1, z1, x2, y2 - s1, z2);
			if (meta2 == 2)
				eb.connectTwoBlocks(ep, x1 - s1, y1, z1, x2, y2, z2 - s1);
			if (meta2 == 3)
				eb.connectTwoBlocks(ep, x1 - s1, y1, z1, x2, y2, z2 + s1);
			if (meta2 == 4)
				eb.connectTwoBlocks(ep, x1 - s1, y1, z1, x2 - s1, y2, z2);
			if (meta2 == 5)
				eb.connectTwoBlocks(ep, x1 - s1, y1, z1, x2 + s1, y2, z2);
			break;
		case 5:
			if (meta2 == 0)
				eb.connectTwoBlocks(ep, x1 + s1, y1, z1, x2, y2 + s1, z2);
			if (meta2 == 1)
				eb.connectTwoBlocks(ep, x1 + s1, y1, z1, x2, y2 - s1, z2);
			if (meta2 == 2)
				eb.connectTwoBlocks(ep, x1 + s1, y1, z1, x2, y2, z2 - s1);
			if (meta2 == 3)
				eb.connectTwoBlocks(ep, x1 + s1, y1, z1, x2, y2, z2 + s1);
			if (meta2 == 4)
				eb.connectTwoBlocks(ep, x1 + s1, y1, z1, x2 - s1, y2, z2);
			if (meta2 == 5)
				eb.connectTwoBlocks(ep, x1 + s1, y1, z1, x2 + s1, y2, z2);
			break;
		default:
			if (meta2 == 0)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2, y2 + s1, z2);
			if (meta2 == 1)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2, y2 - s1, z2);
			if (meta2 == 2)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2, y2, z2 - s1);
			if (meta2 == 3)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2, y2, z2 + s1);
			if (meta2 == 4)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2 - s1, y2, z2);
			if (meta2 == 5)
				eb.connectTwoBlocks(ep, x1, y1 + s1, z1, x2 + s1, y2, z2);
			break;
		}

	}

	/**
	 * TileEntityの設定ポイント点を連結するための高度なのメソッド
	 */
	private void clickConnectingBlock(World world, EntityPlayer ep, int x,
			int y, int z) {
		int xx = 0, yy = 0, zz = 0;
		TileEntityConnecting con = (TileEntityConnecting) world
				.func_147438_o(x, y, z);
		// Worked out before any change so that every member visited later gets the same value.
		// This value is the starting point plus one.
		int setting_point = con.getSettingPoint() + 1;
		if (con.getPairFlag()) {
			xx = con.getPairPosX();
			yy = con.getPairPosY();
			zz = con.getPairPosZ();
			if (world.func_147439_a(xx, yy, zz) == AlveNor.connectingBlock
					|| world.func_147439_a(xx, yy, zz) == this) {
				if (xx != x || yy != y || zz != z) {
					// The join is drawn before the point is raised, so it uses the current offset
					// positions.
					setConnectingBlock(world, ep, x, y, z, xx, yy, zz);
					// Each later member has its point read by setConnectingBlock and then
					// overwritten, so the order of join then set matters throughout the loop.
					con.addSettingPoint();
					for (int i = 0; i < AlveNor.ConnectingLimit; i++) {
						TileEntityConnecting conne = (TileEntityConnecting) world
								.func_147438_o(xx, yy, zz);
						int xxx = xx, yyy = yy, zzz = zz;

						// A member with no pair gets this block's raised point and is swapped,
						// with no join drawn from it.
						if (!conne.getPairFlag()) {
							conne.setSettingPoint(con.getSettingPoint());
							world.func_147465_d(xx, yy, zz,
									AlveNor.connectingBlock,
									world.func_72805_g(xx, yy, zz), 2);
							break;
						}
						if (conne.getPairFlag()) {
							xx = conne.getPairPosX();
							yy = conne.getPairPosY();
							zz = conne.getPairPosZ();
							if (world.func_147439_a(xx, yy, zz) != AlveNor.connectingBlock
									&& world.func_147439_a(xx, yy, zz) != this) {
								world.func_147465_d(xxx, yyy, zzz,
										AlveNor.connectingBlock,
										world.func_72805_g(xxx, yyy, zzz), 2);
								break;
							}
							// Closing the ring joins the last member back to the start before its
							// point is advanced.
							if (xx == x && yy == y && zz == z) {
								setConnectingBlock(world, ep, xxx, yyy, zzz,
										xx, yy, zz);
								conne.setSettingPoint(setting_point);
								break;
							}
							// Joins this member to its next partner at this member's current
							// point, then advances it.
							setConnectingBlock(world, ep, xxx, yyy, zzz, xx,
									yy, zz);
							conne.setSettingPoint(setting_point);
						}
					}
				} else {
					world.func_147465_d(x, y, z, AlveNor.connectingBlock,
							world.func_72805_g(x, y, z), 2);
				}
			} else {
				world.func_147465_d(x, y, z, AlveNor.connectingBlock,
						world.func_72805_g(x, y, z), 2);
			}
		}
	}

	/**
	 * 連結された各ブロックの設定ポイント位置にブロックを設置し、設定ポイントを加算する関数
	 */
	private void clickBlock(World world, EntityPlayer ep, int x, int y, int z) {
		int xx = 0, yy = 0, zz = 0;
		// The block is placed at the current point before it is raised, so each click places one
		// step further out than the last.
		setBlock(world, ep, x, y, z);
		TileEntityConnecting con = (TileEntityConnecting) world
				.func_147438_o(x, y, z);
		con.addSettingPoint();
		if (con.getPairFlag()) {
			xx = con.getPairPosX();
			yy = con.getPairPosY();
			zz = con.getPairPosZ();
			if (world.func_147439_a(xx, yy, zz) == AlveNor.connectingBlock
					|| world.func_147439_a(xx, yy, zz) == this) {
				if (xx != x || yy != y || zz != z) {
					for (int i = 0; i < AlveNor.ConnectingLimit; i++) {
						// Each chain member places at its own point before that point is
						// overwritten with the start block's raised value.
						setBlock(world, ep, xx, yy, zz);
						TileEntityConnecting conne = (TileEntityConnecting) world
								.func_147438_o(xx, yy, zz);
						int xxx = xx, yyy = yy, zzz = zz;
						conne.setSettingPoint(con.getSettingPoint());
						// The final member with no pair still gets its block placed and its point
						// copied before being swapped.
						if (!conne.getPairFlag()) {
							world.func_147465_d(xx, yy, zz,
									AlveNor.connectingBlock,
									world.func_72805_g(xx, yy, zz), 2);
							break;
						}
						if (conne.getPairFlag()) {
							xx = conne.getPairPosX();
							yy = conne.getPairPosY();
							zz = conne.getPairPosZ();
							if (xx == x && yy == y && zz == z) {
								break;
							}
							if (world.func_147439_a(xx, yy, zz) != AlveNor.connectingBlock
									&& world.func_147439_a(xx, yy, zz) != this) {
								world.func_147465_d(xxx, yyy, zzz,
										AlveNor.connectingBlock,
										world.func_72805_g(xxx, yyy, zzz), 2);
								break;
							}
						}
					}
				} else {
					world.func_147465_d(x, y, z, AlveNor.connectingBlock,
							world.func_72805_g(x, y, z), 2);
				}
			} else {
				world.func_147465_d(x, y, z, AlveNor.connectingBlock,
						world.func_72805_g(x, y, z), 2);
			}
		}
	}

}
