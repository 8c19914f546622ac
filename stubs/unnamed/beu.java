// Stand-in for Minecraft's sound pool entry (obfuscated beu): a sound's name and where it is read from.
package unnamed;

import java.net.URL;

public class beu
{
	public final String name;

	public final URL url;

	public beu(String name, URL url)
	{
		this.name = name;
		this.url = url;
	}

	@Override
	public String toString()
	{
		return this.name + " <" + this.url + ">";
	}
}
