/*
 * Describes a private field of another class by its owner class and two names, resolves the field
 * name once, then reads or writes the field reflectively through Reflection. Failures never reach
 * the caller: Get answers null, and Set does nothing but still returns the given value.
 * StaticFields passes a null instance so that static fields can be reached. The shared descriptors
 * at the bottom are what SoundPackManager uses to swap pools and to patch record state.
 */
package net.solvato.soundpacks;

import unnamed.any;
import unnamed.atr;
import unnamed.bei;
import unnamed.bev;
import unnamed.ef;

public class PrivateFields
{
	public final Class parentClass;
	
	public final String mcpName;
	
	public final String name;
	
	private final String fieldName;
	
	private PrivateFields(Class parentClass, String mcpName, String name)
	{
		this.parentClass = parentClass;
		this.mcpName = mcpName;
		this.name = name;
		// Resolved here once, so for the static descriptors the lookup happens during class
		// initialisation.
		this.fieldName = Reflection.GetObfuscatedFieldName(mcpName, name);
	}
	
	public Object Get(Object instance)
	{
		try
		{
			return Reflection.GetPrivateValue(parentClass, instance, fieldName);
		}
		catch (Exception ex)
		{
			// Any reflective failure, a wrong name included, reaches callers only as null, which
			// they must tolerate.
			return null;
		}
	}
	
	public Object Set(Object instance, Object value)
	{
		try
		{
			Reflection.SetPrivateValue(parentClass, instance, fieldName, value);
		}
		catch (Exception ex)
		{
		}
		// The value is returned even when the write failed.
		return value;
	}
	
	public final static class StaticFields extends PrivateFields
	{
		public StaticFields(Class parentClass, String mcpName, String name)
		{
			super(parentClass, mcpName, name);
		}

		public Object Get()
		{
			return Get(null);
		}
		
		public void Set(Object value)
		{
			Set(null, value);
		}
		
		public final static StaticFields packetClassToIdMap =
			new StaticFields(ef.class, "packetClassToIdMap", "a");
		
		public final static StaticFields tileEntityNameToClassMap =
			new StaticFields(any.class, "nameToClassMap", "a");
	}
	
	// Minecraft.soundManager fields
	public final static PrivateFields soundManagerSoundPoolSounds =
		new PrivateFields(bev.class, "soundPoolSounds", "b");
	public final static PrivateFields soundManagerSoundPoolStreaming =
		new PrivateFields(bev.class, "soundPoolStreaming", "c");
	public final static PrivateFields soundManagerSoundPoolMusic =
		new PrivateFields(bev.class, "soundPoolMusic", "d");
	
	public final static PrivateFields texturePackFile =
		new PrivateFields(bei.class, "texturePackFile", "a");
	
	public final static PrivateFields recordPlaying =
		new PrivateFields(atr.class, "recordPlaying", "g");
	
	public final static PrivateFields recordPlayingUpFor =
		new PrivateFields(atr.class, "recordPlayingUpFor", "h");
}
