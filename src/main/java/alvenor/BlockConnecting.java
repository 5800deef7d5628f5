/*
 * A directional block whose metadata 0-5 is chosen from the placer's pitch and yaw, and whose icon
 * lookup gives the marked face one texture and all other faces another. Each block has a
 * TileEntityConnecting holding a setting-point counter, which is initialised when the block is
 * added on the server. A server-side right click resets the counter to 1 if the hand is empty and
 * AlveNor.ConnectingKey is down, or advances it if the hand is empty without that key. With any
 * other held item except AlveNor.connecting, it calls the helper at the counter's distance along
 * the metadata axis and then advances the counter. After an empty-hand or other-item click, the
 * current value is sent to the player.
 */
package alvenor;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class BlockConnecting extends BlockContainer{

	private IIcon ct1;
	private IIcon ct2;
	protected BlockConnecting() {
		super(Material.field_151578_c);
	}

    public boolean func_149686_d()
    {
        return false;
    }

    @Override
    public void func_149651_a(IIconRegister ir) {

    	this.ct1 = ir.func_94245_a("alvenor:conne");
    	this.ct2 = ir.func_94245_a("alvenor:conne-n");

    }


    @Override
    public IIcon func_149691_a(int side, int meta)
    {
        // Metadata selects which side gets ct1: metadata 0 marks side 1, metadata 1 marks side 0,
        // and 2-5 mark the side with the same number; any other value falls back to marking side
        // 1.
        switch (meta){
        	case 0:
            {
                if(side==1)return this.ct1;
                return this.ct2;
            }
        	case 1:
            {
                if(side==0)return this.ct1;
                return this.ct2;
            }
            case 2:
            {
                if(side==2)return this.ct1;
                return this.ct2;
            }
            case 3:
            {
                if(side==3)return this.ct1;
                return this.ct2;
            }
            case 4:
            {
                if(side==4)return this.ct1;
                return this.ct2;
            }
            case 5:
            {
                if(side==5)return this.ct1;
                return this.ct2;
            }
        	default:
            {
                if(side==1)return this.ct1;
                return this.ct2;
            }
        }
    }



	@Override
	public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityConnecting();
	}


	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase el, ItemStack is)
	{
		// Yaw is scaled to quarter turns and rounded, and the &3 wraps the result into 0-3. For
		// example, yaw 100 gives floor(100*4/360+0.5) = floor(1.61) = 1, and yaw -90 gives
		// floor(-0.5) = -1, which &3 turns into 3.
		int yaw = MathHelper.func_76128_c(el.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;

		double pitch = el.field_70125_A;

		// Metadata is the direction in which the block places: 0 up, 1 down, 2-5 horizontal
		if (pitch>40){
			world.func_147465_d(x, y, z, this, 0, 2);
		}
		if (pitch<-40){
			world.func_147465_d(x, y, z, this, 1, 2);
		}
		// Yaw quarters 0, 1, 2 and 3 map to metadata 2, 5, 3 and 4, which clickBlock turns into
		// offsets of -z, +x, +z and -x.
		if(pitch < 40 && pitch > -40){
			if (yaw == 0){
				world.func_147465_d(x, y, z, this, 2, 2);
			}
			if (yaw == 1){
				world.func_147465_d(x, y, z, this, 5, 2);
			}
			if (yaw == 2){
				world.func_147465_d(x, y, z, this, 3, 2);
			}
			if (yaw == 3){
				world.func_147465_d(x, y, z, this, 4, 2);
			}
		}
	}


	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		// The cast relies on the tile here being the TileEntityConnecting made by func_149915_a.
		if(!world.field_72995_K){

			TileEntityConnecting conne = (TileEntityConnecting) world.func_147438_o(x, y, z);
			conne.init();
		}
	}

    @Override
	public void func_149749_a(World world, int x, int y, int z, Block bk, int meta)
	{
		if (!world.field_72995_K){

		}
	}


	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer ep, int side, float hitX, float hitY, float hitZ) {
		// The remote world returns early, so the counter only changes on the server.
		if(world.field_72995_K) return true;
		ItemStack handitem = ep.field_71071_by.func_70448_g();

		if(handitem != null){
			// Returning false when holding AlveNor.connecting leaves that click unhandled by this
			// block.
			if(handitem.func_77973_b() == AlveNor.connecting) return false;
		}

		if(handitem == null){
			// A reset needs both conditions: the latest Keyboard event key must be currently down
			// and must equal AlveNor.ConnectingKey. Otherwise an empty-hand click only advances
			// the counter.
			int key = Keyboard.getEventKey();
			if(Keyboard.isKeyDown(key) && key == AlveNor.ConnectingKey){
				resetBlock(world, x, y, z);
			}else{
				TileEntityConnecting con = (TileEntityConnecting) world.func_147438_o(x, y, z);
				con.addSettingPoint();
			}

	     }

		if(handitem != null){
			clickBlock(world,ep, x, y, z);
		}

		// The message shows the counter after any reset or advance, so a reset reports 1.
		TileEntityConnecting con = (TileEntityConnecting) world.func_147438_o(x, y, z);
		ep.func_146105_b(new ChatComponentTranslation("Setting Point = "+con.getSettingPoint()));

		return true;
	}

	/**
	 * Setting the counter to 1 makes the next helper call target the position one block away from
	 * this one.
	 */
	private void resetBlock(World world,int x,int y,int z){

		TileEntityConnecting connect = (TileEntityConnecting) world.func_147438_o(x, y, z);

		connect.setSettingPoint(1);
	}

	private void clickBlock(World world,EntityPlayer ep,int x,int y,int z){

		TileEntityConnecting con = (TileEntityConnecting) world.func_147438_o(x, y, z);
		AlveNorHelper eb = new AlveNorHelper();

		// Metadata picks the axis and sign of the offset. For example, with a setting point of 3
		// and metadata 4, the target is (x-3, y, z). Unknown metadata behaves like 0, offsetting
		// along +y.
		switch (world.func_72805_g(x, y, z)){
		case 0 :{
			eb.setBlock(world, ep, x, y+con.getSettingPoint(), z);
			break;
		}
		case 1:{
			eb.setBlock(world, ep, x, y-con.getSettingPoint(), z);
			break;
		}
		case 2:{
			eb.setBlock(world, ep, x, y, z-con.getSettingPoint());
			break;
		}
		case 3:{
			eb.setBlock(world, ep, x, y, z+con.getSettingPoint());
			break;
		}
		case 4:{
			eb.setBlock(world, ep, x-con.getSettingPoint(), y, z);
			break;
		}
		case 5:{
			eb.setBlock(world, ep, x+con.getSettingPoint(), y, z);
			break;
		}
		default:{
			eb.setBlock(world, ep, x, y+con.getSettingPoint(), z);
			break;
		}
		}

				// The counter is advanced only after the helper call, so this click used the old
				// value and the next click uses the new one.
				con.addSettingPoint();

	}
}
