package net.solvato.soundpacks;

import java.lang.reflect.Field;

public class Reflection
{
	// the released game is obfuscated; under MCP its classes keep their readable names
	private static final boolean obfuscated = !ClassExists("net.minecraft.src.SoundManager");
	
	/**
	 * Pass a null instance for a static field.
	 */
	public static Object GetPrivateValue(Class parentClass, Object instance, String fieldName) throws Exception
	{
		return GetField(parentClass, fieldName).get(instance);
	}
	
	public static void SetPrivateValue(Class parentClass, Object instance, String fieldName, Object value) throws Exception
	{
		GetField(parentClass, fieldName).set(instance, value);
	}
	
	public static String GetObfuscatedFieldName(String mcpName, String name)
	{
		return obfuscated ? name : mcpName;
	}
	
	/**
	 * getDeclaredField finds only fields declared on parentClass itself, not inherited ones, and
	 * throws NoSuchFieldException when there is none.
	 */
	private static Field GetField(Class parentClass, String fieldName) throws Exception
	{
		Field field = parentClass.getDeclaredField(fieldName);
		field.setAccessible(true);
		return field;
	}
	
	private static boolean ClassExists(String className)
	{
		try
		{
			// Passing false loads the class without running its static initialisers, so the probe
			// has no side effects on the game.
			Class.forName(className, false, Reflection.class.getClassLoader());
			return true;
		}
		catch (ClassNotFoundException ex)
		{
			return false;
		}
	}
}
