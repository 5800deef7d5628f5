// Stand-in for Minecraft 1.7.10 (not its code): a chat line by key. The stand-in has no language
// files, so the key is the text, as the game shows a key it cannot translate.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
	private final String key;

	public ChatComponentTranslation(String key, Object... args){
		this.key = key;
	}

	@Override
	public String func_150260_c(){
		return key;
	}
}
