// Stand-in for Minecraft Forge 1.7.10 (not its code): reads and writes a config file laid out as
// players edit it, a block "category {" ... "}" holding lines such as "I:key=value".
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
	private final File file;
	/** category, then "I:key", then the value as the file holds it */
	private final Map<String, Map<String, String>> categories = new LinkedHashMap<String, Map<String, String>>();

	public Configuration(File file){
		this.file = file;
	}

	public void load(){
		if(!file.exists()){
			return;
		}
		try{
			Map<String, String> category = null;
			for(String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)){
				line = line.trim();
				if(line.isEmpty() || line.startsWith("#")){
					continue;
				}
				if(line.endsWith("{")){
					category = category(line.substring(0, line.length() - 1).trim());
				}else if(line.equals("}")){
					category = null;
				}else if(category != null && line.contains("=")){
					int eq = line.indexOf('=');
					category.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
				}
			}
		}catch(IOException e){
			throw new RuntimeException("Cannot read " + file, e);
		}
	}

	/** The int value of key, added with the default where the file has none. */
	public Property get(String category, String key, int defaultValue){
		Map<String, String> values = category(category);
		String value = values.get("I:" + key);
		if(value == null){
			value = String.valueOf(defaultValue);
			values.put("I:" + key, value);
		}
		return new Property(value, defaultValue);
	}

	public void save(){
		file.getAbsoluteFile().getParentFile().mkdirs();
		try(PrintWriter out = new PrintWriter(file, "UTF-8")){
			out.println("# Configuration file");
			for(Map.Entry<String, Map<String, String>> category : categories.entrySet()){
				out.println();
				out.println(category.getKey() + " {");
				for(Map.Entry<String, String> value : category.getValue().entrySet()){
					out.println("    " + value.getKey() + "=" + value.getValue());
				}
				out.println("}");
			}
		}catch(IOException e){
			throw new RuntimeException("Cannot write " + file, e);
		}
	}

	private Map<String, String> category(String name){
		Map<String, String> values = categories.get(name);
		if(values == null){
			values = new LinkedHashMap<String, String>();
			categories.put(name, values);
		}
		return values;
	}
}
