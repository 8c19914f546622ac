// Stand-in for LiteLoader's Tickable: the interface of a mod that LiteLoader ticks each frame.
package com.mumfrey.liteloader;

import net.minecraft.client.Minecraft;

public interface Tickable
{
	String getName();

	String getVersion();

	void init();

	void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock);
}
