// Stand-in for Minecraft's in-game GUI (obfuscated atr): only the record's "now playing" text; draws nothing.
package unnamed;

public class atr
{
	private String g;

	private int h;

	public void ShowRecord(String record)
	{
		this.g = "Now playing: " + record;
		this.h = 60;
	}

	public String RecordText()
	{
		// Here h never counts down, unlike the game's GUI, which lowers it each tick.
		return this.h > 0 ? this.g : null;
	}
}
