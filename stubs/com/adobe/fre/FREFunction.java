// Stand-in for the AIR runtime's Java API, which no registry serves: a function that
// ActionScript calls by the name a context registers it under.
package com.adobe.fre;

public interface FREFunction
{
	public FREObject call( FREContext context, FREObject[] args );
}
