/*
 * Drives the compiled EasyNews plug-in through ConsoleServer in a fresh temporary server folder
 * per test, and checks both its files and its chat output. Enabling writes eleven news lines and
 * three message texts, and /news sends the translated lines. /news reload rereads both files only
 * for a holder of easynews.reload or the console, and disabling saves config.yml.
 */
package nl.elbenix.jesper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.stream.Stream;
import org.bukkit.plugin.java.ConsoleServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the build output in the console server. */
public class MainTest {
	/**
	 * Eleven lines, of which only line6 is set: five empty lines come before it and five after.
	 */
	private static final String NEWS = "\n\n\n\n\n\u00a7c\u00a7lPlease add a message in the config.yml\n\n\n\n\n\n";
	private static final String PREFIX = "\u00a77[\u00a7fEasyNews\u00a77] \u00a7r";

	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	private String run(Stream<String> lines, String... permissions) throws Exception {
		StringBuilder chat = new StringBuilder();
		ConsoleServer.run(new File("target/classes"), server.getRoot(), Set.of(permissions), lines, line -> chat.append(line + "\n"));
		return chat.toString();
	}

	private File file(String name) {
		return new File(server.getRoot(), "plugins/EasyNews/" + name);
	}

	private String read(String name) throws Exception {
		return Files.readString(file(name).toPath());
	}

	/** Once enabled, config.yml holds line1 alone, edited, and messages.yml the prefix alone. */
	private String reloadAfterEdit(String... permissions) throws Exception {
		File config = server.newFile(), messages = server.newFile();
		Files.writeString(config.toPath(), "news:\n  line1: '&aEdited'\n");
		Files.writeString(messages.toPath(), "messages:\n  prefix: '&7[&fEasyNews&7] &r'\n");
		// peek runs on each input just before it is handled, so the edited files replace the ones
		// onEnable wrote right before /news reload. On the second input the renames find no source
		// file and change nothing.
		return run(Stream.of("/news reload", "/news").peek(line -> {
			config.renameTo(file("config.yml"));
			messages.renameTo(file("messages.yml"));
		}), permissions);
	}

	@Test
	public void enableWritesBothFilesAndKeepsALineSet() throws Exception {
		server.newFolder("plugins", "EasyNews");
		Files.writeString(file("config.yml").toPath(), "news:\n  line2: Kept\n");
		run(Stream.of());
		String config = read("config.yml");
		assertTrue(config, config.startsWith("news:\n  line1: ''\n  line2: Kept\n") && config.endsWith("  line11: ''\n")
				&& config.contains("  line6: '&c&lPlease add a message in the config.yml'\n"));
		assertTrue(read("messages.yml").matches("messages:\n  prefix: .+\n  reload-message: .+\n  error-message: .+\n"));
	}

	@Test
	public void newsSendsTheElevenLinesTranslated() throws Exception {
		assertEquals(NEWS, run(Stream.of("/news")));
	}

	@Test
	public void reloadWithPermissionRereadsBothFilesAndWritesBackMissingDefaults() throws Exception {
		String reloaded = PREFIX + "\u00a7aYou have reloaded the config succesfully!\n";
		assertEquals(reloaded + "\u00a7aEdited" + NEWS, reloadAfterEdit("easynews.reload"));
		assertTrue(read("messages.yml").contains("error-message"));
		// This second run in the same folder reloads from the console without any permission,
		// because the console always passes hasPermission.
		assertEquals(reloaded, run(Stream.of("news reload")));
	}

	@Test
	public void reloadWithoutPermissionSendsTheErrorAndReloadsNothing() throws Exception {
		assertEquals(PREFIX + "\u00a7cYou are not permitted to do that!\n" + NEWS, reloadAfterEdit());
		// Without permission nothing is written back, so the file keeps only the prefix.
		assertEquals("messages:\n  prefix: '&7[&fEasyNews&7] &r'\n", read("messages.yml"));
	}

	@Test
	public void disableSavesConfig() throws Exception {
		// Deleting config.yml during the run shows that onDisable writes it again, down to line11.
		run(Stream.of("/news").peek(line -> file("config.yml").delete()));
		assertTrue(read("config.yml").contains("  line11: ''\n"));
	}
}
