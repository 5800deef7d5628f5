// Stand-in for Minecraft 1.7.10 (not its code): a creative inventory tab. Each tab made joins the
// game's list of tabs.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

public abstract class CreativeTabs {
	public static final List<CreativeTabs> tabs = new ArrayList<CreativeTabs>();

	/** the redstone tab */
	public static final CreativeTabs field_78028_d = new CreativeTabs("redstone"){
		@Override
		public Item func_78016_d(){
			return Items.field_151137_ax;
		}
	};

	private final String label;

	public CreativeTabs(String label){
		this.label = label;
		tabs.add(this);
	}

	public String getLabel(){
		return label;
	}

	/** getTabIconItem */
	public abstract Item func_78016_d();
}
