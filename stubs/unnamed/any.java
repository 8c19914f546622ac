// Stand-in for Minecraft's tile entity (obfuscated any): only its private map of names to classes.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class any
{
	private static Map a = new HashMap();
}
