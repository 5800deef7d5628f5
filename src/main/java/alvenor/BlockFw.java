/*
 * Implements a block that works in linked pairs. Each placed block owns a TileEntityConnecting
 * that holds its partner's coordinates and a paired flag, while the block's metadata holds its
 * current mode, which is compared against the AlveNorHelper constants. Placing a block calls
 * init() on its tile entity. A right-click holding the item form of Blocks.field_150429_aA
 * switches both partners to a new mode together. Other right-clicks pass the mode, the player and
 * both positions to AlveNorHelper.forwardBlock. Breaking one block either resets its partner to
 * NO_SET or, in DELETE mode, removes the partner as well. Every handler that changes the world
 * first returns when world.field_72995_K is set.
 */
package alvenor;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockFw extends BlockContainer
{
    /**
     * There is one icon for each metadata value from 0 to 4, chosen in func_149691_a; any other
     * metadata value shows fwt1.
     */
    private IIcon fwt1;
    private IIcon fwt2;
    private IIcon fwt3;
    private IIcon fwt4;
    private IIcon fwt5;

    protected BlockFw()
    {
        super(Material.field_151578_c);
    }

    public boolean func_149686_d()
    {
        return false;
    }

    @Override
    public void func_149651_a(IIconRegister ir)
    {
        fwt1 = ir.func_94245_a("alvenor:conne");
        fwt2 = ir.func_94245_a("alvenor:set");
        fwt3 = ir.func_94245_a("alvenor:del");
        fwt4 = ir.func_94245_a("alvenor:no-exc");
        fwt5 = ir.func_94245_a("alvenor:exc");
    }

    @Override
    public IIcon func_149691_a(int side, int meta)
    {
        switch(meta)
        {
        case 0:
            return fwt1;
        case 1:
            return fwt2;
        case 2:
            return fwt3;
        case 3:
            return fwt4;
        case 4:
            return fwt5;
        default:
            return fwt1;
        }

    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        // Each block gets a fresh TileEntityConnecting, and func_149726_b calls init() on it once
        // the block has been added.
        return new TileEntityConnecting();
    }

    @Override
    public int func_149745_a(Random random)
    {
        return 1;
    }

    @Override
    public void func_149726_b(World world, int x, int y, int z)
    {
        if(world.field_72995_K)
        {
            return;
        }

        // The cast assumes the tile entity at this position is the TileEntityConnecting that
        // func_149915_a created.
        TileEntityConnecting conne = (TileEntityConnecting) world.func_147438_o(x, y, z);
        conne.init();
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block id, int meta)
    {
        if(world.field_72995_K)
        {
            return;
        }

        // In SET, NO_EXCHANGE or EXCHANGE mode, breaking a block sets its partner back to NO_SET.
        // This happens only if the stored partner position still holds this block type, so a stale
        // position never rewrites the metadata of some unrelated block.
        if(meta==AlveNorHelper.SET | meta==AlveNorHelper.NO_EXCHANGE | meta==AlveNorHelper.EXCHANGE)
        {
            TileEntityConnecting conne = (TileEntityConnecting) world.func_147438_o(x, y, z);
            int x2 = conne.getPairPosX();
            int y2 = conne.getPairPosY();
            int z2 = conne.getPairPosZ();

            if(world.func_147439_a(x2, y2, z2)==this)
            {
                world.func_72921_c(x2, y2, z2, AlveNorHelper.NO_SET, 3);
            }
        }

        // In DELETE mode a paired partner is removed outright. One AlveNor.fw item is then spawned
        // at the centre of the block being broken, not at the partner's position.
        if(meta==AlveNorHelper.DELETE)
        {
            TileEntityConnecting conne = (TileEntityConnecting) world.func_147438_o(x, y, z);
            if(conne.getPairFlag())
            {
                int x2 = conne.getPairPosX();
                int y2 = conne.getPairPosY();
                int z2 = conne.getPairPosZ();
                if(world.func_147439_a(x2, y2, z2)==this)
                {
                    world.func_147465_d(x2, y2, z2, Blocks.field_150350_a, 0, 3);
                    EntityItem ei = new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, new ItemStack(AlveNor.fw));
                    ei.field_145804_b = 30;
                    world.func_72838_d(ei);
                }
            }
        }
    }

    @Override
    public void func_149664_b(World world, int x, int y, int z, int meta)
    {
        if(world.field_72995_K)
        {
            return;
        }
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer ep, int hitSide, float hitX, float hitY, float hitZ)
    {
        if(world.field_72995_K)
        {
            return true;
        }

        ItemStack handitem = ep.field_71071_by.func_70448_g(); // 手の中のアイテム
        // Clicks made while holding AlveNor.copy or AlveNor.connecting return false without
        // touching either block.
        if(handitem!=null && handitem.func_77973_b()==AlveNor.copy)
        {
            return false;
        }
        if(handitem!=null && handitem.func_77973_b()==AlveNor.connecting)
        {
            return false;
        }

        // meta is read once here and is not read again after the mode switch below, so
        // forwardBlock receives the mode the block had before this click.
        int meta = world.func_72805_g(x, y, z);

        TileEntityConnecting conne = (TileEntityConnecting) world.func_147438_o(x, y, z);
        int x2 = conne.getPairPosX();
        int y2 = conne.getPairPosY();
        int z2 = conne.getPairPosZ();

        // 相方のブロックが無ければ未接続状態に戻す
        if(world.func_147439_a(x2, y2, z2)!=this)
        {
            world.func_72921_c(x, y, z, AlveNorHelper.NO_SET, 3);

            return true;
        }

        // This branch keeps both partners on the same mode: SET and DELETE swap, and NO_EXCHANGE
        // or EXCHANGE fall back to SET. Example: with meta SET and that item in hand, both blocks
        // become DELETE and the player sees "Change DELETE MODE", yet forwardBlock below still
        // receives SET.
        if(conne.getPairFlag() && world.func_147439_a(x2, y2, z2)==this)
        {
            TileEntityConnecting conne2 = (TileEntityConnecting) world.func_147438_o(x2, y2, z2);

            if(handitem!=null && handitem.func_77973_b()==Item.func_150898_a(Blocks.field_150429_aA))
            {
                if(meta==AlveNorHelper.SET)
                {
                    world.func_72921_c(x, y, z, AlveNorHelper.DELETE, 3);
                    world.func_72921_c(x2, y2, z2, AlveNorHelper.DELETE, 3);
                    ep.func_146105_b(new ChatComponentTranslation("Change DELETE MODE", new Object[0]));
                }
                else if(meta==AlveNorHelper.DELETE)
                {
                    world.func_72921_c(x, y, z, AlveNorHelper.SET, 3);
                    world.func_72921_c(x2, y2, z2, AlveNorHelper.SET, 3);
                    ep.func_146105_b(new ChatComponentTranslation("Change SET MODE", new Object[0]));
                }
                else if(meta==AlveNorHelper.NO_EXCHANGE)
                {
                    world.func_72921_c(x, y, z, AlveNorHelper.SET, 3);
                    world.func_72921_c(x2, y2, z2, AlveNorHelper.SET, 3);
                }
                else if(meta==AlveNorHelper.EXCHANGE)
                {
                    world.func_72921_c(x, y, z, AlveNorHelper.SET, 3);
                    world.func_72921_c(x2, y2, z2, AlveNorHelper.SET, 3);
                }

                // Both tile entities are given each other's coordinates again, so the link stays
                // symmetric after the switch.
                conne.setPairPos(x2, y2, z2);
                conne2.setPairPos(x, y, z);
            }
        }

        // ここまでが、連結

        AlveNorHelper eb = new AlveNorHelper();

        // A click never reaches forwardBlock in EXCHANGE or NO_EXCHANGE mode. The chat lines only
        // name the action and the held item, and an empty hand in DELETE mode is reported as
        // deleting all blocks.
        if(meta!=AlveNorHelper.EXCHANGE && meta!=AlveNorHelper.NO_EXCHANGE)
        {
            if(meta==AlveNorHelper.SET && handitem!=null && handitem.func_77973_b()!=Item.func_150898_a(Blocks.field_150429_aA))
            {
                ep.func_146105_b(new ChatComponentTranslation("Set " + handitem.func_82833_r(), new Object[0]));
            }
            if(meta==AlveNorHelper.DELETE && handitem!=null && handitem.func_77973_b()!=Item.func_150898_a(Blocks.field_150429_aA))
            {
                ep.func_146105_b(new ChatComponentTranslation("Delete " + handitem.func_82833_r(), new Object[0]));
            }
            if(meta==AlveNorHelper.DELETE && handitem==null)
            {
                ep.func_146105_b(new ChatComponentTranslation("Delete All Blocks", new Object[0]));
            }

            eb.forwardBlock(meta, world, x, y, z, ep, x2, y2, z2);
        }

        return true;
    }

    private void changeMode(World world, ItemStack is, int x1, int y1, int z1, int meta2)
    {
    }

}
