/*
 * Scans a .zip archive entry by entry and registers each .ogg file under sound/, streaming/ or
 * music/ with the matching proxy, using a jar: URL that points inside the archive. The name passed
 * on is the entry path after the folder prefix, and the pack name becomes the proxy's key.
 * Whatever happens, run ends by calling NotifyLoaded, so the manager's loading count drops back.
 */
package net.solvato.soundpacks;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ThreadLoadSoundsFromTexturePack extends Thread
{
	private final SoundPackManager manager;

	private final String texturePackName;

	private final File texturePackFile;

	private final SoundPoolProxy soundPoolSounds;

	private final SoundPoolProxy soundPoolStreaming;

	private final SoundPoolProxy soundPoolMusic;

	public ThreadLoadSoundsFromTexturePack(SoundPackManager manager, String texturePackName, File texturePackFile, SoundPoolProxy soundPoolSounds,
			SoundPoolProxy soundPoolStreaming, SoundPoolProxy soundPoolMusic)
	{
		this.manager = manager;
		this.texturePackName = texturePackName;
		this.texturePackFile = texturePackFile;
		this.soundPoolSounds = soundPoolSounds;
		this.soundPoolStreaming = soundPoolStreaming;
		this.soundPoolMusic = soundPoolMusic;
	}

	@Override
	public void run()
	{
		try
		{
			// A missing file, or a name that does not end in ".zip" (case-sensitive), skips the
			// scan but still reaches NotifyLoaded.
			if (this.texturePackFile != null && this.texturePackFile.getName().endsWith(".zip"))
			{
				System.out.println("[Integrated Sound Packs] searching for sounds in " + this.texturePackFile);

				FileInputStream fileInputStream = new FileInputStream(this.texturePackFile);

				ZipInputStream zip = new ZipInputStream(fileInputStream);

				for (ZipEntry zipEntry = zip.getNextEntry(); zipEntry != null; zipEntry = zip.getNextEntry())
				{
					if (zipEntry.getName().startsWith("sound/") && zipEntry.getName().endsWith(".ogg"))
					{
						// 6 is the length of "sound/", so "sound/mob/cow1.ogg" yields
						// "mob/cow1.ogg".
						String soundName = zipEntry.getName().substring(6);
						// Backslashes become slashes and "./" segments are removed, so
						// C:\mc\packs\P.zip gives jar:file:C:/mc/packs/P.zip!/sound/mob/cow1.ogg.
						String soundPath = String.format(
								"jar:file:%s!/%s",
								this.texturePackFile.getAbsolutePath().replace('\\', '/').replaceAll("\\./", ""),
								zipEntry.getName());

						System.out.println("[Integrated Sound Packs] loading sound " + soundName + " from " + this.texturePackName);

						URL soundUrl = new URL(soundPath);

						this.soundPoolSounds.addSound(soundName, soundUrl, this.texturePackName);
					}
					else if (zipEntry.getName().startsWith("streaming/") && zipEntry.getName().endsWith(".ogg"))
					{
						// 10 is the length of "streaming/".
						String soundName = zipEntry.getName().substring(10);
						String soundPath = String.format(
								"jar:file:%s!/%s",
								this.texturePackFile.getAbsolutePath().replace('\\', '/').replaceAll("\\./", ""),
								zipEntry.getName());

						System.out.println("[Integrated Sound Packs] loading streaming " + soundName + " from " + this.texturePackName);

						URL soundUrl = new URL(soundPath);

						this.soundPoolStreaming.addSound(soundName, soundUrl, this.texturePackName);
					}
					else if (zipEntry.getName().startsWith("music/") && zipEntry.getName().endsWith(".ogg"))
					{
						// 6 is the length of "music/".
						String soundName = zipEntry.getName().substring(6);
						String soundPath = String.format(
								"jar:file:%s!/%s",
								this.texturePackFile.getAbsolutePath().replace('\\', '/').replaceAll("\\./", ""),
								zipEntry.getName());

						System.out.println("[Integrated Sound Packs] loading music " + soundName + " from " + this.texturePackName);

						URL soundUrl = new URL(soundPath);

						this.soundPoolMusic.addSound(soundName, soundUrl, this.texturePackName);
					}
				}

				fileInputStream.close();
			}
		}
		catch (Exception ex)
		{
			// An error while reading the archive or building a URL ends the scan early, and sounds
			// already registered stay in place.
			System.out.println("[Integrated Sound Packs] error setting sound pack in " + this.texturePackName);
			ex.printStackTrace();
		}

		// This call sits outside the try, so every run, failed or not, balances the increment made
		// before it in UpdateSoundPack.
		this.manager.NotifyLoaded();
	}
}
