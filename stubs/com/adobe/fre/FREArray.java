// Stand-in for the AIR runtime's Java API, which no registry serves: an ActionScript Array.
package com.adobe.fre;

import java.util.Arrays;

public class FREArray extends FREObject
{
	private final FREObject[]	items;


	private FREArray( int numElements )
	{
		super( null );
		items = new FREObject[numElements];
	}

	public static FREArray newArray( int numElements )
	{
		return new FREArray( numElements );
	}

	public void setObjectAt( long index, FREObject value )
	{
		items[(int)index] = value;
	}

	public long getLength()
	{
		return items.length;
	}

	public FREObject getObjectAt( long index )
	{
		return items[(int)index];
	}

	@Override
	public String toString()
	{
		return Arrays.toString( items );
	}
}
