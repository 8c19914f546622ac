/*
 * Each clock tick, checks the object returned by minecraft.C.e(), and when it differs by reference
 * from the last one seen, hands it to SoundPackManager.UpdateSoundPack; the manager's Update then
 * runs.
 */
package net.solvato.soundpacks;

import com.mumfrey.liteloader.Tickable;

import net.minecraft.client.Minecraft;

import unnamed.bem;

public class LiteModIntegratedSoundPacks implements Tickable

{
	private bem currentTexturePack;
	private SoundPackManager soundPackManager;
	
	@Override
	public String getName()
	{
		return "Integrated Sound Packs";
	}

	@Override
	public String getVersion()
	{
		return "1.1.1";
	}

	@Override
	public void init()
	{
		this.soundPackManager = new SoundPackManager();
	}

	@Override
	public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock)
	{
		// Frames with clock false are skipped, so the manager's tick counters advance once per
		// clock tick.
		if (clock)
		{
			// currentTexturePack starts null, so the first clock tick triggers an update unless
			// e() returns null.
			if (minecraft.C.e() != this.currentTexturePack)
			{
				this.currentTexturePack = minecraft.C.e();
				this.soundPackManager.UpdateSoundPack(this.currentTexturePack);
			}

			this.soundPackManager.Update(minecraft);
		}
	}
	
	

}
