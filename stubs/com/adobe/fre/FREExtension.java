// Stand-in for the AIR runtime's Java API, which no registry serves: the runtime loads the
// extension through this interface. Only what the extension uses.
package com.adobe.fre;

public interface FREExtension
{
	public void initialize();

	public FREContext createContext( String contextType );

	public void dispose();
}
