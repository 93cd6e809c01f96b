// Stand-in for the Minecraft server (see README.md).
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Stream;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

/** Enables a plug-in, hands it what a player ("/news") or the console ("news") types, and disables it when the input ends. */
public final class ConsoleServer {
	/** Arguments: the plug-in's jar, then the player's permissions. */
	public static void main(String[] args) throws Exception {
		run(new File(args[0]), new File("."), Set.of(Arrays.copyOfRange(args, 1, args.length)),
				new BufferedReader(new InputStreamReader(System.in)).lines(), new PrintStream(System.out, true, "UTF-8")::println);
	}

	/** The plug-in is a jar or a folder. */
	public static void run(File plugin, File server, Set<String> permissions, Stream<String> lines, Consumer<String> chat) throws Exception {
		try (URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, ConsoleServer.class.getClassLoader());
				InputStream yml = loader.findResource("plugin.yml").openStream()) {
			PluginDescriptionFile description = new PluginDescriptionFile(yml);
			JavaPlugin main = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
			main.description = description;
			main.dataFolder = new File(server, "plugins/" + description.getName());
			main.onEnable();
			lines.forEach(line -> {
				String[] words = line.trim().split("\\s+");
				String label = words[0].toLowerCase().replaceFirst("^/", "");
				boolean console = !words[0].startsWith("/");
				CommandSender sender = new CommandSender() {
					public void sendMessage(String message) {
						chat.accept(message);
					}

					public boolean hasPermission(String name) {
						return console || permissions.contains(name);
					}
				};
				if (description.getCommands().containsKey(label)) {
					// The return value is ignored, so false sends no usage text as Bukkit would;
					// aliases and a command's declared permission go unchecked.
					main.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
				} else {
					chat.accept("Unknown command: " + line);
				}
			});
			main.onDisable();
		}
	}
}
