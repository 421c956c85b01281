package symantec.itools.vcafe.jarviewer;

/**
 * One section of a manifest: the entry name, its lines, and the flags read from them.
 */
public class ManifestEntry {

	public String   m_name;
	public String[] m_block = new String[0];
	public boolean  m_isBean = false;
	public boolean  m_isDesign = false;
	public boolean  m_isDepends = false;
	public String   m_digest_algo;
}
