/*
 * Checks what loading the mod sets up: config values read from and written back to
 * config/AlveNor.cfg, the blocks, items, tile entities and recipes kept in GameRegistry, the
 * texture each block returns, and the mod's creative tab. Tests that load their own config leave
 * AlveNor's static settings changed, so restore puts the shipped values back after every test.
 */
package alvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.registry.GameRegistry;
import standin.Game;
import standin.Icons;

public class AlveNorTest {
	/**
	 * JUnit gives each test its own fresh folder and deletes it afterwards, so a config written by
	 * one test never reaches another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The game has loaded the mod once before these tests look at its icons and tab. */
	private final Scene scene = new Scene(true);

	@After
	public void restore(){
		// Loading the mod with a test config overwrites AlveNor's static settings, and later tests
		// expect the shipped values.
		Scene.defaultConfig();
	}

	private File config(String... lines) throws Exception{
		File dir = folder.newFolder();
		// The file sits under config/ inside the returned folder, and that folder, not the file,
		// is what loadMod is given.
		File cfg = new File(dir, "config/AlveNor.cfg");
		cfg.getParentFile().mkdirs();
		// The lines are joined with a newline and none follows the last one, so the given lines
		// form one category named int.
		Files.write(cfg.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		return dir;
	}

	@Test
	public void preinitReadsAndWritesTheConfigAndRegistersEveryPart() throws Exception{
		File dir = config("int {", "    I:ConnectingKeyNum=1", "    I:MaxSearchDistance=7", "}");
		// The recipe list is static and keeps the entries from earlier loads, so the test checks
		// only how much it grows.
		int recipes = GameRegistry.recipes.size();
		Game.loadMod(AlveNor.class, dir);

		// Key number 1 gives KEY_A. ConnectingLimit is not in the file, so it keeps its default of
		// 100.
		assertEquals(Keyboard.KEY_A, AlveNor.ConnectingKey);
		assertEquals(7, AlveNor.MaxSearchDistance);
		assertEquals(100, AlveNor.ConnectingLimit);
		String saved = new String(Files.readAllBytes(new File(dir, "config/AlveNor.cfg").toPath()), StandardCharsets.UTF_8);
		// Saving writes back every setting, including the two the file lacked, each with its
		// default value.
		assertTrue(saved, saved.contains("I:MaxSearchDistance=7") && saved.contains("I:MaxHeight=256") && saved.contains("I:ConnectingLimit=100"));

		// The map is keyed by tile entity id, so a reload replaces entries and the count stays at
		// 3.
		assertEquals(3, GameRegistry.tileEntities.size());
		assertSame(TileEntityToRe.class, GameRegistry.tileEntities.get("TileToRe"));
		assertSame(AlveNor.to, GameRegistry.blocks.get("AlveNor_To"));
		assertSame(AlveNor.re, GameRegistry.blocks.get("AlveNor_Re"));
		assertSame(AlveNor.fw, GameRegistry.blocks.get("AlveNor_Fw"));
		assertSame(AlveNor.connectingBlock, GameRegistry.blocks.get("AlveNor_ConnectingBlock"));
		assertSame(AlveNor.connecting2Block, GameRegistry.blocks.get("AlveNor_Connecting2Block"));
		assertSame(AlveNor.paste, GameRegistry.blocks.get("AlveNor_Paste"));
		assertSame(AlveNor.pastePoint, GameRegistry.blocks.get("AlveNor_PastePoint"));
		assertSame(AlveNor.connecting, GameRegistry.items.get("AlveNor_Connecting"));
		assertSame(AlveNor.curve, GameRegistry.items.get("AlveNor_curve"));
		assertSame(AlveNor.copy, GameRegistry.items.get("AlveNor_copy"));
		// Eight recipes are added on each load.
		assertEquals(8, GameRegistry.recipes.size() - recipes);
	}

	@Test
	public void aKeyNumberOutsideOneToTwentySixMeansC() throws Exception{
		Game.loadMod(AlveNor.class, config("int {", "    I:ConnectingKeyNum=27", "}"));
		// 27 is just past the accepted range and falls back to KEY_C, the same key that number 3
		// gives in defaultConfig.
		assertEquals(Keyboard.KEY_C, AlveNor.ConnectingKey);
	}

	@Test
	public void eachBlockShowsTheIconItRegisteredAndEveryTextureHasAFile(){
		Icons blocks = Game.blockIcons();
		Icons items = Game.itemIcons();
		// Empty missing lists mean every registered texture name has a file.
		assertEquals("[]", blocks.missing.toString());
		assertEquals("[]", items.missing.toString());
		assertTrue(items.icons.keySet().containsAll(java.util.Arrays.asList("alvenor:connecting", "alvenor:connecting-p", "alvenor:copy")));

		// Each check pairs a registered texture name with what the block returns for the two given
		// numbers, so a changed mapping fails here.
		assertSame(blocks.icons.get("alvenor:To-off"), AlveNor.to.func_149691_a(0, 0));
		assertSame(blocks.icons.get("alvenor:To-on"), AlveNor.to.func_149691_a(0, 2));
		assertSame(blocks.icons.get("alvenor:Re-on"), AlveNor.re.func_149691_a(0, 1));
		assertSame(blocks.icons.get("alvenor:del"), AlveNor.fw.func_149691_a(0, 2));
		assertSame(blocks.icons.get("alvenor:exc"), AlveNor.fw.func_149691_a(0, 4));
		assertSame(blocks.icons.get("alvenor:conne"), AlveNor.connectingBlock.func_149691_a(4, 4));
		assertSame(blocks.icons.get("alvenor:conne-n"), AlveNor.connectingBlock.func_149691_a(5, 4));
		assertSame(blocks.icons.get("alvenor:set"), AlveNor.connecting2Block.func_149691_a(0, 1));
		assertSame(blocks.icons.get("alvenor:paste2"), AlveNor.paste.func_149691_a(0, 1));
		assertSame(blocks.icons.get("alvenor:paste-point"), AlveNor.pastePoint.func_149691_a(0, 0));
	}

	@Test
	public void theCreativeTabExistsWithADirtIcon(){
		CreativeTabs tab = null;
		for(CreativeTabs t : CreativeTabs.tabs){
			// The tab is found by its label. If none matches, tab stays null and the final
			// assertion throws a NullPointerException.
			if(t.getLabel().equals(AlveNor.MODID)){
				tab = t;
			}
		}
		assertSame(Item.func_150898_a(Blocks.field_150346_d), tab.func_78016_d());
	}
}
