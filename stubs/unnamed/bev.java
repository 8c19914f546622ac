// Stand-in for Minecraft's sound manager (obfuscated bev): its three sound pools, filled and played by name; no audio.
package unnamed;

import java.io.File;

public class bev
{
	private bex b = new bex();

	private bex c = new bex();

	private bex d = new bex();

	public bev()
	{
		// records such as "13.ogg" keep their digits
		this.c.b = false;
	}

	// installs a file of the game's resources folder "sound", "streaming" or "music"
	public beu Install(String folder, String name, File file)
	{
		return Pool(folder).a(name, file);
	}

	public beu Play(String folder, String key)
	{
		return Pool(folder).a(key);
	}

	public beu PlayMusic()
	{
		return this.d.a();
	}

	private bex Pool(String folder)
	{
		return folder.equals("sound") ? this.b : folder.equals("streaming") ? this.c : this.d;
	}
}
