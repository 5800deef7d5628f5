// Stand-in for Forge Mod Loader 1.7.10 (not its code).
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}
