/*
 * Creative-inventory tab built with the given label, whose func_78016_d, present only on the
 * client, returns the Item that Item.func_150898_a gives for Blocks.field_150346_d.
 */
package alvenor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

public class CreativeTabsAlveNor extends CreativeTabs {
	
	public CreativeTabsAlveNor(String tabLabel){
		super(tabLabel);
    }
	@SideOnly(Side.CLIENT)
    public Item func_78016_d(){
        return Item.func_150898_a(Blocks.field_150346_d);
    }

}
