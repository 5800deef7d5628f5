/*
 * Places and removes blocks for a player in three shapes: a line between two points
 * (connectTwoBlocks), the gap up to the next matching block ahead (setLineBlock) and a box between
 * two corners (forwardBlock). Each shape passes its coordinates to setBlock, or through checkBlock
 * to removeBlock, and the first false result stops the shape while earlier changes stay. setBlock
 * pays for each block through getBlockFromTO and removeBlock stores each one through
 * sendBlockToRE. Both search chests listed by the AlveNor.to or AlveNor.re blocks in the static
 * TileEntityToRe.toPos and rePos maps, or use the player's inventory when to_num or re_num is not
 * positive.
 */
package alvenor;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class AlveNorHelper {
	/**
	 * Written only by setBlockPosition and read only by the three getters; none of the placement
	 * methods in this class read them.
	 */
	private int PosX;
	private int PosY;
	private int PosZ;

	/**
	 * Mode values passed as meta to forwardBlock. checkBlock acts only on SET and DELETE; NO_SET,
	 * NO_EXCHANGE and EXCHANGE leave each spot unchanged and let the fill go on.
	 */
	public static final int NO_SET=0;
	public static final int SET=1;
	public static final int DELETE=2;
	public static final int NO_EXCHANGE=3;
	public static final int EXCHANGE=4;

	public AlveNorHelper(){
	}

	public void setBlockPosition(int x,int y,int z){
		PosX=x;
		PosY=y;
		PosZ=z;
	}

	public int getBlockPosX(){
		return PosX;
	}
	public int getBlockPosY(){
		return PosY;
	}
	public int getBlockPosZ(){
		return PosZ;
	}

	/**
	 * True only when the block at the spot is one of the five that checkNonBlocks accepts, so
	 * placement never replaces any other block.
	 */
	public boolean canSetBlockAt(World world,int x,int y, int z){
		Block bk=world.func_147439_a(x, y, z);
		return checkNonBlocks(bk);
	}

	/**
	 * Offers a one-item stack with the given meta through func_70441_a. Only when that call
	 * reports true are func_70071_h_ run and true returned. sendBlockToRE falls back to this when
	 * re_num is not positive.
	 */
	public boolean sendBlockToPlayer(EntityPlayer ep,Item itm,int meta){
		ItemStack is=new ItemStack(itm, 1,meta);

		if (ep.field_71071_by.func_70441_a(is)){
			ep.func_70071_h_();
			return true;
		}
		return false;
	}

	/**
	 * Scans slots from InventoryPlayer.func_70451_h() up to the length of field_70462_a and takes
	 * one item from the first stack matching both item and meta. False means no slot matched and
	 * nothing changed.
	 */
	public boolean getBlockFromPlayer(EntityPlayer ep,Item itm,int meta){

		int start=InventoryPlayer.func_70451_h();
		int end=ep.field_71071_by.field_70462_a.length;

			for (int k=start;k<end;k++){
				if (ep.field_71071_by.field_70462_a[k] != null &&
						ep.field_71071_by.field_70462_a[k].func_77973_b() == itm &&
						ep.field_71071_by.field_70462_a[k].func_77960_j() == meta) {
					ep.field_71071_by.func_70298_a(k,1);
					ep.func_70071_h_();
					return true;
				}
			}
		return false;
	}

	public boolean getBlockFromTO(EntityPlayer ep,Item itm,int meta){
		// While ep.field_71075_bZ.field_75098_d is set, every block counts as paid and no chest or
		// inventory is touched.
		if(ep.field_71075_bZ.field_75098_d)return true;

		// With no To block counted, the player's own inventory pays instead.
		if(TileEntityToRe.to_num<=0)return getBlockFromPlayer(ep,itm,meta);

		// The first matching stack in any linked chest ends the search, so which chest pays
		// follows the key order of the shared toPos map.
		Iterator it=TileEntityToRe.toPos.keySet().iterator();
		while(it.hasNext()){
			Object o=it.next();
			// Positions keep no world, so one that holds no To block in this world is skipped.
			if(ep.field_70170_p.func_147439_a(
					TileEntityToRe.toPos.get(o).getBlockPosX(),
					TileEntityToRe.toPos.get(o).getBlockPosY(),
					TileEntityToRe.toPos.get(o).getBlockPosZ()) != AlveNor.to) continue;

			TileEntityToRe ter;
			ter=(TileEntityToRe)ep.field_70170_p.func_147438_o(
					TileEntityToRe.toPos.get(o).getBlockPosX(),
					TileEntityToRe.toPos.get(o).getBlockPosY(),
					TileEntityToRe.toPos.get(o).getBlockPosZ());

			// The three lists are read in parallel, index m of each giving one chest position, so
			// they must have equal length. They are copies, so the loop works on a snapshot.
			ArrayList<Integer> chestXs=new ArrayList(ter.getChestPosX());
			ArrayList<Integer> chestYs=new ArrayList(ter.getChestPosY());
			ArrayList<Integer> chestZs=new ArrayList(ter.getChestPosZ());


			for(int m=0;m<chestXs.size();m++){
				// A listed spot is used only while Blocks.field_150486_ae stands there; the cast
				// to TileEntityChest below relies on this check.
				if(ep.field_70170_p.func_147439_a(chestXs.get(m),chestYs.get(m),chestZs.get(m)) == Blocks.field_150486_ae){
					TileEntityChest to_chest;
					to_chest=(TileEntityChest)ep.field_70170_p.func_147438_o(chestXs.get(m),chestYs.get(m),chestZs.get(m));
					for(int k=0;k<to_chest.func_70302_i_();k++){//func_70302_i_():インベントリのサイズ
						if(to_chest.func_70301_a(k)!=null){//スロットにアイテムがあるかを確認
							if(to_chest.func_70301_a(k).func_77973_b()==itm && to_chest.func_70301_a(k).func_77960_j()==meta){	//手持ちのIDの同じを取るようにする
								// Unlike getBlockFromPlayer, no func_70071_h_ call follows the
								// removal.
								to_chest.func_70298_a(k,1);
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Stores one item of itm with meta in the first chest with room among those linked to
	 * registered Re blocks. It returns true without storing anything for the item of
	 * Blocks.field_150350_a, so removeBlock can clear such a spot freely.
	 */
	public boolean sendBlockToRE(EntityPlayer ep,Item itm,int meta){
		if(ep.field_71075_bZ.field_75098_d)return true;
		//ブロックじゃなければreturn true
		if(itm == Item.func_150898_a(Blocks.field_150350_a)){
			return true;
		}
		// With no Re block counted, the player's inventory receives the item.
		if(TileEntityToRe.re_num<=0)return sendBlockToPlayer(ep,itm,meta);

		Iterator it=TileEntityToRe.rePos.keySet().iterator();
		while(it.hasNext()){
			Object o=it.next();
			if(ep.field_70170_p.func_147439_a(
					TileEntityToRe.rePos.get(o).getBlockPosX(),
					TileEntityToRe.rePos.get(o).getBlockPosY(),
					TileEntityToRe.rePos.get(o).getBlockPosZ()) != AlveNor.re) continue;

			TileEntityToRe ter;
			ter=(TileEntityToRe)ep.field_70170_p.func_147438_o(
					TileEntityToRe.rePos.get(o).getBlockPosX(),
					TileEntityToRe.rePos.get(o).getBlockPosY(),
					TileEntityToRe.rePos.get(o).getBlockPosZ());

			ArrayList<Integer> chestXs=new ArrayList(ter.getChestPosX());
			ArrayList<Integer> chestYs=new ArrayList(ter.getChestPosY());
			ArrayList<Integer> chestZs=new ArrayList(ter.getChestPosZ());


			for(int m=0;m<chestXs.size();m++){
				if(ep.field_70170_p.func_147439_a(
							chestXs.get(m),chestYs.get(m),chestZs.get(m)) == Blocks.field_150486_ae){

				TileEntityChest re_chest;
				re_chest=(TileEntityChest)ep.field_70170_p.func_147438_o(chestXs.get(m),chestYs.get(m),chestZs.get(m));
					for(int k=0;k<re_chest.func_70302_i_();k++){
							// Slots are scanned in order and the first one that is empty, or holds
							// the same item and meta with room left, takes the item; an earlier
							// empty slot wins over a later partial stack.
							if(re_chest.func_70301_a(k) == null){
								re_chest.func_70299_a(k, new ItemStack(itm, 1,meta));
								return true;
							}
							else if ((re_chest.func_70301_a(k).func_77973_b() == itm
								&& re_chest.func_70301_a(k).func_77960_j() == meta
								&& re_chest.func_70301_a(k).field_77994_a<=re_chest.func_70301_a(k).func_77976_d() -1))
								{
									// The test above lets a stack grow only while its count is at
									// most func_77976_d() - 1, so it never goes past
									// func_77976_d(). With a limit of 64, a stack of 63 becomes 64
									// and one of 64 is passed over.
									re_chest.func_70301_a(k).field_77994_a++;
									return true;
								}
					}
				}
			}
		}
		// False when no linked chest had room; removeBlock then leaves the block in place and the
		// fill stops.
		return false;
	}

	/**
	 * dimensional counts the axes whose coordinates differ. One axis gives a plain run, two give a
	 * run along the longer axis with the other rounded from the line equation, and three give a
	 * run along the longest axis with the second axis searched for the point nearest the line.
	 * Equal points place nothing.
	 */
	public void connectTwoBlocks(EntityPlayer ep,int x1,int y1,int z1,int x2,int y2,int z2){

		int minx=0, maxx=0, miny=0, maxy=0, minz=0, maxz=0;
		double x2x1=0, y2y1=0, z2z1=0;
		int dimensional=0;		//係数 1次元なら1 2次元なら2 3次元なら3
		boolean x0 = false, y0 = false  , z0 = false;	//偏差 0ならtrue
		int rankx = 0, ranky = 0, rankz = 0;	//係数が同じであっても同じ順位にならないようにする xyzが 1 2 3のどれか

		//とりあえず、差が0ではないかどうかを調べる.差が0ではない場合、次元を一つ増やす
		//差が0ではない場合　minx~maxxを最大幅にする
		x2x1 = x2 - x1;
		// Example: (0,0,0) to (5,0,3) gives differences 5, 0 and 3, so dimensional is 2 and only
		// y0 is true.
		if(x2x1 != 0){dimensional ++; }
			//増やしたら、偏差が0ではないことを記憶する
			x0=false;
		if(x2x1 == 0){
			x0=true;
			
		}
		
		y2y1 = y2 - y1;
		if(y2y1 != 0){dimensional ++;y0=false;}
		if(y2y1 == 0){y0=true;}
		
		z2z1 = z2 - z1;
		if(z2z1 != 0){dimensional ++; z0=false;}
		if(z2z1 == 0){z0=true;}
		
		//次に絶対値が最小のものを調べる
		
		double min = Math.abs(x2x1);
		// mind is the axis with the smallest absolute difference, 0 for x, 1 for y, 2 for z. Only
		// a strictly smaller value moves it, so ties keep the earlier axis. A zero difference is
		// always smallest, so in two dimensions mind is the flat axis.
		int mind=0;			//x,y,zのどれが最小かを調べるための変数
		
			if( min > Math.abs(y2y1)) {
				min = Math.abs(y2y1);
				mind=1;
			}

		if( min > Math.abs(z2z1)) {
			min = Math.abs(z2z1);
			mind=2;
		}
		
		//絶対値の大きさで順位を決める
		
			if( mind==0 ){
				// Rank 3 marks the smallest difference, 1 the largest and 2 the middle. A tie
				// between the two others gives rank 1 to the earlier axis. For (5,0,3): mind is 1,
				// x gets 1 and z gets 2.
				rankx=3;
				//2番目にでかいもの
				if(Math.abs(y2y1) < Math.abs(z2z1) ){
					ranky=2;rankz=1;
				}else if( Math.abs(y2y1) > Math.abs(z2z1) ){
					ranky=1;rankz=2;
				}else{
					//とりあえず仮
					ranky=1;rankz=2;
				}
			}
		
			if( mind==1 ){
				ranky=3;
				//2番目に大きいもの
				if( Math.abs(x2x1) < Math.abs(z2z1) ){
					rankx=2;rankz=1;
				}else if( Math.abs(x2x1) > Math.abs(z2z1) ) {
					rankx=1;rankz=2;
				}else{
					rankx=1;rankz=2;
				}
			}	

		if( mind==2 ){
			rankz=3;
			//2番目に大きいもの
			if( Math.abs(x2x1) < Math.abs(y2y1) ){
				rankx=2;
				ranky=1;	
			}else if( Math.abs(x2x1) > Math.abs(y2y1) ){
				rankx=1;
				ranky=2;	
			}else{
				rankx=1;
				ranky=2;	
			}
		}
		
			// Loop bounds run from min to max inclusive whichever point comes first.
			if(x1>x2){ maxx=x1; minx=x2; }else{ maxx=x2; minx=x1; }
			if(y1>y2){ maxy=y1; miny=y2; }else{ maxy=y2; miny=y1; }
			if(z1>z2){ maxz=z1; minz=z2; }else{ maxz=z2; minz=z1; }

		// 1次元の直線の場合
		if(dimensional == 1){
			//偏差を調べて、0ではない場合作成
			if(!x0){
				// Only the changing axis loops; the other two coordinates come from the first
				// point.
				for(int m=minx;m<=maxx;m++){
					if(!this.setBlock(ep.field_70170_p, ep,m,y1,z1)){
						//置けなかったらやめる
						return;		
					}
				}
			}
			if(!y0){	
				for(int m=miny;m<=maxy;m++)
						if(!this.setBlock(ep.field_70170_p, ep,x1,m,z1)){
							return;
						}
			}
			if(!z0){
				for(int m=minz;m<=maxz;m++)
					if(!this.setBlock(ep.field_70170_p, ep,x1,y1,m)){
						return;
					}
			}
		}

		// 2次元(平面)を繋ぐ線の場合
		if(dimensional == 2){
			
			//x偏差が0のとき、y-z 平面に直線を作る
			if(x0){
				// The loop runs along the axis with the larger difference, so every step moves it
				// by one and the other axis moves by at most one, leaving no gaps. A tie runs
				// along y.
				if(ranky<rankz){
					for(int m=miny;m<=maxy;m++){
						//傾きを合わせる両点がx1にあったため(x2,y2,z2)の点を通る直線の係数もt(x1,y1,z1)の点を通る直線の係数も同じだとすると、
						//a(z2-z1)/(y2-y1)=(z2m-z1m)/(y2m-y1m) これが成り立つ点（それぞれのZ）を計算して
						double z = z2z1/y2y1*m + (y2*z1 - y1*z2)/y2y1;
						//2.000001などの小数点をなくすため屁理屈で切り捨て・切り上げ
						if(z>0)z += 0.5;
						if(z<=0)z -= 0.5;
						
						// Adding 0.5 away from zero then truncating in the cast rounds half away
						// from zero: 2.5 gives 3, -2.5 gives -3, 2.4 gives 2. Trace (0,0,0) to
						// (0,4,2): m = 1 gives z = 0.5, placed at z = 1.
						if(!this.setBlock(ep.field_70170_p, ep,x1,m,(int)z)){
							return;
						}
					}
				}else{		//zを大きい点として用いる
					for(int m=minz;m<=maxz;m++){
						// The same line solved for y: y = y1 + (m - z1)(y2 - y1)/(z2 - z1), whose
						// constant term is (y1 z2 - y2 z1)/(z2 - z1), hence the minus sign before
						// (y2*z1 - y1*z2).
						double y = y2y1/z2z1 * m - (y2*z1 -y1*z2)/z2z1;
						if(y > 0) y+= 0.5;
						if(y <= 0) y-= 0.5;
						
						if(!this.setBlock(ep.field_70170_p, ep,x1,(int) y,m)){
							return;
						}
					}
				}
			}

			//z-x平面
			if(y0){
				// Here mind is 1, and a tie between x and z gives rankx 1, so the loop runs along
				// x.
				if(rankx<rankz){	//xを大きい点として用いる
					for(int m=minx;m<=maxx;m++){
						double z = z2z1/x2x1*m + (x2*z1 - x1*z2)/x2x1;
						if(z>0)z += 0.5;
						if(z<=0)z -= 0.5;
						if(!this.setBlock(ep.field_70170_p, ep,m,y1,(int) z)){
							return;
						}
					}
				}else{				//zを大きい点として用いる
					for(int m=minz;m<=maxz;m++){	
						double x = x2x1 /z2z1 * m - (x2 * z1 - x1 * z2)/z2z1;
						if(x>0)x+=0.5;
						if(x<=0)x-=0.5;
						
						if(!this.setBlock(ep.field_70170_p, ep, (int) x, y1,m)){	
							return;
						}
					}
				}
			}
			
			//y-x 平面
			if(z0){
				// Here mind is 2 and a tie between x and y runs along x.
				if(rankx<ranky){		//xを大きい点として用いる
					for(int m=minx;m<=maxx;m++){
						double y = y2y1/x2x1*m + (x2*y1 - x1*y2)/x2x1;
						if(y>0)y += 0.5;
						if(y<=0)y -= 0.5;
						if(!this.setBlock(ep.field_70170_p,ep,m,(int) y,z1))
							return;
					}
				}else{					//yを大きい点として用いる
					for(int m=miny;m<=maxy;m++){
						double x = x2x1 / y2y1 * m - (x2*y1 - x1 * y2)/y2y1;
						if(x>0)x+=0.5;
						if(x<=0)x-=0.5;
						if(!this.setBlock(ep.field_70170_p,ep,(int) x,m,z1))	
							return;
					}
				}
			}
		}

		// 3次元の場合
		if(dimensional == 3){

				//y-z平面で線を引いて、xを合わせる
				if( ranky == 1 && rankz == 2 ){
					//yを順に調べてそのときにx座標が最も近い部分をブロックで埋める
					for(int m=miny;m<=maxy;m++){
						
						// The six rank pairs tested below cover every order of the three axes, so
						// exactly one block runs. Here m walks y, each z value n is tried, and the
						// n whose line x is closest to the line x at y = m wins, ties keeping the
						// smaller n. Trace (0,0,0) to (1,4,2), m = 1: x = 0.25; n = 0 gives c = 0
						// and n = 1 gives c = 0.5, both 0.25 away, so the block goes to (0,1,0).
						int min_p = 0, min_d  = 0;
						double min_v = Double.MAX_VALUE;
						
						for(int n=minz;n <= maxz;n++){
							//ここを直線の式を利用して求める
							//直線の傾き合わせる座標が(x1,y1,z1)
							double x = (m - y1)*x2x1/y2y1 + x1;
							double c = (n - z1)*x2x1/z2z1 + x1;
							
							if(min_v > Math.abs(x-c)){
								min_v = Math.abs(x-c);
								if(x>0)x+=0.5;
								if(x<=0)x-=0.5;
								min_p = (int)x;
								min_d = n;
							}					
						}
						if(!this.setBlock(ep.field_70170_p,ep,min_p,m,min_d)){
							return;
						}
					}
				}

			//xとy
		if( ranky == 1 && rankx == 2 ){
				// Same search with m on y and n on x, both compared as z values; the block takes x
				// = n and the rounded z at y = m.
				for(int m=miny;m<=maxy;m++){
					
					int min_p = 0, min_d  = 0;
					double min_v = Double.MAX_VALUE;
					
					for(int n=minx;n <= maxx;n++){
						//ここを直線の式を利用して求める
						double c = (m - y1)*z2z1/y2y1 + z1;
						double x = (n - x1)*z2z1/x2x1 + z1;
							if(min_v > Math.abs(c-x)){
							min_v = Math.abs(c-x);
							if(c>0)c+=0.5;
							if(c<=0)c-=0.5;
								min_p = (int)c;
								min_d = n;
							}
						}
						if( !this.setBlock(ep.field_70170_p,ep,min_d,m,min_p) )	
						{
							return;
						}
					}
				}	

				//z-x平面で直線を引いて、yを合わせる	
				if( rankz == 1 && rankx == 2 )
				{
					// m walks z and n walks x, compared as y values; the block takes x = n and the
					// rounded y at z = m.
					for(int m=minz;m<=maxz;m++)
					{
						int min_p = 0, min_d  = 0;
						double min_v = Double.MAX_VALUE;
						
						for(int n=minx;n <= maxx;n++)
						{
							double c = (m - z1)*y2y1/z2z1 + y1;
							double x = (n - x1)*y2y1/x2x1 + y1;
							if(min_v > Math.abs(x-c))
							{
								min_v = Math.abs(x-c);
								if(c>0)c+=0.5;
								if(c<=0)c-=0.5;
								min_p = (int)c;
								min_d = n;
							}					
						}
						if(!this.setBlock(ep.field_70170_p,ep,min_d,min_p,m))				{
							return;
						}
					}
				}

				//z-y平面
				if( rankz == 1 && ranky == 2 )
				{
					// m walks z and n walks y, compared as x values; the block takes y = n and the
					// rounded x at z = m.
					for(int m=minz;m<=maxz;m++)
					{
						int min_p = 0, min_d  = 0;
						double min_v = Double.MAX_VALUE;
						
						for(int n=miny;n <= maxy;n++)
						{
							double c = (m - z1)*x2x1/z2z1 + x1;
							double y = (n - y1)*x2x1/y2y1 + x1;
							if(min_v > Math.abs(c-y))
							{
								min_v = Math.abs(c-y);
								if(c>0)c+=0.5;
								if(c<=0)c-=0.5;
								min_p = (int)c;
								min_d = n;
							}
						}
						if(!this.setBlock(ep.field_70170_p,ep,min_p,min_d,m))
						{	
							return;
						}
					}
				}		
				
		//x-yで線を引いてzを合わせる
			if( rankx == 1 && ranky == 2 )
				{
					// m walks x and n walks y, compared as z values; the block takes y = n and the
					// rounded z at x = m.
					for(int m=minx;m<=maxx;m++)
					{
						int min_p = 0, min_d  = 0;
						double min_v = Double.MAX_VALUE;
						
						for(int n=miny;n <= maxy;n++)
						{
							double c = (m - x1)*z2z1/x2x1 + z1;
							double y = (n - y1)*z2z1/y2y1 + z1;
							if(min_v > Math.abs(c-y))
							{
								min_v = Math.abs(c-y);
								if(c>0)c+=0.5;
								if(c<=0)c-=0.5;
								min_p = (int)c;
								min_d = n;
							}
						}
						if(!this.setBlock(ep.field_70170_p,ep,m,min_d,min_p))
						{	
							return;
						}
					}
				}
				
				//z-xを合わせ、その上でyのブロックをおく
				if( rankx == 1 && rankz == 2 )
				{
					// m walks x and n walks z, compared as y values; the block takes z = n and the
					// rounded y at x = m.
					for(int m=minx;m<=maxx;m++)
					{
						int min_p = 0, min_d  = 0;
						double min_v = Double.MAX_VALUE;
				
						for(int n=minz;n <= maxz;n++)
						{
							//傾きを合わせる
							double c = (m - x1)*y2y1/x2x1 + y1;
							double x = (n - z1)*y2y1/z2z1 + y1;
							if(min_v > Math.abs(c-x))
							{
								min_v = Math.abs(c-x);
								if(c>0)c+=0.5;
								if(c<=0)c-=0.5;
								min_p = (int)c;
								min_d = n;
							}
						}			
						if(!this.setBlock(ep.field_70170_p,ep,m,min_p,min_d))	
						{
							return;
						}

					}
				}
		}
	}

	/**
	 * Steps from (x,y,z) one block at a time in a direction taken from ep's angles, passing spots
	 * canSetBlockAt accepts. If the first other block has the same block and metadata as the
	 * start, the spots between are filled; otherwise nothing is placed.
	 */
	public void setLineBlock(EntityPlayer ep,int x,int y,int z){
		// Quarter turns rounded to nearest, masked into 0 to 3: 90 gives floor(1.5) = 1, and -90
		// gives floor(-0.5) = -1, which & 3 turns into 3.
		int yaw = MathHelper.func_76128_c(ep.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		double pitch=ep.field_70125_A;

		int updown=0;
		int found=0;
		Block bk = ep.field_70170_p.func_147439_a(x, y, z);
		int meta=ep.field_70170_p.func_72805_g(x, y, z);

		// Beyond 40 either way the step is vertical, ny +1 above 40 and -1 below -40, and the
		// quarter turn is ignored.
		if(pitch>40){
			updown=1;
		}else if(pitch<-40){
			updown=2;
		}

		int nx=0;
		int ny=0;
		int nz=0;

		if (updown == 0){
			if (yaw == 0)nz-=1;
			if (yaw == 1)nx+=1;
			if (yaw == 2)nz+=1;
			if (yaw == 3)nx-=1;
		}

		if (updown == 1)ny+=1;
		if (updown == 2)ny-=1;


		//向いている方向に同じブロックを探す
		for(int m=1;m<AlveNor.MaxSearchDistance;m++){
			// Only steps 1 up to MaxSearchDistance - 1 are checked; reaching the end without a
			// match leaves found at 0.
			if(canSetBlockAt(ep.field_70170_p, x+nx*m, y+ny*m, z+nz*m)){
				continue;
			}else{
				if(ep.field_70170_p.func_147439_a(x+nx*m, y+ny*m, z+nz*m) == bk
						&&ep.field_70170_p.func_72805_g(x+nx*m, y+ny*m, z+nz*m) == meta){
					found=m;
					break;
				}
				return;
			}
		}

		// found is 0 when no match was found and 1 when the match is adjacent. Neither leaves a gap
		// to fill.
		if (found<=1)return;

		// Example: a match four steps away sets found to 4 and fills steps 1 to 3.
		for(int m=1;m<found;m++){
			if(!this.setBlock(ep.field_70170_p, ep, x+nx*m, y+ny*m, z+nz*m)){
				return;
			}
		}
	}

	/**
	 * Works on the box between the corners with each axis wider than one trimmed by one at both
	 * ends, so the corner blocks' own planes stay untouched. x from 0 to 4 becomes 1 to 3; from 0
	 * to 1 stays 0 to 1.
	 */
	public void forwardBlock(int meta,	World world,int x1 ,int y1,int z1 ,EntityPlayer ep,int x2,int y2,int z2){
		int size_x=Math.abs(x1-x2);
		int size_y=Math.abs(y1-y2);
		int size_z=Math.abs(z1-z2);

		int max_x=x1;
		int min_x=x2;
		int max_y=y1;
		int min_y=y2;
		int max_z=z1;
		int min_z=z2;

		if(x1<x2){
			max_x=x2;min_x=x1;
		}
		if(y1<y2){
			max_y=y2;min_y=y1;
		}
		if(z1<z2){
			max_z=z2;min_z=z1;
		}

		if(size_x>1){
			max_x--;min_x++;
		}
		if(size_y>1){
			max_y--;min_y++;
		}
		if(size_z>1){
			max_z--;min_z++;
		}

		// The first false from checkBlock ends the whole fill, and earlier changes stay. The held
		// stack is read once, as removed blocks may land in the selected slot.
		ItemStack handitem=ep.field_71071_by.func_70448_g();
		for( int i=min_x ; i<= max_x;i++)
			for( int j=min_y ; j<= max_y;j++)
				for( int k=min_z ; k<= max_z;k++){
					if(!this.checkBlock(meta,world,ep,handitem,i,j,k))
						return;
				}
	}

	/**
	 * DELETE with a held stack removes only blocks matching it, while DELETE with nothing held
	 * removes any block. Every other mode and hand pairing returns true and changes nothing.
	 */
	private boolean checkBlock(int meta,World world,EntityPlayer ep,ItemStack handitem,int x,int y ,int z){
		if(meta==AlveNorHelper.SET && handitem!=null){
			return this.setBlock(world,ep,x,y,z);
		}
		else if(meta==AlveNorHelper.DELETE && handitem!=null){
			return this.removeBlock(world,ep,x,y,z,false);
		}
		else if(meta==AlveNorHelper.DELETE && handitem==null){
			return this.removeBlock(world,ep,x,y,z,true);
		}
		return true;
	}


	/**
	 * Precondition: func_70448_g() must yield a stack once the spot is free. A true result means
	 * placed or skipped, false ends the caller's shape.
	 */
	public boolean setBlock(World world,EntityPlayer ep,int x,int y,int z){
		// An occupied spot is skipped, not treated as failure, so lines pass through existing
		// blocks.
		if (!this.canSetBlockAt(world, x, y, z)){
			return true;
		}
		Item handitem=ep.field_71071_by.func_70448_g().func_77973_b();
		int meta=ep.field_71071_by.func_70448_g().func_77960_j();
		// Held items that map to Blocks.field_150486_ae, or are the items of field_150429_aA or
		// field_150486_ae, end the shape without placing.
		if(Blocks.field_150486_ae == BlockChest.func_149634_a(handitem)){
			return false;
		}
		if(handitem == Item.func_150898_a(Blocks.field_150429_aA) ||handitem == Item.func_150898_a(Blocks.field_150486_ae) ){
			return false;
		}
		// These two items are swapped for the items of other blocks, and that swapped item is what
		// the chests must supply.
		if(handitem == Items.field_151137_ax){
			handitem = Item.func_150898_a(Blocks.field_150488_af);
		}
		if(handitem == Items.field_151155_ap){
			handitem = Item.func_150898_a(Blocks.field_150472_an);
		}
		// These two items place a fixed block with metadata 0 and return before getBlockFromTO, so
		// nothing is paid.
		if(handitem == Items.field_151131_as){
			world.func_147465_d(x, y, z, Blocks.field_150358_i, 0, 2);
			return true;
		}
		if(handitem == Items.field_151129_at){
			world.func_147465_d(x, y, z, Blocks.field_150356_k, 0, 2);
			return true;
		}
		// An item that places no block is not taken, and the line or fill stops.
		if(Block.func_149634_a(handitem) == Blocks.field_150350_a){
			return false;
		}
		// Payment comes before placement, so a failed payment leaves the world unchanged.
		if(!this.getBlockFromTO(ep,handitem, meta)){
			return false;
		}

		// getMetadataWhenChangeItemToBlock reads the held stack again, so it sees the item before
		// any swap above.
		world.func_147465_d(x, y, z, Block.func_149634_a(handitem), this.getMetadataWhenChangeItemToBlock(world,ep,x,y,z), 2);
		return true;
	}


	/**
	 * The block is cleared only after sendBlockToRE succeeds, so a block with nowhere to go stays.
	 * dm is the metadata passed on with the stored item.
	 */
	private boolean removeBlock(World world,EntityPlayer ep,int x,int y ,int z,boolean all){
		Block bk=world.func_147439_a(x, y, z);
		Item itm=Item.func_150898_a(bk);
		int meta=world.func_72805_g(x, y, z);
		int dm=bk.func_149692_a(meta);


		// With all true nothing reads the held stack, which may then be null.
		if(!all){
			Item handitem=ep.field_71071_by.func_70448_g().func_77973_b();
			int itdm=ep.field_71071_by.func_70448_g().func_77960_j();
			// These two held items clear only their listed pair of blocks and store nothing; other
			// blocks are left and the fill goes on.
			if(handitem == Items.field_151131_as){
				if(world.func_147439_a(x, y, z) == Blocks.field_150355_j || world.func_147439_a(x, y, z) == Blocks.field_150358_i){
					world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 2);
				}
				return true;
			}
			else if(handitem == Items.field_151129_at){
				if(world.func_147439_a(x, y, z) == Blocks.field_150353_l || world.func_147439_a(x, y, z) == Blocks.field_150356_k){
					world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 2);
				}
				return true;
			}


			// Only a block whose item and dm equal the held item and its metadata is removed.
			if (handitem == itm && itdm == dm){
					if (this.sendBlockToRE(ep, itm, dm)){
						world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 2);
						return true;
					}
					return false;
			}
		}
		// Empty spots also pass, since sendBlockToRE accepts the item of Blocks.field_150350_a
		// without storing it.
		if (all){
			if (this.sendBlockToRE(ep, itm, dm)){
					world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 2);
					return true;
				}
				return false;
			}
		// A block that does not match the held stack is skipped without ending the fill.
		return true;
	}

	/**
	 * True for exactly the twelve blocks listed. Both metadata methods below use it to handle this
	 * group.
	 */
	public boolean checkStairs(Block bk){
		if(bk== Blocks.field_150476_ad||
				bk == Blocks.field_150446_ar||
				bk == Blocks.field_150389_bf||
				bk == Blocks.field_150390_bg||
				bk == Blocks.field_150387_bl ||
				bk == Blocks.field_150372_bz ||
				bk == Blocks.field_150485_bF ||
				bk == Blocks.field_150487_bG ||
				bk == Blocks.field_150481_bH||
				bk == Blocks.field_150370_cb||
				bk == Blocks.field_150400_ck||
				bk == Blocks.field_150401_cl){
			return true;
		}

		return false;
	}

	public boolean checkNonBlocks(Block bk){
		if (bk == Blocks.field_150350_a ||
				(bk == Blocks.field_150358_i) |
				(bk == Blocks.field_150355_j)|
				(bk == Blocks.field_150356_k) |
				(bk == Blocks.field_150353_l)){
			return true;
		}
		return false;
	}
	
	/**
	 * Turns world metadata into item metadata by stripping parts added at placement. For the four
	 * blocks below, 9 becomes 5 then 1; for the two slab blocks, 11 becomes 3; the stair group and
	 * the nine blocks listed further down become 0.
	 */
	public int getMetadataWhenChangeBlockToItem(World world,int x,int y ,int z){
		int meta=world.func_72805_g(x, y, z);
		Block bk = world.func_147439_a(x, y, z);

if( checkStairs(bk)){
			meta=0;
		}
	
		if(	bk == Blocks.field_150364_r ||
			bk == Blocks.field_150363_s  ||
			bk == Blocks.field_150362_t  ||
			bk == Blocks.field_150361_u ){

			while(meta >= 4){
				meta -= 4;
			}
		}
		
		if( bk ==Blocks.field_150333_U && meta >= 8 ){
			meta -= 8;
		}	

		if( bk ==Blocks.field_150376_bx && meta >= 8 ){
			meta -= 8;
		}
		
		
		if (bk == Blocks.field_150318_D ||
			bk == Blocks.field_150448_aq ||
			bk == Blocks.field_150408_cc  ||
			bk == Blocks.field_150478_aa ||
			bk == Blocks.field_150442_at  ||
			bk == Blocks.field_150430_aB  ||
			bk == Blocks.field_150471_bO ||
			bk == Blocks.field_150396_be  ||
			bk == Blocks.field_150415_aT ) {
		
			meta=0;
		}

		return meta;
	}

	/**
	 * Starts from the held stack's metadata and applies, in order, rules for five item groups,
	 * each chosen by the held item.
	 */
	public int getMetadataWhenChangeItemToBlock(World world,EntityPlayer ep,int x,int y ,int z){
		Item handitem=ep.field_71071_by.func_70448_g().func_77973_b();
		int meta=ep.field_71071_by.func_70448_g().func_77960_j();

		// Below 40 either way, turns 0 and 2 add 8 and turns 1 and 3 add 4: held 1 at turn 1 gives
		// 5, which the subtract-4 loop in getMetadataWhenChangeBlockToItem turns back into 1.
		if( handitem == Item.func_150898_a(Blocks.field_150364_r) ||
				handitem == Item.func_150898_a(Blocks.field_150363_s) ){
		int yaw = MathHelper.func_76128_c(ep.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		double pitch=ep.field_70125_A;
		boolean updown=false;

		if(pitch>40||pitch<-40){
			updown = true;
		}

		if(!updown && (yaw == 0 || yaw == 2)){
			meta += 8;
		}if(!updown && (yaw == 1 || yaw == 3)){
			meta += 4;
		}

		}

		
	//stairs系
	if(checkStairs(Block.func_149634_a(handitem))){
		int yaw = MathHelper.func_76128_c(ep.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		double pitch=ep.field_70125_A;

		boolean updown = false;
		if(pitch>=0){
			updown=true;
		}
		if(pitch<0){
			updown=false;
		}

	// Metadata is fixed by turn: 2, 1, 3, 0 for turns 0 to 3 at angles of 0 or more, and 4 higher
	// below 0.
	if(yaw == 0){
		if(updown){
			meta=2;
		}else{
			meta=6;
		}
	}
	if(yaw == 1){
		if(updown){
			meta=1;
		}else{
			meta=5;
		}
	}
	if(yaw == 2){
		if(updown){
			meta=3;
		}else{
			meta=7;
		}
	}
	if(yaw == 3){
		if(updown){
			meta=0;
		}else{
			meta=4;
		}
	}

	}

	//ハーフブロック系
	if(	(handitem == Item.func_150898_a(Blocks.field_150333_U) ||
				handitem == Item.func_150898_a(Blocks.field_150376_bx))
				){

			double pitch=ep.field_70125_A;

			// Below 0 the value gains 8, which getMetadataWhenChangeBlockToItem subtracts again
			// for the same two blocks: 3 becomes 11 and back.
			if(pitch<0){

			meta += 8;
			}

		}

	//meta=0系
	if(
			handitem == Item.func_150898_a(Blocks.field_150423_aK)||
			handitem == Item.func_150898_a(Blocks.field_150428_aP)||
			handitem == Item.func_150898_a(Blocks.field_150430_aB)||
			handitem == Item.func_150898_a(Blocks.field_150471_bO)||
			handitem == Item.func_150898_a(Blocks.field_150442_at)
		  ){
		int yaw = MathHelper.func_76128_c(ep.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;

		// Turns 0 to 3 give 2, 3, 0, 1.
		if(yaw == 0){
			meta = 2;
		}
		if(yaw == 1){
			meta = 3;
		}
		if(yaw == 2){
			meta = 0;
		}
		if(yaw == 3){
			meta = 1;
		}
	}//meta＝0系終了

	//向きのある系
	if(
			handitem == Item.func_150898_a(Blocks.field_150468_ap) ||
			handitem == Item.func_150898_a(Blocks.field_150460_al) ||
			handitem == Item.func_150898_a(Blocks.field_150438_bZ) ||
			handitem == Item.func_150898_a(Blocks.field_150367_z)  ||
			handitem == Item.func_150898_a(Blocks.field_150409_cd)
		){
			int yaw = MathHelper.func_76128_c(ep.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
			// Turns 0 to 3 give 2, 5, 3, 4; this group also prints three lines to standard output
			// per placement.
			System.out.println("aaa");
			if(yaw == 0){
				meta = 2;
			}
			if(yaw == 1){
				meta = 5;
			}
			if(yaw == 2){
				meta = 3;
			}
			if(yaw == 3){
				meta = 4;
			}
			System.out.println(yaw);
			System.out.println(meta);

		}
	// An item in none of the groups keeps its held metadata.
	return meta;
	}
}
