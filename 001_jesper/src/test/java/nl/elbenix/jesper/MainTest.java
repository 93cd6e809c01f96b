/*
 * Runs the compiled plug-in from target/classes through ConsoleServer, with a temporary folder as
 * the server root. It checks that enabling fills config.yml with ten lines and keeps one that was
 * already set. It also checks that four chat inputs give exactly three copies of the ten
 * translated lines and no unknown-command reply.
 */
package nl.elbenix.jesper;

import static org.junit.Assert.assertEquals;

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
	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		StringBuilder chat = new StringBuilder();
		ConsoleServer.run(new File("target/classes"), server.getRoot(), Set.of(), Stream.of(lines), line -> chat.append(line + "\n"));
		return chat.toString();
	}

	@Test
	public void enableWritesTheTenLinesAndKeepsALineSet() throws Exception {
		File config = new File(server.newFolder("plugins", "Jesper"), "config.yml");
		Files.writeString(config.toPath(), "Line2: Kept\n");
		run();
		assertEquals("Line1: ''\nLine2: Kept\nLine3: ''\nLine4: ''\nLine5: '&c&lPlease add a message in the config.yml'\n"
				+ "Line6: ''\nLine7: ''\nLine8: ''\nLine9: ''\nLine10: ''\n", Files.readString(config.toPath()));
	}

	@Test
	public void newsAndUpdatesSendTheTenLinesTranslatedAndNothingWithArguments() throws Exception {
		String lines = "\n\n\n\n\u00a7c\u00a7lPlease add a message in the config.yml\n\n\n\n\n\n";
		assertEquals(lines + lines + lines, run("/news", "/news x", "/updates", "news"));
	}
}
