// Stand-in for the AIR runtime's Java API, which no registry serves: an ActionScript value
// handed between the runtime and the extension.
package com.adobe.fre;

public class FREObject
{
	private final Object	value;


	protected FREObject( Object value )
	{
		this.value = value;
	}

	public static FREObject newObject( String value )
	{
		return new FREObject( value );
	}

	public static FREObject newObject( boolean value )
	{
		return new FREObject( value );
	}

	public String getAsString()
	{
		return (String)value;
	}

	public boolean getAsBool()
	{
		return (Boolean)value;
	}

	/**
	 * The host's side: the value as ActionScript would print it.
	 */
	@Override
	public String toString()
	{
		return String.valueOf( value );
	}
}
