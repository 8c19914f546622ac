// Example: plays LiteLoader's and the game's part on the stand-ins in stubs/.
// Arguments: a texture pack zip, a record name, then sound names.
import java.io.File;

import net.minecraft.client.Minecraft;
import net.solvato.soundpacks.LiteModIntegratedSoundPacks;

import unnamed.bei;
import unnamed.bem;

public class ExampleGame
{
	public static void main(String[] args)
	{
		Minecraft minecraft = new Minecraft();
		// Any non-null object stands for a loaded world; the tests show that with e null the mod
		// leaves the now-playing text as the game wrote it.
		minecraft.e = new Object();
		bem defaultPack = minecraft.C.e();

		LiteModIntegratedSoundPacks mod = new LiteModIntegratedSoundPacks();
		System.out.println(mod.getName() + " " + mod.getVersion());
		mod.init();

		minecraft.A.Install("streaming", args[1] + ".ogg", new File("resources/streaming", args[1] + ".ogg"));
		for (int i = 2; i < args.length; i++)
		{
			// A sound given as "random.click" is installed as "random/click.ogg", which the pool
			// keys back as "random.click".
			String name = args[i].replace('.', '/') + ".ogg";
			minecraft.A.Install("sound", name, new File("resources/sound", name));
		}
		mod.onTick(minecraft, 0, true, true);

		minecraft.C.Select(new bei(new File(args[0])));
		Play(minecraft, mod, args);
		// Draws one music entry at random, or prints null when the music pool is empty.
		System.out.println("music: " + minecraft.A.PlayMusic());

		minecraft.C.Select(defaultPack);
		Play(minecraft, mod, args);
	}

	private static void Play(Minecraft minecraft, LiteModIntegratedSoundPacks mod, String[] args)
	{
		// This tick lets the mod notice the newly selected pack before anything plays.
		mod.onTick(minecraft, 0, true, true);
		System.out.println("pack " + minecraft.C.e().c() + ":");
		for (int i = 2; i < args.length; i++)
		{
			System.out.println(args[i] + ": " + minecraft.A.Play("sound", args[i]));
		}
		System.out.println("record " + args[1] + ": " + minecraft.PlayRecord(args[1]));
		// A tick after the record starts gives the mod the chance to replace the now-playing text
		// with a title from the pack.
		mod.onTick(minecraft, 0, true, true);
		System.out.println("now playing: " + minecraft.v.RecordText());
	}
}
