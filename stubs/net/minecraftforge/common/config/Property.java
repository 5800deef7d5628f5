// Stand-in for Minecraft Forge 1.7.10 (not its code): one value of a config file.
package net.minecraftforge.common.config;

public class Property {
	private final String value;
	private final int defaultValue;

	Property(String value, int defaultValue){
		this.value = value;
		this.defaultValue = defaultValue;
	}

	/** The value as a number, or the default where the file holds no number. */
	public int getInt(){
		try{
			return Integer.parseInt(value);
		}catch(NumberFormatException e){
			return defaultValue;
		}
	}
}
