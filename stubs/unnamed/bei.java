// Stand-in for Minecraft's texture pack kept in a file (obfuscated bei), named by its file name and read from its zip.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class bei extends bem
{
	private File a;

	public bei(File texturePackFile)
	{
		super(texturePackFile.getName());
		this.a = texturePackFile;
	}

	@Override
	public InputStream a(String path) throws IOException
	{
		ZipFile zip = new ZipFile(this.a);
		ZipEntry entry = zip.getEntry(path.substring(1));
		return entry == null ? null : zip.getInputStream(entry);
	}
}
