// Stand-in for Minecraft 1.7.10 (not its code): something in a world, facing some way.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	public float field_70177_z;
	public float field_70125_A;

	public Entity(World world){
		this.field_70170_p = world;
	}
}
