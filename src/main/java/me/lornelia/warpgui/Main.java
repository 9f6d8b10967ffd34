/*
 * Handles the player commands: setwarp and deletwarp edit warps through Locs, warpgui opens a
 * 54-slot chest whose slot i shows warp locs.get(i) as an item named after it, and warphelp prints
 * usage. A click in a chest titled WarpGui is cancelled and teleports the player to the warp
 * matching the item's display name. Locs reads the instance that onEnable stores, and locs is
 * loaded from alllocs on enable and written back on disable.
 */
package me.lornelia.warpgui;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	 /**
	  * Null before onEnable and after onDisable, so Locs calls fail outside that window.
	  */
	 public static Main instanze;
	    public static String prefix = "§4[WarpGui]";
	/**
	 * Warp names in GUI order, where index i is inventory slot i. Locs saves it to alllocs.
	 */
	public static ArrayList<String> locs = new ArrayList<String>();
public void onEnable(){
	getConfig().options().copyDefaults(true);
	saveConfig();
	instanze = this;
	// Restores the saved warp list.
	locs.addAll(getConfig().getStringList("alllocs"));
	// The plugin registers itself, which is how onclick receives clicks.
	Bukkit.getPluginManager().registerEvents(this, this);
	System.out.println("Warps was loade: "+locs);
}
public void onDisable(){
	instanze = null;
	getConfig().set("alllocs", locs);
	saveConfig();
}
@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Console senders get false for every command.
		if(sender instanceof Player){
			Player p = (Player) sender;
			 if(label.equalsIgnoreCase("setwarp")){
				if(p.hasPermission("warp.*") || p.hasPermission("warp.set")){
					// Two arguments store a plain item and three add a sub id, e.g. /setwarp home
					// 1 stores item 1 with no itemsub.
					if(args.length == 2){
					try{
						int i = Integer.parseInt(args[1]);
						String name = args[0];
						Locs.setLocation(name, p.getLocation(), i);
						saveConfig();
						p.sendMessage(prefix + " You have set the Warp: "+name+" with the Item:"+i);
						return true;
					}catch(NumberFormatException e){}
					}else if(args.length == 3){
						try{
							int i = Integer.parseInt(args[1]);
							int si = Integer.parseInt(args[2]);

							String name = args[0];
							Locs.setLocationxtrem(name, p.getLocation(), i,si);
							saveConfig();
							p.sendMessage(prefix + " You have set the Warp: "+name+" with the Item:"+i+":"+si);
							return true;
						}catch(NumberFormatException e){}
					}
					
				}else{
					p.sendMessage(prefix + " No Permissions");
					}
				// A non-numeric id or another argument count ends here with true and no message.
				return true;
			}
			 if(label.equalsIgnoreCase("deletwarp")){
				 if(p.hasPermission("warp.*") || p.hasPermission("warp.delete")){
					 // With permission but a wrong argument count, control falls through to return
					 // false, so Bukkit shows the usage.
					 if(args.length == 1){
						 Locs.deleteLocation(args[0]);
						 p.sendMessage(prefix + " You have delete the Warp: "+args[0]);
						 return true;
					 }
					 
				 }else{
					 p.sendMessage(prefix + " No Permissions");
					 return true;
				 }
			 }
			 if(label.equalsIgnoreCase("warpgui")){
				 if(p.hasPermission("warp.*") || p.hasPermission("warp.gui")){
				Inventory inv = Bukkit.createInventory(null,54, "WarpGui");

				// Stops at 54 slots, so warps past index 53 never appear.
				for(int i=0; i < locs.size() && i < inv.getSize(); i++){
					
					

				if(this.getConfig().contains(locs.get(i)+".itemsub")){
					int subid = this.getConfig().getInt(locs.get(i)+".itemsub");
					int id = this.getConfig().getInt(locs.get(i)+".item");
					ItemStack item = new ItemStack(id, 1, (short) subid);
					ItemMeta im;
					im = item.getItemMeta();
					// A null meta, as for an air item, skips the warp and leaves its slot empty.
					if(im == null) continue;
					im.setDisplayName(locs.get(i));
					item.setItemMeta(im);
					inv.setItem(i, item);
				}else{
					int id = this.getConfig().getInt(locs.get(i)+".item");
					ItemStack item = new ItemStack(id);
					ItemMeta im;
					im = item.getItemMeta();
					if(im == null) continue;
					im.setDisplayName(locs.get(i));
					item.setItemMeta(im);
					inv.setItem(i, item);
				}
				
				}
				p.openInventory(inv);
				 return true;
				 }else{
					 p.sendMessage(prefix + " No Permissions");
					 return true;
				 }
			 }
			 if(label.equalsIgnoreCase("warphelp")){
				 if(p.hasPermission("warp.*") || p.hasPermission("warp.gui")){
					 p.sendMessage("§6---------------[WarpGuiHelp]---------------");
					 p.sendMessage("§4/setwarp <name> <ItemID> (itemsubid) | set");
					 p.sendMessage("§4/deletwarp <name> | remove a warp");
					 p.sendMessage("§4/warpgui | open warp GUI");
					 p.sendMessage("§4/warphelp | show this :D");
					 p.sendMessage("§4");
					 p.sendMessage("§6--------------[WarpGuiHelp]--------------");
					 return true;
				 }else{
					 p.sendMessage(prefix + " No Permissions");
					 return true;
				 }
			 }
		}
		return false;
		
		
	}

@EventHandler
	public void onclick(InventoryClickEvent e){
	// The GUI is recognised only by its title.
	if(!"WarpGui".equals(e.getInventory().getTitle())){
		return;
	}
	// Every click is cancelled, even without permission, so warp items cannot be taken or moved.
	e.setCancelled(true);
	if(!(e.getWhoClicked().hasPermission("warp.*") || e.getWhoClicked().hasPermission("warp.gui"))){
		return;
	}
	if(e.getCurrentItem()!= null){
	if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName()){
		String tpname = e.getCurrentItem().getItemMeta().getDisplayName();
		// Only names in locs teleport, so getLocation's fallback is never reached from here.
		if(locs.contains(tpname)){
			e.getWhoClicked().teleport(Locs.getLocation(tpname));
		}
}
	}
}
public static Main getInstance(){
	return instanze;
}
}
