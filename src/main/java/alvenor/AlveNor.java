/*
 * Sets up the mod when the pre-initialization event fires. It reads four integer settings from the
 * suggested configuration file and turns ConnectingKeyNum into a Keyboard key code. It then
 * registers three tile entity classes and builds each block and item, registering it and adding
 * its crafting recipe. Other classes read the static fields afterwards, as BlockTo and BlockRe do
 * when comparing world blocks against AlveNor.re, so these fields hold null until preinit has run.
 * The init handler does nothing.
 */
package alvenor;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.Configuration;

import org.lwjgl.input.Keyboard;

@Mod(modid = AlveNor.MODID, version = AlveNor.VERSION)
public class AlveNor {
	
	public static final String MODID = "AlveNor";
    public static final String VERSION = "1.7.10_4";
    /**
     * Only a starting value: preinit replaces it with the entry of the same name in the "int"
     * config category, which receives this value when the entry is missing.
     */
    public static int MaxSearchDistance = 100;//Connecting
    public static int MaxHeight = 256;//Connecting
    public static int ConnectingLimit = 100;//Connecting
    public static int ConnectingKeyNum = 3;//connecting
    /**
     * Fixed, not read from config; the chest scans in BlockTo and BlockRe run each offset from -6
     * up to 5, a 12-block span per axis rather than 13.
     */
    public static final int MaxSearchDistance2 = 6;//To/Re chest search
    
    public static Block to;
    public static Block re;
    public static Block fw;
    public static Item connecting;
    public static Block connectingBlock;
    public static Block connecting2Block;
    public static Item curve;
    public static Item copy;
    public static Block paste;
    public static Block pastePoint;
    /**
     * Keyboard key code picked by setConnectingKey; it stays 0 until preinit has called that
     * method.
     */
    public static int ConnectingKey;
    
	@Mod.EventHandler
    public void preinit(FMLPreInitializationEvent event){
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		try{
			config.load();
			// Each get passes the field's current value as the default, so a missing entry is
			// created with it and then written out by the save in finally.
			ConnectingKeyNum = config.get("int","ConnectingKeyNum", ConnectingKeyNum).getInt();
			MaxSearchDistance = config.get("int", "MaxSearchDistance", MaxSearchDistance).getInt();
			MaxHeight = config.get("int", "MaxHeight", MaxHeight).getInt();
			ConnectingLimit = config.get("int", "ConnectingLimit", ConnectingLimit).getInt();
		}catch(Exception e){
			
		}finally{
			// Runs whether or not loading or reading threw, so the file is written either way; an
			// exception caught above leaves the fields at the values they had reached.
			config.save();
		}
		// Must follow the config read, since it maps the ConnectingKeyNum just loaded; e.g. a
		// config value of 26 gives Keyboard.KEY_Z and 0 falls to the default C.
		this.setConnectingKey();
		// The three tile entity classes are registered under these fixed string ids before any
		// block that creates them is built.
		GameRegistry.registerTileEntity(TileEntityConnecting.class, "TileConnecting");
		GameRegistry.registerTileEntity(TileEntityToRe.class, "TileToRe");
		GameRegistry.registerTileEntity(TileEntityCAP.class, "TileCAP");
		// The tab is not stored anywhere, and every block and item below that sets a tab uses
		// CreativeTabs.field_78028_d instead.
		new CreativeTabsAlveNor(MODID);
		
		to = new BlockTo().func_149663_c("To").func_149711_c(0.0F).func_149752_b(6000.0F).func_149715_a(0.5F).func_149647_a(CreativeTabs.field_78028_d);
		GameRegistry.registerBlock(to,"AlveNor_To");
		// In each pattern a letter stands for the item mapped after it and a space for an empty
		// cell; this one is an E-cornered cross using 5 R and 4 E, the same counts as Re's
		// X-shaped pattern.
		GameRegistry.addRecipe(new ItemStack(to,1), "ERE","RRR","ERE",'R',Items.field_151137_ax,'E',Items.field_151079_bi);
		
		re = new BlockRe().func_149711_c(0.0F).func_149752_b(6000.0F).func_149715_a(0.5F).func_149663_c("Re").func_149647_a(CreativeTabs.field_78028_d);
		GameRegistry.registerBlock(re,"AlveNor_Re");
		GameRegistry.addRecipe(new ItemStack(re,1),"RER","ERE","RER",'R',Items.field_151137_ax,'E',Items.field_151079_bi);
		
		fw = new BlockFw().func_149711_c(0.0F).func_149752_b(6000.0F).func_149715_a(0.5F).func_149663_c("Fw").func_149647_a(CreativeTabs.field_78028_d);
		GameRegistry.registerBlock(fw,"AlveNor_Fw");
		// A ring of 8 E around a single R in the centre.
		GameRegistry.addRecipe(new ItemStack(fw,1),"EEE","ERE","EEE",'R',Items.field_151137_ax,'E',Items.field_151079_bi);
		
		connecting = new ItemConnecting().func_77655_b("connect").func_111206_d("alvenor:connecting").func_77625_d(1).func_77637_a(CreativeTabs.field_78028_d); 
		// Two rows of one column: E directly above S.
		GameRegistry.addRecipe(new ItemStack(connecting,1), new Object[]{"E","S",'S',Items.field_151055_y,'E',Items.field_151079_bi});
		GameRegistry.registerItem(connecting, "AlveNor_Connecting");
		
        connectingBlock = new BlockConnecting().func_149711_c(0.0F).func_149752_b(6000.0F).func_149715_a(0.5F).func_149663_c("Cc").func_149647_a(CreativeTabs.field_78028_d);
        GameRegistry.registerBlock(connectingBlock,"AlveNor_ConnectingBlock");
        // A plus of 4 E around R, with the corners left empty.
        GameRegistry.addRecipe(new ItemStack(connectingBlock,1),new Object[]{" E ","ERE"," E ",'R',Items.field_151137_ax,'E',Items.field_151079_bi});
                                                
        // Gets no creative tab and no recipe here, and reuses the "Cc" name string given to
        // connectingBlock.
        connecting2Block = new BlockConnecting2().func_149711_c(0.0F).func_149752_b(6000.0F).func_149715_a(0.5F).func_149663_c("Cc");
        GameRegistry.registerBlock(connecting2Block,"AlveNor_Connecting2Block");
                                        
        curve = (new ItemCurve().func_77655_b("Link").func_111206_d("alvenor:connecting-p").func_77625_d(1).func_77637_a(CreativeTabs.field_78028_d));
		// Shapeless: one Items.field_151137_ax and one connecting item in any cells.
		GameRegistry.addShapelessRecipe(new ItemStack(curve,1), new Object[]{new ItemStack(Items.field_151137_ax,1),new ItemStack(connecting,1)});
        GameRegistry.registerItem(curve, "AlveNor_curve");
        
        paste = new BlockPaste().func_149711_c(0.0F).func_149752_b(6000.0F).func_149715_a(0.5F).func_149663_c("Paste").func_149647_a(CreativeTabs.field_78028_d);
        GameRegistry.registerBlock(paste,"AlveNor_Paste");
        // A ring of 8 Blocks.field_150359_w around one R.
        GameRegistry.addRecipe(new ItemStack(paste,1),new Object[]{"GGG","GRG","GGG",'R',Items.field_151137_ax,'G',Blocks.field_150359_w});
        
        // Like connecting2Block, gets neither a recipe nor a creative tab here.
        pastePoint = new BlockPastePoint().func_149711_c(0.0F).func_149752_b(6000.0F).func_149715_a(0.5F).func_149658_d("alvenor:paste-point").func_149663_c("PastePoint");
        GameRegistry.registerBlock(pastePoint,"AlveNor_PastePoint");
        
        copy = (new ItemCopy().func_77655_b("Copy").func_111206_d("alvenor:copy").func_77625_d(1).func_77637_a(CreativeTabs.field_78028_d));
		// Shapeless pair of one Items.field_151137_ax and one Blocks.field_150359_w.
		GameRegistry.addShapelessRecipe(new ItemStack(copy,1), new Object[]{new ItemStack(Items.field_151137_ax,1),new ItemStack(Blocks.field_150359_w,1)});
        GameRegistry.registerItem(copy, "AlveNor_copy");
        
	}
	
    /**
     * Nothing runs at this stage; all registration happens in preinit.
     */
    @Mod.EventHandler
    public void init(FMLInitializationEvent event){
    	}
    
    /**
     * Values 1 to 26 of ConnectingKeyNum select the letter keys A to Z. Anything outside that range
     * falls to the default, C, the same key as case 3, the field's default.
     */
    private void setConnectingKey(){
    	switch (AlveNor.ConnectingKeyNum){
    	case 1:
    		AlveNor.ConnectingKey = Keyboard.KEY_A;
    		break;
		case 2:
			AlveNor.ConnectingKey = Keyboard.KEY_B;
			break;
		case 3:
			AlveNor.ConnectingKey = Keyboard.KEY_C;
			break;
		case 4:
			AlveNor.ConnectingKey = Keyboard.KEY_D;
			break;
		case 5:
			AlveNor.ConnectingKey = Keyboard.KEY_E;
			break;
		case 6:
			AlveNor.ConnectingKey = Keyboard.KEY_F;
			break;
		case 7:
			AlveNor.ConnectingKey = Keyboard.KEY_G;
			break;
		case 8:
			AlveNor.ConnectingKey = Keyboard.KEY_H;
			break;
		case 9:
			AlveNor.ConnectingKey = Keyboard.KEY_I;
			break;
		case 10:
			AlveNor.ConnectingKey = Keyboard.KEY_J;
			break;
		case 11:
			AlveNor.ConnectingKey = Keyboard.KEY_K;
			break;
		case 12:
			AlveNor.ConnectingKey = Keyboard.KEY_L;
			break;
		case 13:
			AlveNor.ConnectingKey = Keyboard.KEY_M;
			break;
		case 14:
			AlveNor.ConnectingKey = Keyboard.KEY_N;
			break;
		case 15:
			AlveNor.ConnectingKey = Keyboard.KEY_O;
			break;
		case 16:
			AlveNor.ConnectingKey = Keyboard.KEY_P;
			break;
		case 17:
			AlveNor.ConnectingKey = Keyboard.KEY_Q;
			break;
		case 18:
			AlveNor.ConnectingKey = Keyboard.KEY_R;
			break;
		case 19:
			AlveNor.ConnectingKey = Keyboard.KEY_S;
			break;
		case 20:
			AlveNor.ConnectingKey = Keyboard.KEY_T;
			break;
		case 21:
			AlveNor.ConnectingKey = Keyboard.KEY_U;
			break;
		case 22:
			AlveNor.ConnectingKey = Keyboard.KEY_V;
			break;
		case 23:
			AlveNor.ConnectingKey = Keyboard.KEY_W;
			break;
		case 24:
			AlveNor.ConnectingKey = Keyboard.KEY_X;
			break;
		case 25:
			AlveNor.ConnectingKey = Keyboard.KEY_Y;
			break;
		case 26:
			AlveNor.ConnectingKey = Keyboard.KEY_Z;
			break;
		default:
			AlveNor.ConnectingKey = Keyboard.KEY_C;
			break;
    	}
    }
	
}
