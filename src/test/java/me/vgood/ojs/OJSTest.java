/*
 * Enables the OJS plugin in the test server over a temporary plugins folder, feeds it console
 * lines and compares the printed player messages with expected text. A line such as "join alice
 * ojs.sound" adds a player with the listed permissions and fires a join, while "alice ojs toggle"
 * runs the command as alice. Starts within one test share the folder, so a config saved by one
 * start is read by the next.
 */
package me.vgood.ojs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs OJS in the stand-in server and reads back what the players were sent.
 */
public class OJSTest
{
	/**
	 * Volume and pitch print as 1.0 because the player formats its float arguments with %s.
	 */
	private static final String HEARS = "[alice] hears LEVEL_UP, volume 1.0, pitch 1.0\n";
	@Rule public TemporaryFolder plugins = new TemporaryFolder();
	private final PrintStream out = System.out;
	@After public void restore()
	{
		System.setOut(out);
	}
	private Server start() throws Exception
	{
		return new Server(plugins.getRoot());
	}
	private String run(Server server, String... lines) throws Exception
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Messages carry the § sign, so the buffer is written and read back as UTF-8.
		System.setOut(new PrintStream(output, true, "UTF-8"));
		for (String line : lines) server.run(line);
		return output.toString("UTF-8");
	}
	@Test public void joinPlaysTheSound() throws Exception
	{
		// Three joins give two lines, both to alice: nothing is expected for bob, who lacks
		// ojs.sound, or for carol.
		assertEquals(HEARS + HEARS, run(start(), "join alice ojs.sound", "join bob", "join carol ojs.sound"));
	}
	@Test public void toggleAfterADisabledStart() throws Exception
	{
		assertEquals("[alice] §cSounds off.\n", run(start(), "join alice ojs.sound ojs.toggle", "alice ojs toggle", "join bob"));
		assertTrue(Files.readString(plugins.getRoot().toPath().resolve("OJS/config.yml")).contains("enabled: false"));
		assertEquals("[alice] §aSounds on.\n" + HEARS, run(start(), "join alice ojs.sound ojs.toggle", "alice ojs tog", "join bob"));
	}
	@Test public void reloadUsesTheEditedFile() throws Exception
	{
		Server server = start();
		Path config = plugins.getRoot().toPath().resolve("OJS/config.yml");
		Files.writeString(config, Files.readString(config).replace("LEVEL_UP", "NOTE_PLING").replace("Reloaded", "Edited").replace("pitch: 1", "pitch: 0.5"));
		assertEquals("[alice] §aEdited.\n[alice] hears NOTE_PLING, volume 1.0, pitch 0.5\n[alice] §aEdited.\n", run(server, "join alice ojs.sound ojs.reload", "alice ojs reload", "join bob", "alice ojs rl"));
	}
	@Test public void version() throws Exception
	{
		assertEquals("[alice] §eOJS version 1.0\n[alice] §eOJS version 1.0\n", run(start(), "join alice ojs.version", "alice ojs version", "alice ojs ver"));
	}
	@Test public void configurationListsTheSound() throws Exception
	{
		Server server = start();
		String listing = run(server, "join alice ojs.configuration", "alice ojs configuration");
		assertTrue(listing.contains("[alice]     sound:\n[alice]       sound: LEVEL_UP\n[alice]       volume: 1\n[alice]       pitch: 1\n"));
		assertEquals(listing, run(server, "alice ojs config"));
	}
	@Test public void usageAndPermissions() throws Exception
	{
		String usage = "[alice] §eUsage: /ojs <reload|toggle|version|config>\n";
		// Alice holds only ojs.reload, so a bare ojs and an extra argument both give usage while a
		// plain version is refused; hasPermission matches exact names, so bob's reply needs the
		// plugin itself to accept ojs.*.
		assertEquals(usage + usage + "[alice] §cNo permission.\n[bob] §eOJS version 1.0\n", run(start(), "join alice ojs.reload", "alice ojs", "alice ojs version ver", "alice ojs version", "join bob ojs.*", "bob ojs version"));
	}
}
