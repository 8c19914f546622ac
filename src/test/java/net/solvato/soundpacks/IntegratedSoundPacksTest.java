package net.solvato.soundpacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.bei;
import unnamed.bem;
import unnamed.beu;
import unnamed.bev;

// the mod as LiteLoader runs it, on the stand-in game, with pack zips written here
public class IntegratedSoundPacksTest
{
	/**
	 * Each test calls Pack at most once, so the name MyPack.zip is never reused within one
	 * temporary folder.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Minecraft minecraft;

	private bem defaultPack;

	private LiteModIntegratedSoundPacks mod;

	/**
	 * Set by Pack; Url reads it, so Url is meaningful only after Pack has run.
	 */
	private File packFile;

	@Before
	public void StartGame()
	{
		this.minecraft = new Minecraft();
		this.minecraft.e = new Object();
		this.defaultPack = this.minecraft.C.e();
		this.mod = new LiteModIntegratedSoundPacks();
		this.mod.init();
		// Ticking once after init puts the proxies in place before any test body runs.
		Tick();
	}

	@Test
	public void StartPutsProxiesInPlaceOfTheGamesPools()
	{
		assertTrue(PrivateFields.soundManagerSoundPoolSounds.Get(this.minecraft.A) instanceof SoundPoolProxy);
		assertTrue(PrivateFields.soundManagerSoundPoolStreaming.Get(this.minecraft.A) instanceof SoundPoolProxy);
		assertTrue(PrivateFields.soundManagerSoundPoolMusic.Get(this.minecraft.A) instanceof SoundPoolProxy);
		// A sound the game installs after the swap must, once ticked, still play as the very entry
		// the game created.
		beu click = Install("sound", "random/click.ogg");
		Tick();
		assertSame(click, this.minecraft.A.Play("sound", "random.click"));
	}

	@Test
	public void ZipPackReplacesTheGamesSounds() throws IOException
	{
		beu click = Install("sound", "random/click.ogg");
		Install("music", "calm1.ogg");
		// Both zombie variants share the key mob.zombie.say, because the sound pool strips
		// trailing digits.
		Select(Pack(null, "sound/mob/zombie/say1.ogg", "sound/mob/zombie/say2.ogg", "streaming/cat.ogg", "music/calm2.ogg"));
		assertEquals(new HashSet<String>(Arrays.asList(Url("sound/mob/zombie/say1.ogg"), Url("sound/mob/zombie/say2.ogg"))),
				Urls("sound", "mob.zombie.say"));
		assertEquals(Collections.singleton(Url("streaming/cat.ogg")), Urls("streaming", "cat"));
		// The pack has no click, so the game's own entry is kept.
		assertEquals(Collections.singleton(click.url.toString()), Urls("sound", "random.click"));
		// The assertion expects the game's calm1 to be gone from the music pool, leaving only the
		// pack's calm2.
		assertEquals(Url("music/calm2.ogg"), this.minecraft.A.PlayMusic().url.toString());
	}

	@Test
	public void DefaultPackGivesTheGamesSoundsBack() throws IOException
	{
		beu say = Install("sound", "mob/zombie/say1.ogg");
		beu calm = Install("music", "calm1.ogg");
		Select(Pack(null, "sound/mob/zombie/say1.ogg", "music/calm2.ogg"));
		Select(this.defaultPack);
		// assertSame demands the game's original entries back, not copies.
		assertSame(say, this.minecraft.A.Play("sound", "mob.zombie.say"));
		assertSame(calm, this.minecraft.A.PlayMusic());
	}

	@Test
	public void NowPlayingShowsThePacksTrackName() throws IOException
	{
		// Each line of tracknames.txt maps a record name to a title, here cat to "Pack Cat".
		Select(Pack("cat=Pack Cat\n", "streaming/cat.ogg"));
		this.minecraft.PlayRecord("cat");
		Tick();
		assertEquals("Pack Cat", this.minecraft.v.RecordText());
	}

	@Test
	public void NowPlayingIsLeftAloneWithoutWorldOrTrackName() throws IOException
	{
		Select(Pack("cat=Pack Cat\n", "streaming/cat.ogg", "streaming/13.ogg"));
		this.minecraft.e = null;
		this.minecraft.PlayRecord("cat");
		Tick();
		assertEquals("Now playing: cat", this.minecraft.v.RecordText());
		this.minecraft.e = new Object();
		// The pack lists no title for 13, so the game's text stays even with a world loaded.
		this.minecraft.PlayRecord("13");
		Tick();
		assertEquals("Now playing: 13", this.minecraft.v.RecordText());
	}

	@Test
	public void NumberedRecordsLoadAndTheGamesOwnStillInstall() throws IOException
	{
		Select(Pack(null, "streaming/13.ogg", "streaming/cat.ogg", "music/calm1.ogg"));
		// The streaming pool keeps digits, so 13.ogg is keyed as "13".
		assertEquals(Collections.singleton(Url("streaming/13.ogg")), Urls("streaming", "13"));
		assertEquals(Collections.singleton(Url("streaming/cat.ogg")), Urls("streaming", "cat"));
		assertEquals(Url("music/calm1.ogg"), this.minecraft.A.PlayMusic().url.toString());
		Select(this.defaultPack);
		// After switching back, the game can still install into the streaming pool and play what
		// it installed.
		beu record = Install("streaming", "13.ogg");
		assertSame(record, this.minecraft.A.Play("streaming", "13"));
	}

	@Test
	public void FolderPackLoadsNothingAndLaterTicksWork() throws IOException
	{
		beu click = Install("sound", "random/click.ogg");
		// A folder pack yields none of its sounds, yet the game's click must still play and the
		// mod must still handle the next zip.
		Select(new bei(this.folder.newFolder("FolderPack")));
		assertSame(click, this.minecraft.A.Play("sound", "random.click"));
		Select(Pack("cat=Pack Cat\n", "streaming/cat.ogg"));
		this.minecraft.PlayRecord("cat");
		Tick();
		assertEquals("Pack Cat", this.minecraft.v.RecordText());
	}

	@Test
	public void PrivateFieldsReadAndWriteTheGamesFields()
	{
		this.minecraft.PlayRecord("13");
		// PlayRecord sets the GUI's counter to 60, and recordPlayingUpFor reads it back.
		assertEquals(60, PrivateFields.recordPlayingUpFor.Get(this.minecraft.v));
		PrivateFields.recordPlaying.Set(this.minecraft.v, "Title");
		assertEquals("Title", this.minecraft.v.RecordText());
		Map map = new HashMap();
		PrivateFields.StaticFields.tileEntityNameToClassMap.Set(map);
		assertSame(map, PrivateFields.StaticFields.tileEntityNameToClassMap.Get());
		assertNotNull(PrivateFields.StaticFields.packetClassToIdMap.Get());
		// A field that does not exist reads as null instead of throwing.
		assertNull(new PrivateFields.StaticFields(bev.class, "missing", "missing").Get());
	}

	private void Tick()
	{
		this.mod.onTick(this.minecraft, 0, true, true);
	}

	private void Select(bem texturePack)
	{
		this.minecraft.C.Select(texturePack);
		Tick();
	}

	private beu Install(String folder, String name)
	{
		return this.minecraft.A.Install(folder, name, new File("resources/" + folder, name));
	}

	// a pack zip holding the named files, and streaming/tracknames.txt unless trackNames is null
	private bei Pack(String trackNames, String... names) throws IOException
	{
		this.packFile = this.folder.newFile("MyPack.zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(this.packFile));
		for (String name : names)
		{
			// Entries are left empty; only their names matter here.
			zip.putNextEntry(new ZipEntry(name));
		}
		if (trackNames != null)
		{
			zip.putNextEntry(new ZipEntry("streaming/tracknames.txt"));
			zip.write(trackNames.getBytes("UTF-8"));
		}
		// Closing writes the zip's central directory, without which the file cannot be opened as a
		// zip.
		zip.close();
		return new bei(this.packFile);
	}

	private String Url(String name)
	{
		// For an entry "streaming/cat.ogg" this gives "jar:file:", the zip's absolute path,
		// "!/streaming/cat.ogg".
		return "jar:file:" + this.packFile.getAbsolutePath() + "!/" + name;
	}

	// what a key plays, over enough tries to meet each of its variants
	private Set<String> Urls(String folder, String key)
	{
		Set<String> urls = new HashSet<String>();
		// With two variants, the chance that 100 random picks miss one is 2 × (1/2)^100, which is
		// negligible.
		for (int i = 0; i < 100; i++)
		{
			// A key with no entries makes Play return null, so dereferencing url throws and fails
			// the test.
			urls.add(this.minecraft.A.Play(folder, key).url.toString());
		}
		return urls;
	}
}
