// Stand-in for the Minecraft client (a host program, not rebuilt): the members the mod and its example use.
package net.minecraft.client;

import unnamed.atr;
import unnamed.bem;
import unnamed.beu;
import unnamed.bev;

public class Minecraft
{
	private static Minecraft theMinecraft;

	// the sound manager
	public bev A = new bev();

	public TexturePackList C = new TexturePackList();

	// the world, null until one is loaded
	public Object e;

	// the in-game GUI
	public atr v = new atr();

	public Minecraft()
	{
		theMinecraft = this;
	}

	public static Minecraft x()
	{
		return theMinecraft;
	}

	// a jukebox plays a record and the GUI shows its "now playing" text
	public beu PlayRecord(String record)
	{
		beu entry = this.A.Play("streaming", record);
		this.v.ShowRecord(record);
		return entry;
	}

	public static class TexturePackList
	{
		private bem selected = new bem("Default");

		public bem e()
		{
			return this.selected;
		}

		public void Select(bem texturePack)
		{
			this.selected = texturePack;
		}
	}
}
