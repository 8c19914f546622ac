// Stand-in for Minecraft's texture pack (obfuscated bem); as such, the game's own "Default" pack, holding no files here.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class bem
{
	private final String name;

	public bem(String name)
	{
		this.name = name;
	}

	public String c()
	{
		return this.name;
	}

	// the stream of a file in the pack, or null when it has none
	public InputStream a(String path) throws IOException
	{
		return null;
	}
}
