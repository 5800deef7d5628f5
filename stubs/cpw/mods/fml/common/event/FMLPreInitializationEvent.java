// Stand-in for Forge Mod Loader 1.7.10 (not its code): the pre-init event with the mod's config file.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
	private final File configFile;

	public FMLPreInitializationEvent(File configFile){
		this.configFile = configFile;
	}

	public File getSuggestedConfigurationFile(){
		return configFile;
	}
}
