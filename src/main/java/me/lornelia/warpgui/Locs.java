/*
 * Stores each warp as a config section named after it, holding the item id, an optional sub id,
 * X/Y/Z, yaw, pitch and world name. The setters and deleteLocation also update Main.locs and write
 * it to alllocs before saving, so the list and the sections change together. Every method reads
 * the config through Main.getInstance().
 */
package me.lornelia.warpgui;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class Locs {
	
	
	  /**
	   * Clearing itemsub matters because the GUI takes the sub-id branch whenever that key exists,
	   * so re-setting a warp made by setLocationxtrem would otherwise keep its old sub id.
	   */
	  public static void setLocation(String name, Location loc, int itemid)
	  {
	    FileConfiguration cfg = Main.getInstance().getConfig();
	    
	    double x = loc.getX();
	    double y = loc.getY();
	    double z = loc.getZ();
	    
	    float yaw = loc.getYaw();
	    
	    float pitch = loc.getPitch();
	    
	    String wname = loc.getWorld().getName();
	    
	    cfg.set(name + ".item", itemid);
	    cfg.set(name + ".itemsub", null);
	    cfg.set(name + ".X", x);
	    cfg.set(name + ".Y", y);
	    cfg.set(name + ".Z", z);
	    
	    cfg.set(name + ".Yaw", yaw);
	    cfg.set(name + ".Pitch", pitch);
	    
	    cfg.set(name + ".Worldname", wname);
	    
	    // Skipping duplicates means re-setting a warp overwrites its data but keeps its GUI slot.
	    if(!Main.locs.contains(name)) Main.locs.add(name);
	    
	    cfg.set("alllocs", Main.locs);
	    Main.getInstance().saveConfig();
	  }
	  /**
	   * The GUI passes subid as the item's damage value, e.g. item 35 with subid 14 becomes
	   * ItemStack(35, 1, (short) 14).
	   */
	  public static void setLocationxtrem(String name, Location loc, int itemid,int subid)
	  {
	    FileConfiguration cfg = Main.getInstance().getConfig();
	    
	    double x = loc.getX();
	    double y = loc.getY();
	    double z = loc.getZ();
	    
	    float yaw = loc.getYaw();
	    
	    float pitch = loc.getPitch();
	    
	    String wname = loc.getWorld().getName();
	    
	    cfg.set(name + ".item", itemid);
	    cfg.set(name + ".itemsub",subid);
	    cfg.set(name + ".X", x);
	    cfg.set(name + ".Y", y);
	    cfg.set(name + ".Z", z);
	    
	    cfg.set(name + ".Yaw", yaw);
	    cfg.set(name + ".Pitch", pitch);
	    
	    cfg.set(name + ".Worldname", wname);
	    
	    if(!Main.locs.contains(name)) Main.locs.add(name);
	    
	    cfg.set("alllocs", Main.locs);
	    Main.getInstance().saveConfig();
	  }
	  public static void deleteLocation(String name)
	  {
	    FileConfiguration cfg = Main.getInstance().getConfig();
	    
	    cfg.set(name + ".item", null);
	    cfg.set(name + ".X", null);
	    cfg.set(name + ".Y", null);
	    cfg.set(name + ".Z", null);
	    
	    cfg.set(name + ".Yaw", null);
	    cfg.set(name + ".Pitch", null);
	    
	    cfg.set(name + ".Worldname", null);
	    if(cfg.contains(name + ".itemsub")){
	      cfg.set(name + ".itemsub", null);

		  
	    }
	    // Removing the name shifts every later warp one GUI slot to the left.
	    Main.locs.remove(name);
	    
	    cfg.set("alllocs", Main.locs);
	    Main.getInstance().saveConfig();
	  }
	  
	  public static Location getLocation(String name)
	  {
	    FileConfiguration cfg = Main.getInstance().getConfig();
	    // An unknown name skips straight to the fallback below.
	    if (cfg.contains(name)) {
	      try
	      {
	        World w = Bukkit.getWorld(cfg.getString(name + ".Worldname"));
	        
	        double y = cfg.getDouble(name + ".Y");
	        double x = cfg.getDouble(name + ".X");
	        double z = cfg.getDouble(name + ".Z");
	        
	        Location loc = new Location(w, x, y, z);
	        
	        // Yaw and pitch are read back as doubles and narrowed to float.
	        loc.setPitch((float)cfg.getDouble(name + ".Pitch"));
	        loc.setYaw((float)cfg.getDouble(name + ".Yaw"));
	        
	        return loc;
	      }
	      catch (Exception e)
	      {
	        e.printStackTrace();
	        
	        // Any exception while rebuilding falls back to 0, 70, 0 in the first world from
	        // Bukkit.getWorlds(), the same result as a missing name.
	        Location loc = new Location(Bukkit.getWorlds().get(0), 0, 70, 0);
	        
	        return loc;
	      }
	    }
	    Location loc = new Location(Bukkit.getWorlds().get(0), 0, 70, 0);
	    return loc;
	  }

}
