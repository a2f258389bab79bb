package com.elsarix.extension.parse;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The class that the AIR runtime loads. It keeps the one live context for the receiver, the
 * activity and the events, which have no other way to reach it.
 */
public class ParseExtension implements FREExtension
{
	public static String		TAG			= ParseExtension.class.getSimpleName();

	public static FREContext	context		= null;


	@Override
	public void initialize()
	{
	}

	@Override
	public FREContext createContext( String contextType )
	{
		context = new ParseContext();
		return context;
	}

	@Override
	public void dispose()
	{
		context = null;
	}
}
