/*
 * Extends bex and wraps another bex instance. Sounds found in packs are kept per pack name, and
 * keyed lookups and random picks are served from the selected pack's sounds; anything else falls
 * through to the wrapped instance. mappings maps a pack name to its sound keys and their entry
 * lists, and allSoundPoolEntries keeps every entry of a pack. Selecting "Default" clears the
 * selection, so every call delegates.
 */
package net.solvato.soundpacks;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import unnamed.beu;
import unnamed.bex;

public class SoundPoolProxy extends bex
{
	private Random rand = new Random();

	private bex minecraftSoundPool;

	private HashMap mappings = new HashMap();

	private HashMap trackNames = new HashMap();

	private HashMap allSoundPoolEntries = new HashMap();

	private String selectedTexturePack = null;

	private String lastPlayedRecordName = null;

	public SoundPoolProxy(bex minecraftSoundPool)
	{
		this.minecraftSoundPool = minecraftSoundPool;
		// Copying b keeps addSound's digit stripping in step with the wrapped instance's setting.
		this.b = minecraftSoundPool.b;
	}

	public boolean SetCurrentTexturePack(String texturePackName)
	{
		if (texturePackName.equals("Default"))
		{
			this.selectedTexturePack = null;
			return false;
		}

		this.selectedTexturePack = texturePackName;

		// True means the pack has no sounds registered yet and needs a scan; a pack that yields no
		// sounds never gets a key, so it reports true again on each selection.
		return !this.mappings.containsKey(this.selectedTexturePack);
	}

	public void SetTrackNames(HashMap trackNames, String texturePack)
	{
		this.trackNames.put(texturePack, trackNames);
	}

	public String GetLastPlayedRecordName()
	{
		return this.lastPlayedRecordName;
	}

	public beu addSound(String soundKey, URL soundUrl, String texturePack)
	{
		String originalSoundKey = soundKey;

		// Example with b true: "mob/cow1.ogg" becomes "mob/cow1", then "mob/cow", then "mob.cow",
		// so cow1 and cow2 share one list while the entry keeps the name "Pack/mob/cow1.ogg".
		soundKey = soundKey.substring(0, soundKey.indexOf("."));

		// strip trailing digits so numbered variants share one key
		if (this.b)
		{
			while (Character.isDigit(soundKey.charAt(soundKey.length() - 1)))
			{
				soundKey = soundKey.substring(0, soundKey.length() - 1);
			}
		}

		soundKey = soundKey.replaceAll("/", ".");

		if (!this.mappings.containsKey(texturePack))
		{
			this.mappings.put(texturePack, new HashMap());
		}

		HashMap texturePackMappings = (HashMap) this.mappings.get(texturePack);

		if (!this.allSoundPoolEntries.containsKey(texturePack))
		{
			this.allSoundPoolEntries.put(texturePack, new ArrayList());
		}

		ArrayList allSoundPoolEntriesForTexturePack = (ArrayList) this.allSoundPoolEntries.get(texturePack);

		if (!texturePackMappings.containsKey(soundKey))
		{
			texturePackMappings.put(soundKey, new ArrayList());
		}

		ArrayList keyMappings = (ArrayList) texturePackMappings.get(soundKey);

		beu newSoundPoolEntry = new beu(texturePack + "/" + originalSoundKey, soundUrl);

		keyMappings.add(newSoundPoolEntry);
		allSoundPoolEntriesForTexturePack.add(newSoundPoolEntry);
		return newSoundPoolEntry;
	}

	@Override
	public beu a(String soundName, File file)
	{
		// Syncing b first makes the wrapped instance register the sound with the proxy's current
		// flag.
		this.minecraftSoundPool.b = this.b;
		return this.minecraftSoundPool.a(soundName, file);
	}

	@Override
	public beu a(String soundName)
	{
		if (this.selectedTexturePack != null && this.mappings.containsKey(this.selectedTexturePack))
		{
			ArrayList sounds = (ArrayList) ((HashMap) this.mappings.get(this.selectedTexturePack)).get(soundName);
			HashMap tracks = (HashMap) this.trackNames.get(this.selectedTexturePack);

			if (sounds != null)
			{
				String trackName = tracks != null ? (String) tracks.get(soundName) : null;

				beu entry = (beu) sounds.get(this.rand.nextInt(sounds.size()));

				// The name is set only when the pack's table has an entry for this key, so it
				// describes only the latest call here.
				this.lastPlayedRecordName = entry != null && trackName != null ? trackName : null;

				return entry;
			}
		}

		this.lastPlayedRecordName = null;

		return this.minecraftSoundPool.a(soundName);
	}

	@Override
	public beu a()
	{
		if (this.selectedTexturePack == null || !this.allSoundPoolEntries.containsKey(this.selectedTexturePack)
				|| ((ArrayList) this.allSoundPoolEntries.get(this.selectedTexturePack)).isEmpty())
		{
			return this.minecraftSoundPool.a();
		}

		ArrayList pool = (ArrayList) this.allSoundPoolEntries.get(this.selectedTexturePack);

		// The pick is random across every sound of the pack, whatever its key.
		return (beu) pool.get(this.rand.nextInt(pool.size()));
	}
}
