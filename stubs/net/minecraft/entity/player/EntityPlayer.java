// Stand-in for Minecraft 1.7.10 (not its code): a player with an inventory, a game mode and the
// chat lines it was sent.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer();
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public final List<String> chat = new ArrayList<String>();

	public EntityPlayer(World world){
		super(world);
	}

	public void func_146105_b(IChatComponent message){
		chat.add(message.func_150260_c());
	}

	/** onUpdate: nothing of it matters to the mod. */
	public void func_70071_h_(){
	}
}
