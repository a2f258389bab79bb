// Stand-in for the maker's developer-key check, which can't be had here. It refuses every key,
// so the calls that the key gates stay closed.
package com.elsarix.extension.licence;

public class DeveloperKey
{
	public static String TAG = DeveloperKey.class.getSimpleName();


	public static boolean isValid( String key )
	{
		return false;
	}
}
