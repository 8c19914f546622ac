// Stand-in for Minecraft's packet (obfuscated ef): only its private map of classes to ids.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ef
{
	private static Map a = new HashMap();
}
