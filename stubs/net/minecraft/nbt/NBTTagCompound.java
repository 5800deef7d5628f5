// Stand-in for Minecraft 1.7.10 (not its code): a compound tag that holds what is put in it.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, Object> values = new HashMap<String, Object>();

	public void func_74768_a(String key, int value){
		values.put(key, value);
	}

	public int func_74762_e(String key){
		Object value = values.get(key);
		// A value that is not a number gives 0 in this stub, where Minecraft throws.
		return value instanceof Number ? ((Number)value).intValue() : 0;
	}

	public void func_74757_a(String key, boolean value){
		values.put(key, (byte)(value ? 1 : 0));
	}

	public boolean func_74767_n(String key){
		return func_74762_e(key) != 0;
	}

	public void func_74783_a(String key, int[] value){
		values.put(key, value);
	}

	public int[] func_74759_k(String key){
		Object value = values.get(key);
		return value instanceof int[] ? (int[])value : new int[0];
	}

	public void func_74782_a(String key, NBTBase value){
		values.put(key, value);
	}

	public void func_82580_o(String key){
		values.remove(key);
	}

	@Override
	public NBTBase copy(){
		NBTTagCompound copy = new NBTTagCompound();
		for(Map.Entry<String, Object> e : values.entrySet()){
			Object value = e.getValue();
			if(value instanceof int[]){
				value = ((int[])value).clone();
			}else if(value instanceof NBTBase){
				value = ((NBTBase)value).copy();
			}
			copy.values.put(e.getKey(), value);
		}
		return copy;
	}
}
