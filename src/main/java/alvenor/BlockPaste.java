/*
 * Implements a paste block that rebuilds a recorded region from its TileEntityCAP. The tile entity
 * carries CAPflag, which must be set before anything happens, a pasting flag pasteStart, three
 * per-axis flags, the widths wX, wY and wZ, and parallel lists of block IDs and metadata. A
 * right-click holding the item form of Blocks.field_150429_aA toggles pasting. Switching it on
 * lays AlveNor.pastePoint markers across the target region, and switching it off removes any
 * markers that are left. Any other right-click while pasting replaces markers with the stored
 * blocks, and breaking the block while pasting clears the markers. The region always begins at x +
 * 1, y, z.
 */
package alvenor;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockPaste extends BlockContainer
{
    /**
     * pa_off shows for metadata 0 and any unlisted value; pa_on shows for metadata 1 and 2.
     */
    private IIcon pa_on;
    private IIcon pa_off;

    protected BlockPaste()
    {
        super(Material.field_151578_c);
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        // Each paste block owns a TileEntityCAP, and every handler below casts the tile entity at
        // its own position to this type.
        return new TileEntityCAP();
    }

    @Override
    public boolean func_149686_d()
    {
        return false;
    }

    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public int func_149745_a(Random random) // この設定をしないと壊すと無くなってしまう
    {
        return 1;
    }

    @Override
    public void func_149651_a(IIconRegister ir)
    {
        super.func_149651_a(ir);
        pa_on = ir.func_94245_a("alvenor:paste2");
        pa_off = ir.func_94245_a("alvenor:paste");

    }

    @Override
    public IIcon func_149691_a(int side, int meta)
    {
        switch(meta)
        {
        case 0:
            return pa_off;
        case 1:
            return pa_on;
        case 2:
            return pa_on;
        default:
            return pa_off;
        }

    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block id, int meta)
    {
        if(world.field_72995_K)
        {
            return;
        }

        TileEntityCAP cap = (TileEntityCAP) world.func_147438_o(x, y, z);

        // Markers exist only while pasteStart is true, so cleanup on break happens only in that
        // case. Cells that already hold pasted blocks are left alone, because only
        // AlveNor.pastePoint is removed.
        if(cap.CAPflag && cap.pasteStart)
        {
            // A false flag means the region spans that axis for its width; a true flag pins it to
            // a single layer at x + 1, y or z. At most one of the seven branches below matches a
            // given flag combination. When all three flags are true, no branch matches and nothing
            // is cleared.
            boolean flagX = cap.flagX;
            boolean flagY = cap.flagY;
            boolean flagZ = cap.flagZ;

            int wX = cap.wX;
            int wY = cap.wY;
            int wZ = cap.wZ;

            // x方向
            if(flagX==false && flagY==true && flagZ==true)
            {
                // Loop bounds come straight from the stored widths, so a width of zero or less
                // makes its loop run no times.
                for(int a = 0; a < wX; a++)
                {
                    if(world.func_147439_a(x + 1 + a, y, z)==AlveNor.pastePoint)
                    {
                        world.func_147465_d(x + 1 + a, y, z, Blocks.field_150350_a, 0, 3);
                    }
                }
            }

            // y方向
            if(flagX==true && flagY==false && flagZ==true)
            {
                for(int b = 0; b < wY; b++)
                {
                    if(world.func_147439_a(x + 1, y + b, z)==AlveNor.pastePoint)
                    {
                        world.func_147465_d(x + 1, y + b, z, Blocks.field_150350_a, 0, 3);
                    }
                }
            }

            // z方向
            if(flagX==true && flagY==true && flagZ==false)
            {
                for(int c = 0; c < wZ; c++)
                {
                    if(world.func_147439_a(x + 1, y, z + c)==AlveNor.pastePoint)
                    {
                        world.func_147465_d(x + 1, y, z + c, Blocks.field_150350_a, 0, 3);
                    }
                }
            }

            // x,y方向
            if(flagX==false && flagY==false && flagZ==true)
            {
                for(int a = 0; a < wX; a++)
                {
                    for(int b = 0; b < wY; b++)
                    {
                        if(world.func_147439_a(x + 1 + a, y + b, z)==AlveNor.pastePoint)
                        {
                            world.func_147465_d(x + 1 + a, y + b, z, Blocks.field_150350_a, 0, 3);
                        }
                    }
                }
            }

            // x,z方向
            if(flagX==false && flagY==true && flagZ==false)
            {
                for(int a = 0; a < wX; a++)
                {
                    for(int c = 0; c < wZ; c++)
                    {
                        if(world.func_147439_a(x + 1 + a, y, z + c)==AlveNor.pastePoint)
                        {
                            world.func_147465_d(x + 1 + a, y, z + c, Blocks.field_150350_a, 0, 3);
                        }
                    }
                }
            }

            // y,z方向
            if(flagX==true && flagY==false && flagZ==false)
            {
                for(int b = 0; b < wY; b++)
                {
                    for(int c = 0; c < wZ; c++)
                    {
                        if(world.func_147439_a(x + 1, y + b, z + c)==AlveNor.pastePoint)
                        {
                            world.func_147465_d(x + 1, y + b, z + c, Blocks.field_150350_a, 0, 3);
                        }
                    }
                }
            }

            // x,y,z方向
            if(flagX==false && flagY==false && flagZ==false)
            {
                // Cells are scanned with x outermost, then y, then z, the same order used when the
                // markers were laid.
                for(int a = 0; a < wX; a++)
                {
                    for(int b = 0; b < wY; b++)
                    {
                        for(int c = 0; c < wZ; c++)
                        {
                            if(world.func_147439_a(x + 1 + a, y + b, z + c)==AlveNor.pastePoint)
                            {
                                world.func_147465_d(x + 1 + a, y + b, z + c, Blocks.field_150350_a, 0, 3);
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer ep, int hitSide, float hitX, float hitY, float hitZ)
    {
        if(world.field_72995_K)
        {
            return true;
        }

        ItemStack handitem = ep.field_71071_by.func_70448_g();
        // Holding AlveNor.copy returns false and changes nothing.
        if(handitem!=null && handitem.func_77973_b()==AlveNor.copy)
        {
            return false;
        }

        // A click with this item only toggles pasting and never pastes, because both inner
        // branches return true. When CAPflag is false, neither branch runs and control falls
        // through, but the paste section below also needs CAPflag and so does nothing.
        if(handitem!=null && handitem.func_77973_b()==Item.func_150898_a(Blocks.field_150429_aA))
        {
            TileEntityCAP cap = (TileEntityCAP) world.func_147438_o(x, y, z);

            if(cap.CAPflag && cap.pasteStart==false) // Start開始
            {
                // pasteStart is set before any marker is laid, so a later break or click treats
                // the region as active even if no marker could be placed.
                cap.pasteStart = true;

                boolean flagX = cap.flagX;
                boolean flagY = cap.flagY;
                boolean flagZ = cap.flagZ;

                int wX = cap.wX;
                int wY = cap.wY;
                int wZ = cap.wZ;

                AlveNorHelper eb = new AlveNorHelper();

                // x方向
                if(flagX==false && flagY==true && flagZ==true)
                {
                    // p indexes CAPblockID and CAPblockMetadata and advances on every cell,
                    // whether or not a marker is placed, so each list position stays tied to one
                    // grid cell. The lists need at least one entry per cell. A stored ID of 0 gets
                    // no marker, and cells rejected by eb.canSetBlockAt are skipped too.
                    int p = 0;
                    for(int a = 0; a < wX; a++)
                    {
                        if(cap.CAPblockID.get(p)!=0 && eb.canSetBlockAt(world, x + 1 + a, y, z))
                        {
                            world.func_147465_d(x + 1 + a, y, z, AlveNor.pastePoint, 0, 3);
                        }
                        p = p + 1;
                    }
                }

                // y方向
                if(flagX==true && flagY==false && flagZ==true)
                {
                    int p = 0;
                    for(int b = 0; b < wY; b++)
                    {
                        if(cap.CAPblockID.get(p)!=0 && eb.canSetBlockAt(world, x + 1, y + b, z))
                        {
                            world.func_147465_d(x + 1, y + b, z, AlveNor.pastePoint, 0, 3);
                        }
                        p = p + 1;
                    }
                }

                // z方向
                if(flagX==true && flagY==true && flagZ==false)
                {
                    int p = 0;
                    for(int c = 0; c < wZ; c++)
                    {
                        if(cap.CAPblockID.get(p)!=0 && eb.canSetBlockAt(world, x + 1, y, z + c))
                        {
                            world.func_147465_d(x + 1, y, z + c, AlveNor.pastePoint, 0, 3);
                        }
                        p = p + 1;
                    }
                }

                // x,y方向
                if(flagX==false && flagY==false && flagZ==true)
                {
                    // With two spanned axes, p counts the later axis fastest, so here p = a * wY +
                    // b. For wY = 3, the cell a = 1, b = 2 uses p = 5.
                    int p = 0;
                    for(int a = 0; a < wX; a++)
                    {
                        for(int b = 0; b < wY; b++)
                        {
                            if(cap.CAPblockID.get(p)!=0 && eb.canSetBlockAt(world, x + 1 + a, y + b, z))
                            {
                                world.func_147465_d(x + 1 + a, y + b, z, AlveNor.pastePoint, 0, 3);
                            }
                            p = p + 1;
                        }
                    }
                }

                // x,z方向
                if(flagX==false && flagY==true && flagZ==false)
                {
                    // The same scheme applies to x and z: p = a * wZ + c.
                    int p = 0;
                    for(int a = 0; a < wX; a++)
                    {
                        for(int c = 0; c < wZ; c++)
                        {
                            if(cap.CAPblockID.get(p)!=0 && eb.canSetBlockAt(world, x + 1 + a, y, z + c))
                            {
                                world.func_147465_d(x + 1 + a, y, z + c, AlveNor.pastePoint, 0, 3);
                            }
                            p = p + 1;
                        }
                    }
                }

                // y,z方向
                if(flagX==true && flagY==false && flagZ==false)
                {
                    // For y and z, p = b * wZ + c, and x stays fixed at x + 1.
                    int p = 0;
                    for(int b = 0; b < wY; b++)
                    {
                        for(int c = 0; c < wZ; c++)
                        {
                            if(cap.CAPblockID.get(p)!=0 && eb.canSetBlockAt(world, x + 1, y + b, z + c))
                            {
                                world.func_147465_d(x + 1, y + b, z + c, AlveNor.pastePoint, 0, 3);
                            }
                            p = p + 1;
                        }
                    }
                }

                // x,y,z方向
                if(flagX==false && flagY==false && flagZ==false)
                {
                    // In the full three-axis case p = (a * wY + b) * wZ + c. For wY = 2 and wZ =
                    // 3, the cell a = 1, b = 0, c = 2 gets p = 8.
                    int p = 0;
                    for(int a = 0; a < wX; a++)
                    {
                        for(int b = 0; b < wY; b++)
                        {
                            for(int c = 0; c < wZ; c++)
                            {
                                if(cap.CAPblockID.get(p)!=0 && eb.canSetBlockAt(world, x + 1 + a, y + b, z + c))
                                {
                                    world.func_147465_d(x + 1 + a, y + b, z + c, AlveNor.pastePoint, 0, 3);
                                }
                                p = p + 1;
                            }
                        }
                    }
                }

                // Returning here skips the paste section, so the click that lays markers never
                // fills them.
                return true;

            }
            else if(cap.CAPflag && cap.pasteStart==true) // start終了
            {
                // Switching off removes only cells that still hold AlveNor.pastePoint. Blocks
                // already pasted stay in place, so a partly finished paste is kept.
                cap.pasteStart = false;

                boolean flagX = cap.flagX;
                boolean flagY = cap.flagY;
                boolean flagZ = cap.flagZ;

                int wX = cap.wX;
                int wY = cap.wY;
                int wZ = cap.wZ;

                // x方向
                if(flagX==false && flagY==true && flagZ==true)
                {
                    for(int a = 0; a < wX; a++)
                    {
                        if(world.func_147439_a(x + 1 + a, y, z)==AlveNor.pastePoint)
                        {
                            world.func_147465_d(x + 1 + a, y, z, Blocks.field_150350_a, 0, 3);
                        }
                    }
                }

                // y方向
                if(flagX==true && flagY==false && flagZ==true)
                {
                    for(int b = 0; b < wY; b++)
                    {
                        if(world.func_147439_a(x + 1, y + b, z)==AlveNor.pastePoint)
                        {
                            world.func_147465_d(x + 1, y + b, z, Blocks.field_150350_a, 0, 3);
                        }
                    }
                }

                // z方向
                if(flagX==true && flagY==true && flagZ==false)
                {
                    for(int c = 0; c < wZ; c++)
                    {
                        if(world.func_147439_a(x + 1, y, z + c)==AlveNor.pastePoint)
                        {
                            world.func_147465_d(x + 1, y, z + c, Blocks.field_150350_a, 0, 3);
                        }
                    }
                }

                // x,y方向
                if(flagX==false && flagY==false && flagZ==true)
                {
                    for(int a = 0; a < wX; a++)
                    {
                        for(int b = 0; b < wY; b++)
                        {
                            if(world.func_147439_a(x + 1 + a, y + b, z)==AlveNor.pastePoint)
                            {
                                world.func_147465_d(x + 1 + a, y + b, z, Blocks.field_150350_a, 0, 3);
                            }
                        }
                    }
                }

                // x,z方向
                if(flagX==false && flagY==true && flagZ==false)
                {
                    for(int a = 0; a < wX; a++)
                    {
                        for(int c = 0; c < wZ; c++)
                        {
                            if(world.func_147439_a(x + 1 + a, y, z + c)==AlveNor.pastePoint)
                            {
                                world.func_147465_d(x + 1 + a, y, z + c, Blocks.field_150350_a, 0, 3);
                            }
                        }
                    }
                }

                // y,z方向
                if(flagX==true && flagY==false && flagZ==false)
                {
                    for(int b = 0; b < wY; b++)
                    {
                        for(int c = 0; c < wZ; c++)
                        {
                            if(world.func_147439_a(x + 1, y + b, z + c)==AlveNor.pastePoint)
                            {
                                world.func_147465_d(x + 1, y + b, z + c, Blocks.field_150350_a, 0, 3);
                            }
                        }
                    }
                }

                // x,y,z方向
                if(flagX==false && flagY==false && flagZ==false)
                {
                    // This is the same region walk that func_149749_a performs when the block is
                    // broken.
                    for(int a = 0; a < wX; a++)
                    {
                        for(int b = 0; b < wY; b++)
                        {
                            for(int c = 0; c < wZ; c++)
                            {
                                if(world.func_147439_a(x + 1 + a, y + b, z + c)==AlveNor.pastePoint)
                                {
                                    world.func_147465_d(x + 1 + a, y + b, z + c, Blocks.field_150350_a, 0, 3);
                                }
                            }
                        }
                    }
                }

                return true;
            }

        }

        // ここから、貼り付け

        TileEntityCAP cap = (TileEntityCAP) world.func_147438_o(x, y, z);
        // Reached by any other click, including one with an empty hand. With the toggle item in
        // hand, this point is reached only when CAPflag is false, and then nothing happens here
        // either.
        AlveNorHelper eb = new AlveNorHelper();

        // A cell is filled only if it still holds a marker and eb.getBlockFromTO returns true for
        // the player, Item.func_150899_d of the stored ID, and the stored metadata. The placed
        // block is the Block with that ID, set with that metadata. Markers are never laid for ID
        // 0, so a zero entry is never placed.
        if(cap.CAPflag && cap.pasteStart)
        {
            boolean flagX = cap.flagX;
            boolean flagY = cap.flagY;
            boolean flagZ = cap.flagZ;

            int wX = cap.wX;
            int wY = cap.wY;
            int wZ = cap.wZ;

            // x方向
            if(flagX==false && flagY==true && flagZ==true)
            {
                // p advances on every cell here, just as in the marker pass, so each marker is
                // filled from the entry recorded for its own cell.
                int p = 0;
                for(int a = 0; a < wX; a++)
                {
                    if(world.func_147439_a(x + 1 + a, y, z)==AlveNor.pastePoint && eb.getBlockFromTO(ep, Item.func_150899_d(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p)))
                    {
                        world.func_147465_d(x + 1 + a, y, z, Block.func_149729_e(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p), 3);
                    }

                    p = p + 1;
                }
            }

            // y方向
            if(flagX==true && flagY==false && flagZ==true)
            {
                int p = 0;
                for(int b = 0; b < wY; b++)
                {
                    if(world.func_147439_a(x + 1, y + b, z)==AlveNor.pastePoint && eb.getBlockFromTO(ep, Item.func_150899_d(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p)))
                    {
                        world.func_147465_d(x + 1, y + b, z, Block.func_149729_e(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p), 3);
                    }

                    p = p + 1;
                }
            }

            // z方向
            if(flagX==true && flagY==true && flagZ==false)
            {
                int p = 0;
                for(int c = 0; c < wZ; c++)
                {
                    if(world.func_147439_a(x + 1, y, z + c)==AlveNor.pastePoint && eb.getBlockFromTO(ep, Item.func_150899_d(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p)))
                    {
                        world.func_147465_d(x + 1, y, z + c, Block.func_149729_e(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p), 3);
                    }

                    p = p + 1;
                }
            }

            // x,y方向
            if(flagX==false && flagY==false && flagZ==true)
            {
                // getBlockFromTO is asked separately for each cell, so one click may fill only
                // some markers. The others stay as markers and are tried again on later clicks
                // until pasting is switched off.
                int p = 0;
                for(int a = 0; a < wX; a++)
                {
                    for(int b = 0; b < wY; b++)
                    {
                        if(world.func_147439_a(x + 1 + a, y + b, z)==AlveNor.pastePoint && eb.getBlockFromTO(ep, Item.func_150899_d(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p)))
                        {
                            world.func_147465_d(x + 1 + a, y + b, z, Block.func_149729_e(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p), 3);
                        }

                        p = p + 1;
                    }
                }
            }

            // x,z方向
            if(flagX==false && flagY==true && flagZ==false)
            {
                int p = 0;
                for(int a = 0; a < wX; a++)
                {
                    for(int c = 0; c < wZ; c++)
                    {
                        if(world.func_147439_a(x + 1 + a, y, z + c)==AlveNor.pastePoint && eb.getBlockFromTO(ep, Item.func_150899_d(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p)))
                        {
                            world.func_147465_d(x + 1 + a, y, z + c, Block.func_149729_e(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p), 3);
                        }

                        p = p + 1;
                    }
                }
            }

            // y,z方向
            if(flagX==true && flagY==false && flagZ==false)
            {
                int p = 0;
                for(int b = 0; b < wY; b++)
                {
                    for(int c = 0; c < wZ; c++)
                    {
                        if(world.func_147439_a(x + 1, y + b, z + c)==AlveNor.pastePoint && eb.getBlockFromTO(ep, Item.func_150899_d(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p)))
                        {
                            world.func_147465_d(x + 1, y + b, z + c, Block.func_149729_e(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p), 3);
                        }

                        p = p + 1;
                    }
                }
            }

            // x,y,z方向
            if(flagX==false && flagY==false && flagZ==false)
            {
                // pasteStart stays true after a paste and is cleared only by a toggle click, so
                // breaking the block later still sweeps away any markers that are left.
                int p = 0;
                for(int a = 0; a < wX; a++)
                {
                    for(int b = 0; b < wY; b++)
                    {
                        for(int c = 0; c < wZ; c++)
                        {
                            if(world.func_147439_a(x + 1 + a, y + b, z + c)==AlveNor.pastePoint && eb.getBlockFromTO(ep, Item.func_150899_d(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p)))
                            {
                                world.func_147465_d(x + 1 + a, y + b, z + c, Block.func_149729_e(cap.CAPblockID.get(p)), cap.CAPblockMetadata.get(p), 3);
                            }

                            p = p + 1;
                        }
                    }
                }
            }

        }

        // The server side always returns true here, so the click counts as handled even when
        // nothing was pasted.
        return true;
    }
}
