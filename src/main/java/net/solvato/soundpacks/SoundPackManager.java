/*
 * Replaces the three objects behind PrivateFields.soundManagerSoundPool* with SoundPoolProxy
 * wrappers and writes them back. Whenever the selected pack changes, it switches every proxy to
 * that pack. The first time a pack is seen, it reads the pack's optional track-name table and
 * scans its archive for sounds. Update runs each clock tick. While no scan is in progress, it
 * copies the streaming proxy's last record name into the recordPlaying field, at most once per 100
 * ticks. loading counts the scans in progress and is lowered by NotifyLoaded.
 */
package net.solvato.soundpacks;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import unnamed.bei;
import unnamed.bem;
import unnamed.bev;
import unnamed.bex;

public class SoundPackManager
{
	private SoundPoolProxy soundPoolSounds;
	private SoundPoolProxy soundPoolStreaming;
	private SoundPoolProxy soundPoolMusic;
	
	private int loading = 0;
	
	private int recordSetTicks = 0;
	
	
	public SoundPackManager()
	{
		bev sndManager = Minecraft.x().A;
		
		this.soundPoolSounds = new SoundPoolProxy((bex) PrivateFields.soundManagerSoundPoolSounds.Get(sndManager));
		this.soundPoolStreaming = new SoundPoolProxy((bex) PrivateFields.soundManagerSoundPoolStreaming.Get(sndManager));
		this.soundPoolMusic = new SoundPoolProxy((bex) PrivateFields.soundManagerSoundPoolMusic.Get(sndManager));
		
		// After these writes, later calls through those fields reach the proxies, while each proxy
		// still delegates to the object it wrapped.
		PrivateFields.soundManagerSoundPoolSounds.Set(sndManager, this.soundPoolSounds);
		PrivateFields.soundManagerSoundPoolStreaming.Set(sndManager, this.soundPoolStreaming);
		PrivateFields.soundManagerSoundPoolMusic.Set(sndManager, this.soundPoolMusic);
	}
	
	public void UpdateSoundPack(bem currentTexturePack)
	{
		String texturePackName = currentTexturePack.c();
		
		// non-short-circuit so every pool is switched to the new pack
		if (
			this.soundPoolSounds.SetCurrentTexturePack(texturePackName) |
			this.soundPoolStreaming.SetCurrentTexturePack(texturePackName) |
			this.soundPoolMusic.SetCurrentTexturePack(texturePackName))
		{
			try
			{
				// The file is read as a Properties file whose keys are matched against the
				// requested sound name in SoundPoolProxy.a(String); if the file is absent, track
				// names stay unset.
				InputStream trackNamesIS = currentTexturePack.a("/streaming/tracknames.txt");
				
				if (trackNamesIS != null)
				{
					Properties pTrackNames = new Properties();
					pTrackNames.load(trackNamesIS);
					
					HashMap trackNames = new HashMap();
					
					for (Map.Entry trackName : pTrackNames.entrySet())
					{
						trackNames.put(trackName.getKey().toString(), trackName.getValue().toString());
					}
					
					if (trackNames.size() > 0)
					{
						this.soundPoolStreaming.SetTrackNames(trackNames, texturePackName);
					}
				}
			}
			catch (Exception ex)
			{
				
			}
			
			try
			{
				File texturePackFile = (File)PrivateFields.texturePackFile.Get((bei) currentTexturePack);
				ThreadLoadSoundsFromTexturePack loadSoundsThread = new ThreadLoadSoundsFromTexturePack(
					this,
					texturePackName,
					texturePackFile, 
					this.soundPoolSounds,
					this.soundPoolStreaming,
					this.soundPoolMusic);
				
				// run() is called directly, so the scan happens on this thread, and NotifyLoaded
				// has lowered loading again before this method returns.
				loading++;
				
				loadSoundsThread.run();
			}
			catch (Exception ex)
			{
				
			}
		}
	}
	
	public void Update(Minecraft minecraft)
	{
		if (recordSetTicks > 0) recordSetTicks--;
		
		if (minecraft.e == null) return;
		if (loading > 0) return;
		
		if (minecraft.v != null)
		{
			if (recordSetTicks == 0)
			{
				try
				{
					// If the read fails, Get returns null and the unboxing throws, which the catch
					// below absorbs.
					int recordPlayingUpFor = (Integer)PrivateFields.recordPlayingUpFor.Get(minecraft.v);
					if (recordPlayingUpFor > 0)
					{
						// The 100-tick hold stops the name from being rewritten on every tick
						// while recordPlayingUpFor stays positive.
						recordSetTicks = 100;
						if (this.soundPoolStreaming.GetLastPlayedRecordName() != null)
						{
							PrivateFields.recordPlaying.Set(minecraft.v, this.soundPoolStreaming.GetLastPlayedRecordName());
						}
					}
				}
				catch (Exception ex)
				{
				}
			}
		}
	}

	public void NotifyLoaded()
	{
		loading--;
	}
}
