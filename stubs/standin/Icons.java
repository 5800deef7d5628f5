// Stand-in for Minecraft 1.7.10's texture map (not its code): gives each icon name one icon, and
// notes the names whose texture file the game would not find.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public class Icons implements IIconRegister {
	private final String kind;
	public final Map<String, IIcon> icons = new LinkedHashMap<String, IIcon>();
	public final List<String> missing = new ArrayList<String>();

	Icons(String kind){
		this.kind = kind;
	}

	/** "domain:name" is looked for at assets/domain/textures/kind/name.png; no domain is minecraft. */
	@Override
	public IIcon func_94245_a(String name){
		if(name == null){
			return null;
		}
		IIcon icon = icons.get(name);
		if(icon == null){
			icon = new IIcon(){};
			icons.put(name, icon);
			String[] parts = name.contains(":") ? name.split(":", 2) : new String[]{"minecraft", name};
			String path = "assets/" + parts[0].toLowerCase() + "/textures/" + kind + "/" + parts[1] + ".png";
			if(Icons.class.getClassLoader().getResource(path) == null){
				missing.add(path);
			}
		}
		return icon;
	}
}
