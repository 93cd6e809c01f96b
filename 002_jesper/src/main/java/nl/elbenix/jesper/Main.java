/*
 * Runs a server plugin that sends a fixed block of eleven colour-coded news lines to a command
 * sender and reloads its two YAML stores on request. Both stores are shared singletons held in
 * static fields, so the static line getters and senders read whatever onEnable loaded. onEnable
 * must call setup on each store before any getData call, and it registers the defaults. onCommand
 * routes either to createNews or to the reload path, and the reload path checks a permission
 * first.
 */
package nl.elbenix.jesper;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Uses the shared server logger, so the startup and shutdown banners appear in the main
	 * console.
	 */
	private Logger log = Logger.getLogger("Minecraft");

	/**
	 * Static so that the static getters and createNews can read the store without a plugin
	 * instance; it holds the news lines.
	 */
	private static Data data = Data.getInstance();
	/**
	 * Holds the prefix, reload and permission-error texts used in chat replies.
	 */
	private static Messages messages = Messages.getInstance();

	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		log.info("");
		log.info("EasyNews version " + pdfFile.getVersion() + " has been disabled!");
		log.info("This plugin has been created by Alex Example.");
		log.info("More information at http://plugin-author.example/");
		log.info("");
		// Saves the news store on shutdown, so values held in memory are written back to disk.
		data.saveData();
	}

	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		log.info("");
		log.info("EasyNews version " + pdfFile.getVersion() + " has been enabled");
		log.info("This plugin has been created by Alex Example.");
		log.info("More information at http://plugin-author.example/");
		log.info("");

		// start data file
		data.setup(this);
		// Turning copyDefaults on before the defaults are added lets a later save write any
		// missing default keys into the file.
		data.getData().options().copyDefaults(true);
		data.saveData();

		// start messages file
		messages.setup(this);
		messages.getData().options().copyDefaults(true);
		messages.saveData();

		// Default config
		// MESSAGES
		messages.getData().addDefault("messages.prefix", "&7[&fEasyNews&7] &r");
		messages.getData().addDefault("messages.reload-message", "&aYou have reloaded the config succesfully!");
		messages.getData().addDefault("messages.error-message", "&cYou are not permitted to do that!");

		// NEWS LINES
		data.getData().addDefault("news.line1", "");
		// Empty defaults still exist as keys, so createNews sends a blank chat line for each of
		// them rather than skipping it.
		data.getData().addDefault("news.line2", "");
		data.getData().addDefault("news.line3", "");
		data.getData().addDefault("news.line4", "");
		data.getData().addDefault("news.line5", "");
		data.getData().addDefault("news.line6", "&c&lPlease add a message in the config.yml");
		data.getData().addDefault("news.line7", "");
		data.getData().addDefault("news.line8", "");
		data.getData().addDefault("news.line9", "");
		data.getData().addDefault("news.line10", "");
		data.getData().addDefault("news.line11", "");

		// The stores are saved a second time here because the defaults were only registered after
		// the first save.
		data.saveData();
		messages.saveData();
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// News is sent only for the label "news" with no arguments, so "/news extra" sends
		// nothing.
		if (args.length == 0 && label.equalsIgnoreCase("news")) {
			createNews(sender);
		}

		// The label is not checked here, so any command this plugin handles reloads when given the
		// single argument "reload".
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			if (sender.hasPermission("easynews.reload")) {
				// The confirmation is sent before the reload, so it uses the message text that was
				// loaded before this call.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getData().getString("messages.prefix") + messages.getData().getString("messages.reload-message")));
				data.reloadData();
				data.saveData();
				messages.reloadData();
				messages.saveData();
			} else {
				geenPerm(sender);
			}
		}

		// Always returns true, so the server never prints the command's usage text.
		return true;
	}

	public static String getLine1() {
		return data.getData().getString(".news.line1");
	}

	public static String getLine2() {
		return data.getData().getString(".news.line2");
	}

	public static String getLine3() {
		return data.getData().getString(".news.line3");
	}

	public static String getLine4() {
		return data.getData().getString(".news.line4");
	}

	public static String getLine5() {
		return data.getData().getString(".news.line5");
	}

	public static String getLine6() {
		return data.getData().getString(".news.line6");
	}

	public static String getLine7() {
		return data.getData().getString(".news.line7");
	}

	public static String getLine8() {
		return data.getData().getString(".news.line8");
	}

	public static String getLine9() {
		return data.getData().getString(".news.line9");
	}

	public static String getLine10() {
		return data.getData().getString(".news.line10");
	}

	public static String getLine11() {
		return data.getData().getString(".news.line11");
	}

	public static void createNews(CommandSender p) {
		// Each '&' followed by a valid colour or format code is turned into its formatting code,
		// so "&c&lPlease" becomes red bold text.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getLine1()));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getLine2()));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getLine3()));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getLine4()));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getLine5()));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getLine6()));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getLine7()));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getLine8()));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getLine9()));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getLine10()));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getLine11()));
	}

	public static void geenPerm(CommandSender p) {
		// The prefix is joined to the error text before translation, so colour codes in the prefix
		// carry over into the message.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getData().getString("messages.prefix") + messages.getData().getString("messages.error-message")));
	}
}
