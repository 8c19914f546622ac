// Stand-in for Minecraft's sound pool (obfuscated bex): keeps entries under keys and picks one at random.
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class bex
{
	// numbered variants share one key: "mob/zombie/say1.ogg" is "mob.zombie.say"
	public boolean b = true;

	private final Random random = new Random();

	private final Map<String, List<beu>> entries = new HashMap<String, List<beu>>();

	private final List<beu> all = new ArrayList<beu>();

	public beu a(String name, File file)
	{
		String key = name.substring(0, name.indexOf("."));
		while (this.b && Character.isDigit(key.charAt(key.length() - 1)))
		{
			key = key.substring(0, key.length() - 1);
		}
		key = key.replace('/', '.');
		if (!this.entries.containsKey(key))
		{
			this.entries.put(key, new ArrayList<beu>());
		}
		try
		{
			beu entry = new beu(name, file.toURI().toURL());
			this.entries.get(key).add(entry);
			this.all.add(entry);
			return entry;
		}
		catch (MalformedURLException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	public beu a(String key)
	{
		return Pick(this.entries.get(key));
	}

	public beu a()
	{
		return Pick(this.all);
	}

	private beu Pick(List<beu> pool)
	{
		return pool == null || pool.isEmpty() ? null : pool.get(this.random.nextInt(pool.size()));
	}
}
